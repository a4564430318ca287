/*
 * Implements the favor-screen binding. At construction it walks the inflated view tree once,
 * stores the views by slot and marks itself dirty. executeBindings reads and clears the dirty-flag
 * word under the object lock, and invalidateAll and hasPendingBindings write and test it under the
 * same lock. No layout expression reads the data variable, so a binding pass only clears flags.
 */
package fm.qingting.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import fm.qingting.app.R;

public class ActivityMainFavorBindingImpl extends ActivityMainFavorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed because they
        // are the root and its child, found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_favor, 2);
        sViewsWithIds.put(R.id.empty_history, 3);
        sViewsWithIds.put(fm.qingting.tvradio.R.id.tv_title, 4);
        sViewsWithIds.put(fm.qingting.tvradio.R.id.grid_content, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final fm.qingting.widget.MetroFrameLayout mboundView1;

    public ActivityMainFavorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 and 1 for the two tagged frames, 2 to 5 for the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainFavorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is registered for this binding.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (fm.qingting.widget.MetroRecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view; setRootTag below then
        // marks the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (fm.qingting.widget.MetroFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value with the single
                // 0x2 flag, which is enough for hasPendingBindings to report true until the next
                // pass.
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
        // 4 is the id this binding uses for data; any other id returns false, so the caller can
        // tell the variable is not part of this layout.
        if (4 == variableId) {
            setData((fm.qingting.viewmodel.RankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable fm.qingting.viewmodel.RankViewModel Data) {
        // Only stores the reference: no expression depends on it, so no flag is set and no rebind
        // is requested.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside the lock keeps a flag raised during the pass for the next one
        // rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
