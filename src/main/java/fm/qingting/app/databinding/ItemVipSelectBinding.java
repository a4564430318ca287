/*
 * Declares the binding type for the item_vip_select layout: six view references plus a bindable
 * VipItem that a concrete subclass pushes into those views. Callers get an instance in one of two
 * ways: they inflate the layout through the static inflate overloads, or they attach to an already
 * inflated view with bind. Both ways go through DataBindingUtil, and overloads without a component
 * use its default component. After that, setItem supplies the data and getItem returns what was
 * last set.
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
import android.widget.ImageView;
import android.widget.TextView;

import fm.qingting.app.R;
import fm.qingting.bean.VipChargeBean;
import fm.qingting.widget.CheckableFrameLayout;

public abstract class ItemVipSelectBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once in the constructor, so they refer to the same views
     * for the whole life of the binding.
     */
    @NonNull
    public final CheckableFrameLayout flVipItem;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final ImageView ivRecommend;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvPrice;
    /**
     * Written by the subclass's setItem and only read here; null until an item is set.
     */
    @Bindable
    protected VipChargeBean.VipItem mItem;

    /**
     * The ViewDataBinding base uses localFieldCount to size its observable-field slots; the view
     * arguments must already be resolved from the layout.
     */
    protected ItemVipSelectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   CheckableFrameLayout flVipItem, ImageView ivCheck, ImageView ivRecommend,
                                   TextView tvLabel, TextView tvOriginalPrice, TextView tvPrice) {
        super(bindingComponent, root, localFieldCount);
        this.flVipItem = flVipItem;
        this.ivCheck = ivCheck;
        this.ivRecommend = ivRecommend;
        this.tvLabel = tvLabel;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
    }

    public abstract void setItem(@Nullable VipChargeBean.VipItem item);

    @Nullable
    public VipChargeBean.VipItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemVipSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the inflated root is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVipSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemVipSelectBinding) DataBindingUtil.<ItemVipSelectBinding>inflate(inflater, R.layout.item_vip_select, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVipSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVipSelectBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent component) {
        return (ItemVipSelectBinding) DataBindingUtil.<ItemVipSelectBinding>inflate(inflater, R.layout.item_vip_select,
                null, false, component);
    }

    /**
     * The cast assumes the view's root came from item_vip_select.
     */
    public static ItemVipSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVipSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ItemVipSelectBinding)bind(component, view, R.layout.item_vip_select);
    }
}
