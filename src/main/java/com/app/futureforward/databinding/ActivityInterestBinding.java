package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.interest.InterestViewModel;

/**
 * Abstract holder for the activity_interest views. tvDone is handed to the adapter, which sets
 * its click listener; the model only drives the back arrow.
 */
public abstract class ActivityInterestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvInterests;

  @NonNull
  public final AppCompatTextView tvDone;

  /**
   * Holds the last model passed to setViewModel. It is null until one is set.
   */
  @Bindable
  protected InterestViewModel mViewModel;

  protected ActivityInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvInterests, AppCompatTextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvInterests = rvInterests;
    this.tvDone = tvDone;
  }

  public abstract void setViewModel(@Nullable InterestViewModel viewModel);

  @Nullable
  public InterestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInterestBinding>inflateInternal(inflater, R.layout.activity_interest, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInterestBinding>inflateInternal(inflater, R.layout.activity_interest, null, false, component);
  }

  public static ActivityInterestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityInterestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInterestBinding)bind(component, view, R.layout.activity_interest);
  }
}
