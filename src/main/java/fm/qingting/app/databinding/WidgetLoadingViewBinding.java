/*
 * Declares the loading-widget binding: the ImageView and root LinearLayout it holds, the view
 * model field mVm, and static helpers that either inflate widget_loading_view or attach to an
 * existing view, each casting the result to this type. Every overload without a
 * DataBindingComponent fills in DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import fm.qingting.app.R;
import fm.qingting.base.BaseViewModel;

public abstract class WidgetLoadingViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout loadingView;

  @Bindable
  protected BaseViewModel mVm;

  protected WidgetLoadingViewBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView ivLoading, LinearLayout loadingView) {
    super(bindingComponent, root, localFieldCount);
    this.ivLoading = ivLoading;
    this.loadingView = loadingView;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; the views reflect the
   * model only after that rebind runs.
   */
  public abstract void setVm(@Nullable BaseViewModel vm);

  @Nullable
  public BaseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static WidgetLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static WidgetLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot is passed straight through, so with false the caller still has to add the
    // returned root to a parent.
    return (WidgetLoadingViewBinding)DataBindingUtil.<WidgetLoadingViewBinding>inflate(inflater, R.layout.widget_loading_view, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static WidgetLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static WidgetLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attach, so the layout's root params are not resolved against
    // any container.
    return (WidgetLoadingViewBinding)DataBindingUtil.<WidgetLoadingViewBinding>inflate(inflater, R.layout.widget_loading_view, null, false, bindingComponent);
  }
  public static WidgetLoadingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static WidgetLoadingViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a widget_loading_view layout, since bind looks it up by that
    // layout id.
    return (WidgetLoadingViewBinding)bind(bindingComponent, view, R.layout.widget_loading_view);
  }
}
