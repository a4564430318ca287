/*
 * Declares the binding type for the play screen layout. It keeps 18 views from activity_play in
 * public final fields, set once by the constructor, and holds six bindable variables in protected
 * fields. Subclasses supply the setters, while the getters here just return the stored values. The
 * static inflate and bind methods all end in DataBindingUtil with R.layout.activity_play. They use
 * the default component when none is given and cast the result to this type.
 */
package fm.qingting.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fm.qingting.app.R;
import fm.qingting.bean.AlbumBean;
import fm.qingting.bean.AlbumProgramBean;
import fm.qingting.viewmodel.AlbumViewModel;
import fm.qingting.viewmodel.PaymentViewModel;
import fm.qingting.viewmodel.PlayViewModel;
import fm.qingting.widget.MetroItemView;

public abstract class ActivityPlayBinding extends ViewDataBinding {
    /**
     * Each view field is filled once by the constructor from the argument of the same name and is
     * never reassigned.
     */
    @NonNull
    public final ImageView btnCtrlLeft;
    @NonNull
    public final ProgressBar btnCtrlLoading;
    @NonNull
    public final ImageView btnCtrlMenu;
    @NonNull
    public final ImageView btnCtrlPlay;
    @NonNull
    public final ImageView btnCtrlRight;
    @NonNull
    public final FrameLayout flCtrlPlay;
    @NonNull
    public final RelativeLayout llButtons;
    @NonNull
    public final LinearLayout llDescription;
    @NonNull
    public final LinearLayout llPurchase;
    @NonNull
    public final MetroItemView mivAlbum;
    @NonNull
    public final FrameLayout rivCover;
    @NonNull
    public final AppCompatSeekBar seekProgress;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleProgram;
    /**
     * Backing fields for the bindable variables. They are protected so a subclass setter can write
     * them, and each may be null.
     */
    @Bindable
    protected Float mPrice;
    @Bindable
    protected AlbumBean mAlbum;
    @Bindable
    protected AlbumProgramBean mProgram;
    @Bindable
    protected PaymentViewModel mPaymentVM;
    @Bindable
    protected AlbumViewModel mAlbumVM;
    @Bindable
    protected PlayViewModel mPlayVM;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * will track. The view arguments follow in the same order as the fields above.
     */
    protected ActivityPlayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView btnCtrlLeft
        , ProgressBar btnCtrlLoading
        , ImageView btnCtrlMenu
        , ImageView btnCtrlPlay
        , ImageView btnCtrlRight
        , FrameLayout flCtrlPlay
        , RelativeLayout llButtons
        , LinearLayout llDescription
        , LinearLayout llPurchase
        , MetroItemView mivAlbum
        , FrameLayout rivCover
        , AppCompatSeekBar seekProgress
        , TextView tvBuy
        , TextView tvDesc
        , TextView tvDuration
        , TextView tvProgress
        , TextView tvTitle
        , TextView tvTitleProgram
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCtrlLeft = btnCtrlLeft;
        this.btnCtrlLoading = btnCtrlLoading;
        this.btnCtrlMenu = btnCtrlMenu;
        this.btnCtrlPlay = btnCtrlPlay;
        this.btnCtrlRight = btnCtrlRight;
        this.flCtrlPlay = flCtrlPlay;
        this.llButtons = llButtons;
        this.llDescription = llDescription;
        this.llPurchase = llPurchase;
        this.mivAlbum = mivAlbum;
        this.rivCover = rivCover;
        this.seekProgress = seekProgress;
        this.tvBuy = tvBuy;
        this.tvDesc = tvDesc;
        this.tvDuration = tvDuration;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
        this.tvTitleProgram = tvTitleProgram;
    }
    /**
     * Abstract, so each subclass decides what setting the price does beyond storing it in mPrice.
     */
    public abstract void setPrice(@Nullable Float Price);
    @Nullable
    public Float getPrice() {
        return mPrice;
    }
    public abstract void setAlbum(@Nullable AlbumBean Album);
    @Nullable
    public AlbumBean getAlbum() {
        return mAlbum;
    }
    public abstract void setProgram(@Nullable AlbumProgramBean Program);
    @Nullable
    public AlbumProgramBean getProgram() {
        return mProgram;
    }
    public abstract void setPaymentVM(@Nullable PaymentViewModel PaymentVM);
    @Nullable
    public PaymentViewModel getPaymentVM() {
        return mPaymentVM;
    }
    public abstract void setAlbumVM(@Nullable AlbumViewModel AlbumVM);
    @Nullable
    public AlbumViewModel getAlbumVM() {
        return mAlbumVM;
    }
    public abstract void setPlayVM(@Nullable PlayViewModel PlayVM);
    @Nullable
    public PlayViewModel getPlayVM() {
        return mPlayVM;
    }

    /**
     * Shorthand that fills in the default component and forwards to the four-argument overload.
     */
    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root. In either case a non-null
        // root supplies the layout parameters for the inflated view.
        return (ActivityPlayBinding)DataBindingUtil.<ActivityPlayBinding>inflate(inflater, R.layout.activity_play, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the root view is inflated detached and without layout parameters
        // from a parent.
        return (ActivityPlayBinding)DataBindingUtil.<ActivityPlayBinding>inflate(inflater, R.layout.activity_play, null, false, bindingComponent);
    }
    /**
     * Binds a view that already exists instead of inflating a new one, using the default
     * component.
     */
    public static ActivityPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPlayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes the activity_play layout id, so the returned binding is built for that layout.
        return (ActivityPlayBinding)bind(bindingComponent, view, R.layout.activity_play);
    }
}
