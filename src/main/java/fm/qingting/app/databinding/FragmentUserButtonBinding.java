/*
 * Declares the abstract binding for the user button layout. It holds the VIP mark, avatar, button
 * row and name views, plus one bindable UserViewModel input whose setter the concrete binding
 * supplies; getUserVM returns the last value stored. Static factories inflate or bind the
 * fragment_user_button layout.
 */
package fm.qingting.app.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentUserButtonBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView ivMarkVip;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivUser;
    @NonNull
    public final android.widget.LinearLayout llUser;
    @NonNull
    public final android.widget.TextView tvName;
    // variables
    @Bindable
    protected fm.qingting.viewmodel.UserViewModel mUserVM;

    /**
     * _localFieldCount is the number of observed-field slots the subclass uses. The four view
     * references are fixed at construction.
     */
    protected FragmentUserButtonBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivMarkVip,
        de.hdodenhof.circleimageview.CircleImageView ivUser,
        android.widget.LinearLayout llUser,
        android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMarkVip = ivMarkVip;
        this.ivUser = ivUser;
        this.llUser = llUser;
        this.tvName = tvName;
    }
    public abstract void setUserVM(@Nullable fm.qingting.viewmodel.UserViewModel UserVM);
    @Nullable
    public fm.qingting.viewmodel.UserViewModel getUserVM() {
        return mUserVM;
    }

    @NonNull
    public static FragmentUserButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, the root only supplies layout parameters.
        return android.databinding.DataBindingUtil.<FragmentUserButtonBinding>inflate(inflater, fm.qingting.app.R.layout.fragment_user_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUserButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching the view.
        return android.databinding.DataBindingUtil.<FragmentUserButtonBinding>inflate(inflater, fm.qingting.app.R.layout.fragment_user_button, null, false, bindingComponent);
    }
    public static FragmentUserButtonBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserButtonBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an existing view. The cast assumes that view was inflated from
        // fragment_user_button.
        return (FragmentUserButtonBinding)bind(bindingComponent, view, fm.qingting.app.R.layout.fragment_user_button);
    }
}
