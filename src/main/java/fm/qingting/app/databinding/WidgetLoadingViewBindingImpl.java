/*
 * Keeps a loading-view LinearLayout and its ImageView in step with a view model's page status.
 * setVm, a change in the pageStatus LiveData, or invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * vm.getPageStatus(), re-registers that LiveData as observed field 0 and passes its current value
 * to BindableKtKt.loadingStatus. Every read or write of mDirtyFlags is synchronized on this
 * because setters and the rebind pass share it.
 */
package fm.qingting.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import fm.qingting.base.BR;
import fm.qingting.base.BaseViewModel;
import fm.qingting.tvradio.R;

public class WidgetLoadingViewBindingImpl extends WidgetLoadingViewBinding  {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final SparseIntArray sViewsWithIds
        ;
        static {
            sViewsWithIds = new SparseIntArray();
            // Maps iv_loading to slot 1, so mapBindings with two slots places the ImageView at
            // bindings[1] and the root at bindings[0].
            sViewsWithIds.put(R.id.iv_loading, 1);
        }

        private long mDirtyFlags = -1L;

        public WidgetLoadingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WidgetLoadingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 1 is the observed-field count for the single pageStatus LiveData, separate from
            // the two view slots.
            super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.loadingView.setTag(null);
            setRootTag(root);
            // Called last so the first rebind already has both views and the root tag in place.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it overwrites the starting -1L and, falling inside
                // the 0x7 mask, forces a full re-read.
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

        /**
         * Only BR.vm is accepted; any other id returns false, and a non-BaseViewModel value fails
         * the cast with ClassCastException.
         */
        public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.vm == variableId) {
                    setVm((BaseViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

        public void setVm(@Nullable BaseViewModel Vm) {
            this.mVm = Vm;
            synchronized(this) {
                // Bit 0x2 records that the view model itself changed, even if its page status did
                // not.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeVmPageStatus((android.arch.lifecycle.MutableLiveData<fm.qingting.base.PageStatus>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeVmPageStatus(android.arch.lifecycle.MutableLiveData<fm.qingting.base.PageStatus> VmPageStatus, int fieldId) {
            // A LiveData change counts only when fieldId is BR._all, setting bit 0x1; other ids
            // return false with no flag change.
            if (fieldId == BR._all) {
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
            // Snapshot and reset happen in one lock, so bits set during this pass survive for the
            // next rebind.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            fm.qingting.base.PageStatus vmPageStatusValue = null;
            fm.qingting.base.BaseViewModel vm = mVm;
            android.arch.lifecycle.MutableLiveData<fm.qingting.base.PageStatus> vmPageStatus = null;

            if ((dirtyFlags & 0x7L) != 0) {



                        if (vm != null) {
                            // read vm.pageStatus
                            vmPageStatus = vm.getPageStatus();
                        }
                        // Called with null as well, so replacing the view model with null stops
                        // observing the old LiveData.
                        updateLiveDataRegistration(0, vmPageStatus);


                        if (vmPageStatus != null) {
                            // read vm.pageStatus.getValue()
                            vmPageStatusValue = vmPageStatus.getValue();
                        }
            }
            // Example: a page status change alone gives flags 0x1, 0x1 & 0x7 = 1, so loadingStatus
            // receives the fresh value.
            if ((dirtyFlags & 0x7L) != 0) {

                fm.qingting.util.BindableKtKt.loadingStatus(this.loadingView, vmPageStatusValue);
            }
        }
}
