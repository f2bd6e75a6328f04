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
import com.app.futureforward.ui.activity.counponsNwallets.CouponWalletViewModel;

/**
 * Abstract holder for the activity_coupons views. A subclass supplies setViewModel and the
 * click wiring of the back arrow and the apply button.
 */
public abstract class ActivityCouponsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final AppCompatTextView tvNoCoupons;

  /**
   * Holds the last model passed to setViewModel. It is null until one is set.
   */
  @Bindable
  protected CouponWalletViewModel mViewModel;

  protected ActivityCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCoupons, AppCompatTextView tvNoCoupons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCoupons = rvCoupons;
    this.tvNoCoupons = tvNoCoupons;
  }

  public abstract void setViewModel(@Nullable CouponWalletViewModel viewModel);

  @Nullable
  public CouponWalletViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponsBinding>inflateInternal(inflater, R.layout.activity_coupons, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponsBinding>inflateInternal(inflater, R.layout.activity_coupons, null, false, component);
  }

  public static ActivityCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCouponsBinding)bind(component, view, R.layout.activity_coupons);
  }
}
