/*
 * Binds a VIP purchase screen's views to its variables. Price and balance feed one payment view, a
 * list of VIP items fills four included item layouts, the user bean fills the avatar and nickname,
 * and the VIP info drives a badge and a status text. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, updates only the views whose bits are set, and then runs the four included bindings.
 * Clicks on the two payment views pass through _internalCallbackOnClick to the payment view model
 * together with a method name.
 */
package fm.qingting.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import fm.qingting.app.R;

public class ActivityVipNewBindingImpl extends ActivityVipNewBinding implements fm.qingting.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fourteen binding slots. The included layouts sit under the view in slot 5 and
        // take slots 8 to 11, and all four come from the same item layout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(5, 
            new String[] {"item_vip_select", "item_vip_select", "item_vip_select", "item_vip_select"},
            new int[] {8, 9, 10, 11},
            new int[] {fm.qingting.app.R.layout.item_vip_select, fm.qingting.app.R.layout.item_vip_select, fm.qingting.app.R.layout.item_vip_select, fm.qingting.app.R.layout.item_vip_select});
        // Views that have an id but no expressions are mapped to slots 12 and 13, so mapBindings
        // can still hand them to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fm.qingting.tvradio.R.id.tv_link_vip_licence, 12);
        sViewsWithIds.put(fm.qingting.tvradio.R.id.tv_link_vip_renew_licence, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * There is one binding per included item layout, and each holds one list entry: index 0, 1, 2
     * and 3 in that order.
     */
    @Nullable
    private final fm.qingting.app.databinding.ItemVipSelectBinding mboundView5;
    @Nullable
    private final fm.qingting.app.databinding.ItemVipSelectBinding mboundView51;
    @Nullable
    private final fm.qingting.app.databinding.ItemVipSelectBinding mboundView52;
    @Nullable
    private final fm.qingting.app.databinding.ItemVipSelectBinding mboundView53;
    /**
     * The "qtcoin" payment view is bound to balance and price, and its clicks go through callback
     * id 1.
     */
    @NonNull
    private final fm.qingting.widget.PayMethodView mboundView6;
    /**
     * The second payment view is set up once with a fixed method name, and its clicks go through
     * callback id 2.
     */
    @NonNull
    private final fm.qingting.widget.PayMethodView mboundView7;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each listener carries the id that _internalCallbackOnClick switches on: mCallback4 has 1 and
     * mCallback5 has 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityVipNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root tree is scanned into a 14-slot array first, because the super call needs the
        // views before any field of this class can be set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityVipNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field of the variables is watched, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.glVip.setTag(null);
        this.ivMarkVip.setTag(null);
        this.ivUser.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (fm.qingting.app.databinding.ItemVipSelectBinding) bindings[8];
        // Links the included binding to this one, so that its rebind requests are handled through
        // this binding.
        setContainedBinding(this.mboundView5);
        this.mboundView51 = (fm.qingting.app.databinding.ItemVipSelectBinding) bindings[9];
        setContainedBinding(this.mboundView51);
        this.mboundView52 = (fm.qingting.app.databinding.ItemVipSelectBinding) bindings[10];
        setContainedBinding(this.mboundView52);
        this.mboundView53 = (fm.qingting.app.databinding.ItemVipSelectBinding) bindings[11];
        setContainedBinding(this.mboundView53);
        this.mboundView6 = (fm.qingting.widget.PayMethodView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (fm.qingting.widget.PayMethodView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvNickName.setTag(null);
        this.tvVipStatus.setTag(null);
        // Stores this binding on the root view, so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new fm.qingting.app.generated.callback.OnClickListener(this, 2);
        mCallback4 = new fm.qingting.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns the flags rather than ORing them: bit 0x100 is part of every mask in
        // executeBindings, so it alone forces a full pass and older bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The included bindings keep their own dirty flags, so each one has to be invalidated as
        // well.
        mboundView5.invalidateAll();
        mboundView51.invalidateAll();
        mboundView52.invalidateAll();
        mboundView53.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit of this binding counts as pending, including bits such as 0x10 that no view
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Otherwise the binding is still pending if any of the four included bindings has work
        // left.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (mboundView52.hasPendingBindings()) {
            return true;
        }
        if (mboundView53.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id changes nothing and returns false, while a value of the wrong type fails
        // its cast with a ClassCastException.
        boolean variableSet = true;
        if (12 == variableId) {
            setPrice((java.lang.Float) variable);
        }
        else if (10 == variableId) {
            setBalance((java.lang.Float) variable);
        }
        else if (28 == variableId) {
            setAccount((fm.qingting.bean.PaymentAccountBean) variable);
        }
        else if (22 == variableId) {
            setVipItems((java.util.List<fm.qingting.bean.VipChargeBean.VipItem>) variable);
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
        else if (24 == variableId) {
            setVipInfo((fm.qingting.bean.VipChargeBean.Vip) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * For example, setPrice(9.9f) sets bit 0x1. In the next pass (0x1 & 0x103) != 0, so only the
     * "qtcoin" view is rebound, using the current balance and 9.9.
     */
    public void setPrice(@Nullable java.lang.Float Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setBalance(@Nullable java.lang.Float Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setAccount(@Nullable fm.qingting.bean.PaymentAccountBean Account) {
        this.mAccount = Account;
    }
    public void setVipItems(@Nullable java.util.List<fm.qingting.bean.VipChargeBean.VipItem> VipItems) {
        this.mVipItems = VipItems;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setPaymentVM(@Nullable fm.qingting.viewmodel.PaymentViewModel PaymentVM) {
        this.mPaymentVM = PaymentVM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setUser(@Nullable fm.qingting.bean.UserBean User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setUserVM(@Nullable fm.qingting.viewmodel.UserViewModel UserVM) {
        this.mUserVM = UserVM;
    }
    public void setVipInfo(@Nullable fm.qingting.bean.VipChargeBean.Vip VipInfo) {
        this.mVipInfo = VipInfo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so that any LiveData it observes follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        mboundView52.setLifecycleOwner(lifecycleOwner);
        mboundView53.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and requests another pass, instead of having its change wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so every view in this pass sees the same values
        // even if a setter runs in the meantime.
        java.lang.Float price = mPrice;
        java.lang.Float balance = mBalance;
        java.util.List<fm.qingting.bean.VipChargeBean.VipItem> vipItems = mVipItems;
        fm.qingting.viewmodel.PaymentViewModel paymentVM = mPaymentVM;
        fm.qingting.bean.UserBean user = mUser;
        fm.qingting.bean.VipChargeBean.Vip vipInfo = mVipInfo;
        java.lang.Boolean vipInfoIsVipInt0 = null;
        boolean safeUnboxVipInfoIsVipInt0 = false;
        float priceFloat = 0f;
        float balanceFloat = 0f;
        java.lang.String vipInfoDesc = null;
        fm.qingting.bean.VipChargeBean.VipItem vipItemsGetItem2 = null;
        fm.qingting.bean.VipChargeBean.VipItem vipItemsGetItem1 = null;
        java.lang.String userUserName = null;
        fm.qingting.bean.VipChargeBean.VipItem vipItemsGetItem3 = null;
        fm.qingting.bean.VipChargeBean.VipItem vipItemsGetItem0 = null;
        java.lang.String userAvatar = null;

        // Mask 0x103 covers price, balance and a full invalidation. A null price or null balance
        // unboxes to 0f.
        if ((dirtyFlags & 0x103L) != 0) {
                // read safe_unbox(price)
                priceFloat = android.databinding.ViewDataBinding.safeUnbox(price);
                // read safe_unbox(balance)
                balanceFloat = android.databinding.ViewDataBinding.safeUnbox(balance);
        }
        // getFromList returns null for an index past the end. With a two-item list, slots 2 and 3
        // get null items, and a null list leaves all four items null.
        if ((dirtyFlags & 0x108L) != 0) {



                if (vipItems != null) {
                    // read vipItems.getItem(2)
                    vipItemsGetItem2 = getFromList(vipItems, 2);
                    // read vipItems.getItem(1)
                    vipItemsGetItem1 = getFromList(vipItems, 1);
                    // read vipItems.getItem(3)
                    vipItemsGetItem3 = getFromList(vipItems, 3);
                    // read vipItems.getItem(0)
                    vipItemsGetItem0 = getFromList(vipItems, 0);
                }
        }
        // A null user leaves both the name and the avatar null, so the nickname text is cleared
        // and setUrl gets a null URL along with the placeholder drawable.
        if ((dirtyFlags & 0x120L) != 0) {



                if (user != null) {
                    // read user.getUserName()
                    userUserName = user.getUserName();
                    // read user.getAvatar()
                    userAvatar = user.getAvatar();
                }
        }
        // The unbox sits outside the null check, so a null vipInfo, or a null result from isVip(),
        // reaches setVisibleOrGone as false.
        if ((dirtyFlags & 0x180L) != 0) {



                if (vipInfo != null) {
                    // read vipInfo.isVip()
                    vipInfoIsVipInt0 = vipInfo.isVip();
                    // read vipInfo.getDesc()
                    vipInfoDesc = vipInfo.getDesc();
                }
            // read safe_unbox(vipInfo.isVip())
            safeUnboxVipInfoIsVipInt0 = android.databinding.ViewDataBinding.safeUnbox(vipInfoIsVipInt0);
        }

        // Views are written only after every value has been read, and each block tests the same
        // mask as the read that filled its values.
        if ((dirtyFlags & 0x180L) != 0) {

            fm.qingting.util.BindableKtKt.setVisibleOrGone(this.ivMarkVip, safeUnboxVipInfoIsVipInt0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipStatus, vipInfoDesc);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            fm.qingting.util.BindableKtKt.setUrl(this.ivUser, userAvatar, getDrawableFromResource(ivUser, R.drawable.ic_user), (android.graphics.drawable.Drawable) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, userUserName);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            this.mboundView5.setItem(vipItemsGetItem0);
            this.mboundView51.setItem(vipItemsGetItem1);
            this.mboundView52.setItem(vipItemsGetItem2);
            this.mboundView53.setItem(vipItemsGetItem3);
        }
        // Only a full invalidation attaches both click listeners and sets up the second payment
        // view, because neither depends on any variable.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            fm.qingting.util.BindableKtKt.payMethod(this.mboundView7, "wechat", (fm.qingting.bean.PaymentAccountBean) null, (java.lang.Float) null);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // Balance and price are passed together, so a change to either one rebinds both values
            // on this view.
            fm.qingting.util.BindableKtKt.payMethod(this.mboundView6, "qtcoin", balanceFloat, priceFloat);
        }

        // The included bindings run last, after their items were set above, so new items appear in
        // this same pass.
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView51);
        executeBindingsOn(mboundView52);
        executeBindingsOn(mboundView53);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener: 1 is the "qtcoin" view and 2 is the second view, and
        // any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // paymentVM
                fm.qingting.viewmodel.PaymentViewModel paymentVM = mPaymentVM;
                // paymentVM != null
                boolean paymentVMJavaLangObjectNull = false;



                // The view model is read into a local once and then checked, so a click that
                // arrives while no payment view model is set is ignored.
                paymentVMJavaLangObjectNull = (paymentVM) != (null);
                if (paymentVMJavaLangObjectNull) {



                    paymentVM.onClickVipMethod(callbackArg_0, "qtcoin");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // paymentVM != null
                boolean paymentVMJavaLangObjectNull = false;
                // paymentVM
                fm.qingting.viewmodel.PaymentViewModel paymentVM = mPaymentVM;



                paymentVMJavaLangObjectNull = (paymentVM) != (null);
                if (paymentVMJavaLangObjectNull) {



                    paymentVM.onClickVipMethod(callbackArg_0, "wechat");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): price
        flag 1 (0x2L): balance
        flag 2 (0x4L): account
        flag 3 (0x8L): vipItems
        flag 4 (0x10L): paymentVM
        flag 5 (0x20L): user
        flag 6 (0x40L): userVM
        flag 7 (0x80L): vipInfo
        flag 8 (0x100L): null
    flag mapping end*/
}
