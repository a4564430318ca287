/*
 * Declares the binding type for the activity_login_1 layout, which holds a LoginViewModel in
 * mLogin that concrete subclasses set through setLogin. The inflate overloads inflate that layout
 * through DataBindingUtil and fall back to the default component when none is given. The bind
 * overloads wrap a view that is already inflated. Every factory casts the result to this type.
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

import fm.qingting.app.R;
import fm.qingting.viewmodel.LoginViewModel;

public abstract class ActivityLogin1Binding extends ViewDataBinding {
  @Bindable
  protected LoginViewModel mLogin;

  protected ActivityLogin1Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount sizes the observer slots that a subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLogin(@Nullable LoginViewModel login);

  @Nullable
  public LoginViewModel getLogin() {
    return mLogin;
  }

  @NonNull
  public static ActivityLogin1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLogin1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLogin1Binding)DataBindingUtil.inflate(inflater, R.layout.activity_login_1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLogin1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLogin1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attach, no parent is used for layout params, and the caller must add
    // the returned root view itself.
    return (ActivityLogin1Binding)DataBindingUtil.<ActivityLogin1Binding>inflate(inflater, R.layout.activity_login_1, null, false, bindingComponent);
  }

  public static ActivityLogin1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLogin1Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the binding lookup which layout the given view is expected to come from.
    return (ActivityLogin1Binding)bind(bindingComponent, view, R.layout.activity_login_1);
  }
}
