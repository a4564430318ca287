/*
 * Declares the abstract binding for the home_main layout. It holds the main MetroLinearLayout and
 * one bindable HomeViewModel input; the concrete binding supplies the setter, and getHome returns
 * the last value stored. The static inflate and bind overloads all go through DataBindingUtil with
 * the home_main layout and use the default component when none is given.
 */
package fm.qingting.app.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class HomeMainBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final fm.qingting.widget.MetroLinearLayout llHomeMain;
    // variables
    @Bindable
    protected fm.qingting.viewmodel.HomeViewModel mHome;

    /**
     * _localFieldCount is how many observed-field slots the subclass uses.
     */
    protected HomeMainBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        fm.qingting.widget.MetroLinearLayout llHomeMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHomeMain = llHomeMain;
    }
    public abstract void setHome(@Nullable fm.qingting.viewmodel.HomeViewModel Home);
    @Nullable
    public fm.qingting.viewmodel.HomeViewModel getHome() {
        return mHome;
    }

    @NonNull
    public static HomeMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, the root only supplies layout parameters.
        return android.databinding.DataBindingUtil.<HomeMainBinding>inflate(inflater, fm.qingting.app.R.layout.home_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching the view.
        return android.databinding.DataBindingUtil.<HomeMainBinding>inflate(inflater, fm.qingting.app.R.layout.home_main, null, false, bindingComponent);
    }
    public static HomeMainBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeMainBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from home_main.
        return (HomeMainBinding)bind(bindingComponent, view, fm.qingting.app.R.layout.home_main);
    }
}
