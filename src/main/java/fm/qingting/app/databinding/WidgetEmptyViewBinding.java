/*
 * Declares the binding type for the widget_empty_view layout: a root LinearLayout and a bindable
 * BaseViewModel. The static inflate overloads create the layout, and bind wraps an existing view.
 * Both go through DataBindingUtil and use its default component when none is given. The subclass's
 * setVm stores the view model and decides how its state reaches emptyView, and getVm returns the
 * stored value.
 */
package fm.qingting.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import fm.qingting.app.R;
import fm.qingting.base.BaseViewModel;

public abstract class WidgetEmptyViewBinding extends ViewDataBinding {
    /**
     * The layout's root, set once in the constructor and final thereafter.
     */
    @NonNull
    public final LinearLayout emptyView;
    /**
     * Written only by the subclass's setVm; null until a view model is set.
     */
    @Bindable
    protected BaseViewModel mVm;

    /**
     * localFieldCount sizes the base's observed-field slots; the subclass passes 1 for the watched
     * page status.
     */
    protected WidgetEmptyViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     LinearLayout emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
    }

    public abstract void setVm(@Nullable BaseViewModel vm);

    @Nullable
    public BaseViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static WidgetEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Uses the default component; the layout joins root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (WidgetEmptyViewBinding) DataBindingUtil.<WidgetEmptyViewBinding>inflate(inflater, R.layout.widget_empty_view, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent component) {
        return (WidgetEmptyViewBinding) DataBindingUtil.<WidgetEmptyViewBinding>inflate(inflater,
                R.layout.widget_empty_view, null, false, component);
    }

    public static WidgetEmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetEmptyViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view was inflated from widget_empty_view.
        return (WidgetEmptyViewBinding)bind(component, view, R.layout.widget_empty_view);
    }
}
