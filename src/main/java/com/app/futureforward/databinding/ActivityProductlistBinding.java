/*
 * Holds typed references to the views of the activity_productlist layout and to the
 * ProductListViewModel bound to it. Its static factories either inflate that layout or wrap a view
 * already inflated from it, and every path ends in the ViewDataBinding base, which builds the
 * concrete subclass. The view fields are final and filled once by the constructor. Callers inflate
 * or bind first, then call setViewModel so the concrete binding can attach the view model's click
 * listener to the clickable views.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.product_categories.ProductListViewModel;

public abstract class ActivityProductlistBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView counterBackground;

  @NonNull
  public final ImageView imgCat;

  @NonNull
  public final AppCompatImageView imgFilter;

  @NonNull
  public final AppCompatImageView imgList;

  @NonNull
  public final AppCompatImageView imgcategory;

  @NonNull
  public final AppCompatImageView imgsort;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final FrameLayout llFrmae;

  @NonNull
  public final RelativeLayout rlCategory;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlListView;

  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final RelativeLayout rlred;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final AppCompatTextView tvFilterCount;

  @NonNull
  public final AppCompatEditText tvSearch;

  @NonNull
  public final AppCompatTextView tvlist;

  @NonNull
  public final AppCompatTextView tvnoproduct;

  /**
   * Written by the implementing setViewModel and read through getViewModel; stays null until a
   * view model is set, and becomes null again if null is passed.
   */
  @Bindable
  protected ProductListViewModel mViewModel;

  /**
   * Receives views the subclass has already located, by position. Several parameters share a type,
   * so swapping two of them would still compile but would put views in the wrong fields.
   * _localFieldCount is the number of observable slots the base class tracks.
   */
  protected ActivityProductlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView counterBackground, ImageView imgCat,
      AppCompatImageView imgFilter, AppCompatImageView imgList, AppCompatImageView imgcategory,
      AppCompatImageView imgsort, AppCompatImageView ivSearch, FrameLayout llFrmae,
      RelativeLayout rlCategory, RelativeLayout rlFilter, RelativeLayout rlListView,
      RelativeLayout rlSort, RelativeLayout rlred, RecyclerView rvProductList,
      AppCompatTextView tvFilterCount, AppCompatEditText tvSearch, AppCompatTextView tvlist,
      AppCompatTextView tvnoproduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.counterBackground = counterBackground;
    this.imgCat = imgCat;
    this.imgFilter = imgFilter;
    this.imgList = imgList;
    this.imgcategory = imgcategory;
    this.imgsort = imgsort;
    this.ivSearch = ivSearch;
    this.llFrmae = llFrmae;
    this.rlCategory = rlCategory;
    this.rlFilter = rlFilter;
    this.rlListView = rlListView;
    this.rlSort = rlSort;
    this.rlred = rlred;
    this.rvProductList = rvProductList;
    this.tvFilterCount = tvFilterCount;
    this.tvSearch = tvSearch;
    this.tvlist = tvlist;
    this.tvnoproduct = tvnoproduct;
  }

  /**
   * The implementation stores the value, registers for its changes and schedules a rebind; null is
   * accepted and leads to the click listeners being cleared on the next binding pass.
   */
  public abstract void setViewModel(@Nullable ProductListViewModel viewModel);

  @Nullable
  public ProductListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProductlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the root view is returned
    // unattached and the caller adds it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_productlist, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityProductlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the object returned always matches this class's fields.
    return ViewDataBinding.<ActivityProductlistBinding>inflateInternal(inflater, R.layout.activity_productlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less variant: no parent is given, so no layout params are taken from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_productlist, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityProductlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductlistBinding>inflateInternal(inflater, R.layout.activity_productlist, null, false, component);
  }

  public static ActivityProductlistBinding bind(@NonNull View view) {
    // The layout id passed on selects the binding that is built, so the view must come from
    // activity_productlist.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityProductlistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProductlistBinding)bind(component, view, R.layout.activity_productlist);
  }
}
