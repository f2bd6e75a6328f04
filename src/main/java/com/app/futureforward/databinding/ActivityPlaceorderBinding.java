/*
 * Declares the place-order screen's 25 view references and its PreOrderViewModel variable, the
 * same view model type the order-details binding uses. It also provides static factories for
 * R.layout.activity_placeorder. The protected constructor stores each view a subclass passes in a
 * final field and hands the component, root and observable slot count to ViewDataBinding. Inflate
 * and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call inflateInternal or bind and cast the result. setViewModel is
 * left to a subclass.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.order.PreOrderViewModel;

public abstract class ActivityPlaceorderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSupportchat;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgOredr;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final RelativeLayout rlCouponLAyout;

  @NonNull
  public final RelativeLayout rlmobile;

  /**
   * This class sets neither an adapter nor a layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView rvoredrplace;

  @NonNull
  public final AppCompatTextView tctName;

  @NonNull
  public final AppCompatTextView tvAmountPay;

  @NonNull
  public final AppCompatTextView tvCouponApplied;

  @NonNull
  public final AppCompatTextView tvDeliveryAdd;

  @NonNull
  public final AppCompatTextView tvOrderI;

  @NonNull
  public final AppCompatTextView tvOrderId;

  @NonNull
  public final AppCompatTextView tvOrderd;

  @NonNull
  public final AppCompatTextView tvOrderplace;

  @NonNull
  public final AppCompatTextView tvPricedetails;

  @NonNull
  public final AppCompatTextView tvShipDetails;

  @NonNull
  public final AppCompatTextView tvdelivercharges;

  @NonNull
  public final AppCompatTextView tvorderDate;

  @NonNull
  public final AppCompatTextView tvprice;

  @NonNull
  public final AppCompatTextView tvpriceitem;

  @NonNull
  public final AppCompatTextView txtCouponname;

  @NonNull
  public final AppCompatTextView txtHouseno;

  @NonNull
  public final AppCompatTextView txtMob;

  @NonNull
  public final AppCompatTextView txtMobileno;

  /**
   * Current view model; it is null until a subclass's setViewModel stores one, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected PreOrderViewModel mViewModel;

  protected ActivityPlaceorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSupportchat, CardView cardView, ImageView imgOredr,
      AppCompatImageView ivHome, RelativeLayout rlCouponLAyout, RelativeLayout rlmobile,
      RecyclerView rvoredrplace, AppCompatTextView tctName, AppCompatTextView tvAmountPay,
      AppCompatTextView tvCouponApplied, AppCompatTextView tvDeliveryAdd,
      AppCompatTextView tvOrderI, AppCompatTextView tvOrderId, AppCompatTextView tvOrderd,
      AppCompatTextView tvOrderplace, AppCompatTextView tvPricedetails, AppCompatTextView tvShipDetails,
      AppCompatTextView tvdelivercharges, AppCompatTextView tvorderDate, AppCompatTextView tvprice,
      AppCompatTextView tvpriceitem, AppCompatTextView txtCouponname, AppCompatTextView txtHouseno,
      AppCompatTextView txtMob, AppCompatTextView txtMobileno) {
    // _localFieldCount sizes the base class's table of observable registrations that a subclass
    // later fills with updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSupportchat = btnSupportchat;
    this.cardView = cardView;
    this.imgOredr = imgOredr;
    this.ivHome = ivHome;
    this.rlCouponLAyout = rlCouponLAyout;
    this.rlmobile = rlmobile;
    this.rvoredrplace = rvoredrplace;
    this.tctName = tctName;
    this.tvAmountPay = tvAmountPay;
    this.tvCouponApplied = tvCouponApplied;
    this.tvDeliveryAdd = tvDeliveryAdd;
    this.tvOrderI = tvOrderI;
    this.tvOrderId = tvOrderId;
    this.tvOrderd = tvOrderd;
    this.tvOrderplace = tvOrderplace;
    this.tvPricedetails = tvPricedetails;
    this.tvShipDetails = tvShipDetails;
    this.tvdelivercharges = tvdelivercharges;
    this.tvorderDate = tvorderDate;
    this.tvprice = tvprice;
    this.tvpriceitem = tvpriceitem;
    this.txtCouponname = txtCouponname;
    this.txtHouseno = txtHouseno;
    this.txtMob = txtMob;
    this.txtMobileno = txtMobileno;
  }

  /**
   * Subclasses store the value in mViewModel; this class defines no rebind behaviour of its own.
   */
  public abstract void setViewModel(@Nullable PreOrderViewModel viewModel);

  @Nullable
  public PreOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPlaceorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut for the four-argument form; the layout is attached to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlaceorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityPlaceorderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_placeorder, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPlaceorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root view to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlaceorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, the layout parameters of the layout's root view are not resolved against
    // any container.
    return (ActivityPlaceorderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_placeorder, null, false, bindingComponent);
  }

  public static ActivityPlaceorderBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from activity_placeorder; the cast to this type
    // assumes that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlaceorderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityPlaceorderBinding)bind(bindingComponent, view, R.layout.activity_placeorder);
  }
}
