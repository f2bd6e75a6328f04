/*
 * Declares the view references and the bindable HomeViewModel slot for the common toolbar layout.
 * It also provides static factories that create a binding either by inflating that layout or by
 * attaching to a view that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_common_toolbar, so the concrete
 * subclass for that layout builds the object and fills these final fields through the protected
 * constructor. The non-deprecated overloads only add DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.home.HomeViewModel;

public abstract class LayoutCommonToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView counterBackground;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final FrameLayout llFrmae;

  @NonNull
  public final RelativeLayout rlred;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView txtNotiCount;

  @Bindable
  protected HomeViewModel mViewModel1;

  /**
   * Arguments are positional: LayoutCommonToolbarBindingImpl passes views cast out of its bindings
   * array in this exact order. Two same-typed views swapped here would still compile but bind to
   * the wrong widgets.
   */
  protected LayoutCommonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView counterBackground, AppCompatImageView ivCart, AppCompatImageView ivMenu,
      AppCompatImageView ivNotification, RelativeLayout layoutParent, FrameLayout llFrmae,
      RelativeLayout rlred, AppCompatTextView tvFilter, AppCompatTextView tvTitle,
      AppCompatTextView tvUserName, AppCompatTextView txtNotiCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counterBackground = counterBackground;
    this.ivCart = ivCart;
    this.ivMenu = ivMenu;
    this.ivNotification = ivNotification;
    this.layoutParent = layoutParent;
    this.llFrmae = llFrmae;
    this.rlred = rlred;
    this.tvFilter = tvFilter;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.txtNotiCount = txtNotiCount;
  }

  public abstract void setViewModel1(@Nullable HomeViewModel viewModel1);

  @Nullable
  public HomeViewModel getViewModel1() {
    return mViewModel1;
  }

  @NonNull
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.<LayoutCommonToolbarBinding>inflateInternal(inflater, R.layout.layout_common_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view has no parent and the caller must add it to
    // a hierarchy.
    return ViewDataBinding.<LayoutCommonToolbarBinding>inflateInternal(inflater, R.layout.layout_common_toolbar, null, false, component);
  }

  public static LayoutCommonToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCommonToolbarBinding)bind(component, view, R.layout.layout_common_toolbar);
  }
}
