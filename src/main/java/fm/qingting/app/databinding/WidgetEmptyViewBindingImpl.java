/*
 * Drives the empty-view layout from a BaseViewModel's pageStatus LiveData by handing its current
 * PageStatus to BindableKtKt.emptyStatus on the root LinearLayout. Three dirty bits feed
 * executeBindings: 0x1 when the watched LiveData reports a change, 0x2 from setVm, and 0x4 from
 * invalidateAll. Each pass reads vm.pageStatus again and registers that LiveData in observed slot
 * 0. As a result, replacing the view model, or the LiveData it returns, moves the watch to the new
 * instance.
 */
package fm.qingting.app.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import fm.qingting.base.BaseViewModel;
import fm.qingting.base.PageStatus;
import fm.qingting.util.BindableKtKt;

public class WidgetEmptyViewBindingImpl extends WidgetEmptyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public WidgetEmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WidgetEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot is reserved, and slot 0 holds the pageStatus LiveData.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            );
        this.emptyView.setTag(null);
        setRootTag(root);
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
        // 26 is the generated id of the "vm" variable
        if (26 == variableId) {
            // Any other id returns false; an object that is not a BaseViewModel throws
            // ClassCastException.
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
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on slot 0 only ever holding the pageStatus LiveData, which
                // executeBindings ensures.
                return onChangeVmPageStatus((MutableLiveData<PageStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPageStatus(MutableLiveData<PageStatus> VmPageStatus, int fieldId) {
        // 0 is the id for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base a rebind is needed; any other fieldId is ignored.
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
        BaseViewModel vm = mVm;
        PageStatus vmPageStatusGetValue = null;
        MutableLiveData<PageStatus> vmPageStatus = null;

        // Any of the three bits refreshes the view, since emptyView depends on both vm and its
        // LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.pageStatus
                    vmPageStatus = vm.getPageStatus();
                }
                // A null vm or LiveData registers null here, dropping any earlier watch, and
                // emptyStatus then receives null.
                updateLiveDataRegistration(0, vmPageStatus);


                if (vmPageStatus != null) {
                    // read vm.pageStatus.getValue()
                    vmPageStatusGetValue = vmPageStatus.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setVm(vm) with pageStatus holding S sets 0x2, and the pass calls
            // emptyStatus(emptyView, S); a later new value arrives through onFieldChange as 0x1
            // and repeats this.
            BindableKtKt.emptyStatus(this.emptyView, vmPageStatusGetValue);
        }
    }
}
