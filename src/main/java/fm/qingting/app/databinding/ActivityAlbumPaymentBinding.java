/*
 * Declares the typed view handles and bindable variables for the album payment layout, plus the
 * static entry points that build a binding for it. Every inflate and bind variant goes through
 * DataBindingUtil or ViewDataBinding with R.layout.activity_album_payment. When no component is
 * passed, each variant uses DataBindingUtil's default component. The concrete subclass implements
 * the five setters and decides which of them schedule a view refresh. Callers set the view models,
 * album and ticket list after creating the binding, and each getter returns null until its setter
 * has run.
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
import fm.qingting.bean.AlbumBean;
import fm.qingting.bean.PaymentTicketBean;
import fm.qingting.viewmodel.AlbumViewModel;
import fm.qingting.viewmodel.PaymentViewModel;
import fm.qingting.viewmodel.UserViewModel;
import fm.qingting.widget.MetroItemView;

import java.util.List;

public abstract class ActivityAlbumPaymentBinding extends ViewDataBinding {
  /**
   * View handles are assigned once in the constructor and never reassigned. Each one refers to a
   * view inside the inflated layout, so it stays valid for as long as the binding's root view
   * does.
   */
  @NonNull
  public final LinearLayout llMethodAlipay;

  @NonNull
  public final LinearLayout llMethodDefault;

  @NonNull
  public final LinearLayout llMethodWechart;

  @NonNull
  public final LinearLayout llTickets;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final MetroItemView mivAlbum;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvLatest;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice0;

  @NonNull
  public final TextView tvTicketDiscount;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipDiscount;

  @NonNull
  public final TextView tvVipLabel;

  /**
   * The five bindable variables are written only through the subclass's setters. Nothing here
   * copies or checks them, so a getter returns exactly the last reference stored, or null if none
   * was.
   */
  @Bindable
  protected PaymentViewModel mPaymentVM;

  @Bindable
  protected AlbumViewModel mAlbumVM;

  @Bindable
  protected UserViewModel mUserVM;

  @Bindable
  protected AlbumBean mAlbum;

  @Bindable
  protected List<PaymentTicketBean> mTickets;

  /**
   * _localFieldCount tells the base class how many observable slots to track for change listeners;
   * the subclass passes 1. The view arguments must arrive already cast from the layout's binding
   * array.
   */
  protected ActivityAlbumPaymentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llMethodAlipay, LinearLayout llMethodDefault,
      LinearLayout llMethodWechart, LinearLayout llTickets, LinearLayout llVip,
      MetroItemView mivAlbum, TextView tvBalance, TextView tvLatest, TextView tvPrice,
      TextView tvPrice0, TextView tvTicketDiscount, TextView tvTicketName, TextView tvTitle,
      TextView tvVipDiscount, TextView tvVipLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMethodAlipay = llMethodAlipay;
    this.llMethodDefault = llMethodDefault;
    this.llMethodWechart = llMethodWechart;
    this.llTickets = llTickets;
    this.llVip = llVip;
    this.mivAlbum = mivAlbum;
    this.tvBalance = tvBalance;
    this.tvLatest = tvLatest;
    this.tvPrice = tvPrice;
    this.tvPrice0 = tvPrice0;
    this.tvTicketDiscount = tvTicketDiscount;
    this.tvTicketName = tvTicketName;
    this.tvTitle = tvTitle;
    this.tvVipDiscount = tvVipDiscount;
    this.tvVipLabel = tvVipLabel;
  }

  /**
   * This setter is abstract so the subclass can choose whether a change requests a rebind; the
   * payment view model is stored there without one.
   */
  public abstract void setPaymentVM(@Nullable PaymentViewModel paymentVM);

  @Nullable
  public PaymentViewModel getPaymentVM() {
    return mPaymentVM;
  }

  public abstract void setAlbumVM(@Nullable AlbumViewModel albumVM);

  @Nullable
  public AlbumViewModel getAlbumVM() {
    return mAlbumVM;
  }

  public abstract void setUserVM(@Nullable UserViewModel userVM);

  @Nullable
  public UserViewModel getUserVM() {
    return mUserVM;
  }

  public abstract void setAlbum(@Nullable AlbumBean album);

  @Nullable
  public AlbumBean getAlbum() {
    return mAlbum;
  }

  public abstract void setTickets(@Nullable List<PaymentTicketBean> tickets);

  @Nullable
  public List<PaymentTicketBean> getTickets() {
    return mTickets;
  }

  /**
   * This delegates to the four-argument form with the default binding component, so only adapters
   * from that default component are applied. When attachToRoot is false, root only provides layout
   * parameters for the inflated tree.
   */
  @NonNull
  public static ActivityAlbumPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlbumPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityAlbumPaymentBinding>inflate(inflater, R.layout.activity_album_payment, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ActivityAlbumPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlbumPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityAlbumPaymentBinding>inflate(inflater, R.layout.activity_album_payment, null, false, bindingComponent);
  }

  /**
   * view is expected to be the root of an already inflated activity_album_payment layout, since
   * the base bind result is cast to this type.
   */
  public static ActivityAlbumPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAlbumPaymentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAlbumPaymentBinding)bind(bindingComponent, view, R.layout.activity_album_payment);
  }
}
