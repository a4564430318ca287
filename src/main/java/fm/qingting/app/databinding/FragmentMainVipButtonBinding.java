/*
 * Defines the base binding for the VIP button layout. It holds the three views that the layout
 * exposes and two bindable variables, a MeberShip and a UserViewModel. The setters for those
 * variables are abstract, so the concrete binding decides which dirty bits to set and when to
 * rebind. The static inflate overloads build the fragment_main_vip_button layout through
 * DataBindingUtil, and the bind overloads attach to a view that already exists. Every overload
 * without a DataBindingComponent delegates with the default component.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import fm.qingting.app.R;
import fm.qingting.bean.MeberShip;
import fm.qingting.viewmodel.UserViewModel;

public abstract class FragmentMainVipButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llVipBtn;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPopVip;

  @Bindable
  protected MeberShip mVipInfo;

  @Bindable
  protected UserViewModel mUserVM;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will track.
   */
  protected FragmentMainVipButtonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llVipBtn, TextView tvLabel, TextView tvPopVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llVipBtn = llVipBtn;
    this.tvLabel = tvLabel;
    this.tvPopVip = tvPopVip;
  }

  public abstract void setVipInfo(@Nullable MeberShip vipInfo);

  @Nullable
  public MeberShip getVipInfo() {
    return mVipInfo;
  }

  public abstract void setUserVM(@Nullable UserViewModel userVM);

  @Nullable
  public UserViewModel getUserVM() {
    return mUserVM;
  }

  @NonNull
  public static FragmentMainVipButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing DataBindingUtil's default component keeps this overload equal to the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainVipButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return DataBindingUtil.<FragmentMainVipButtonBinding>inflate(inflater, R.layout.fragment_main_vip_button, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMainVipButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainVipButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attachment, the caller must add the returned root view to a hierarchy.
    return DataBindingUtil.<FragmentMainVipButtonBinding>inflate(inflater, R.layout.fragment_main_vip_button, null, false, bindingComponent);
  }

  public static FragmentMainVipButtonBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainVipButtonBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base lookup by layout id returns a general binding, which is cast to this type.
    return (FragmentMainVipButtonBinding)bind(bindingComponent, view, R.layout.fragment_main_vip_button);
  }
}
