/*
 * Declares the binding for the activity_vip_new layout: eight nullable variables a screen can set
 * (balance and price as boxed floats, payment and user view models, user, account, VIP info and a
 * list of VIP items) and seven view references, among them a RadioGroup and a CircleImageView.
 * Setters are abstract and left to a subclass, while the getters return the stored field. Static
 * factories inflate the layout or wrap an inflated view, using the default binding component when
 * none is given.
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
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import fm.qingting.bean.PaymentAccountBean;
import fm.qingting.bean.UserBean;
import fm.qingting.bean.VipChargeBean;
import fm.qingting.viewmodel.PaymentViewModel;
import fm.qingting.viewmodel.UserViewModel;

import java.util.List;

public abstract class ActivityVipNewBinding extends android.databinding.ViewDataBinding {
    /**
     * Boxed Float, so it can hold null when unset, unlike a primitive 0f.
     */
    @Nullable
    @Bindable
    protected Float mBalance;
    @Nullable
    @Bindable
    protected Float mPrice;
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
     * Holds one VipChargeBean.Vip entry, a nested type distinct from the VipItem elements of
     * mVipItems.
     */
    @Nullable
    @Bindable
    protected VipChargeBean.Vip mVipInfo;
    /**
     * getVipItems returns this field as stored; null until set.
     */
    @Nullable
    @Bindable
    protected List<VipChargeBean.VipItem> mVipItems;

    /**
     * Receives the seven views from the subclass in the order listed and stores each in its final
     * field; localFieldCount goes to the base class for its observable table.
     */
    protected ActivityVipNewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RadioGroup glVip, ImageView ivMarkVip, CircleImageView ivUser, TextView tvLinkVipLicence, TextView tvLinkVipRenewLicence, TextView tvNickName, TextView tvVipStatus) {
        super(bindingComponent, root, localFieldCount);
        this.glVip = glVip;
        this.ivMarkVip = ivMarkVip;
        this.ivUser = ivUser;
        this.tvLinkVipLicence = tvLinkVipLicence;
        this.tvLinkVipRenewLicence = tvLinkVipRenewLicence;
        this.tvNickName = tvNickName;
        this.tvVipStatus = tvVipStatus;
    }
    /**
     * Setters here are abstract, so what each assignment marks for refresh is defined by the
     * subclass.
     */
    public abstract void setBalance(@Nullable Float Balance);
    @Nullable
    public Float getBalance() {
        return mBalance;
    }
    public abstract void setPrice(@Nullable Float Price);
    @Nullable
    public Float getPrice() {
        return mPrice;
    }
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
    public abstract void setVipInfo(@Nullable VipChargeBean.Vip VipInfo);
    @Nullable
    public VipChargeBean.Vip getVipInfo() {
        return mVipInfo;
    }
    public abstract void setVipItems(@Nullable List<VipChargeBean.VipItem> VipItems);
    @Nullable
    public List<VipChargeBean.VipItem> getVipItems() {
        return mVipItems;
    }
    /**
     * Final view reference like the others; nothing in this class reads or changes the group's
     * checked state.
     */
    @NonNull
    public final RadioGroup glVip;
    @NonNull
    public final ImageView ivMarkVip;
    @NonNull
    public final CircleImageView ivUser;
    @NonNull
    public final TextView tvLinkVipLicence;
    @NonNull
    public final TextView tvLinkVipRenewLicence;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvVipStatus;
    /**
     * Inflates under root with the default binding component; root also supplies layout params.
     */
    @NonNull
    public static ActivityVipNewBinding inflate
        (@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }    
    @NonNull    
    public static ActivityVipNewBinding inflate
        (@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityVipNewBinding>inflate(inflater, fm.qingting.app.R.layout.activity_vip_new, root, attachToRoot, bindingComponent);
    }     
    @NonNull
    public static ActivityVipNewBinding inflate
        (@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }  
    @NonNull    
    public static ActivityVipNewBinding inflate
        (@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Parentless inflate with root null and attachToRoot false, so the caller attaches the
        // view.
        return (ActivityVipNewBinding)DataBindingUtil.inflate(inflater, fm.qingting.app.R.layout.activity_vip_new,
                    null, false, bindingComponent);
    }     
    public static ActivityVipNewBinding bind
        (@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }     
    public static ActivityVipNewBinding bind
        (@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Finds or creates the binding for an existing view from activity_vip_new; the cast
        // narrows the base type the helper returns.
        return (ActivityVipNewBinding)bind(bindingComponent, view, fm.qingting.app.R.layout.activity_vip_new);
    }
}
