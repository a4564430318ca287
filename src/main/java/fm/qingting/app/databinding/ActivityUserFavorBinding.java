/*
 * Declares the binding for the activity_user_favor layout: five view references (three empty-state
 * views, a MetroRecyclerView grid and a title text) with no bindable variables, plus static
 * factories that inflate the layout or wrap an existing view with a given or default binding
 * component.
 */
package fm.qingting.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivityUserFavorBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.view.View emptyFavor;
    @NonNull
    public final android.view.View emptyHistory;
    @NonNull
    public final android.view.View emptyPurchase;
    /**
     * No variable is bound to the grid or title, so any content for them is set by the code
     * holding this binding.
     */
    @NonNull
    public final fm.qingting.widget.MetroRecyclerView gridContent;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Default-component variant; root supplies layout params and attachToRoot decides whether the
     * view is added to it.
     */
    @NonNull
    public static ActivityUserFavorBinding inflate
        (@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }    
    @NonNull    
    public static ActivityUserFavorBinding inflate
        (@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityUserFavorBinding>inflate(inflater, fm.qingting.app.R.layout.activity_user_favor, root, attachToRoot, bindingComponent);
    }     
    @NonNull
    public static ActivityUserFavorBinding inflate
        (@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }  
    @NonNull    
    public static ActivityUserFavorBinding inflate
        (@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return (ActivityUserFavorBinding)DataBindingUtil.inflate(inflater, fm.qingting.app.R.layout.activity_user_favor,
                    null, false, bindingComponent);
    }     
    public static ActivityUserFavorBinding bind
        (@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }     
    public static ActivityUserFavorBinding bind
        (@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The cast narrows the base binding returned by the helper that finds or creates the
        // binding for this view and layout id.
        return (ActivityUserFavorBinding)bind(bindingComponent, view, fm.qingting.app.R.layout.activity_user_favor);
    }
    /**
     * localFieldCount comes from the subclass; the views are stored once and never reassigned.
     */
    protected ActivityUserFavorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.view.View emptyFavor, android.view.View emptyHistory, android.view.View emptyPurchase, fm.qingting.widget.MetroRecyclerView gridContent, android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.emptyFavor = emptyFavor;
        this.emptyHistory = emptyHistory;
        this.emptyPurchase = emptyPurchase;
        this.gridContent = gridContent;
        this.tvTitle = tvTitle;
    }
}
