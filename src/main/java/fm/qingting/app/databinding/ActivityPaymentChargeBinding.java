/*
 * Declares the typed binding for the activity_payment_charge layout. It exposes the charge
 * GridLayout, two payment-method rows and the balance TextView, and holds six bindable variables:
 * two amounts (balance, price), two view models, the user and the payment account. Each variable
 * has an abstract setter for the concrete subclass and a getter that returns the stored field.
 * Callers get an instance from the static inflate or bind helpers, which go through
 * DataBindingUtil with this layout's id and cast the result.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import fm.qingting.app.R;
import fm.qingting.bean.PaymentAccountBean;
import fm.qingting.bean.UserBean;
import fm.qingting.viewmodel.PaymentViewModel;
import fm.qingting.viewmodel.UserViewModel;

public abstract class ActivityPaymentChargeBinding extends ViewDataBinding {
  @NonNull
  public final GridLayout glPaymentCharge;

  @NonNull
  public final LinearLayout llMethodAlipay;

  @NonNull
  public final LinearLayout llMethodWechart;

  @NonNull
  public final TextView tvBalancePaymentCharge;

  /**
   * A boxed Float, so a balance can be absent (null) as well as zero; getBalance returns null
   * until setBalance is called.
   */
  @Bindable
  protected Float mBalance;

  /**
   * A nullable Float like mBalance; it stays null until setPrice stores a value.
   */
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

  protected ActivityPaymentChargeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, GridLayout glPaymentCharge, LinearLayout llMethodAlipay,
      LinearLayout llMethodWechart, TextView tvBalancePaymentCharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glPaymentCharge = glPaymentCharge;
    this.llMethodAlipay = llMethodAlipay;
    this.llMethodWechart = llMethodWechart;
    this.tvBalancePaymentCharge = tvBalancePaymentCharge;
  }

  /**
   * Each setter is implemented by the subclass, which decides how a new value reaches the views;
   * the getters below only read the fields.
   */
  public abstract void setBalance(@Nullable Float balance);

  public abstract void setPrice(@Nullable Float price);

  public abstract void setPaymentVM(@Nullable PaymentViewModel paymentVM);

  public abstract void setUserVM(@Nullable UserViewModel userVM);

  public abstract void setUser(@Nullable UserBean user);

  public abstract void setAccount(@Nullable PaymentAccountBean account);

  @Nullable
  public Float getBalance() {
    return mBalance;
  }

  @Nullable
  public Float getPrice() {
    return mPrice;
  }

  @Nullable
  public PaymentViewModel getPaymentVM() {
    return mPaymentVM;
  }

  @Nullable
  public UserViewModel getUserVM() {
    return mUserVM;
  }

  @Nullable
  public UserBean getUser() {
    return mUser;
  }

  @Nullable
  public PaymentAccountBean getAccount() {
    return mAccount;
  }

  /**
   * Fills in DataBindingUtil's default component; the four-argument form below takes an explicit
   * one.
   */
  @NonNull
  public static ActivityPaymentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaymentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityPaymentChargeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_payment_charge, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPaymentChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaymentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false builds the tree detached and without a parent's layout
    // params.
    return (ActivityPaymentChargeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_payment_charge, null, false, bindingComponent);
  }

  public static ActivityPaymentChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a view already inflated from activity_payment_charge; the layout id tells
   * DataBindingUtil which binding class to create.
   */
  public static ActivityPaymentChargeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityPaymentChargeBinding)bind(bindingComponent, view, R.layout.activity_payment_charge);
  }
}
