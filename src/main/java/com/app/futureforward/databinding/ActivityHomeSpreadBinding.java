package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.home.HomeViewModel;

/**
 * Abstract holder for activity_home_spread. HomeSpreadActivity only sets the view model, so no
 * view is exposed; a subclass supplies setViewModel and the click wiring of the menu rows.
 */
public abstract class ActivityHomeSpreadBinding extends ViewDataBinding {
  /**
   * Holds the last model passed to setViewModel. It is null until one is set.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  protected ActivityHomeSpreadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHomeSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityHomeSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeSpreadBinding>inflateInternal(inflater, R.layout.activity_home_spread, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeSpreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityHomeSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeSpreadBinding>inflateInternal(inflater, R.layout.activity_home_spread, null, false, component);
  }

  public static ActivityHomeSpreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityHomeSpreadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeSpreadBinding)bind(component, view, R.layout.activity_home_spread);
  }
}
