/*
 * Declares the typed binding for the fragment_login_register layout: public final references to
 * its nine views, the bindable login model, and static helpers that inflate or bind that layout. A
 * concrete subclass supplies setLogin and the rebinding logic. Callers get an instance through
 * inflate or bind rather than through the protected constructor.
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

public abstract class FragmentLoginRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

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

  @NonNull
  public final TextView tvLinkLicense;

  /**
   * Holds the model the layout's expressions read; subclasses assign it through setLogin, and
   * getLogin returns it, which is null until a model is set.
   */
  @Bindable
  protected LoginViewModel mLogin;

  protected FragmentLoginRegisterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnRegister, TextView btnSendCode, EditText etCode,
      EditText etMobile, EditText etPassword, TextView tvErrorCode, TextView tvErrorMobile,
      TextView tvErrorPassword, TextView tvLinkLicense) {
    // _localFieldCount is the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.btnSendCode = btnSendCode;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.tvErrorCode = tvErrorCode;
    this.tvErrorMobile = tvErrorMobile;
    this.tvErrorPassword = tvErrorPassword;
    this.tvLinkLicense = tvLinkLicense;
  }

  /**
   * An implementation has to store the model in mLogin and schedule a rebind so the views pick up
   * its values.
   */
  public abstract void setLogin(@Nullable LoginViewModel Login);

  @Nullable
  public LoginViewModel getLogin() {
    return mLogin;
  }

  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return DataBindingUtil.<FragmentLoginRegisterBinding>inflate(inflater, R.layout.fragment_login_register, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the view gets no layout parameters from a container and is not
    // attached anywhere.
    return DataBindingUtil.<FragmentLoginRegisterBinding>inflate(inflater, R.layout.fragment_login_register, null, false, bindingComponent);
  }

  public static FragmentLoginRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoginRegisterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // fragment_login_register.
    return (FragmentLoginRegisterBinding)bind(bindingComponent, view, R.layout.fragment_login_register);
  }
}
