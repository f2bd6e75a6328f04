/*
 * Declares typed references to the cart screen's views, the stored CartModel, and the factory
 * methods for activity_cart. The inflate overloads inflate that layout and use DataBindingUtil's
 * default component unless one is passed. The bind overloads attach to a view tree already
 * inflated from it. The concrete subclass, ActivityCartBindingImpl, passes each view to the
 * protected constructor, and the fields never change after that.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.app.futureforward.ui.activity.cart.CartModel;

/**
 * Abstract holder for the activity_cart views that ActivityCart reads and writes. A subclass
 * supplies setViewModel and the click wiring.
 */
public abstract class ActivityCartBinding extends ViewDataBinding {
  /**
   * Each view field below is final and assigned only in the constructor, so a binding keeps the
   * same views for its whole life.
   */
  @NonNull
  public final AppCompatImageView ivnext;

  @NonNull
  public final LinearLayout llCart;

  @NonNull
  public final RelativeLayout rlCouponLAyout;

  @NonNull
  public final RecyclerView rvCartList;

  @NonNull
  public final RecyclerView rvSavedList;

  @NonNull
  public final AppCompatTextView tvAppyCoupons;

  @NonNull
  public final AppCompatTextView tvCouponApplied;

  @NonNull
  public final AppCompatTextView tvCoupondisc;

  @NonNull
  public final AppCompatTextView tvNoCart;

  @NonNull
  public final AppCompatTextView tvPriceitem;

  @NonNull
  public final AppCompatTextView tvRemove;

  @NonNull
  public final AppCompatTextView tvSaveditems;

  @NonNull
  public final AppCompatTextView tvSubtotal;

  @NonNull
  public final AppCompatTextView tvTotalAmountPAy;

  @NonNull
  public final AppCompatTextView tvdeliverycharge;

  @NonNull
  public final AppCompatTextView tvtotPrice;

  @NonNull
  public final AppCompatTextView tvtotalprice;

  /**
   * Holds the last model passed to setViewModel. It is null until one is set.
   */
  @Bindable
  protected CartModel mViewModel;

  /**
   * The view arguments arrive in the order of the field list, so adding a view means changing this
   * signature and the subclass's call together. _localFieldCount sets how many observable objects
   * the binding can watch; the subclass passes 1, for the model.
   */
  protected ActivityCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivnext, LinearLayout llCart, RelativeLayout rlCouponLAyout,
      RecyclerView rvCartList, RecyclerView rvSavedList, AppCompatTextView tvAppyCoupons,
      AppCompatTextView tvCouponApplied, AppCompatTextView tvCoupondisc, AppCompatTextView tvNoCart,
      AppCompatTextView tvPriceitem, AppCompatTextView tvRemove, AppCompatTextView tvSaveditems,
      AppCompatTextView tvSubtotal, AppCompatTextView tvTotalAmountPAy,
      AppCompatTextView tvdeliverycharge, AppCompatTextView tvtotPrice,
      AppCompatTextView tvtotalprice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivnext = ivnext;
    this.llCart = llCart;
    this.rlCouponLAyout = rlCouponLAyout;
    this.rvCartList = rvCartList;
    this.rvSavedList = rvSavedList;
    this.tvAppyCoupons = tvAppyCoupons;
    this.tvCouponApplied = tvCouponApplied;
    this.tvCoupondisc = tvCoupondisc;
    this.tvNoCart = tvNoCart;
    this.tvPriceitem = tvPriceitem;
    this.tvRemove = tvRemove;
    this.tvSaveditems = tvSaveditems;
    this.tvSubtotal = tvSubtotal;
    this.tvTotalAmountPAy = tvTotalAmountPAy;
    this.tvdeliverycharge = tvdeliverycharge;
    this.tvtotPrice = tvtotPrice;
    this.tvtotalprice = tvtotalprice;
  }

  /**
   * Implementations store the model and request a rebind, so the back arrow, the coupon row,
   * tvRemove and the proceed button follow it.
   */
  public abstract void setViewModel(@Nullable CartModel viewModel);

  /**
   * This is a plain read of mViewModel and does not trigger a rebind.
   */
  @Nullable
  public CartModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated views are added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_cart and returns its binding, typed as this
    // class.
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag give a detached view tree with no parent layout
    // parameters.
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from activity_cart.
   */
  public static ActivityCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind is told the layout id, and its result is cast to this type.
    return (ActivityCartBinding)bind(component, view, R.layout.activity_cart);
  }
}
