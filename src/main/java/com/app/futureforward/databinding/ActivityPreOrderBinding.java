/*
 * Gives typed access to an ImageView and a RecyclerView from the activity_pre_order layout, and to
 * the view model bound to it. Its static factories either inflate that layout or attach to a tree
 * that is already inflated. Every factory ends in ViewDataBinding, which maps the layout id to the
 * concrete binding class. That class passes the resolved views to the constructor and implements
 * setViewModel, so this type only reads mViewModel.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.order.PreOrderViewModel;

/**
 * Holds the views of activity_pre_order and the bound PreOrderViewModel. The subclass supplies
 * setViewModel.
 */
public abstract class ActivityPreOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivpreorder;

  @NonNull
  public final RecyclerView rvPreOrderList;

  @Bindable
  protected PreOrderViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will watch. The view
   * references arrive already resolved and stay fixed for the binding's lifetime.
   */
  protected ActivityPreOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivpreorder,
      RecyclerView rvPreOrderList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivpreorder = ivpreorder;
    this.rvPreOrderList = rvPreOrderList;
  }

  public abstract void setViewModel(@Nullable PreOrderViewModel viewModel);

  /**
   * Null until setViewModel receives a model, and null again after setViewModel(null).
   */
  @Nullable
  public PreOrderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the new tree is not added to
   * it. Root may be null.
   */
  @NonNull
  public static ActivityPreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreOrderBinding>inflateInternal(inflater, R.layout.activity_pre_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityPreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreOrderBinding>inflateInternal(inflater, R.layout.activity_pre_order, null, false, component);
  }

  /**
   * Expects a tree inflated from activity_pre_order. The cast assumes the lookup yields this
   * binding type.
   */
  public static ActivityPreOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPreOrderBinding)bind(component, view, R.layout.activity_pre_order);
  }
}
