/*
 * Concrete binding for the user button. The VIP mark's visibility follows the view model's isVip
 * ObservableBoolean, and clicks on the button row go to onClickUserButton. In mDirtyFlags, bit 0x1
 * marks an isVip change, 0x2 a new view model and 0x4 a full refresh; the full refresh is the only
 * case that attaches the click listener. Setters and the observer callback set bits under the lock
 * and return. executeBindings takes and clears the bits and updates only the affected views.
 */
package fm.qingting.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import fm.qingting.tvradio.R;

public class FragmentUserButtonBindingImpl extends FragmentUserButtonBinding implements fm.qingting.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The avatar and name are found by id into slots 3 and 4, while slots 0 to 2 come from
        // layout tags. Neither of those two views has a binding expression here; they are only
        // exposed as fields.
        sViewsWithIds.put(R.id.iv_user, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentUserButtonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root FrameLayout, 1 the button row, 2 the VIP mark, 3 the avatar
        // and 4 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUserButtonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 holds isVip.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.ivMarkVip.setTag(null);
        this.llUser.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new fm.qingting.app.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with 0x4, so the first pass binds both the mark and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 18 is the id for userVM. Any other id returns false.
        if (18 == variableId) {
            setUserVM((fm.qingting.viewmodel.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserVM(@Nullable fm.qingting.viewmodel.UserViewModel UserVM) {
        // The field is set first and bit 0x2 after it, so the rebind reads the new model.
        this.mUserVM = UserVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserVMIsVip((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserVMIsVip(android.databinding.ObservableBoolean UserVMIsVip, int fieldId) {
        // ObservableBoolean.set reports its change as BR._all, which is the case that marks bit
        // 0x1. Returning true lets the base binding schedule a rebind.
        if (fieldId == fm.qingting.app.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userVMIsVipGet = false;

        fm.qingting.viewmodel.UserViewModel userVM = mUserVM;
        android.databinding.ObservableBoolean userVMIsVip = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (userVM != null) {
                    // read userVM.isVip
                    userVMIsVip = userVM.isVip();
                }
                // Re-registering on each pass moves the observer to the new model's isVip. When
                // the model or isVip is null, nothing is observed.
                updateRegistration(0, userVMIsVip);


                if (userVMIsVip != null) {
                    // read userVM.isVip.get()
                    userVMIsVipGet = userVMIsVip.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or a null isVip leaves the value false, the same as a non-VIP user.
            fm.qingting.util.BindableKtKt.setVisibleOrGone(this.ivMarkVip, userVMIsVipGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh. The listener reads mUserVM at click time.
            this.llUser.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // userVM != null
        boolean userVMJavaLangObjectNull = false;
        // userVM
        fm.qingting.viewmodel.UserViewModel userVM = mUserVM;


        // Clicks are dropped while no model is set. sourceId is ignored because there is only one
        // callback.
        userVMJavaLangObjectNull = (userVM) != (null);
        if (userVMJavaLangObjectNull) {




            userVM.onClickUserButton(callbackArg_0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
