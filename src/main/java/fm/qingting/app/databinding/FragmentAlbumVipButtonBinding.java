/*
 * Abstract binding for an album VIP button layout. It exposes the button container and its action
 * and label text views, and holds four bindable variables for an implementing class to bind: a VIP
 * entry, an album, an album view model and a user view model. It also provides inflate and bind
 * factories for that layout. Factories called without a component fall back to DataBindingUtil's
 * default one, and the three-argument inflate lets the caller choose the parent and whether to
 * attach to it.
 */
package fm.qingting.app.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentAlbumVipButtonBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llVipButton;
    @NonNull
    public final android.widget.TextView tvAction;
    @NonNull
    public final android.widget.TextView tvLabel;
    /**
     * Each variable is protected so that a subclass setter can write it. Its getter returns the
     * last stored value, or null if none was stored.
     */
    @Bindable
    protected fm.qingting.bean.AlbumBean.VipEntry mVipEntry;
    @Bindable
    protected fm.qingting.bean.AlbumBean mAlbum;
    @Bindable
    protected fm.qingting.viewmodel.AlbumViewModel mAlbumVM;
    @Bindable
    protected fm.qingting.viewmodel.UserViewModel mUserVM;

    /**
     * The views arrive already located by the caller and are kept as final public fields, so they
     * cannot be replaced after construction.
     */
    protected FragmentAlbumVipButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout llVipButton
        , android.widget.TextView tvAction
        , android.widget.TextView tvLabel
        ) {
        super(bindingComponent, root, localFieldCount);
        this.llVipButton = llVipButton;
        this.tvAction = tvAction;
        this.tvLabel = tvLabel;
    }
    /**
     * Setting the value is left to the subclass, which decides how a new value reaches the views.
     */
    public abstract void setVipEntry(@Nullable fm.qingting.bean.AlbumBean.VipEntry VipEntry);
    @Nullable
    public fm.qingting.bean.AlbumBean.VipEntry getVipEntry() {
        return mVipEntry;
    }

    public abstract void setAlbum(@Nullable fm.qingting.bean.AlbumBean Album);
    @Nullable
    public fm.qingting.bean.AlbumBean getAlbum() {
        return mAlbum;
    }

    public abstract void setAlbumVM(@Nullable fm.qingting.viewmodel.AlbumViewModel AlbumVM);
    @Nullable
    public fm.qingting.viewmodel.AlbumViewModel getAlbumVM() {
        return mAlbumVM;
    }

    public abstract void setUserVM(@Nullable fm.qingting.viewmodel.UserViewModel UserVM);
    @Nullable
    public fm.qingting.viewmodel.UserViewModel getUserVM() {
        return mUserVM;
    }

    @NonNull
    public static fm.qingting.app.databinding.FragmentAlbumVipButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static fm.qingting.app.databinding.FragmentAlbumVipButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes no parent and false, so the root view is not attached anywhere and gets no layout
        // params from a parent.
        return android.databinding.DataBindingUtil.<FragmentAlbumVipButtonBinding>inflate(inflater, fm.qingting.app.R.layout.fragment_album_vip_button, null, false, bindingComponent);
    }
    @NonNull
    public static fm.qingting.app.databinding.FragmentAlbumVipButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static fm.qingting.app.databinding.FragmentAlbumVipButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot set to false, the root's layout params are applied
        // but the view is not added to it.
        return android.databinding.DataBindingUtil.<FragmentAlbumVipButtonBinding>inflate(inflater, fm.qingting.app.R.layout.fragment_album_vip_button, root, attachToRoot, bindingComponent);
    }
    public static fm.qingting.app.databinding.FragmentAlbumVipButtonBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static fm.qingting.app.databinding.FragmentAlbumVipButtonBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast only holds when the view was inflated from fragment_album_vip_button.
        return (FragmentAlbumVipButtonBinding)bind(bindingComponent, view, fm.qingting.app.R.layout.fragment_album_vip_button);
    }
}
