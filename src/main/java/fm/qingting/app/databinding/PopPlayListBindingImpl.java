/*
 * Maps the pop_play_list views and stores a PlayViewModel, but binds no data into them. The id map
 * places recycler_tabs, chk_order and recycler_content at slots 1 to 3 of the mapped array, with
 * the root frame at slot 0. setPlayVM only assigns the field, and executeBindings only clears
 * mDirtyFlags, so the view model never changes what is shown.
 */
package fm.qingting.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import fm.qingting.tvradio.R;
import fm.qingting.viewmodel.PlayViewModel;

public class PopPlayListBindingImpl extends PopPlayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, and the constructor's casts
        // must use the same slots; for example, slot 2 becomes chkOrder.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_tabs, 1);
        sViewsWithIds.put(R.id.chk_order, 2);
        sViewsWithIds.put(R.id.recycler_content, 3);
    }
    private long mDirtyFlags = -1L;

    public PopPlayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopPlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (FrameLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[1]
            );
        // Only the root's tag is reset, because the three id-mapped views are located by id, not
        // by tag.
        this.flMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // 11 is the generated id of the "playVM" variable
        if (11 == variableId) {
            setPlayVM((PlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayVM(@Nullable PlayViewModel PlayVM) {
        // Sets no dirty bit and calls neither notifyPropertyChanged nor requestRebind, so nothing
        // is redrawn and no property listener is told.
        this.mPlayVM = PlayVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the pass's only effect; afterwards hasPendingBindings returns
        // false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
