/*
 * Abstract side of the activity_main binding: its fields hold the container and tab strip that the
 * concrete subclass maps, and its static methods inflate or bind activity_main through
 * DataBindingUtil. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the full form; the parentless forms inflate detached, with attachToRoot false.
 */
package fm.qingting.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for activity_main. It has no variables, so it only holds its views with ids: the tab
 * strip and the container of the tab pages (the header fragments are not views of the binding).
 */
public abstract class ActivityMainBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final fm.qingting.widget.MetroVTab tabLeft;
    @NonNull
    public static ActivityMainBinding inflate
        (@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot) {
        // root, if given, sets the layout params of the inflated view; attachToRoot decides
        // whether the view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate
        (@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, fm.qingting.app.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate
        (@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate
        (@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // The cast expects the binding DataBindingUtil maps to activity_main to extend this class.
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, fm.qingting.app.R.layout.activity_main,
                    null, false, bindingComponent);
    }
    public static ActivityMainBinding bind
        (@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind
        (@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Finds or creates the binding for a view already inflated from activity_main.
        return (ActivityMainBinding)bind(bindingComponent, view, fm.qingting.app.R.layout.activity_main);
    }
    /**
     * ActivityMainBindingImpl passes 0 observed fields and its slots 2 and 1 as the container and
     * tab strip.
     */
    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout fragmentContainer, fm.qingting.widget.MetroVTab tabLeft) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.tabLeft = tabLeft;
    }
}
