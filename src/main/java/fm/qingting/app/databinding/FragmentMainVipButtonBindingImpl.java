/*
 * Binds the VIP button row to a MeberShip and a UserViewModel. Each setter sets its own dirty bit
 * and requests a rebind. executeBindings reads the promotion text: the row is visible only when
 * that text is non-empty, and the label shows the promotion, or a fixed default string when it is
 * null. The view model's onClickMainVipButton is wired to the row through one reused
 * OnClickListenerImpl. With no observable local fields, changes inside the MeberShip or the view
 * model are not shown until a setter is called again.
 */
package fm.qingting.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import fm.qingting.tvradio.R;

public class FragmentMainVipButtonBindingImpl extends FragmentMainVipButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the pop text is found by id, in slot 3; the root, the row and the label are found
        // through their binding tags.
        sViewsWithIds.put(R.id.tv_pop_vip, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mUserVMOnClickMainVipButtonAndroidViewViewOnClickListener;

    public FragmentMainVipButtonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 for the root RelativeLayout, 1 for the row, 2 for the label and 3
        // for the pop text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMainVipButtonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.llVipBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks, 0x5 and 0x6, so a full invalidate rewires the click and
                // refreshes the text.
                mDirtyFlags = 0x4L;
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
        // Only ids 18 and 24 are accepted; any other id returns false.
        if (18 == variableId) {
            setUserVM((fm.qingting.viewmodel.UserViewModel) variable);
        }
        else if (24 == variableId) {
            setVipInfo((fm.qingting.bean.MeberShip) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserVM(@Nullable fm.qingting.viewmodel.UserViewModel UserVM) {
        this.mUserVM = UserVM;
        synchronized(this) {
            // 0x1 falls only in the 0x5 mask, so swapping the view model rewires the click without
            // touching the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setVipInfo(@Nullable fm.qingting.bean.MeberShip VipInfo) {
        this.mVipInfo = VipInfo;
        synchronized(this) {
            // 0x2 falls only in the 0x6 mask, so new MeberShip data updates visibility and the
            // label but not the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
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
        fm.qingting.viewmodel.UserViewModel userVM = mUserVM;
        fm.qingting.bean.MeberShip vipInfo = mVipInfo;
        java.lang.String vipInfoPromotionLabel = null;
        android.view.View.OnClickListener userVMOnClickMainVipButtonAndroidViewViewOnClickListener = null;
        java.lang.String vipInfoPromotion = null;
        boolean vipInfoPromotionJavaLangStringEmpty = false;
        boolean vipInfoPromotionJavaLangObjectNull = false;

        if ((dirtyFlags & 0x5L) != 0) {



                if (userVM != null) {
                    // read userVM::onClickMainVipButton
                    userVMOnClickMainVipButtonAndroidViewViewOnClickListener = (((mUserVMOnClickMainVipButtonAndroidViewViewOnClickListener == null) ? (mUserVMOnClickMainVipButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mUserVMOnClickMainVipButtonAndroidViewViewOnClickListener).setValue(userVM));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (vipInfo != null) {
                    // read vipInfo.promotion
                    vipInfoPromotion = vipInfo.getPromotion();
                }


                // read vipInfo.promotion == null
                vipInfoPromotionJavaLangObjectNull = (vipInfoPromotion) == (null);
                // read !(TextUtils.isEmpty(vipInfo.promotion))
                vipInfoPromotionJavaLangStringEmpty = !(android.text.TextUtils.isEmpty(vipInfoPromotion));

            // These bits record in the local flags which side of the null check applies: 0x10 for
            // a null promotion, 0x8 otherwise.
            if((dirtyFlags & 0x6L) != 0) {
                if(vipInfoPromotionJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // read vipInfo.promotion == null ? default label : vipInfo.promotion
                vipInfoPromotionLabel = vipInfoPromotionJavaLangObjectNull ? "0\u5143\u9886\u53d630\u5929\u8d85\u7ea7\u4f1a\u5458" : vipInfoPromotion;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // setVisible receives true only when the promotion has text.
            fm.qingting.util.BindableKtKt.setVisible(this.llVipBtn, vipInfoPromotionJavaLangStringEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, vipInfoPromotionLabel);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.llVipBtn.setOnClickListener(userVMOnClickMainVipButtonAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private fm.qingting.viewmodel.UserViewModel value;
        public OnClickListenerImpl setValue(fm.qingting.viewmodel.UserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is forwarded with the clicked view to the view model set most recently.
            this.value.onClickMainVipButton(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userVM
        flag 1 (0x2L): vipInfo
        flag 2 (0x4L): null
        flag 3 (0x8L): vipInfo.promotion == null ? default label : vipInfo.promotion (promotion set)
        flag 4 (0x10L): vipInfo.promotion == null ? default label : vipInfo.promotion (promotion null)
    flag mapping end*/
}
