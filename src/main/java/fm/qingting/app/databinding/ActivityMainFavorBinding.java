/*
 * Declares the typed binding for the activity_main_favor layout. It holds the two empty-state
 * views, the grid and the title text, plus one RankViewModel variable. Callers get an instance
 * through inflate or bind, which go through DataBindingUtil and cast the result, while the
 * concrete subclass supplies setData and the view lookup. The view references are final and set
 * once in the constructor, so they stay fixed for the binding's lifetime.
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
import fm.qingting.viewmodel.RankViewModel;
import fm.qingting.widget.MetroRecyclerView;

public abstract class ActivityMainFavorBinding extends ViewDataBinding {
  @NonNull
  public final View emptyFavor;

  @NonNull
  public final View emptyHistory;

  @NonNull
  public final MetroRecyclerView gridContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last value given to setData, which getData returns; it is null until a value is set.
   */
  @Bindable
  protected RankViewModel mData;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable slots the subclass registers.
   */
  protected ActivityMainFavorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View emptyFavor, View emptyHistory, MetroRecyclerView gridContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyFavor = emptyFavor;
    this.emptyHistory = emptyHistory;
    this.gridContent = gridContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable RankViewModel data);

  @Nullable
  public RankViewModel getData() {
    return mData;
  }

  /**
   * This overload and the single-argument one fill in DataBindingUtil's default component, so a
   * globally installed component applies unless one is passed explicitly.
   */
  @NonNull
  public static ActivityMainFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMainFavorBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main_favor, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMainFavorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false means the tree is inflated without a parent's layout
    // params and is not attached anywhere.
    return (ActivityMainFavorBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main_favor, null, false, bindingComponent);
  }

  public static ActivityMainFavorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_main_favor; the layout id tells DataBindingUtil
   * which binding class to create for it.
   */
  public static ActivityMainFavorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMainFavorBinding)bind(bindingComponent, view, R.layout.activity_main_favor);
  }
}
