/*
 * Declares the binding surface for the activity_user layout: four nullable variables a screen sets
 * (payment view model, user view model, user record and payment account), fourteen view references
 * fixed at construction, and static factories that inflate the layout or attach to an already
 * inflated view. Setters are abstract, so a subclass decides whether setting a variable refreshes
 * the views, while the getters here only return what was last stored. Every factory passes the
 * activity_user layout id to DataBindingUtil or the base class helper, using the default binding
 * component when none is given.
 */
package fm.qingting.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import fm.qingting.bean.PaymentAccountBean;
import fm.qingting.bean.UserBean;
import fm.qingting.viewmodel.PaymentViewModel;
import fm.qingting.viewmodel.UserViewModel;

public abstract class ActivityUserBinding extends android.databinding.ViewDataBinding {
    /**
     * Backing field for the payment view model, written through the abstract setPaymentVM and
     * returned unchanged by getPaymentVM; null until set.
     */
    @Nullable
    @Bindable
    protected PaymentViewModel mPaymentVM;
    @Nullable
    @Bindable
    protected UserViewModel mUserVM;
    @Nullable
    @Bindable
    protected UserBean mUser;
    @Nullable
    @Bindable
    protected PaymentAccountBean mAccount;

    /**
     * Forwards localFieldCount to the base class, which sizes its table of watched observables
     * from it, and keeps the views handed in by the subclass; argument order must match the
     * assignments below, since several views share a type and a swap would still compile.
     */
    protected ActivityUserBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnCharge, TextView btnLogout, Button btnVipNew, ImageView ivChargeHelp, ImageView ivMarkVip, CircleImageView ivUser, LinearLayout llLinkVipLicence, LinearLayout llVipIntro, LinearLayout llVipTitle, TextView tvBalance, TextView tvMobile, TextView tvNickName, TextView tvPopVip, TextView tvStatus) {
        super(bindingComponent, root, localFieldCount);
        this.btnCharge = btnCharge;
        this.btnLogout = btnLogout;
        this.btnVipNew = btnVipNew;
        this.ivChargeHelp = ivChargeHelp;
        this.ivMarkVip = ivMarkVip;
        this.ivUser = ivUser;
        this.llLinkVipLicence = llLinkVipLicence;
        this.llVipIntro = llVipIntro;
        this.llVipTitle = llVipTitle;
        this.tvBalance = tvBalance;
        this.tvMobile = tvMobile;
        this.tvNickName = tvNickName;
        this.tvPopVip = tvPopVip;
        this.tvStatus = tvStatus;
    }
    /**
     * Abstract: the subclass decides what setting the value marks for refresh, and assigning
     * mPaymentVM directly skips that step.
     */
    public abstract void setPaymentVM(@Nullable PaymentViewModel PaymentVM);
    @Nullable
    public PaymentViewModel getPaymentVM() {
        return mPaymentVM;
    }
    public abstract void setUserVM(@Nullable UserViewModel UserVM);
    @Nullable
    public UserViewModel getUserVM() {
        return mUserVM;
    }
    public abstract void setUser(@Nullable UserBean User);
    @Nullable
    public UserBean getUser() {
        return mUser;
    }
    public abstract void setAccount(@Nullable PaymentAccountBean Account);
    @Nullable
    public PaymentAccountBean getAccount() {
        return mAccount;
    }
    /**
     * View references are final and assigned once in the constructor, so they stay fixed for the
     * binding's whole life.
     */
    @NonNull
    public final Button btnCharge;
    @NonNull
    public final TextView btnLogout;
    @NonNull
    public final Button btnVipNew;
    @NonNull
    public final ImageView ivChargeHelp;
    @NonNull
    public final ImageView ivMarkVip;
    @NonNull
    public final CircleImageView ivUser;
    @NonNull
    public final LinearLayout llLinkVipLicence;
    @NonNull
    public final LinearLayout llVipIntro;
    @NonNull
    public final LinearLayout llVipTitle;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvPopVip;
    @NonNull
    public final TextView tvStatus;
    /**
     * Inflates activity_user under root with the default binding component; with attachToRoot
     * false, root only supplies layout params and the caller adds the view.
     */
    @NonNull
    public static ActivityUserBinding inflate
        (@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }    
    @NonNull    
    public static ActivityUserBinding inflate
        (@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityUserBinding>inflate(inflater, fm.qingting.app.R.layout.activity_user, root, attachToRoot, bindingComponent);
    }     
    @NonNull
    public static ActivityUserBinding inflate
        (@NonNull final LayoutInflater inflater) {
        // Parentless variant that delegates to the overload below with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }  
    @NonNull    
    public static ActivityUserBinding inflate
        (@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root carries no
        // parent-derived layout params.
        return (ActivityUserBinding)DataBindingUtil.inflate(inflater, fm.qingting.app.R.layout.activity_user,
                    null, false, bindingComponent);
    }     
    /**
     * Wraps a view already inflated from activity_user, using the default binding component.
     */
    public static ActivityUserBinding bind
        (@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }     
    public static ActivityUserBinding bind
        (@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The base class helper finds or creates the binding for this view and layout id; the cast
        // narrows the base binding type it returns.
        return (ActivityUserBinding)bind(bindingComponent, view, fm.qingting.app.R.layout.activity_user);
    }
}
