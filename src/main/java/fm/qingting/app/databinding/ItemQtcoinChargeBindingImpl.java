/*
 * Shows one coin charge option. It reads checked, recommendPrice and name from the QTCoinBean and
 * applies them to the root background, the two mark images and the amount text. setItem sets bit
 * 0x1, notifies id 16 and asks for a rebind; invalidateAll sets 0x2. executeBindings updates all
 * four views in one block whenever either bit is set in the flags it took under the lock.
 */
package fm.qingting.app.databinding;

import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import fm.qingting.app.R;

public class ItemQtcoinChargeBindingImpl extends ItemQtcoinChargeBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all four views in slots 0 to 3 are found by tag, which is why the
     * constructor clears each of the four tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemQtcoinChargeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root CheckableFrameLayout plus the two mark images and the amount text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQtcoinChargeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fm.qingting.widget.CheckableFrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.flCharge.setTag(null);
        this.ivMarkCheck.setTag(null);
        this.ivMarkRecommend.setTag(null);
        this.tvChargeAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask that executeBindings checks, so a full
                // invalidation refreshes every view even with no item set.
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
        // Id 16 is the same one setItem passes to notifyPropertyChanged; any other id returns
        // false.
        if (16 == variableId) {
            setItem((fm.qingting.bean.QTCoinBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable fm.qingting.bean.QTCoinBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps bits already waiting, so a setItem that comes before a pending full
            // invalidation does not cancel it.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable flChargeBackgroundDrawable = null;
        boolean recommendPrice = false;
        java.lang.String name = null;
        fm.qingting.bean.QTCoinBean item = mItem;
        boolean checked = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item the defaults stay: checked and recommendPrice are false and name is
            // null, so the unchecked background is chosen, both marks receive false and the text
            // receives null.
            if (item != null) {
                // read item.checked
                checked = item.isChecked();
                // read item.recommendPrice
                recommendPrice = item.getRecommendPrice();
                // read item.name
                name = item.getName();
            }
            // 0x8 and 0x4 go only on the local copy and record which background branch was taken.
            if((dirtyFlags & 0x3L) != 0) {
                if(checked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // checked ? @drawable/sel_bg_item_red_checked : @drawable/sel_bg_item_red
                flChargeBackgroundDrawable = getDrawableFromResource(flCharge,checked ? R.drawable.sel_bg_item_red_checked : R.drawable.sel_bg_item_red);
        }
        // Example: an item with checked true and recommendPrice false gives
        // sel_bg_item_red_checked, true for ivMarkCheck and false for ivMarkRecommend.
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable was read in the block above from flCharge's own resources, and it is
            // applied here together with the other three updates.
            ViewBindingAdapter.setBackground(this.flCharge, flChargeBackgroundDrawable);
            fm.qingting.util.BindableKtKt.setVisibleOrGone(this.ivMarkCheck, checked);
            fm.qingting.util.BindableKtKt.setVisibleOrGone(this.ivMarkRecommend, recommendPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvChargeAmount, name);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x2 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
