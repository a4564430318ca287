/*
 * Defines the base binding for the play list layout. It exposes an order toggle text, a menu
 * frame, a MetroRecyclerView for content and a RecyclerView for tabs, together with a bindable
 * PlayViewModel whose abstract setter the concrete binding implements. The static inflate
 * overloads build fragment_play_list through DataBindingUtil, and the bind overloads attach to a
 * view that already exists. Every overload without a DataBindingComponent delegates with the
 * default component.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import fm.qingting.app.R;
import fm.qingting.viewmodel.PlayViewModel;
import fm.qingting.widget.MetroRecyclerView;

public abstract class FragmentPlayListBinding extends ViewDataBinding {
  @NonNull
  public final TextView chkOrder;

  @NonNull
  public final FrameLayout flMenu;

  @NonNull
  public final MetroRecyclerView recyclerContent;

  @NonNull
  public final RecyclerView recyclerTabs;

  /**
   * The stored view model is returned as set; the subclass setter raises the change notification
   * for it.
   */
  @Bindable
  protected PlayViewModel mPlayVM;

  /**
   * Each view is captured once at construction, so these references stay fixed for the life of the
   * binding.
   */
  protected FragmentPlayListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView chkOrder, FrameLayout flMenu,
      MetroRecyclerView recyclerContent, RecyclerView recyclerTabs) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return DataBindingUtil.<FragmentPlayListBinding>inflate(inflater, R.layout.fragment_play_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the caller must add the returned root view to a hierarchy.
    return DataBindingUtil.<FragmentPlayListBinding>inflate(inflater, R.layout.fragment_play_list, null, false, bindingComponent);
  }

  public static FragmentPlayListBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPlayListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base lookup by layout id returns a general binding, which is cast to this type.
    return (FragmentPlayListBinding)bind(bindingComponent, view, R.layout.fragment_play_list);
  }
}
