/*
 * Concrete binding for the amount charge item. A static id map puts tv_charge_amount,
 * iv_mark_check and iv_mark_recommend in slots 1 to 3, and the root CheckableFrameLayout takes
 * slot 0. The private constructor hands those slots to the base class in its parameter order.
 * Dirty state is one long guarded by synchronized(this): invalidateAll sets bit 0x2, and
 * executeBindings swaps the flags to zero without touching a view.
 */
package fm.qingting.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemAmountPaymentChargeBindingImpl extends ItemAmountPaymentChargeBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fm.qingting.app.R.id.tv_charge_amount, 1);
        sViewsWithIds.put(fm.qingting.app.R.id.iv_mark_check, 2);
        sViewsWithIds.put(fm.qingting.app.R.id.iv_mark_recommend, 3);
    }

    public ItemAmountPaymentChargeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAmountPaymentChargeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fm.qingting.widget.CheckableFrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root's tag is cleared; the other three views are found through the id map
        // rather than by tag.
        this.flCharge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so a full invalidation drops any other bits
                // that were set.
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
        // Only id 16 is accepted, as the item; any other id returns false.
        if (16 == variableId) {
            setItem((fm.qingting.bean.VipChargeBean.VipItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable fm.qingting.bean.VipChargeBean.VipItem Item) {
        this.mItem = Item;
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
            // Clearing under the lock means a setter that runs during the pass sets fresh bits for
            // the next pass instead of losing them.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
