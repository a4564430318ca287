/*
 * Binds the payment-charge screen's layout. A static table tells mapBindings which of 11 slots
 * holds each view, including six copies of the item_amount_payment_charge layout placed inside the
 * grid at slot 1. The constructor takes the views out of that array, hands the grid, the two
 * method rows and the balance text view to the superclass, and registers the six item bindings as
 * contained bindings. Invalidation, pending-binding checks, the lifecycle owner and binding
 * execution are all passed on from this object to those six children. The six variable setters
 * only store their values, and no code here reads them.
 */
package fm.qingting.app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import fm.qingting.app.R;

public class ActivityPaymentChargeBindingImpl extends ActivityPaymentChargeBinding  {

    /**
     * Slot plan for the included layouts: the six item layouts under slot 1 (the grid) land in
     * slots 2 through 7, and the 11 must match the slot count passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"item_amount_payment_charge", "item_amount_payment_charge", "item_amount_payment_charge", "item_amount_payment_charge", "item_amount_payment_charge", "item_amount_payment_charge"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.item_amount_payment_charge, R.layout.item_amount_payment_charge, R.layout.item_amount_payment_charge, R.layout.item_amount_payment_charge, R.layout.item_amount_payment_charge, R.layout.item_amount_payment_charge});
        // Views found by id rather than by tag: the balance text at slot 8 and the two
        // payment-method rows at slots 9 and 10, which the constructor reads back by those
        // indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_balance_payment_charge, 8);
        sViewsWithIds.put(fm.qingting.tvradio.R.id.ll_method_alipay, 9);
        sViewsWithIds.put(fm.qingting.tvradio.R.id.ll_method_wechart, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The six contained bindings are filled from slots 2 to 7 in order, so mboundView1 comes from
     * slot 2 and mboundView15 from slot 7.
     */
    @Nullable
    private final fm.qingting.app.databinding.ItemAmountPaymentChargeBinding mboundView1;
    @Nullable
    private final fm.qingting.app.databinding.ItemAmountPaymentChargeBinding mboundView11;
    @Nullable
    private final fm.qingting.app.databinding.ItemAmountPaymentChargeBinding mboundView12;
    @Nullable
    private final fm.qingting.app.databinding.ItemAmountPaymentChargeBinding mboundView13;
    @Nullable
    private final fm.qingting.app.databinding.ItemAmountPaymentChargeBinding mboundView14;
    @Nullable
    private final fm.qingting.app.databinding.ItemAmountPaymentChargeBinding mboundView15;

    /**
     * mapBindings walks root once and fills an 11-slot array from the tags, the includes table and
     * the id table; the private constructor then unpacks that array.
     */
    public ActivityPaymentChargeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentChargeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.GridLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // The tags used to find these views are cleared once the views are held in fields.
        this.glPaymentCharge.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (fm.qingting.app.databinding.ItemAmountPaymentChargeBinding) bindings[2];
        // setContainedBinding links each child item binding to this binding as its container.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (fm.qingting.app.databinding.ItemAmountPaymentChargeBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (fm.qingting.app.databinding.ItemAmountPaymentChargeBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (fm.qingting.app.databinding.ItemAmountPaymentChargeBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (fm.qingting.app.databinding.ItemAmountPaymentChargeBinding) bindings[6];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (fm.qingting.app.databinding.ItemAmountPaymentChargeBinding) bindings[7];
        setContainedBinding(this.mboundView15);
        setRootTag(root);
        // Gives the binding its first real dirty state; until this call mDirtyFlags holds all
        // ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x40, marks this binding dirty; the children are invalidated one
                // by one below.
                mDirtyFlags = 0x40L;
        }
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, under the lock; then each child in turn,
            // returning true at the first one with work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id selects one setter. The cast throws ClassCastException when the object has the
        // wrong type, and a null passes through. An unknown id returns false, so the caller can
        // tell this layout has no such variable.
        if (12 == variableId) {
            setPrice((java.lang.Float) variable);
        }
        else if (10 == variableId) {
            setBalance((java.lang.Float) variable);
        }
        else if (28 == variableId) {
            setAccount((fm.qingting.bean.PaymentAccountBean) variable);
        }
        else if (19 == variableId) {
            setPaymentVM((fm.qingting.viewmodel.PaymentViewModel) variable);
        }
        else if (27 == variableId) {
            setUser((fm.qingting.bean.UserBean) variable);
        }
        else if (18 == variableId) {
            setUserVM((fm.qingting.viewmodel.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested. The other five
     * setters work the same way.
     */
    @Override
    public void setPrice(@Nullable java.lang.Float Price) {
        this.mPrice = Price;
    }
    @Override
    public void setBalance(@Nullable java.lang.Float Balance) {
        this.mBalance = Balance;
    }
    @Override
    public void setAccount(@Nullable fm.qingting.bean.PaymentAccountBean Account) {
        this.mAccount = Account;
    }
    @Override
    public void setPaymentVM(@Nullable fm.qingting.viewmodel.PaymentViewModel PaymentVM) {
        this.mPaymentVM = PaymentVM;
    }
    @Override
    public void setUser(@Nullable fm.qingting.bean.UserBean User) {
        this.mUser = User;
    }
    @Override
    public void setUserVM(@Nullable fm.qingting.viewmodel.UserViewModel UserVM) {
        this.mUserVM = UserVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is pushed to every child, so each included item observes with the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Always false: with a local field count of 0, this binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so an invalidateAll that runs after this
        // point marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the included item bindings are driven here; this layout applies no expressions of
        // its own.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
