/*
 * Binds a filter screen layout to a FilterViewModel. The constructor maps the inflated view tree
 * into twelve slots, keeps the root views and three included state-view bindings, and schedules a
 * full rebind. Setting the view model, or a change in either of its two LiveData fields, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * reads only the values they cover. It pushes page status to the grid, the view model to the
 * included bindings and the parameter's name to the title. The included bindings share the
 * lifecycle owner and are invalidated and executed together with this one.
 */
package fm.qingting.app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import fm.qingting.app.R;
import fm.qingting.base.PageStatus;
import fm.qingting.bean.FilterBean;
import fm.qingting.util.BindableKtKt;
import fm.qingting.viewmodel.FilterViewModel;
import fm.qingting.widget.MetroFrameLayout;
import fm.qingting.widget.MetroRecyclerView;
import fm.qingting.widget.MetroVTab;

@SuppressWarnings("unchecked")
public class ActivityFilterBindingImpl extends ActivityFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots in all. Slot 4, the content frame, includes the error, empty and
        // loading layouts, whose bindings land in slots 8, 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(4, 
            new String[] {"widget_error_view", "widget_empty_view", "widget_loading_view"},
            new int[] {8, 9, 10},
            new int[] {R.layout.widget_error_view,
                R.layout.widget_empty_view,
                R.layout.widget_loading_view});
        // Views that have ids but no expressions map to slots 6, 7 and 11, which the private
        // constructor hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inc_btn_search, 6);
        sViewsWithIds.put(fm.qingting.tvradio.R.id.inc_btn_filter, 7);
        sViewsWithIds.put(fm.qingting.tvradio.R.id.tab_left, 11);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final MetroFrameLayout metroFrame;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final MetroFrameLayout contentFrame;
    @Nullable
    private final WidgetErrorViewBinding errorViewBinding;
    @Nullable
    private final WidgetEmptyViewBinding emptyViewBinding;
    @Nullable
    private final WidgetLoadingViewBinding loadingViewBinding;

    public ActivityFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two LiveData registrations (ids 0 and 1)
        // made in executeBindings.
        super(bindingComponent, root, 2
            , (MetroRecyclerView) bindings[5]
            , (View) bindings[7]
            , (View) bindings[6]
            , (MetroVTab) bindings[11]
            , (TextView) bindings[2]
            );
        // Tags on bound views are cleared once those views have been matched to their slots.
        this.gridContent.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.metroFrame = (MetroFrameLayout) bindings[1];
        this.metroFrame.setTag(null);
        this.linearLayout = (LinearLayout) bindings[3];
        this.linearLayout.setTag(null);
        this.contentFrame = (MetroFrameLayout) bindings[4];
        this.contentFrame.setTag(null);
        this.errorViewBinding = (WidgetErrorViewBinding) bindings[8];
        // Marks the included binding as contained by this one.
        setContainedBinding(this.errorViewBinding);
        this.emptyViewBinding = (WidgetEmptyViewBinding) bindings[9];
        setContainedBinding(this.emptyViewBinding);
        this.loadingViewBinding = (WidgetLoadingViewBinding) bindings[10];
        setContainedBinding(this.loadingViewBinding);
        this.titleTv.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding from that view
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Every mask tested in executeBindings (0xf, 0xd, 0xe,
                // 0xc) contains it, so the next pass re-reads and re-applies everything.
                mDirtyFlags = 0x8L;
        }
        errorViewBinding.invalidateAll();
        emptyViewBinding.invalidateAll();
        loadingViewBinding.invalidateAll();
        // Own flags and included bindings are reset before the single rebind request.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in any included binding counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorViewBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the id of the filterVM variable. Any other id leaves state alone and returns
        // false.
        if (20 == variableId) {
            setFilterVM((FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterVM(@Nullable FilterViewModel FilterVM) {
        this.mFilterVM = FilterVM;
        synchronized(this) {
            // 0x4 is contained in masks 0xd, 0xe and 0xc, so replacing the view model refreshes
            // the grid status, the title and the included bindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        errorViewBinding.setLifecycleOwner(lifecycleOwner);
        emptyViewBinding.setLifecycleOwner(lifecycleOwner);
        loadingViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 for page status, 1 for
        // param. Returning true only when a flag was set is what leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterVMPageStatus((MutableLiveData<PageStatus>) object, fieldId);
            case 1 :
                return onChangeFilterVMParam((MutableLiveData<FilterBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterVMPageStatus(MutableLiveData<PageStatus> FilterVMPageStatus, int fieldId) {
        // fieldId 0 signals that the LiveData value itself changed; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterVMParam(MutableLiveData<FilterBean> FilterVMParam, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<PageStatus> filterVMPageStatus = null;
        MutableLiveData<FilterBean> filterVMParam = null;
        FilterViewModel filterVM = mFilterVM;
        PageStatus filterVMPageStatusGetValue = null;
        FilterBean filterVMParamGetValue = null;
        String filterVMParamGetValueGetName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is page status (0x1), filterVM (0x4) and full (0x8). For example, a param-only
            // change (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (filterVM != null) {
                        // read filterVM.pageStatus
                        filterVMPageStatus = filterVM.getPageStatus();
                    }
                    // This runs even when filterVMPageStatus is null, so an earlier observation is
                    // dropped when the view model goes away.
                    updateLiveDataRegistration(0, filterVMPageStatus);


                    if (filterVMPageStatus != null) {
                        // read filterVM.pageStatus.value
                        filterVMPageStatusGetValue = filterVMPageStatus.getValue();
                    }
            }
            // 0xe is param (0x2), filterVM (0x4) and full (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (filterVM != null) {
                        // read filterVM.param
                        filterVMParam = filterVM.getParam();
                    }
                    updateLiveDataRegistration(1, filterVMParam);


                    if (filterVMParam != null) {
                        // read filterVM.param.value
                        filterVMParamGetValue = filterVMParam.getValue();
                    }


                    // If the view model, param or its value is null, the name stays null and the
                    // title text is set to null.
                    if (filterVMParamGetValue != null) {
                        // read filterVM.param.value.name
                        filterVMParamGetValueGetName = filterVMParamGetValue.getName();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // gridContent receives the current status, or null when no view model or value is
            // present.
            BindableKtKt.contentStatus(this.gridContent, filterVMPageStatusGetValue);
        }
        // 0xc covers only a new view model or a full rebind. LiveData-only changes (0x1, 0x2) do
        // not touch the included bindings.
        if ((dirtyFlags & 0xcL) != 0) {

            this.errorViewBinding.setVm(filterVM);
            this.emptyViewBinding.setVm(filterVM);
            this.loadingViewBinding.setVm(filterVM);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.titleTv, filterVMParamGetValueGetName);
        }
        // The included bindings run in the same pass, after their view model has been set above.
        executeBindingsOn(errorViewBinding);
        executeBindingsOn(emptyViewBinding);
        executeBindingsOn(loadingViewBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterVM.pageStatus
        flag 1 (0x2L): filterVM.param
        flag 2 (0x4L): filterVM
        flag 3 (0x8L): null
    flag mapping end*/
}
