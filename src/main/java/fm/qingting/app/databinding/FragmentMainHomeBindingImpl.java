/*
 * Locates the home layout's 19 views and hands them to FragmentMainHomeBinding, but binds no data.
 * No observable slots are registered, setHome only stores the view model, and executeBindings
 * merely clears the dirty flags. The views are therefore never updated from HomeViewModel here,
 * although the dirty-flag cycle still runs once from the constructor.
 */
package fm.qingting.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import fm.qingting.app.R;

public class FragmentMainHomeBindingImpl extends FragmentMainHomeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are resolved.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every view except the root is located by id: indices 1–18 come from this table, and
        // index 0 is the root VScrollView, found by its tag.
        sViewsWithIds.put(fm.qingting.app.R.id.ll_home, 1);
        sViewsWithIds.put(fm.qingting.app.R.id.iv_banner, 2);
        sViewsWithIds.put(fm.qingting.app.R.id.miv_history, 3);
        sViewsWithIds.put(fm.qingting.app.R.id.miv_purchase, 4);
        sViewsWithIds.put(fm.qingting.app.R.id.miv_channel, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(fm.qingting.app.R.id.miv_rank, 7);
        sViewsWithIds.put(fm.qingting.app.R.id.miv_favor, 8);
        sViewsWithIds.put(fm.qingting.app.R.id.miv_category, 9);
        sViewsWithIds.put(fm.qingting.tvradio.R.id.tv_title, 10);
        sViewsWithIds.put(fm.qingting.app.R.id.item0, 11);
        sViewsWithIds.put(fm.qingting.app.R.id.item1, 12);
        sViewsWithIds.put(fm.qingting.app.R.id.item2, 13);
        sViewsWithIds.put(fm.qingting.app.R.id.item3, 14);
        sViewsWithIds.put(fm.qingting.app.R.id.item4, 15);
        sViewsWithIds.put(fm.qingting.app.R.id.item5, 16);
        sViewsWithIds.put(fm.qingting.app.R.id.item6, 17);
        sViewsWithIds.put(fm.qingting.app.R.id.item7, 18);
    }
    // views
    @NonNull
    private final fm.qingting.widget.VScrollView mboundView0;
    // General
    private long mDirtyFlags = -1L;

    public FragmentMainHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-slot array: the 18 ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMainHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since nothing here watches a field. The views are passed in the
        // base constructor's order, which differs from their array index; for example, item0 is
        // slot 11 and tvTitle is slot 10.
        super(bindingComponent, root, 0
            , (fm.qingting.widget.MetroItemView) bindings[11]
            , (fm.qingting.widget.MetroItemView) bindings[12]
            , (fm.qingting.widget.MetroItemView) bindings[13]
            , (fm.qingting.widget.MetroItemView) bindings[14]
            , (fm.qingting.widget.MetroItemView) bindings[15]
            , (fm.qingting.widget.MetroItemView) bindings[16]
            , (fm.qingting.widget.MetroItemView) bindings[17]
            , (fm.qingting.widget.MetroItemView) bindings[18]
            , (fm.qingting.widget.MetroItemView) bindings[2]
            , (View) bindings[6]
            , (fm.qingting.widget.MetroRelativeLayout) bindings[1]
            , (fm.qingting.widget.MetroItemView) bindings[9]
            , (fm.qingting.widget.MetroImageView) bindings[5]
            , (fm.qingting.widget.MetroItemView) bindings[8]
            , (fm.qingting.widget.MetroItemView) bindings[3]
            , (fm.qingting.widget.MetroItemView) bindings[4]
            , (fm.qingting.widget.MetroItemView) bindings[7]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (fm.qingting.widget.VScrollView) bindings[0];
        // The root's tag served only to locate it and is cleared once captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1 and becomes 0x2 here; the pass this requests only resets it to
        // 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set. It keeps hasPendingBindings true until the next
                // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 21 goes to setHome; any other id returns false.
        if (21 == variableId) {
            setHome((fm.qingting.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHome(@Nullable fm.qingting.viewmodel.HomeViewModel Home) {
        // No dirty bit, notification or rebind follows, because executeBindings reads nothing from
        // mHome.
        this.mHome = Home;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no field change can arrive; always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags is the whole pass; afterwards hasPendingBindings returns
        // false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
