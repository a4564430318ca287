/*
 * Declares the binding type for the pop_play_list layout: a CheckBox, a root FrameLayout, two
 * RecyclerViews and a bindable PlayViewModel. Instances come from the static inflate overloads,
 * which inflate the layout, or from bind, which wraps an already inflated view. Every path goes
 * through DataBindingUtil, with the default component when none is given. The subclass decides
 * what setPlayVM does with the view model, and getPlayVM returns the stored value.
 */
package fm.qingting.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import fm.qingting.app.R;
import fm.qingting.viewmodel.PlayViewModel;

public abstract class PopPlayListBinding extends ViewDataBinding {
    /**
     * The view fields are final and assigned once by the constructor from the mapped views.
     */
    @NonNull
    public final CheckBox chkOrder;
    @NonNull
    public final FrameLayout flMenu;
    @NonNull
    public final RecyclerView recyclerContent;
    @NonNull
    public final RecyclerView recyclerTabs;
    /**
     * Holds whatever setPlayVM last stored; null until then.
     */
    @Bindable
    protected PlayViewModel mPlayVM;

    /**
     * Subclasses pass views already mapped from the layout, in the order of these parameters.
     */
    protected PopPlayListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 CheckBox chkOrder, FrameLayout flMenu, RecyclerView recyclerContent,
                                 RecyclerView recyclerTabs) {
        super(bindingComponent, root, localFieldCount);
        this.chkOrder = chkOrder;
        this.flMenu = flMenu;
        this.recyclerContent = recyclerContent;
        this.recyclerTabs = recyclerTabs;
    }

    public abstract void setPlayVM(@Nullable PlayViewModel playVM);

    @Nullable
    public PlayViewModel getPlayVM() {
        return mPlayVM;
    }

    @NonNull
    public static PopPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        // Uses the default component; the layout joins root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (PopPlayListBinding) DataBindingUtil.<PopPlayListBinding>inflate(inflater, R.layout.pop_play_list, root, attachToRoot, component);
    }

    @NonNull
    public static PopPlayListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller must add the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopPlayListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable DataBindingComponent component) {
        return (PopPlayListBinding) DataBindingUtil.<PopPlayListBinding>inflate(inflater, R.layout.pop_play_list,
                null, false, component);
    }

    public static PopPlayListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopPlayListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view's root was inflated from pop_play_list.
        return (PopPlayListBinding)bind(component, view, R.layout.pop_play_list);
    }
}
