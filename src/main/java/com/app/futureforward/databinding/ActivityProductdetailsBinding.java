/*
 * Exposes the views of the activity_productdetails layout as final, non-null fields and holds the
 * ProductDetailsModel that drives them. Each static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_productdetails,
 * so the object returned is the concrete subclass the data binding runtime maps to that layout.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). The constructor
 * only stores views the subclass has already located, and setViewModel is abstract so the subclass
 * decides how a new model reaches the views.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.futureforward.CustomWebView;
import com.app.futureforward.R;
import com.app.futureforward.ui.activity.product.ProductDetailsModel;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Abstract, with a protected constructor, so callers get instances only through the static
 * factories, which return the subclass that does the view lookup and rebinding.
 */
public abstract class ActivityProductdetailsBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned exactly once in the constructor, so it refers to the
   * same view object for the whole life of the binding.
   */
  @NonNull
  public final ImageButton RdView;

  @NonNull
  public final AppCompatTextView btnAddToCart;

  @NonNull
  public final AppCompatTextView btnCheck;

  @NonNull
  public final AppCompatTextView btnNotify;

  @NonNull
  public final LinearLayout btnbotom;

  @NonNull
  public final AppCompatTextView btnbuynow;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final AppCompatImageView counterBackground;

  @NonNull
  public final AppCompatEditText edZip;

  @NonNull
  public final AppCompatTextView ff;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivDesc;

  @NonNull
  public final AppCompatImageView ivMAnufac;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final AppCompatImageView ivQnA;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSpec;

  @NonNull
  public final AppCompatImageView ivWishlist;

  @NonNull
  public final AppCompatImageView ivbox;

  @NonNull
  public final AppCompatImageView ivcheckbox;

  @NonNull
  public final FrameLayout llFrmae;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final RelativeLayout mainCont;

  @NonNull
  public final RelativeLayout mainRlprodDesc;

  @NonNull
  public final RelativeLayout mainRlprodSpec;

  @NonNull
  public final RelativeLayout mainrlFrommanufacturer;

  @NonNull
  public final RelativeLayout mainrlInbox;

  @NonNull
  public final RelativeLayout mainrlQna;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageButton pdf;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final RatingBar ratingbar1;

  @NonNull
  public final RelativeLayout rlProdDesc;

  @NonNull
  public final RelativeLayout rlQnA;

  @NonNull
  public final RelativeLayout rlfrommanfacturer;

  @NonNull
  public final RelativeLayout rlinBox;

  @NonNull
  public final RelativeLayout rlprodSpec;

  @NonNull
  public final RelativeLayout rlrating;

  @NonNull
  public final RelativeLayout rlratingrelated;

  @NonNull
  public final RelativeLayout rlred;

  @NonNull
  public final RecyclerView rvSimilarProducts;

  @NonNull
  public final RecyclerView rvTrending;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Typed RelativeLayout, unlike most tv-prefixed fields here, which are AppCompatTextView, so
   * text methods are not available on it.
   */
  @NonNull
  public final RelativeLayout tvAskforbetter;

  /**
   * Differs from tvdeliverycharge only in letter case, and the subclass fills the two from
   * different slots (39 and 38), so they are separate views.
   */
  @NonNull
  public final AppCompatTextView tvDeliverycharge;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvFromManufac;

  /**
   * A WebView, like tvProductSpec, tvProductbox and webQnA, so its content is loaded into a web
   * view rather than set with setText.
   */
  @NonNull
  public final WebView tvManufacturer;

  @NonNull
  public final AppCompatTextView tvNorelatedproduct;

  /**
   * Uses the app's CustomWebView rather than the plain WebView; webViewhighlight is the only other
   * field of this type.
   */
  @NonNull
  public final CustomWebView tvProductDesc;

  @NonNull
  public final WebView tvProductSpec;

  @NonNull
  public final WebView tvProductbox;

  @NonNull
  public final AppCompatTextView tvProductname;

  @NonNull
  public final AppCompatTextView tvQnA;

  @NonNull
  public final AppCompatTextView tvQty;

  @NonNull
  public final AppCompatTextView tvShipAvail;

  /**
   * Separate from tvShiptype; the subclass fills them from slots 31 and 30.
   */
  @NonNull
  public final AppCompatTextView tvShippingType;

  @NonNull
  public final AppCompatTextView tvShiptype;

  @NonNull
  public final AppCompatTextView tvSimilarProducts;

  @NonNull
  public final AppCompatTextView tvStockStatus;

  @NonNull
  public final AppCompatTextView tvbox;

  @NonNull
  public final AppCompatTextView tvdeliverycharge;

  @NonNull
  public final AppCompatTextView tvpreOrder;

  @NonNull
  public final AppCompatTextView tvprodSpec;

  @NonNull
  public final AppCompatTextView tvproddesc;

  @NonNull
  public final AppCompatTextView tvproductHighlight;

  @NonNull
  public final AppCompatTextView tvproductcutprice;

  @NonNull
  public final AppCompatTextView tvproductprice;

  @NonNull
  public final AppCompatTextView tvrating;

  @NonNull
  public final AppCompatTextView tvrating1;

  @NonNull
  public final AppCompatTextView txtNotiCount;

  @NonNull
  public final View viewQna;

  @NonNull
  public final View viewbox;

  @NonNull
  public final View viewdesc;

  @NonNull
  public final View viewhighlight;

  @NonNull
  public final View viewmanufac;

  @NonNull
  public final View viewspec;

  @NonNull
  public final WebView webQnA;

  @NonNull
  public final CustomWebView webViewhighlight;

  @Bindable
  protected ProductDetailsModel mViewModel;

  /**
   * Views arrive in the same order as the fields are declared and are stored one to one, so the
   * subclass's super call must list them in exactly this order. Swapping two neighbours of the
   * same type would still compile and silently bind the wrong view. _localFieldCount sizes the set
   * of observed objects, and the subclass passes 1 for the view model.
   */
  protected ActivityProductdetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton RdView, AppCompatTextView btnAddToCart, AppCompatTextView btnCheck,
      AppCompatTextView btnNotify, LinearLayout btnbotom, AppCompatTextView btnbuynow,
      CardView cardview, AppCompatImageView counterBackground, AppCompatEditText edZip,
      AppCompatTextView ff, ImageView imgProduct, CirclePageIndicator indicator,
      AppCompatImageView ivCart, AppCompatImageView ivDesc, AppCompatImageView ivMAnufac,
      AppCompatImageView ivMinus, AppCompatImageView ivPlus, AppCompatImageView ivQnA,
      AppCompatImageView ivShare, AppCompatImageView ivSpec, AppCompatImageView ivWishlist,
      AppCompatImageView ivbox, AppCompatImageView ivcheckbox, FrameLayout llFrmae,
      LinearLayout llProduct, RelativeLayout mainCont, RelativeLayout mainRlprodDesc,
      RelativeLayout mainRlprodSpec, RelativeLayout mainrlFrommanufacturer,
      RelativeLayout mainrlInbox, RelativeLayout mainrlQna, ViewPager pager, ImageButton pdf,
      RatingBar ratingbar, RatingBar ratingbar1, RelativeLayout rlProdDesc, RelativeLayout rlQnA,
      RelativeLayout rlfrommanfacturer, RelativeLayout rlinBox, RelativeLayout rlprodSpec,
      RelativeLayout rlrating, RelativeLayout rlratingrelated, RelativeLayout rlred,
      RecyclerView rvSimilarProducts, RecyclerView rvTrending, RelativeLayout toolbar,
      RelativeLayout tvAskforbetter, AppCompatTextView tvDeliverycharge,
      AppCompatTextView tvDiscount, AppCompatTextView tvFromManufac, WebView tvManufacturer,
      AppCompatTextView tvNorelatedproduct, CustomWebView tvProductDesc, WebView tvProductSpec,
      WebView tvProductbox, AppCompatTextView tvProductname, AppCompatTextView tvQnA,
      AppCompatTextView tvQty, AppCompatTextView tvShipAvail, AppCompatTextView tvShippingType,
      AppCompatTextView tvShiptype, AppCompatTextView tvSimilarProducts,
      AppCompatTextView tvStockStatus, AppCompatTextView tvbox,
      AppCompatTextView tvdeliverycharge, AppCompatTextView tvpreOrder,
      AppCompatTextView tvprodSpec, AppCompatTextView tvproddesc,
      AppCompatTextView tvproductHighlight, AppCompatTextView tvproductcutprice,
      AppCompatTextView tvproductprice, AppCompatTextView tvrating, AppCompatTextView tvrating1,
      AppCompatTextView txtNotiCount, View viewQna, View viewbox, View viewdesc, View viewhighlight,
      View viewmanufac, View viewspec, WebView webQnA, CustomWebView webViewhighlight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RdView = RdView;
    this.btnAddToCart = btnAddToCart;
    this.btnCheck = btnCheck;
    this.btnNotify = btnNotify;
    this.btnbotom = btnbotom;
    this.btnbuynow = btnbuynow;
    this.cardview = cardview;
    this.counterBackground = counterBackground;
    this.edZip = edZip;
    this.ff = ff;
    this.imgProduct = imgProduct;
    this.indicator = indicator;
    this.ivCart = ivCart;
    this.ivDesc = ivDesc;
    this.ivMAnufac = ivMAnufac;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivQnA = ivQnA;
    this.ivShare = ivShare;
    this.ivSpec = ivSpec;
    this.ivWishlist = ivWishlist;
    this.ivbox = ivbox;
    this.ivcheckbox = ivcheckbox;
    this.llFrmae = llFrmae;
    this.llProduct = llProduct;
    this.mainCont = mainCont;
    this.mainRlprodDesc = mainRlprodDesc;
    this.mainRlprodSpec = mainRlprodSpec;
    this.mainrlFrommanufacturer = mainrlFrommanufacturer;
    this.mainrlInbox = mainrlInbox;
    this.mainrlQna = mainrlQna;
    this.pager = pager;
    this.pdf = pdf;
    this.ratingbar = ratingbar;
    this.ratingbar1 = ratingbar1;
    this.rlProdDesc = rlProdDesc;
    this.rlQnA = rlQnA;
    this.rlfrommanfacturer = rlfrommanfacturer;
    this.rlinBox = rlinBox;
    this.rlprodSpec = rlprodSpec;
    this.rlrating = rlrating;
    this.rlratingrelated = rlratingrelated;
    this.rlred = rlred;
    this.rvSimilarProducts = rvSimilarProducts;
    this.rvTrending = rvTrending;
    this.toolbar = toolbar;
    this.tvAskforbetter = tvAskforbetter;
    this.tvDeliverycharge = tvDeliverycharge;
    this.tvDiscount = tvDiscount;
    this.tvFromManufac = tvFromManufac;
    this.tvManufacturer = tvManufacturer;
    this.tvNorelatedproduct = tvNorelatedproduct;
    this.tvProductDesc = tvProductDesc;
    this.tvProductSpec = tvProductSpec;
    this.tvProductbox = tvProductbox;
    this.tvProductname = tvProductname;
    this.tvQnA = tvQnA;
    this.tvQty = tvQty;
    this.tvShipAvail = tvShipAvail;
    this.tvShippingType = tvShippingType;
    this.tvShiptype = tvShiptype;
    this.tvSimilarProducts = tvSimilarProducts;
    this.tvStockStatus = tvStockStatus;
    this.tvbox = tvbox;
    this.tvdeliverycharge = tvdeliverycharge;
    this.tvpreOrder = tvpreOrder;
    this.tvprodSpec = tvprodSpec;
    this.tvproddesc = tvproddesc;
    this.tvproductHighlight = tvproductHighlight;
    this.tvproductcutprice = tvproductcutprice;
    this.tvproductprice = tvproductprice;
    this.tvrating = tvrating;
    this.tvrating1 = tvrating1;
    this.txtNotiCount = txtNotiCount;
    this.viewQna = viewQna;
    this.viewbox = viewbox;
    this.viewdesc = viewdesc;
    this.viewhighlight = viewhighlight;
    this.viewmanufac = viewmanufac;
    this.viewspec = viewspec;
    this.webQnA = webQnA;
    this.webViewhighlight = webViewhighlight;
  }

  /**
   * Implemented by the subclass, which registers the model for change notifications and schedules
   * a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable ProductDetailsModel viewModel);

  /**
   * Returns the last value given to setViewModel, or null if none has been set.
   */
  @Nullable
  public ProductDetailsModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityProductdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument overload, but with an explicit component in place of the default.
   */
  @NonNull
  @Deprecated
  public static ActivityProductdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductdetailsBinding>inflateInternal(inflater, R.layout.activity_productdetails, root, attachToRoot, component);
  }

  /**
   * Goes through the two-argument overload, which passes a null parent and false, so the returned
   * binding's root view comes back detached.
   */
  @NonNull
  public static ActivityProductdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductdetailsBinding>inflateInternal(inflater, R.layout.activity_productdetails, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_productdetails instead of inflating a new
   * one, using the default component.
   */
  public static ActivityProductdetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductdetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the runtime which binding class to build for the view, and the result is
    // cast to this type.
    return (ActivityProductdetailsBinding)bind(component, view, R.layout.activity_productdetails);
  }
}
