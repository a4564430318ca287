/*
 * Concrete binding for activity_user that turns four variables into view state: the account's
 * balance becomes formatted text, the user's avatar, mobile and nick name fill the header, and the
 * user view model's observable VIP flag drives the VIP mark. Setters and the observable callback
 * set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * and updates only the views whose mask matches. Bits are 0x1 VIP flag changed, 0x2 account, 0x8
 * user, 0x10 user view model and 0x20 full refresh. A click on btnVipNew is routed through one
 * callback object to the user view model.
 */
package fm.qingting.app.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import fm.qingting.tvradio.R;
import fm.qingting.util.BindableKtKt;
import fm.qingting.util.Fmt;

public class ActivityUserBindingImpl extends ActivityUserBinding implements fm.qingting.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views with no binding expression to their slots, 7 to 14, in the
        // bindings array; slots 0 to 6 hold the tagged, bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_logout, 7);
        sViewsWithIds.put(fm.qingting.app.R.id.ll_vip_title, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(fm.qingting.app.R.id.ll_vip_intro, 10);
        sViewsWithIds.put(R.id.ll_link_vip_licence, 11);
        sViewsWithIds.put(R.id.tv_pop_vip, 12);
        sViewsWithIds.put(R.id.iv_charge_help, 13);
        sViewsWithIds.put(R.id.btn_charge, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback14;

    public ActivityUserBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, indexes 0 through 14, cover every entry the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUserBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1 because exactly one observable, the VIP flag, is watched;
        // executeBindings registers it in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that marked bound views for mapping, leaving view tags free for other
        // use.
        this.btnVipNew.setTag(null);
        this.ivMarkVip.setTag(null);
        this.ivUser.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBalance.setTag(null);
        this.tvMobile.setTag(null);
        this.tvNickName.setTag(null);
        // Links this binding to root so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback14 = new fm.qingting.app.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass; it also replaces the all-ones initial value of
        // mDirtyFlags with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is matched by every mask in executeBindings (0x22,
                // 0x28, 0x31 and 0x20), so all views are written and the click listener is
                // attached.
                mDirtyFlags = 0x20L;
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
        // These ids match the ones each setter passes to notifyPropertyChanged; a value of the
        // wrong type throws ClassCastException, and an unknown id returns false without changing
        // state.
        if (28 == variableId) {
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
     * Stores the account, marks bit 0x2, notifies observers of property 28 and schedules a rebind
     * that refreshes only tvBalance.
     */
    public void setAccount(@Nullable fm.qingting.bean.PaymentAccountBean Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Only stores the view model: executeBindings reads nothing from it, so it sets no dirty bit
     * and schedules no rebind.
     */
    public void setPaymentVM(@Nullable fm.qingting.viewmodel.PaymentViewModel PaymentVM) {
        this.mPaymentVM = PaymentVM;
    }
    public void setUser(@Nullable fm.qingting.bean.UserBean User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x10 falls inside mask 0x31, so a new view model makes the next pass re-read isVip and
     * move the observable registration to it.
     */
    public void setUserVM(@Nullable fm.qingting.viewmodel.UserViewModel UserVM) {
        this.mUserVM = UserVM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the VIP observable registered in executeBindings; returning true makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUserVMIsVip((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserVMIsVip(android.databinding.ObservableBoolean UserVMIsVip, int fieldId) {
        // Field id 0 is what an ObservableBoolean reports when its value changes; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them in one locked step, so a change arriving
            // during this pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userGetNickName = null;
        java.lang.String userMobile = null;
        // Fields are copied to locals so one pass works from a consistent set of values even if a
        // setter runs meanwhile.
        fm.qingting.bean.UserBean user = mUser;
        java.lang.String stringValueOfAccountBalance = null;
        float accountBalance = 0f;
        fm.qingting.bean.PaymentAccountBean account = mAccount;
        fm.qingting.viewmodel.UserViewModel userVM = mUserVM;
        java.lang.String userGetAvatar = null;
        boolean userVMIsVipGet = false;
        android.databinding.ObservableBoolean userVMIsVip = null;

        if ((dirtyFlags & 0x22L) != 0) {



                // With no account the balance stays 0f, and Fmt.qtCoin(0f) is still written to
                // tvBalance.
                if (account != null) {
                    // read account.balance
                    accountBalance = account.getBalance();
                }


                // read Fmt.qtCoin(account.balance)
                stringValueOfAccountBalance = Fmt.qtCoin(accountBalance);
        }
        // Example: after setUser alone dirtyFlags is 0x8; 0x8 & 0x22 and 0x8 & 0x31 are 0 while
        // 0x8 & 0x28 is 0x8, so only avatar, mobile and nick name are rewritten.
        if ((dirtyFlags & 0x28L) != 0) {



                if (user != null) {
                    // read user.getNick_name()
                    userGetNickName = user.getNick_name();
                    // read user.mobile()
                    userMobile = user.mobile();
                    // read user.getAvatar()
                    userGetAvatar = user.getAvatar();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {



                if (userVM != null) {
                    // read userVM.isVip()
                    userVMIsVip = userVM.isVip();
                }
                // Re-registers slot 0 on the current observable and drops the listener on any
                // previous one; with a null view model or flag it only unregisters.
                updateRegistration(0, userVMIsVip);


                if (userVMIsVip != null) {
                    // read userVM.isVip().get()
                    userVMIsVipGet = userVMIsVip.get();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full refresh; the listener object never changes, so one
            // assignment suffices.
            this.btnVipNew.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindableKtKt.setVisibleOrGone(this.ivMarkVip, userVMIsVipGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // A null user passes a null url together with the ic_user drawable, and null texts for
            // mobile and nick name.
            BindableKtKt.setUrl(this.ivUser, userGetAvatar, getDrawableFromResource(this.ivUser, fm.qingting.app.R.drawable.ic_user), (Drawable) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, userMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, userGetNickName);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, stringValueOfAccountBalance);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        fm.qingting.viewmodel.UserViewModel userVM = mUserVM;

        boolean userVMJavaLangObjectNull = false;

        userVMJavaLangObjectNull = (userVM) != (null);
        // The view model is read once; a click with no view model set does nothing, and sourceId
        // is not checked because the only callback uses id 1.
        if (userVMJavaLangObjectNull) {




            userVM.onClickUserVipButton(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
