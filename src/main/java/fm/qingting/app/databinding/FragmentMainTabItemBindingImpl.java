/*
 * Binds a tab page layout to a MainTabItemViewModel. The layout has a root content frame, a
 * recycler view and three included child bindings for the error, empty and loading states. Setting
 * the view model, or a change in its pageStatus LiveData, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, re-registers the LiveData observer,
 * hands the view model to the three children and pushes the current page status into the recycler
 * view. The children are invalidated, given the lifecycle owner and executed together with this
 * binding, so all four stay in step.
 */
package fm.qingting.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import fm.qingting.app.R;
import fm.qingting.viewmodel.MainTabItemViewModel;

public class FragmentMainTabItemBindingImpl extends FragmentMainTabItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has 5 entries, matching the 5 binding slots. Slot 0, the root, holds
        // the three includes, which fill slots 2, 3 and 4 in the same order as the layout names.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"widget_error_view", "widget_empty_view", "widget_loading_view"},
            new int[] {2, 3, 4},
            new int[] {R.layout.widget_error_view,
                R.layout.widget_empty_view,
                R.layout.widget_loading_view});
        // No view is found by id alone, so every slot comes from the root, from tagged views or
        // from the includes.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final WidgetErrorViewBinding mboundView0;
    @Nullable
    private final WidgetEmptyViewBinding mboundView01;
    @Nullable
    private final WidgetLoadingViewBinding mboundView02;

    public FragmentMainTabItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-entry array: 0 is the content frame, 1 is the recycler view, and 2
        // to 4 are the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMainTabItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that the pageStatus
        // LiveData uses as local field id 0.
        super(bindingComponent, root, 1
            , (fm.qingting.widget.MetroFrameLayout) bindings[0]
            , (fm.qingting.widget.MetroRecyclerView) bindings[1]
            );
        // Once the views are captured, the tags that mapBindings used to find them are cleared.
        this.contentLayout.setTag(null);
        this.mboundView0 = (fm.qingting.app.databinding.WidgetErrorViewBinding) bindings[2];
        // Registering the child makes it rebind as part of this binding rather than on its own
        // schedule.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (fm.qingting.app.databinding.WidgetEmptyViewBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (fm.qingting.app.databinding.WidgetLoadingViewBinding) bindings[4];
        setContainedBinding(this.mboundView02);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Invalidating at the end of construction makes the first binding pass run every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both test masks, 0x7 and 0x6, so this single bit is enough to run
                // every branch of executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The children keep their own dirty state, so they must be invalidated separately.
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no bits of its own set, this binding is still pending if any child is.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 25 is accepted. Any other id returns false, and a value of the wrong type fails
        // the cast.
        if (25 == variableId) {
            setItemVM((MainTabItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemVM(@Nullable MainTabItemViewModel ItemVM) {
        this.mItemVM = ItemVM;
        synchronized(this) {
            // 0x2 falls in both masks, so a new view model re-registers the LiveData and is handed
            // to the children again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the pageStatus LiveData registered in executeBindings; every
                // other id is ignored.
                return onChangeItemVMPageStatus((android.arch.lifecycle.MutableLiveData<fm.qingting.base.PageStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemVMPageStatus(android.arch.lifecycle.MutableLiveData<fm.qingting.base.PageStatus> ItemVMPageStatus, int fieldId) {
        // 0x1 falls in the 0x7 mask but not in the 0x6 mask, so a status change only refreshes the
        // recycler view.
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
            // The bits are taken and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fm.qingting.viewmodel.MainTabItemViewModel itemVM = mItemVM;
        fm.qingting.base.PageStatus itemVMPageStatusGetValue = null;
        android.arch.lifecycle.MutableLiveData<fm.qingting.base.PageStatus> itemVMPageStatus = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (itemVM != null) {
                    // read itemVM.pageStatus
                    itemVMPageStatus = itemVM.getPageStatus();
                }
                // This runs even with null, so the observer leaves the previous LiveData when the
                // view model is cleared or swapped.
                updateLiveDataRegistration(0, itemVMPageStatus);


                // With a null view model or a null LiveData, the status stays null and
                // contentStatus receives null.
                if (itemVMPageStatus != null) {
                    // read itemVM.pageStatus.getValue()
                    itemVMPageStatusGetValue = itemVMPageStatus.getValue();
                }
        }
        // Example: a status change sets only 0x1, and 0x1 & 0x6 is 0, so the children are not
        // handed the view model again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setVm(itemVM);
            this.mboundView01.setVm(itemVM);
            this.mboundView02.setVm(itemVM);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            fm.qingting.util.BindableKtKt.contentStatus(this.recyclerView, itemVMPageStatusGetValue);
        }
        // The children execute after the parent has handed them the view model, so they bind to
        // the current one.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemVM.pageStatus
        flag 1 (0x2L): itemVM
        flag 2 (0x4L): null
    flag mapping end*/
}
