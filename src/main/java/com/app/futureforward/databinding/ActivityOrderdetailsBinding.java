/*
 * Abstract typed handle for the order-details layout: it exposes the layout's buttons, images,
 * divider views, containers and text views as final fields, plus a bindable PreOrderViewModel
 * slot. A subclass constructor sets the fields once, in a fixed parameter order. The static
 * inflate and bind helpers reach R.layout.activity_orderdetails through ViewDataBinding and return
 * the concrete subclass, so screens work with this type alone. How the view model is observed and
 * applied is left to the subclass through setViewModel.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.order.PreOrderViewModel;

public abstract class ActivityOrderdetailsBinding extends ViewDataBinding {
  /**
   * The fields are annotated non-null, so callers use them without checks; this relies on every
   * one of these views existing in the layout.
   */
  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final AppCompatTextView btnSupportchat;

  @NonNull
  public final AppCompatTextView btncancelOrder;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgOredr;

  @NonNull
  public final ImageView ivDelivered;

  /**
   * This field is an AppCompatImageView while several other images here are plain ImageView, so
   * the matching constructor parameter must carry the same type.
   */
  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final ImageView ivpacked;

  @NonNull
  public final ImageView ivshipped;

  /**
   * Typed only as View, so callers get View methods alone without a cast.
   */
  @NonNull
  public final View lineOrder;

  @NonNull
  public final View linepacked;

  @NonNull
  public final View lineshipped;

  @NonNull
  public final LinearLayout llbottom;

  @NonNull
  public final RelativeLayout rlOrderReceive;

  @NonNull
  public final RelativeLayout rll;

  @NonNull
  public final RelativeLayout rlmobile;

  @NonNull
  public final AppCompatTextView tvAmountPay;

  @NonNull
  public final AppCompatTextView tvCancelledtext;

  @NonNull
  public final AppCompatTextView tvDateEstiated;

  @NonNull
  public final AppCompatTextView tvDateOrderReceived;

  @NonNull
  public final AppCompatTextView tvDeliverd;

  @NonNull
  public final AppCompatTextView tvDeliveredStat;

  @NonNull
  public final AppCompatTextView tvDelivereddate;

  @NonNull
  public final AppCompatTextView tvDeliveryAdd;

  @NonNull
  public final AppCompatTextView tvInProgressStat;

  @NonNull
  public final AppCompatTextView tvInprogress;

  @NonNull
  public final AppCompatTextView tvMainPrice;

  @NonNull
  public final AppCompatTextView tvOrderI;

  @NonNull
  public final AppCompatTextView tvOrderId;

  @NonNull
  public final AppCompatTextView tvOrderd;

  @NonNull
  public final AppCompatTextView tvOrdrReceiveStat;

  @NonNull
  public final AppCompatTextView tvPricedetails;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvProgressate;

  @NonNull
  public final AppCompatTextView tvQty;

  @NonNull
  public final AppCompatTextView tvShipDetails;

  @NonNull
  public final AppCompatTextView tvShipped;

  @NonNull
  public final AppCompatTextView tvShippedStat;

  @NonNull
  public final AppCompatTextView tvShippeddate;

  @NonNull
  public final AppCompatTextView tvdelivercharges;

  @NonNull
  public final AppCompatTextView tvdiscountPrice;

  @NonNull
  public final AppCompatTextView tvorderDate;

  @NonNull
  public final AppCompatTextView tvorderRecieve;

  @NonNull
  public final AppCompatTextView tvprice;

  @NonNull
  public final AppCompatTextView tvpriceitem;

  @NonNull
  public final AppCompatTextView tvproductcutprice;

  @NonNull
  public final AppCompatTextView txtHouseno;

  @NonNull
  public final AppCompatTextView txtMob;

  @NonNull
  public final AppCompatTextView txtMobileno;

  @NonNull
  public final AppCompatTextView txtName;

  /**
   * Holds the bound view model. getViewModel returns it, and it stays null until a subclass's
   * setViewModel stores one.
   */
  @Bindable
  protected PreOrderViewModel mViewModel;

  /**
   * Views arrive by position, and most parameters share the AppCompatTextView type, so swapping
   * two arguments in a caller still compiles but wires the wrong view to a field.
   */
  protected ActivityOrderdetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnContinue, AppCompatTextView btnSupportchat,
      AppCompatTextView btncancelOrder, CardView cardView, ImageView imgOredr, ImageView ivDelivered,
      AppCompatImageView ivHome, ImageView ivOrder, AppCompatImageView ivProduct, ImageView ivpacked,
      ImageView ivshipped, View lineOrder, View linepacked, View lineshipped, LinearLayout llbottom,
      RelativeLayout rlOrderReceive, RelativeLayout rll, RelativeLayout rlmobile,
      AppCompatTextView tvAmountPay, AppCompatTextView tvCancelledtext,
      AppCompatTextView tvDateEstiated, AppCompatTextView tvDateOrderReceived,
      AppCompatTextView tvDeliverd, AppCompatTextView tvDeliveredStat,
      AppCompatTextView tvDelivereddate, AppCompatTextView tvDeliveryAdd,
      AppCompatTextView tvInProgressStat, AppCompatTextView tvInprogress,
      AppCompatTextView tvMainPrice, AppCompatTextView tvOrderI, AppCompatTextView tvOrderId,
      AppCompatTextView tvOrderd, AppCompatTextView tvOrdrReceiveStat,
      AppCompatTextView tvPricedetails, AppCompatTextView tvProductName,
      AppCompatTextView tvProgressate, AppCompatTextView tvQty, AppCompatTextView tvShipDetails,
      AppCompatTextView tvShipped, AppCompatTextView tvShippedStat,
      AppCompatTextView tvShippeddate, AppCompatTextView tvdelivercharges,
      AppCompatTextView tvdiscountPrice, AppCompatTextView tvorderDate,
      AppCompatTextView tvorderRecieve, AppCompatTextView tvprice, AppCompatTextView tvpriceitem,
      AppCompatTextView tvproductcutprice, AppCompatTextView txtHouseno, AppCompatTextView txtMob,
      AppCompatTextView txtMobileno, AppCompatTextView txtName) {
    // _localFieldCount tells the base class how many objects the subclass observes; the views are
    // assigned only after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnSupportchat = btnSupportchat;
    this.btncancelOrder = btncancelOrder;
    this.cardView = cardView;
    this.imgOredr = imgOredr;
    this.ivDelivered = ivDelivered;
    this.ivHome = ivHome;
    this.ivOrder = ivOrder;
    this.ivProduct = ivProduct;
    this.ivpacked = ivpacked;
    this.ivshipped = ivshipped;
    this.lineOrder = lineOrder;
    this.linepacked = linepacked;
    this.lineshipped = lineshipped;
    this.llbottom = llbottom;
    this.rlOrderReceive = rlOrderReceive;
    this.rll = rll;
    this.rlmobile = rlmobile;
    this.tvAmountPay = tvAmountPay;
    this.tvCancelledtext = tvCancelledtext;
    this.tvDateEstiated = tvDateEstiated;
    this.tvDateOrderReceived = tvDateOrderReceived;
    this.tvDeliverd = tvDeliverd;
    this.tvDeliveredStat = tvDeliveredStat;
    this.tvDelivereddate = tvDelivereddate;
    this.tvDeliveryAdd = tvDeliveryAdd;
    this.tvInProgressStat = tvInProgressStat;
    this.tvInprogress = tvInprogress;
    this.tvMainPrice = tvMainPrice;
    this.tvOrderI = tvOrderI;
    this.tvOrderId = tvOrderId;
    this.tvOrderd = tvOrderd;
    this.tvOrdrReceiveStat = tvOrdrReceiveStat;
    this.tvPricedetails = tvPricedetails;
    this.tvProductName = tvProductName;
    this.tvProgressate = tvProgressate;
    this.tvQty = tvQty;
    this.tvShipDetails = tvShipDetails;
    this.tvShipped = tvShipped;
    this.tvShippedStat = tvShippedStat;
    this.tvShippeddate = tvShippeddate;
    this.tvdelivercharges = tvdelivercharges;
    this.tvdiscountPrice = tvdiscountPrice;
    this.tvorderDate = tvorderDate;
    this.tvorderRecieve = tvorderRecieve;
    this.tvprice = tvprice;
    this.tvpriceitem = tvpriceitem;
    this.tvproductcutprice = tvproductcutprice;
    this.txtHouseno = txtHouseno;
    this.txtMob = txtMob;
    this.txtMobileno = txtMobileno;
    this.txtName = txtName;
  }

  /**
   * The subclass decides how the model is registered, which dirty bits it sets and when it
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable PreOrderViewModel viewModel);

  @Nullable
  public PreOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component delegate to the deprecated ones, passing DataBindingUtil's
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater: with attachToRoot true the inflated view is
    // added to root, and a given root also supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_orderdetails, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the caller places the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_orderdetails, null, false, component);
  }

  public static ActivityOrderdetailsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_orderdetails, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderdetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup create the matching binding, and the cast assumes the view
    // came from activity_orderdetails.
    return (ActivityOrderdetailsBinding)bind(component, view, R.layout.activity_orderdetails);
  }
}
