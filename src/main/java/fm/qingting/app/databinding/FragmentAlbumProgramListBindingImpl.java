/*
 * Binds the album program list screen. The order text view shows one of two labels and a left
 * drawable, both chosen by the album view model's reverse LiveData, and a click on that view calls
 * the view model's onClickOrder. The LiveData is observed as local field 0, so a change in its
 * value sets bit 0x1 and triggers a rebind, while setAlbumVM sets bit 0x4. executeBindings then
 * re-reads the LiveData, registers it again, and updates the text view.
 */
package fm.qingting.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentAlbumProgramListBindingImpl extends FragmentAlbumProgramListBinding implements fm.qingting.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The list view has an id but no expressions, and it is
        // handed over through slot 2 of three.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fm.qingting.tvradio.R.id.lv_program, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentAlbumProgramListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumProgramListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Exactly one local field is watched: the reverse LiveData, through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ListView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOrder.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new fm.qingting.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 forces both the reverse read and the listener attach, because both masks
                // include it.
                mDirtyFlags = 0x8L;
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
        // 19 and 5 are the bindable ids of the payment and album view models, and any other id
        // returns false.
        if (19 == variableId) {
            setPaymentVM((fm.qingting.viewmodel.PaymentViewModel) variable);
        }
        else if (5 == variableId) {
            setAlbumVM((fm.qingting.viewmodel.AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentVM(@Nullable fm.qingting.viewmodel.PaymentViewModel PaymentVM) {
        this.mPaymentVM = PaymentVM;
    }
    public void setAlbumVM(@Nullable fm.qingting.viewmodel.AlbumViewModel AlbumVM) {
        this.mAlbumVM = AlbumVM;
        // For example, setAlbumVM sets 0x4. Since (0x4 & 0xd) != 0, the next pass rebinds the
        // order view from the new model's LiveData.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAlbumVMIsReverse((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlbumVMIsReverse(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> AlbumVMIsReverse, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true tells the base class
        // to schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fm.qingting.viewmodel.AlbumViewModel albumVM = mAlbumVM;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> albumVMIsReverse = null;
        java.lang.Boolean albumVMIsReverseGetValue = null;
        java.lang.String tvOrderText = null;
        boolean androidDatabindingViewDataBindingSafeUnboxAlbumVMIsReverseInt0 = false;
        android.graphics.drawable.Drawable tvOrderDrawable = null;

        // 0xd is 0x1, 0x4 and 0x8 together: a LiveData change, a new album model, or a full
        // invalidation.
        if ((dirtyFlags & 0xdL) != 0) {


                    if (albumVM != null) {
                        // read albumVM.isReverse()
                        albumVMIsReverse = albumVM.isReverse();
                    }
                    // Registering on every pass moves the observer to the current LiveData. A null
                    // argument drops any earlier registration, so an old model's LiveData stops
                    // triggering rebinds.
                    updateLiveDataRegistration(0, albumVMIsReverse);


                    // A missing model, a missing LiveData or a null value all end up as false
                    // after safeUnbox, which selects the ascending drawable.
                    if (albumVMIsReverse != null) {
                        // read albumVM.isReverse().getValue()
                        albumVMIsReverseGetValue = albumVMIsReverse.getValue();
                    }
            // read safe_unbox(albumVM.isReverse().getValue())
            androidDatabindingViewDataBindingSafeUnboxAlbumVMIsReverseInt0 = android.databinding.ViewDataBinding.safeUnbox(albumVMIsReverseGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxAlbumVMIsReverseInt0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // order label: descending when reversed, ascending otherwise
                tvOrderText = ((androidDatabindingViewDataBindingSafeUnboxAlbumVMIsReverseInt0) ? ("\u5012\u5e8f") : ("\u6b63\u5e8f"));
                // read safe_unbox(albumVM.isReverse().getValue()) ? @drawable/ic_order_desc : @drawable/ic_order_asc
                tvOrderDrawable = ((androidDatabindingViewDataBindingSafeUnboxAlbumVMIsReverseInt0) ? (getDrawableFromResource(tvOrder, fm.qingting.app.R.drawable.ic_order_desc)) : (getDrawableFromResource(tvOrder, fm.qingting.app.R.drawable.ic_order_asc)));
        }

        // The drawable and the text come from the same boolean, so they always agree with each
        // other.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvOrder, tvOrderDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrder, tvOrderText);
        }
        // Only a full invalidation attaches the click listener, because the listener depends on no
        // variable.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvOrder.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // albumVM != null
        boolean albumVMJavaLangObjectNull = false;
        // albumVM
        fm.qingting.viewmodel.AlbumViewModel albumVM = mAlbumVM;



        // The model is read into a local once, so a click while no album view model is set does
        // nothing.
        albumVMJavaLangObjectNull = (albumVM) != (null);
        if (albumVMJavaLangObjectNull) {



            albumVM.onClickOrder(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): albumVM.isReverse
        flag 1 (0x2L): paymentVM
        flag 2 (0x4L): albumVM
        flag 3 (0x8L): null
        flag 4 (0x10L): androidDatabindingViewDataBindingSafeUnboxAlbumVMIsReverseInt0 == false
        flag 5 (0x20L): androidDatabindingViewDataBindingSafeUnboxAlbumVMIsReverseInt0 == true
        flag 6 (0x40L): androidDatabindingViewDataBindingSafeUnboxAlbumVMIsReverseInt0 == false
        flag 7 (0x80L): androidDatabindingViewDataBindingSafeUnboxAlbumVMIsReverseInt0 == true
    flag mapping end*/
}
