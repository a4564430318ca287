/*
 * Declares the abstract binding for the play-page VIP button layout. It holds the button container
 * and label views and four bindable inputs: the album view model, the VIP entry, the album and the
 * user view model. Each input has an abstract setter, filled in by the concrete binding, and a
 * getter that returns the last value stored in its protected field. Static factories inflate or
 * bind the fragment_play_vip_button layout.
 */
package fm.qingting.app.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentPlayVipButtonBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout llVipButton;
    @NonNull
    public final android.widget.TextView tvLabel;
    // variables
    @Bindable
    protected fm.qingting.viewmodel.AlbumViewModel mAlbumVM;
    @Bindable
    protected fm.qingting.bean.AlbumBean.VipEntry mVipEntry;
    @Bindable
    protected fm.qingting.bean.AlbumBean mAlbum;
    @Bindable
    protected fm.qingting.viewmodel.UserViewModel mUserVM;

    /**
     * _localFieldCount tells the base binding how many observed-field slots the subclass uses. The
     * view references are stored once and never reassigned.
     */
    protected FragmentPlayVipButtonBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout llVipButton,
        android.widget.TextView tvLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llVipButton = llVipButton;
        this.tvLabel = tvLabel;
    }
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
    public static FragmentPlayVipButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPlayVipButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout into a new binding. With attachToRoot false, the root only supplies
        // layout parameters.
        return android.databinding.DataBindingUtil.<FragmentPlayVipButtonBinding>inflate(inflater, fm.qingting.app.R.layout.fragment_play_vip_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPlayVipButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPlayVipButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the new view is not attached and gets no layout parameters
        // from a container.
        return android.databinding.DataBindingUtil.<FragmentPlayVipButtonBinding>inflate(inflater, fm.qingting.app.R.layout.fragment_play_vip_button, null, false, bindingComponent);
    }
    public static FragmentPlayVipButtonBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPlayVipButtonBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated. The cast relies on that view's layout being
        // fragment_play_vip_button.
        return (FragmentPlayVipButtonBinding)bind(bindingComponent, view, fm.qingting.app.R.layout.fragment_play_vip_button);
    }
}
