/*
 * Concrete binding for the coin charge screen: mapBindings fills four slots, the constructor gives
 * slots 3 and 2 to the base as the grid and balance text, keeps the root and the PayMethodView,
 * and builds the click callback for source 1. invalidateAll sets flag 0x80, and the first
 * executeBindings after it wires that callback and configures the method view as wechat with no
 * account or price. Clicks come back through _internalCallbackOnClick, which reads mPaymentVM at
 * click time, so setPaymentVM may run before or after the first pass.
 */
package fm.qingting.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the coin charge screen: the WeChat method view calls paymentVM.onClickQTCoinChargeMethod;
 * the balance text and the coin grid are found by id and filled by the activity, so the other
 * variables are only stored.
 */
public class ActivityQtcoinChargeBindingImpl extends ActivityQtcoinChargeBinding implements fm.qingting.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0-1 are the tagged root and method view; the two views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fm.qingting.tvradio.R.id.tv_balance_qtcoin_charge, 2);
        sViewsWithIds.put(fm.qingting.tvradio.R.id.gl_qtcoin_charge, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final fm.qingting.widget.PayMethodView mboundView1;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityQtcoinChargeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: root, method view, balance text and grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityQtcoinChargeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.GridLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (fm.qingting.widget.PayMethodView) bindings[1];
        // The tags mapBindings matched on the root and method view are cleared.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new fm.qingting.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 7 is set, the one flag executeBindings tests; flags 0 to 6 belong to
                // the variables, as the mapping below lists.
                mDirtyFlags = 0x80L;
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
        // Each branch casts to that variable's type, so a value of another type throws
        // ClassCastException; an unknown id returns false.
        if (12 == variableId) {
            setPrice((java.lang.Float) variable);
        }
        else if (10 == variableId) {
            setBalance((java.lang.Float) variable);
        }
        else if (28 == variableId) {
            setAccount((fm.qingting.bean.PaymentAccountBean) variable);
        }
        else if (14 == variableId) {
            setCoinItems((java.util.List<fm.qingting.bean.QTCoinBean>) variable);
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
     * Like the setters for balance, account, coinItems, user and userVM, this only stores the
     * value: no flag is set and no pass is requested.
     */
    public void setPrice(@Nullable java.lang.Float Price) {
        this.mPrice = Price;
    }
    public void setBalance(@Nullable java.lang.Float Balance) {
        this.mBalance = Balance;
    }
    public void setAccount(@Nullable fm.qingting.bean.PaymentAccountBean Account) {
        this.mAccount = Account;
    }
    public void setCoinItems(@Nullable java.util.List<fm.qingting.bean.QTCoinBean> CoinItems) {
        this.mCoinItems = CoinItems;
    }
    /**
     * paymentVM is read only when the method view is clicked.
     */
    public void setPaymentVM(@Nullable fm.qingting.viewmodel.PaymentViewModel PaymentVM) {
        this.mPaymentVM = PaymentVM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Property callbacks registered on this binding hear of the change to variable 19;
        // requestRebind then schedules a pass.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setUser(@Nullable fm.qingting.bean.UserBean User) {
        this.mUser = User;
    }
    public void setUserVM(@Nullable fm.qingting.viewmodel.UserViewModel UserVM) {
        this.mUserVM = UserVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock leaves any flag a setter sets during the pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            // Runs only after construction or invalidateAll, since setters never set flag 7;
            // account and price go to payMethod as null, not the stored mAccount and mPrice.
            fm.qingting.util.BindableKtKt.payMethod(this.mboundView1, "wechat", (fm.qingting.bean.PaymentAccountBean) null, (java.lang.Float) null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // paymentVM
        fm.qingting.viewmodel.PaymentViewModel paymentVM = mPaymentVM;
        // paymentVM != null
        boolean paymentVMJavaLangObjectNull = false;



        // A click before setPaymentVM, or after it was set to null, does nothing.
        paymentVMJavaLangObjectNull = (paymentVM) != (null);
        if (paymentVMJavaLangObjectNull) {



            // sourceId is not checked; this binding creates only the callback with id 1.
            paymentVM.onClickQTCoinChargeMethod(callbackArg_0, "wechat");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): balance
        flag 1 (0x2L): price
        flag 2 (0x4L): account
        flag 3 (0x8L): coinItems
        flag 4 (0x10L): paymentVM
        flag 5 (0x20L): user
        flag 6 (0x40L): userVM
        flag 7 (0x80L): null
    flag mapping end*/
}
