/*
 * Declares handles for the fragment_main_tab_item layout (a MetroFrameLayout and a
 * MetroRecyclerView) and its one MainTabItemViewModel variable, with static inflate and bind
 * factories. Overloads lacking a DataBindingComponent fill in DataBindingUtil's default and
 * delegate, and the fuller ones let DataBindingUtil build the concrete binding. Subclasses
 * implement setItemVM and pass the located views through the constructor.
 */
package fm.qingting.app.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentMainTabItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final fm.qingting.widget.MetroFrameLayout contentLayout;
    @NonNull
    public final fm.qingting.widget.MetroRecyclerView recyclerView;
    // variables
    @Bindable
    protected fm.qingting.viewmodel.MainTabItemViewModel mItemVM;

    protected FragmentMainTabItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , fm.qingting.widget.MetroFrameLayout contentLayout
        , fm.qingting.widget.MetroRecyclerView recyclerView
    ) {
        // localFieldCount is forwarded so ViewDataBinding sizes its observable slots for the
        // subclass.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }
    /**
     * How a new view model reaches the views is decided by the subclass.
     */
    public abstract void setItemVM(@Nullable fm.qingting.viewmodel.MainTabItemViewModel ItemVM);
    @Nullable
    public fm.qingting.viewmodel.MainTabItemViewModel getItemVM() {
        // Returns whatever setItemVM last stored, or null before any is set.
        return mItemVM;
    }
    @NonNull
    public static FragmentMainTabItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; with attachToRoot false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainTabItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_main_tab_item and returns its binding, typed by the
        // explicit type argument.
        return android.databinding.DataBindingUtil.<FragmentMainTabItemBinding>inflate(inflater, fm.qingting.app.R.layout.fragment_main_tab_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMainTabItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainTabItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and detached, so the caller must add the root view to a
        // container.
        return android.databinding.DataBindingUtil.<FragmentMainTabItemBinding>inflate(inflater, fm.qingting.app.R.layout.fragment_main_tab_item, null, false, bindingComponent);
    }
    public static FragmentMainTabItemBinding bind(@NonNull android.view.View view) {
        // Wraps an existing view of this layout rather than inflating a new one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainTabItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id selects the binding created for the given view.
        return (FragmentMainTabItemBinding)bind(bindingComponent, view, fm.qingting.app.R.layout.fragment_main_tab_item);
    }
}
