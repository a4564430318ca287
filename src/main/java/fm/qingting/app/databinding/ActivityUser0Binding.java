/*
 * Abstract binding for the activity_user_0 layout. Every inflate and bind overload ends in the
 * binding library with R.layout.activity_user_0, and the shorter forms fill in DataBindingUtil's
 * default component. The overloads without a parent pass null and false, so the inflated view
 * comes back unattached. The object returned is whichever subclass the binding library builds for
 * this layout.
 */
package fm.qingting.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fm.qingting.app.R;

/**
 * Binding for activity_user_0, a root without views or variables.
 */
public abstract class ActivityUser0Binding extends ViewDataBinding {

    /**
     * localFieldCount is how many observable fields the binding tracks; the subclass passes 0
     * because the layout binds nothing.
     */
    protected ActivityUser0Binding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ActivityUser0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // getDefaultComponent gives the component set through DataBindingUtil.setDefaultComponent,
        // or null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUser0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUser0Binding>inflate(inflater, R.layout.activity_user_0, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUser0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUser0Binding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout params are not resolved against a container.
        return DataBindingUtil.<ActivityUser0Binding>inflate(inflater, R.layout.activity_user_0, null, false, bindingComponent);
    }

    /**
     * For a view that is already inflated, for example by setContentView, bound with the default
     * component.
     */
    public static ActivityUser0Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from activity_user_0 (tag layout/activity_user_0_0) or the cast fails.
     */
    public static ActivityUser0Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUser0Binding)bind(bindingComponent, view, R.layout.activity_user_0);
    }
}
