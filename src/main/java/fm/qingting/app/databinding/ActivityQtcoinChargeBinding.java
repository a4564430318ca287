/*
 * Declares the binding for the coin charge layout. It exposes the grid and balance text views,
 * holds seven bindable variables whose setters a subclass implements, and provides static inflate
 * and bind factories. Every factory resolves to DataBindingUtil with the activity_qtcoin_charge
 * layout, uses the default component when none is given, and casts the result to this type.
 */
package fm.qingting.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fm.qingting.bean.PaymentAccountBean;
import fm.qingting.bean.QTCoinBean;
import fm.qingting.bean.UserBean;
import fm.qingting.viewmodel.PaymentViewModel;
import fm.qingting.viewmodel.UserViewModel;

import java.util.List;

public abstract class ActivityQtcoinChargeBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final GridLayout glQtcoinCharge;
  @NonNull
  public final TextView tvBalanceQtcoinCharge;

  /**
   * The getters below return these fields directly; a subclass changes them through the abstract
   * setters.
   */
  @Bindable
  protected Float mBalance;

  @Bindable
  protected Float mPrice;

  @Bindable
  protected PaymentViewModel mPaymentVM;

  @Bindable
  protected UserViewModel mUserVM;

  @Bindable
  protected UserBean mUser;

  @Bindable
  protected PaymentAccountBean mAccount;

  @Bindable
  protected List<QTCoinBean> mCoinItems;

  /**
   * localFieldCount is the number of observable fields the subclass tracks, and it is passed to
   * the superclass unchanged.
   */
  protected ActivityQtcoinChargeBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, GridLayout glQtcoinCharge, TextView tvBalanceQtcoinCharge) {
    super(bindingComponent, root, localFieldCount);
    this.glQtcoinCharge = glQtcoinCharge;
    this.tvBalanceQtcoinCharge = tvBalanceQtcoinCharge;
  }

  public abstract void setBalance(@Nullable Float Balance);

  @Nullable
  public Float getBalance() {
    return mBalance;
  }

  public abstract void setPrice(@Nullable Float Price);

  @Nullable
  public Float getPrice() {
    return mPrice;
  }

  public abstract void setPaymentVM(@Nullable PaymentViewModel PaymentVM);

  @Nullable
  public PaymentViewModel getPaymentVM() {
    return mPaymentVM;
  }

  public abstract void setUserVM(@Nullable UserViewModel UserVM);

  @Nullable
  public UserViewModel getUserVM() {
    return mUserVM;
  }

  public abstract void setUser(@Nullable UserBean User);

  @Nullable
  public UserBean getUser() {
    return mUser;
  }

  public abstract void setAccount(@Nullable PaymentAccountBean Account);

  @Nullable
  public PaymentAccountBean getAccount() {
    return mAccount;
  }

  public abstract void setCoinItems(@Nullable List<QTCoinBean> CoinItems);

  @Nullable
  public List<QTCoinBean> getCoinItems() {
    return mCoinItems;
  }

  /**
   * Delegates to the four-argument overload with the default DataBindingComponent.
   */
  @NonNull
  public static ActivityQtcoinChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityQtcoinChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityQtcoinChargeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, fm.qingting.app.R.layout.activity_qtcoin_charge, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityQtcoinChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with a null parent and attachToRoot false, so the new root view is not added to any
   * container.
   */
  @NonNull
  public static ActivityQtcoinChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityQtcoinChargeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, fm.qingting.app.R.layout.activity_qtcoin_charge, null, false, bindingComponent);
  }
  /**
   * Wraps a view already inflated from activity_qtcoin_charge, using the default component.
   */
  public static ActivityQtcoinChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityQtcoinChargeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityQtcoinChargeBinding)bind(bindingComponent, view, fm.qingting.app.R.layout.activity_qtcoin_charge);
  }
}
