/*
 * Gives typed access to twenty-one views of the activity_saved_address layout, and to the
 * SavedAddressViewModel bound to them. The static inflate and bind factories all end in
 * ViewDataBinding, which maps the layout id to the concrete binding class. That class looks up
 * each view, passes all twenty-one to the constructor in one fixed order and implements
 * setViewModel. This type only stores the views and returns the model.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.address.SavedAddressViewModel;

/**
 * Holds the views of activity_saved_address and the bound SavedAddressViewModel. The subclass
 * supplies setViewModel.
 */
public abstract class ActivitySavedAddressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnNext;

  /**
   * Typed as a plain ImageView, while ivnext is an AppCompatImageView, so the two do not share
   * AppCompat-only methods.
   */
  @NonNull
  public final ImageView imgsavedAdress;

  @NonNull
  public final AppCompatImageView ivnext;

  /**
   * A RelativeLayout, like rlCouponLAyout and rlcoupons. The two LinearLayouts are llApplyCoupon
   * and llPayment.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout llApplyCoupon;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final RelativeLayout rlCouponLAyout;

  @NonNull
  public final RelativeLayout rlcoupons;

  /**
   * The only RecyclerView here. Its adapter is set by code outside this type.
   */
  @NonNull
  public final RecyclerView rvSavedaddress;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvAppyCoupons;

  @NonNull
  public final AppCompatTextView tvCouponApplied;

  @NonNull
  public final AppCompatTextView tvCoupondisc;

  @NonNull
  public final AppCompatTextView tvDateEstiated;

  @NonNull
  public final AppCompatTextView tvNoadress;

  @NonNull
  public final AppCompatTextView tvPriceitem;

  @NonNull
  public final AppCompatTextView tvRemove;

  @NonNull
  public final AppCompatTextView tvToolbar;

  @NonNull
  public final AppCompatTextView tvTotalAmountPAy;

  @NonNull
  public final AppCompatTextView tvdeliverycharge;

  @NonNull
  public final AppCompatTextView tvtotPrice;

  @Bindable
  protected SavedAddressViewModel mViewModel;

  /**
   * Takes the twenty-one views in the declared field order. Each one is stored once in a final
   * field, so later code cannot swap a view. _localFieldCount is the number of observable slots
   * the subclass watches.
   */
  protected ActivitySavedAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnNext,
      ImageView imgsavedAdress,
      AppCompatImageView ivnext,
      RelativeLayout layoutParent,
      LinearLayout llApplyCoupon,
      LinearLayout llPayment,
      RelativeLayout rlCouponLAyout,
      RelativeLayout rlcoupons,
      RecyclerView rvSavedaddress,
      AppCompatTextView tvAdd,
      AppCompatTextView tvAppyCoupons,
      AppCompatTextView tvCouponApplied,
      AppCompatTextView tvCoupondisc,
      AppCompatTextView tvDateEstiated,
      AppCompatTextView tvNoadress,
      AppCompatTextView tvPriceitem,
      AppCompatTextView tvRemove,
      AppCompatTextView tvToolbar,
      AppCompatTextView tvTotalAmountPAy,
      AppCompatTextView tvdeliverycharge,
      AppCompatTextView tvtotPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.imgsavedAdress = imgsavedAdress;
    this.ivnext = ivnext;
    this.layoutParent = layoutParent;
    this.llApplyCoupon = llApplyCoupon;
    this.llPayment = llPayment;
    this.rlCouponLAyout = rlCouponLAyout;
    this.rlcoupons = rlcoupons;
    this.rvSavedaddress = rvSavedaddress;
    this.tvAdd = tvAdd;
    this.tvAppyCoupons = tvAppyCoupons;
    this.tvCouponApplied = tvCouponApplied;
    this.tvCoupondisc = tvCoupondisc;
    this.tvDateEstiated = tvDateEstiated;
    this.tvNoadress = tvNoadress;
    this.tvPriceitem = tvPriceitem;
    this.tvRemove = tvRemove;
    this.tvToolbar = tvToolbar;
    this.tvTotalAmountPAy = tvTotalAmountPAy;
    this.tvdeliverycharge = tvdeliverycharge;
    this.tvtotPrice = tvtotPrice;
  }

  public abstract void setViewModel(@Nullable SavedAddressViewModel viewModel);

  /**
   * Returns null until setViewModel has been called with a model, and null again after it is
   * cleared.
   */
  @Nullable
  public SavedAddressViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the new tree is added to root, and
   * root may be null.
   */
  @NonNull
  public static ActivitySavedAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_saved_address through ViewDataBinding using the given component. The
   * returned binding already holds every view.
   */
  @NonNull
  @Deprecated
  public static ActivitySavedAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySavedAddressBinding>inflateInternal(inflater, R.layout.activity_saved_address, root, attachToRoot, component);
  }

  /**
   * No parent is used and nothing is attached, so the caller must place the returned root view.
   */
  @NonNull
  public static ActivitySavedAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySavedAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySavedAddressBinding>inflateInternal(inflater, R.layout.activity_saved_address, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from activity_saved_address. Any other tree does not fit
   * the cast.
   */
  public static ActivitySavedAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds with the given component instead of the default one, casting the result to this type.
   */
  @Deprecated
  public static ActivitySavedAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySavedAddressBinding)bind(component, view, R.layout.activity_saved_address);
  }
}
