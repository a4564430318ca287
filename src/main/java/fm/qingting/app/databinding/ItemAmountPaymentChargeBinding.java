/*
 * Declares the view handles and the item variable for the item_amount_payment_charge layout, and
 * leaves setItem to the concrete binding. Every inflate overload ends in DataBindingUtil.inflate
 * with that layout id, and the default DataBindingComponent fills in when none is passed. bind
 * wraps a view that is already inflated instead of making a new one. Each result is cast to this
 * type, so the layout id used here has to be the one this class describes.
 */
package fm.qingting.app.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemAmountPaymentChargeBinding extends android.databinding.ViewDataBinding {
    /**
     * Protected so the concrete binding can store into it in setItem; getItem just reads it back
     * and gives null until an item has been set.
     */
    @Bindable
    protected fm.qingting.bean.VipChargeBean.VipItem mItem;

    @NonNull
    public final fm.qingting.widget.CheckableFrameLayout flCharge;
    @NonNull
    public final ImageView ivMarkCheck;
    @NonNull
    public final ImageView ivMarkRecommend;
    @NonNull
    public final TextView tvChargeAmount;
    /**
     * The views come in already found in the inflated layout, in the order flCharge, ivMarkCheck,
     * ivMarkRecommend, tvChargeAmount; the concrete binding passes 0 as _localFieldCount.
     */
    protected ItemAmountPaymentChargeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , fm.qingting.widget.CheckableFrameLayout flCharge
        , ImageView ivMarkCheck
        , ImageView ivMarkRecommend
        , TextView tvChargeAmount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flCharge = flCharge;
        this.ivMarkCheck = ivMarkCheck;
        this.ivMarkRecommend = ivMarkRecommend;
        this.tvChargeAmount = tvChargeAmount;
    }
    /**
     * Abstract so the concrete binding decides how storing the item marks the binding for a
     * rebind.
     */
    public abstract void setItem(@Nullable fm.qingting.bean.VipChargeBean.VipItem Item);

    @Nullable
    public fm.qingting.bean.VipChargeBean.VipItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemAmountPaymentChargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and passes the caller's parent and attach
        // choice on unchanged.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAmountPaymentChargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemAmountPaymentChargeBinding)android.databinding.DataBindingUtil.<ItemAmountPaymentChargeBinding>inflate(inflater, fm.qingting.app.R.layout.item_amount_payment_charge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAmountPaymentChargeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the returned root has no parent and
     * gets no layout params from one.
     */
    @NonNull
    public static ItemAmountPaymentChargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemAmountPaymentChargeBinding)android.databinding.DataBindingUtil.<ItemAmountPaymentChargeBinding>inflate(inflater, fm.qingting.app.R.layout.item_amount_payment_charge, null, false, bindingComponent);
    }
    public static ItemAmountPaymentChargeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view should come from item_amount_payment_charge, because the result of the base bind is
     * cast straight to this type.
     */
    public static ItemAmountPaymentChargeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemAmountPaymentChargeBinding)bind(bindingComponent, view, fm.qingting.app.R.layout.item_amount_payment_charge);
    }
}
