/*
 * Declares the binding type for the widget_error_view layout: a root LinearLayout and a bindable
 * BaseViewModel. The static inflate overloads create the layout and bind wraps an existing view.
 * Both go through DataBindingUtil and use its default component when none is given. The subclass's
 * setVm stores the view model and decides what errorView shows, and getVm returns the stored
 * value.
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

public abstract class WidgetErrorViewBinding extends ViewDataBinding {
    /**
     * The layout's root, set once in the constructor and final thereafter.
     */
    @NonNull
    public final LinearLayout errorView;
    /**
     * Written only by the subclass's setVm; null until a view model is set.
     */
    @Bindable
    protected BaseViewModel mVm;

    /**
     * localFieldCount sizes the base's observed-field slots; errorView must already be mapped from
     * the layout.
     */
    protected WidgetErrorViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     LinearLayout errorView) {
        super(bindingComponent, root, localFieldCount);
        this.errorView = errorView;
    }

    public abstract void setVm(@Nullable BaseViewModel vm);

    @Nullable
    public BaseViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static WidgetErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Uses the default component; the layout joins root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (WidgetErrorViewBinding) DataBindingUtil.<WidgetErrorViewBinding>inflate(inflater, R.layout.widget_error_view, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetErrorViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent component) {
        return (WidgetErrorViewBinding) DataBindingUtil.<WidgetErrorViewBinding>inflate(inflater,
                R.layout.widget_error_view, null, false, component);
    }

    public static WidgetErrorViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetErrorViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view was inflated from widget_error_view.
        return (WidgetErrorViewBinding)bind(component, view, R.layout.widget_error_view);
    }
}
