/*
 * Declares the view handles and the QTCoinBean item variable for the item_qtcoin_charge layout,
 * and leaves setItem to the concrete binding. Every inflate overload reaches
 * DataBindingUtil.inflate with that layout id, and DataBindingUtil's default component is used
 * when the caller passes none. bind wraps a view that already exists instead of inflating a new
 * one. All results are cast to this type, so the layout id and this class must describe the same
 * layout.
 */
package fm.qingting.app.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemQtcoinChargeBinding extends android.databinding.ViewDataBinding {
    /**
     * Protected so the concrete binding stores into it in setItem, which also marks it dirty;
     * getItem returns null until then.
     */
    @Bindable
    protected fm.qingting.bean.QTCoinBean mItem;

    @NonNull
    public final fm.qingting.widget.CheckableFrameLayout flCharge;
    @NonNull
    public final ImageView ivMarkCheck;
    @NonNull
    public final ImageView ivMarkRecommend;
    @NonNull
    public final TextView tvChargeAmount;
    /**
     * Views arrive in the order flCharge, ivMarkCheck, ivMarkRecommend, tvChargeAmount, matching
     * slots 0, 2, 3 and 1 of the concrete binding's array.
     */
    protected ItemQtcoinChargeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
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
     * Abstract so the concrete binding can pair storing the item with dirty marking and a rebind
     * request.
     */
    public abstract void setItem(@Nullable fm.qingting.bean.QTCoinBean Item);

    @Nullable
    public fm.qingting.bean.QTCoinBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemQtcoinChargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQtcoinChargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes the caller's parent and attach choice on unchanged; with attachToRoot true the
        // new view is added to root.
        return (ItemQtcoinChargeBinding)android.databinding.DataBindingUtil.<ItemQtcoinChargeBinding>inflate(inflater, fm.qingting.app.R.layout.item_qtcoin_charge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemQtcoinChargeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQtcoinChargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Null parent with attachToRoot false, so the returned root is not attached and the caller
        // adds it where needed.
        return (ItemQtcoinChargeBinding)android.databinding.DataBindingUtil.<ItemQtcoinChargeBinding>inflate(inflater, fm.qingting.app.R.layout.item_qtcoin_charge, null, false, bindingComponent);
    }
    public static ItemQtcoinChargeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemQtcoinChargeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view should come from item_qtcoin_charge, since the base bind's result is cast to
        // this type.
        return (ItemQtcoinChargeBinding)bind(bindingComponent, view, fm.qingting.app.R.layout.item_qtcoin_charge);
    }
}
