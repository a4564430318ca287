/*
 * Abstract half of the activity_category binding: it holds the grid view and the data variable,
 * and a concrete subclass implements setData and the binding pass. The static inflate and bind
 * methods go through DataBindingUtil, and each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() before forwarding.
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

import fm.qingting.app.R;
import fm.qingting.viewmodel.CategoryViewModel;
import fm.qingting.widget.MetroRecyclerView;

/**
 * Binding for R.layout.activity_category. Its one view with an id is the category grid; data is
 * its variable.
 */
public abstract class ActivityCategoryBinding extends ViewDataBinding {
  @NonNull
  public final MetroRecyclerView gridContent;

  /**
   * Protected so the concrete subclass can store it; getData returns it as held, null until
   * something is stored.
   */
  @Bindable
  protected CategoryViewModel mData;

  /**
   * The subclass passes the views it mapped from the layout; localFieldCount tells the base how
   * many observed fields to track.
   */
  protected ActivityCategoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MetroRecyclerView gridContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridContent = gridContent;
  }

  public abstract void setData(@Nullable CategoryViewModel data);

  @Nullable
  public CategoryViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.activity_category, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root and attachToRoot false give a detached view with no layout params from a parent,
    // which the caller must add itself.
    return (ActivityCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.activity_category, null, false, bindingComponent);
  }

  public static ActivityCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCategoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for a view inflated from activity_category; the cast expects that
    // layout's binding.
    return (ActivityCategoryBinding)bind(bindingComponent, view, R.layout.activity_category);
  }
}
