/*
 * Declares the binding type for the login layout: public references to its views, the login view
 * model slot and static factories. Each inflate and bind overload that takes no component passes
 * DataBindingUtil's default component on to a fuller overload. That overload inflates or binds
 * R.layout.fragment_login and casts the result to this type. The subclass's setLogin stores mLogin
 * and schedules a rebind, while getLogin only reads the stored value.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fm.qingting.app.R;
import fm.qingting.viewmodel.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnForgot;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final TextView btnLoginMobile;

    @NonNull
    public final TextView btnRegister;

    @NonNull
    public final TextView btnSendCode;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final ImageView ivQr;

    @NonNull
    public final LinearLayout layerDeny;

    @NonNull
    public final TextView layerInit;

    @NonNull
    public final LinearLayout layerScaned;

    @NonNull
    public final TextView tvErrorCode;

    @NonNull
    public final TextView tvErrorMobile;

    @NonNull
    public final TextView tvLinkLicense;

    /**
     * Assigned only through setLogin and may be null, in which case the bound texts receive null
     * values instead of view-model data.
     */
    @Bindable
    protected LoginViewModel mLogin;

    /**
     * Views arrive already located by the subclass, in exactly this parameter order;
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected FragmentLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView btnForgot, Button btnLogin, TextView btnLoginMobile, TextView btnRegister,
        TextView btnSendCode, EditText etCode, EditText etMobile, ImageView ivQr,
        LinearLayout layerDeny, TextView layerInit, LinearLayout layerScaned, TextView tvErrorCode,
        TextView tvErrorMobile, TextView tvLinkLicense) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForgot = btnForgot;
        this.btnLogin = btnLogin;
        this.btnLoginMobile = btnLoginMobile;
        this.btnRegister = btnRegister;
        this.btnSendCode = btnSendCode;
        this.etCode = etCode;
        this.etMobile = etMobile;
        this.ivQr = ivQr;
        this.layerDeny = layerDeny;
        this.layerInit = layerInit;
        this.layerScaned = layerScaned;
        this.tvErrorCode = tvErrorCode;
        this.tvErrorMobile = tvErrorMobile;
        this.tvLinkLicense = tvLinkLicense;
    }

    /**
     * Implementations store the view model, mark it dirty and request a rebind so the views pick
     * up its fields.
     */
    public abstract void setLogin(@Nullable LoginViewModel Login);

    @Nullable
    public LoginViewModel getLogin() {
        return mLogin;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the two-argument form with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root; the four-argument form accepts a parent.
        return (FragmentLoginBinding)DataBindingUtil.<FragmentLoginBinding>inflate(inflater, R.layout.fragment_login, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentLoginBinding)DataBindingUtil.<FragmentLoginBinding>inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds to a view already inflated from fragment_login, using the default component.
     */
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id so a binding for this layout is produced for the view, then narrows
        // it to this type.
        return (FragmentLoginBinding)bind(bindingComponent, view, R.layout.fragment_login);
    }
}
