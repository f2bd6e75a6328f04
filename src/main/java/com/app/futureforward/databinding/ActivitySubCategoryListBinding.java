/*
 * Declares typed references to the subcategory list screen's card, image, empty-state text, list
 * and category title, plus the CategoryViewModel variable bound to them. Static factories either
 * inflate R.layout.activity_sub_category_list or wrap a view already inflated from it, all passing
 * through the default DataBindingComponent unless one is given.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.product_categories.CategoryViewModel;

public abstract class ActivitySubCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgsub;

  @NonNull
  public final AppCompatTextView noTxt;

  @NonNull
  public final RecyclerView rvSubcategory;

  @NonNull
  public final AppCompatTextView tvCatName;

  @Bindable
  protected CategoryViewModel mViewModel;

  /**
   * The five views are stored once and never reassigned; _localFieldCount is handed on to
   * ViewDataBinding unchanged.
   */
  protected ActivitySubCategoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView imgsub, AppCompatTextView noTxt,
      RecyclerView rvSubcategory, AppCompatTextView tvCatName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgsub = imgsub;
    this.noTxt = noTxt;
    this.rvSubcategory = rvSubcategory;
    this.tvCatName = tvCatName;
  }

  /**
   * Subclasses decide how the model is stored and when views are refreshed from it.
   */
  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  @Nullable
  public CategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubCategoryListBinding>inflateInternal(inflater, R.layout.activity_sub_category_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root is detached.
    return ViewDataBinding.<ActivitySubCategoryListBinding>inflateInternal(inflater, R.layout.activity_sub_category_list, null, false, component);
  }

  public static ActivitySubCategoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubCategoryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for view belongs to activity_sub_category_list.
    return (ActivitySubCategoryListBinding)bind(component, view, R.layout.activity_sub_category_list);
  }
}
