/*
 * Exposes typed references to the brands screen's views, including a card, two recycler views and
 * three text views, and holds the bound BrandViewModel. The static inflate and bind overloads all
 * resolve to ViewDataBinding calls on R.layout.activity_brands. The short forms fill in the
 * default component, and the single-argument inflate also uses no parent and no attach. The
 * subclass supplies the rebinding logic through setViewModel.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.brands.BrandViewModel;

public abstract class ActivityBrandsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgBrands;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RecyclerView rvPrimaryBrands;

  @NonNull
  public final RecyclerView rvSecondaryBrands;

  @NonNull
  public final AppCompatTextView tvDone;

  @NonNull
  public final AppCompatTextView tvPrimaryBrands;

  @NonNull
  public final AppCompatTextView tvSecondaryBrands;

  /**
   * Returned by getViewModel; it stays null until setViewModel in the subclass stores a model.
   */
  @Bindable
  protected BrandViewModel mViewModel;

  /**
   * Each view argument is stored unchanged; layoutParent is the layout's root view as passed by
   * the subclass.
   */
  protected ActivityBrandsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imgBrands, RelativeLayout layoutParent,
      RecyclerView rvPrimaryBrands, RecyclerView rvSecondaryBrands, AppCompatTextView tvDone,
      AppCompatTextView tvPrimaryBrands, AppCompatTextView tvSecondaryBrands) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgBrands = imgBrands;
    this.layoutParent = layoutParent;
    this.rvPrimaryBrands = rvPrimaryBrands;
    this.rvSecondaryBrands = rvSecondaryBrands;
    this.tvDone = tvDone;
    this.tvPrimaryBrands = tvPrimaryBrands;
    this.tvSecondaryBrands = tvSecondaryBrands;
  }

  public abstract void setViewModel(@Nullable BrandViewModel viewModel);

  @Nullable
  public BrandViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated layout is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityBrandsBinding>inflateInternal(inflater, R.layout.activity_brands, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root view has no parent, so the caller must attach it.
    return ViewDataBinding.<ActivityBrandsBinding>inflateInternal(inflater, R.layout.activity_brands, null, false, component);
  }

  public static ActivityBrandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityBrandsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_brands layout.
    return (ActivityBrandsBinding)bind(component, view, R.layout.activity_brands);
  }
}
