/*
 * Fills the item_vip_select views from a VipItem: its name, description, fee, recommendation text
 * and checked state drive the labels, two visibility toggles, the price text and the frame
 * background. Changes are tracked in mDirtyFlags. setItem sets bit 0x1 and invalidateAll sets 0x2,
 * and each then calls requestRebind so that executeBindings runs. That method takes and clears the
 * flags under the lock and rewrites every view when either bit is set. No observable fields are
 * watched, so changing the item in place shows nothing until setItem or invalidateAll runs again.
 */
package fm.qingting.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fm.qingting.app.R;
import fm.qingting.bean.VipChargeBean;
import fm.qingting.util.BindableKtKt;
import fm.qingting.util.Fmt;
import fm.qingting.widget.CheckableFrameLayout;

public class ItemVipSelectBindingImpl extends ItemVipSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true before the first pass;
     * invalidateAll in the constructor then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemVipSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map the six views come from the layout's order, and the casts below fix the
        // slots: 0 frame, 1 price, 2 label, 3 original price, 4 check icon, 5 recommend icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVipSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckableFrameLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.flVipItem.setTag(null);
        this.ivCheck.setTag(null);
        this.ivRecommend.setTag(null);
        this.tvLabel.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass shows either the item or, if none is set yet,
        // the null defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the generated id of the "item" variable
        if (16 == variableId) {
            setItem((VipChargeBean.VipItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable VipChargeBean.VipItem Item) {
        // Null is accepted and resets every view to the defaults described in executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a setItem that arrives during a pass sets
        // a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemDescNotEmpty = false;
        boolean itemRecommendNotEmpty = false;
        Drawable itemBackground = null;
        java.lang.String itemPriceText = null;
        VipChargeBean.VipItem vmItem = mItem;
        float ItemFee = 0f;
        boolean itemDescEmpty = false;
        java.lang.String ItemDesc = null;
        boolean itemIsChecked = false;
        boolean itemRecommendEmpty = false;
        java.lang.String ItemName = null;
        java.lang.String ItemRecommend = null;
        java.lang.String itemFeeText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every value keeps its default: no name, unchecked, null desc
                // and recommend, fee 0f.
                if (vmItem != null) {
                    // read Item.name
                    ItemName = vmItem.getName();
                    // read Item.isChecked()
                    itemIsChecked = vmItem.isChecked();
                    // read Item.desc
                    ItemDesc = vmItem.getDesc();
                    // read Item.fee
                    ItemFee = vmItem.getFee();
                    // read Item.recommend
                    ItemRecommend = vmItem.getRecommend();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemIsChecked) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read TextUtils.isEmpty(Item.desc)
                itemDescEmpty = TextUtils.isEmpty(ItemDesc);
                // read Item.isChecked() ? sel_bg_item_red_checked : sel_bg_item_red
                itemBackground = itemIsChecked ? getDrawableFromResource(flVipItem, R.drawable.sel_bg_item_red_checked) : getDrawableFromResource(flVipItem, R.drawable.sel_bg_item_red);
                // read TextUtils.isEmpty(Item.recommend)
                itemRecommendEmpty = TextUtils.isEmpty(ItemRecommend);
                // read Fmt.qtCoin(Item.fee)
                itemFeeText = Fmt.qtCoin(ItemFee);


                // read !TextUtils.isEmpty(Item.desc)
                itemDescNotEmpty = !itemDescEmpty;
                // read !TextUtils.isEmpty(Item.recommend)
                itemRecommendNotEmpty = !itemRecommendEmpty;
                // read "\uffe5" + Fmt.qtCoin(Item.fee)
                itemPriceText = "\uffe5" + itemFeeText;

        }
        // Example: a checked item with an empty recommend and desc "x" turns the check icon on,
        // the recommend icon off, and the original-price view on with text "x", each through
        // setVisibleOrGone.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.flVipItem, itemBackground);
            BindableKtKt.setVisibleOrGone(this.ivCheck, itemIsChecked);
            BindableKtKt.setVisibleOrGone(this.ivRecommend, itemRecommendNotEmpty);
            TextViewBindingAdapter.setText(this.tvLabel, ItemName);
            BindableKtKt.setVisibleOrGone(this.tvOriginalPrice, itemDescNotEmpty);
            TextViewBindingAdapter.setText(this.tvOriginalPrice, ItemDesc);
            TextViewBindingAdapter.setText(this.tvPrice, itemPriceText);
        }
    }
}
