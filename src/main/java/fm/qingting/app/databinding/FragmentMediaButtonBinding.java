/*
 * Defines the base binding for the media button layout. It exposes the animation image, the
 * circular media image, the button row and the marquee title, plus a bindable PlayViewModel. Its
 * setter is abstract, so the concrete binding controls dirty marking and rebinding. The static
 * inflate overloads build fragment_media_button through DataBindingUtil, and the bind overloads
 * attach to a view that already exists. Every overload without a DataBindingComponent uses the
 * default component.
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

import de.hdodenhof.circleimageview.CircleImageView;

import fm.qingting.app.R;
import fm.qingting.viewmodel.PlayViewModel;
import fm.qingting.widget.MarqueeTextView;

public abstract class FragmentMediaButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final CircleImageView ivMedia;

  @NonNull
  public final LinearLayout llBtnMedia;

  @NonNull
  public final MarqueeTextView tvMedia;

  /**
   * The stored view model is returned as set; the subclass setter raises the change notification
   * for it.
   */
  @Bindable
  protected PlayViewModel mPlayVM;

  /**
   * The views arrive already resolved from the binding slots, so each field is final and never
   * reassigned.
   */
  protected FragmentMediaButtonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAnim, CircleImageView ivMedia, LinearLayout llBtnMedia,
      MarqueeTextView tvMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnim = ivAnim;
    this.ivMedia = ivMedia;
    this.llBtnMedia = llBtnMedia;
    this.tvMedia = tvMedia;
  }

  public abstract void setPlayVM(@Nullable PlayViewModel playVM);

  @Nullable
  public PlayViewModel getPlayVM() {
    return mPlayVM;
  }

  @NonNull
  public static FragmentMediaButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMediaButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return DataBindingUtil.<FragmentMediaButtonBinding>inflate(inflater, R.layout.fragment_media_button, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMediaButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMediaButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the returned root view has no layout parameters from a container until the
    // caller adds it.
    return DataBindingUtil.<FragmentMediaButtonBinding>inflate(inflater, R.layout.fragment_media_button, null, false, bindingComponent);
  }

  public static FragmentMediaButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMediaButtonBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base lookup by layout id returns a general binding, which is cast to this type.
    return (FragmentMediaButtonBinding)bind(bindingComponent, view, R.layout.fragment_media_button);
  }
}
