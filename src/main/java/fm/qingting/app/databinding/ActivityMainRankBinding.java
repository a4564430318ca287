/*
 * Declares the typed binding for the activity_main_rank layout. It exposes the content grid, the
 * search button view, the vertical tab strip and the title text, with one RankViewModel variable
 * named rankVM. Instances come from the static inflate and bind helpers, which delegate to
 * DataBindingUtil with this layout id and cast the result to this type. The concrete subclass
 * supplies setRankVM and the actual binding logic.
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
import fm.qingting.widget.MetroVTab;

public abstract class ActivityMainRankBinding extends ViewDataBinding {
  @NonNull
  public final MetroRecyclerView gridContent;

  @NonNull
  public final View incBtnSearch;

  @NonNull
  public final MetroVTab tabLeft;

  @NonNull
  public final TextView titleTv;

  /**
   * Current view model, which getRankVM returns; it is null before the first setRankVM.
   */
  @Bindable
  protected RankViewModel mRankVM;

  /**
   * The subclass passes views it has already located; _localFieldCount is the number of observable
   * slots it registers.
   */
  protected ActivityMainRankBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MetroRecyclerView gridContent, View incBtnSearch, MetroVTab tabLeft,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridContent = gridContent;
    this.incBtnSearch = incBtnSearch;
    this.tabLeft = tabLeft;
    this.titleTv = titleTv;
  }

  public abstract void setRankVM(@Nullable RankViewModel rankVM);

  @Nullable
  public RankViewModel getRankVM() {
    return mRankVM;
  }

  /**
   * Uses DataBindingUtil's default component, so any globally installed component is applied.
   */
  @NonNull
  public static ActivityMainRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMainRankBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main_rank, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMainRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the inflated tree detached, for the caller to
    // add.
    return (ActivityMainRankBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main_rank, null, false, bindingComponent);
  }

  public static ActivityMainRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a view already inflated from activity_main_rank; the layout id tells DataBindingUtil
   * which binding class to build.
   */
  public static ActivityMainRankBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMainRankBinding)bind(bindingComponent, view, R.layout.activity_main_rank);
  }
}
