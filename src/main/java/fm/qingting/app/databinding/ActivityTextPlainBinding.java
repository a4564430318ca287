/*
 * Abstract side of the activity_text_plain binding: it holds the text view the concrete subclass
 * maps, and its static methods inflate or bind activity_text_plain through DataBindingUtil. Each
 * overload without a component fills in DataBindingUtil.getDefaultComponent(), and the parentless
 * forms inflate a detached view with attachToRoot false.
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
 * Binding for activity_text_plain. It has no variables, so it only holds its one view with an id,
 * the text.
 */
public abstract class ActivityTextPlainBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView tvText;
    @NonNull
    public static ActivityTextPlainBinding inflate
        (@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot) {
        // root, if given, supplies the inflated view's layout params; attachToRoot decides whether
        // the view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTextPlainBinding inflate
        (@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The explicit type argument sets the generic result; a binding of another type would
        // throw ClassCastException here.
        return android.databinding.DataBindingUtil.<ActivityTextPlainBinding>inflate(inflater, fm.qingting.app.R.layout.activity_text_plain, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTextPlainBinding inflate
        (@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTextPlainBinding inflate
        (@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityTextPlainBinding)DataBindingUtil.inflate(inflater, fm.qingting.app.R.layout.activity_text_plain,
                    null, false, bindingComponent);
    }
    public static ActivityTextPlainBinding bind
        (@NonNull final View view) {
        // Finds or creates the binding for a view inflated from activity_text_plain.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTextPlainBinding bind
        (@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityTextPlainBinding)bind(bindingComponent, view, fm.qingting.app.R.layout.activity_text_plain);
    }
    /**
     * ActivityTextPlainBindingImpl passes 0 observed fields and the view from its slot 1.
     */
    protected ActivityTextPlainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvText) {
        super(bindingComponent, root, localFieldCount);
        this.tvText = tvText;
    }
}
