/*
 * Declares the typed handle for the activity_my_orders layout: an ImageView, the orders
 * RecyclerView and a PreOrderViewModel slot. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_my_orders, so callers get
 * whichever concrete subclass the data binding library maps to that layout. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). mViewModel is written by setViewModel in
 * the subclass, so getViewModel returns null until that has run.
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
 * Holds the views of activity_my_orders and the bound PreOrderViewModel. The subclass supplies
 * setViewModel.
 */
public abstract class ActivityMyOrdersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivwallet;

  @NonNull
  public final RecyclerView rvMyorders;

  @Bindable
  protected PreOrderViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the base class tracks; the subclass passes 1,
   * for the view model in slot 0.
   */
  protected ActivityMyOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivwallet,
      RecyclerView rvMyorders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivwallet = ivwallet;
    this.rvMyorders = rvMyorders;
  }

  public abstract void setViewModel(@Nullable PreOrderViewModel viewModel);

  @Nullable
  public PreOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned tree is not
    // added to it; with true it is added.
    return ViewDataBinding.<ActivityMyOrdersBinding>inflateInternal(inflater, R.layout.activity_my_orders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is unattached and gets no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityMyOrdersBinding>inflateInternal(inflater, R.layout.activity_my_orders, null, false, component);
  }

  public static ActivityMyOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_my_orders layout.
    return (ActivityMyOrdersBinding)bind(component, view, R.layout.activity_my_orders);
  }
}
