/*
 * Keeps an error-view LinearLayout in step with a view model's page status. Setting the view
 * model, a change in its pageStatus LiveData, or a full invalidation each sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, re-reads
 * vm.getPageStatus(), registers that LiveData as observed field 0 and passes its current value to
 * BindableKtKt.errorStatus. mDirtyFlags is shared between the setters and the rebind pass, so
 * every access to it is synchronized on this.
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

public class WidgetErrorViewBindingImpl extends WidgetErrorViewBinding  {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final SparseIntArray sViewsWithIds = null;

        private long mDirtyFlags = -1L;

        public WidgetErrorViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for one binding slot; the private constructor reads the root LinearLayout
    // from index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WidgetErrorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 1 here is the count of observed fields, matching the single pageStatus LiveData
            // registered as field 0.
            super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.errorView.setTag(null);
            setRootTag(root);
            // Runs last so the first rebind sees errorView and the root tag already set.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and replaces the initial -1L; executeBindings tests
                // the 0x7 mask, so this bit alone forces a re-read.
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
         * Returns false for any id other than BR.vm; a value that is not a BaseViewModel fails the
         * cast with ClassCastException.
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
            // Only BR._all marks the page status dirty (bit 0x1); any other field id leaves the
            // flags alone and returns false.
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
            // Reading and clearing the flags under one lock means a change arriving during this
            // pass sets fresh bits and leads to another rebind instead of being lost.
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
                        // Runs even when vmPageStatus is null, so switching to a null view model
                        // drops the observer on the previous LiveData.
                        updateLiveDataRegistration(0, vmPageStatus);


                        if (vmPageStatus != null) {
                            // read vm.pageStatus.getValue()
                            vmPageStatusValue = vmPageStatus.getValue();
                        }
            }
            // Example: after only setVm the flags are 0x2, and 0x2 & 0x7 = 2, so errorStatus runs;
            // with a null vm it receives null.
            if ((dirtyFlags & 0x7L) != 0) {

                fm.qingting.util.BindableKtKt.errorStatus(this.errorView, vmPageStatusValue);
            }
        }
}
