/*
 * Binds the album screen layout to its data. It holds typed references to the layout's views and
 * six nullable data slots: program, last program, the user, payment and album view models, and the
 * album bean. It also offers static entry points that inflate the layout or attach to a view that
 * already exists. Values reach the views only through the abstract setters, whose implementing
 * subclass records them and decides whether to schedule a rebind. The getters only return whatever
 * was last stored. The inflate and bind overloads that take no component fall back to the
 * library's default component.
 */
package fm.qingting.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fm.qingting.bean.AlbumBean;
import fm.qingting.bean.AlbumProgramBean;
import fm.qingting.viewmodel.AlbumViewModel;
import fm.qingting.viewmodel.PaymentViewModel;
import fm.qingting.viewmodel.UserViewModel;
import fm.qingting.widget.MarqueeTextView;
import fm.qingting.widget.MetroItemView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Abstract so that a subclass supplies the setters and the binding pass; callers get instances
 * through inflate or bind rather than the constructor.
 */
public abstract class ActivityAlbumBinding extends ViewDataBinding {

    /**
     * Each view reference is assigned once in the constructor, from the view tree that the
     * subclass maps, and never changes afterwards.
     */
    public final LinearLayout btnBuy;
    public final LinearLayout btnFavor;
    public final LinearLayout btnList;
    public final LinearLayout btnPlay;
    public final FrameLayout fragmentContainer;
    public final ImageView ivAlbumPlay;
    public final LinearLayout llPriceVip;
    public final MetroItemView mivAlbum;
    public final MaterialRatingBar ratingBar;
    public final TextView tvIntro;
    public final MarqueeTextView tvPlay;
    public final TextView tvPodcaster;
    public final TextView tvPrice;
    public final TextView tvPriceVip;
    public final TextView tvTitleProgram;
    /**
     * Data slots written by the subclass setters and read back by the getters below; any of them
     * may be null.
     */
    @Bindable
    protected AlbumProgramBean mProgram;
    @Bindable
    protected AlbumProgramBean mLastProgram;
    @Bindable
    protected UserViewModel mUserVM;
    @Bindable
    protected PaymentViewModel mPaymentVM;
    @Bindable
    protected AlbumViewModel mAlbumVM;
    @Bindable
    protected AlbumBean mAlbum;

    /**
     * _localFieldCount is the number of observable slots the superclass tracks for change
     * callbacks; the view arguments are stored exactly as passed, in this order.
     */
    protected ActivityAlbumBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout btnBuy, LinearLayout btnFavor, LinearLayout btnList, LinearLayout btnPlay,
                                   FrameLayout fragmentContainer, ImageView ivAlbumPlay, LinearLayout llPriceVip,
                                   MetroItemView mivAlbum, MaterialRatingBar ratingBar, TextView tvIntro, MarqueeTextView tvPlay,
                                   TextView tvPodcaster, TextView tvPrice, TextView tvPriceVip, TextView tvTitleProgram) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.btnFavor = btnFavor;
        this.btnList = btnList;
        this.btnPlay = btnPlay;
        this.fragmentContainer = fragmentContainer;
        this.ivAlbumPlay = ivAlbumPlay;
        this.llPriceVip = llPriceVip;
        this.mivAlbum = mivAlbum;
        this.ratingBar = ratingBar;
        this.tvIntro = tvIntro;
        this.tvPlay = tvPlay;
        this.tvPodcaster = tvPodcaster;
        this.tvPrice = tvPrice;
        this.tvPriceVip = tvPriceVip;
        this.tvTitleProgram = tvTitleProgram;
    }

    /**
     * Each implementation decides whether storing the value also marks views dirty and schedules a
     * rebind.
     */
    public abstract void setProgram(@Nullable AlbumProgramBean Program);

    @Nullable
    public AlbumProgramBean getProgram() {
        return mProgram;
    }

    public abstract void setLastProgram(@Nullable AlbumProgramBean LastProgram);

    @Nullable
    public AlbumProgramBean getLastProgram() {
        return mLastProgram;
    }

    public abstract void setUserVM(@Nullable UserViewModel UserVM);

    @Nullable
    public UserViewModel getUserVM() {
        return mUserVM;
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

    public abstract void setAlbum(@Nullable AlbumBean Album);

    @Nullable
    public AlbumBean getAlbum() {
        return mAlbum;
    }

    /**
     * Uses the default binding component; root supplies layout parameters and, when attachToRoot
     * is true, also becomes the parent.
     */
    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the album layout resource to DataBindingUtil, which builds the binding registered for
     * it; the cast relies on that binding being this type.
     */
    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAlbumBinding>inflate(inflater, fm.qingting.app.R.layout.activity_album, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root view is not attached and gets no layout parameters from
     * a parent.
     */
    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with a null root and attachToRoot false, but with a component
     * the caller chooses.
     */
    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAlbumBinding>inflate(inflater, fm.qingting.app.R.layout.activity_album, null, false, bindingComponent);
    }

    /**
     * Attaches a binding to a view already inflated from the album layout, using the default
     * component.
     */
    public static ActivityAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id selects which binding the superclass builds for the view; the cast relies on
     * it being this type.
     */
    public static ActivityAlbumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAlbumBinding) bind(bindingComponent, view, fm.qingting.app.R.layout.activity_album);
    }
}
