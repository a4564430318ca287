/*
 * Declares the binding type for the fragment_login_forgot layout: public references to its button,
 * send-code text, three edit boxes and three error texts, plus the LoginViewModel slot. Overloads
 * that take no component fall through to fuller ones with DataBindingUtil's default component.
 * Those inflate or bind this layout and cast the result to this type. A subclass implements
 * setLogin, while getLogin returns whatever was last stored.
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
import android.widget.TextView;

import fm.qingting.app.R;
import fm.qingting.viewmodel.LoginViewModel;

public abstract class FragmentLoginForgotBinding extends ViewDataBinding {
    @NonNull
    public final Button btnOk;

    @NonNull
    public final TextView btnSendCode;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final TextView tvErrorCode;

    @NonNull
    public final TextView tvErrorMobile;

    @NonNull
    public final TextView tvErrorPassword;

    /**
     * Held here so getLogin can return it; a subclass's setLogin is what assigns it, and it may be
     * null.
     */
    @Bindable
    protected LoginViewModel mLogin;

    /**
     * The views must be given in this parameter order; _localFieldCount is how many observables
     * the subclass registers.
     */
    protected FragmentLoginForgotBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, Button btnOk, TextView btnSendCode, EditText etCode,
        EditText etMobile, EditText etPassword, TextView tvErrorCode, TextView tvErrorMobile,
        TextView tvErrorPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.btnSendCode = btnSendCode;
        this.etCode = etCode;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
        this.tvErrorCode = tvErrorCode;
        this.tvErrorMobile = tvErrorMobile;
        this.tvErrorPassword = tvErrorPassword;
    }

    /**
     * Left to the subclass, which decides which views depend on the view model and when to rebind.
     */
    public abstract void setLogin(@Nullable LoginViewModel Login);

    @Nullable
    public LoginViewModel getLogin() {
        return mLogin;
    }

    @NonNull
    public static FragmentLoginForgotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginForgotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false: the root view comes back unattached and no parent
        // layout params apply.
        return (FragmentLoginForgotBinding)DataBindingUtil.<FragmentLoginForgotBinding>inflate(inflater, R.layout.fragment_login_forgot, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentLoginForgotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginForgotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        return (FragmentLoginForgotBinding)DataBindingUtil.<FragmentLoginForgotBinding>inflate(inflater, R.layout.fragment_login_forgot, root, attachToRoot, bindingComponent);
    }

    /**
     * For a view already inflated from fragment_login_forgot; uses the default component.
     */
    public static FragmentLoginForgotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginForgotBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        return (FragmentLoginForgotBinding)bind(bindingComponent, view, R.layout.fragment_login_forgot);
    }
}
