/*
 * Implements the rank-screen binding, which applies the view model's page status to the content
 * grid and hands the same view model to three included layouts (error, empty, loading). Setting
 * rankVM, or a change in its pageStatus LiveData, raises bits in a shared dirty-flag word.
 * executeBindings takes and clears that word under the lock, applies what the bits require and
 * then runs the included bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to the three included bindings, so those bindings act as one unit with this one.
 */
package fm.qingting.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import fm.qingting.app.R;

public class ActivityMainRankBindingImpl extends ActivityMainRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in total. The container at slot 2 holds the three included layouts, whose
        // bindings land in slots 5, 6 and 7 in the order of the names.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"widget_error_view", "widget_empty_view", "widget_loading_view"},
            new int[] {5, 6, 7},
            new int[] {R.layout.widget_error_view,
                R.layout.widget_empty_view,
                R.layout.widget_loading_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slots are found by view id; slots 0 to 3 are found through binding tags instead.
        sViewsWithIds.put(R.id.inc_btn_search, 4);
        sViewsWithIds.put(R.id.title_tv, 8);
        sViewsWithIds.put(fm.qingting.tvradio.R.id.tab_left, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final fm.qingting.widget.MetroFrameLayout mboundView1;
    @NonNull
    private final fm.qingting.widget.MetroFrameLayout mboundView2;
    @Nullable
    private final fm.qingting.app.databinding.WidgetErrorViewBinding mboundView21;
    @Nullable
    private final fm.qingting.app.databinding.WidgetEmptyViewBinding mboundView22;
    @Nullable
    private final fm.qingting.app.databinding.WidgetLoadingViewBinding mboundView23;

    public ActivityMainRankBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainRankBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for rankVM.pageStatus, which
        // updateLiveDataRegistration fills in during executeBindings.
        super(bindingComponent, root, 1
            , (fm.qingting.widget.MetroRecyclerView) bindings[3]
            , (android.view.View) bindings[4]
            , (fm.qingting.widget.MetroVTab) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.gridContent.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (fm.qingting.widget.MetroFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (fm.qingting.widget.MetroFrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (fm.qingting.app.databinding.WidgetErrorViewBinding) bindings[5];
        // Registering each included binding as contained makes the base class treat it as a child
        // of this binding.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (fm.qingting.app.databinding.WidgetEmptyViewBinding) bindings[6];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (fm.qingting.app.databinding.WidgetLoadingViewBinding) bindings[7];
        setContainedBinding(this.mboundView23);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh flag. It falls inside both the 0x7 and 0x6 masks, so the
                // next pass reapplies the grid status and the included view models.
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so they also redo their own expressions.
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, since executeBindings
        // flushes them as part of this pass.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id for rankVM; any other id returns false.
        if (23 == variableId) {
            setRankVM((fm.qingting.viewmodel.RankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRankVM(@Nullable fm.qingting.viewmodel.RankViewModel RankVM) {
        this.mRankVM = RankVM;
        synchronized(this) {
            // 0x2 marks rankVM itself as changed. notifyPropertyChanged(23) then tells this
            // binding's listeners, and requestRebind schedules the pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts get the same owner, so LiveData in their expressions follows the
        // same lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the pageStatus LiveData registered in executeBindings; any other id is
        // not watched and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRankVMPageStatus((android.arch.lifecycle.MutableLiveData<fm.qingting.base.PageStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRankVMPageStatus(android.arch.lifecycle.MutableLiveData<fm.qingting.base.PageStatus> RankVMPageStatus, int fieldId) {
        // Only a notification carrying BR._all sets 0x1; returning true tells the base class a
        // rebind is needed.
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
        fm.qingting.viewmodel.RankViewModel rankVM = mRankVM;
        fm.qingting.base.PageStatus rankVMPageStatusGetValue = null;
        android.arch.lifecycle.MutableLiveData<fm.qingting.base.PageStatus> rankVMPageStatus = null;

        // Any of the three flags forces pageStatus to be read again, because a new rankVM may
        // bring a different LiveData.
        if ((dirtyFlags & 0x7L) != 0) {



                if (rankVM != null) {
                    // read rankVM.pageStatus
                    rankVMPageStatus = rankVM.getPageStatus();
                }
                // This runs even when rankVMPageStatus is null, so the observer moves to the
                // current LiveData or is dropped when there is none. Skipping it would leave
                // updates from an old view model driving this grid.
                updateLiveDataRegistration(0, rankVMPageStatus);


                if (rankVMPageStatus != null) {
                    // read rankVM.pageStatus.getValue()
                    rankVMPageStatusGetValue = rankVMPageStatus.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The status is null when rankVM or its LiveData is null or has no value yet;
            // contentStatus receives it as is.
            fm.qingting.util.BindableKtKt.contentStatus(this.gridContent, rankVMPageStatusGetValue);
        }
        // Example: a pageStatus emission sets only 0x1, and 0x1 & 0x6 is 0, so the grid status is
        // refreshed while the included layouts keep their view model. setRankVM sets 0x2, so both
        // blocks run.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView21.setVm(rankVM);
            this.mboundView22.setVm(rankVM);
            this.mboundView23.setVm(rankVM);
        }
        // The included bindings are flushed on every pass, even when no flag here was set, so
        // their own pending changes are applied together with this one.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankVM.pageStatus
        flag 1 (0x2L): rankVM
        flag 2 (0x4L): null
    flag mapping end*/
}
