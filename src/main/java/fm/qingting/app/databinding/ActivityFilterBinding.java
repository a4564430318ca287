/*
 * Declares the filter screen's view handles and its one bindable FilterViewModel, plus the static
 * ways to obtain a binding for R.layout.activity_filter. The handles are a content grid, two
 * included button views, a vertical tab and a title. Every inflate or bind variant without a
 * component argument uses DataBindingUtil's default component. A concrete subclass implements
 * setFilterVM and decides whether setting it refreshes views, while getFilterVM returns the last
 * stored value or null.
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
import android.widget.TextView;

import fm.qingting.app.R;
import fm.qingting.viewmodel.FilterViewModel;
import fm.qingting.widget.MetroRecyclerView;
import fm.qingting.widget.MetroVTab;

public abstract class ActivityFilterBinding extends ViewDataBinding {
  @NonNull
  public final MetroRecyclerView gridContent;

  /**
   * The included layouts are exposed as plain View, so their children have to be looked up on this
   * view.
   */
  @NonNull
  public final View incBtnFilter;

  @NonNull
  public final View incBtnSearch;

  @NonNull
  public final MetroVTab tabLeft;

  @NonNull
  public final TextView titleTv;

  @Bindable
  protected FilterViewModel mFilterVM;

  /**
   * The handles are fixed at construction; the subclass passes them in, already cast from its
   * binding array.
   */
  protected ActivityFilterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MetroRecyclerView gridContent, View incBtnFilter, View incBtnSearch,
      MetroVTab tabLeft, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridContent = gridContent;
    this.incBtnFilter = incBtnFilter;
    this.incBtnSearch = incBtnSearch;
    this.tabLeft = tabLeft;
    this.titleTv = titleTv;
  }

  public abstract void setFilterVM(@Nullable FilterViewModel filterVM);

  @Nullable
  public FilterViewModel getFilterVM() {
    return mFilterVM;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters for the inflated tree and is
   * not its parent.
   */
  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityFilterBinding>inflate(inflater, R.layout.activity_filter, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root to a
   * container itself.
   */
  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityFilterBinding>inflate(inflater, R.layout.activity_filter, null, false, bindingComponent);
  }

  /**
   * view is expected to be the root of an inflated activity_filter layout, since the base bind
   * result is cast to this type.
   */
  public static ActivityFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFilterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityFilterBinding)bind(bindingComponent, view, R.layout.activity_filter);
  }
}
