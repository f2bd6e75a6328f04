/*
 * Declares the list screen's one public view, rvCategory, along with the stored CategoryViewModel
 * and the factory methods for activity_category_list. The inflate overloads inflate that layout
 * and use the default component unless one is passed. The bind overloads wrap a view tree already
 * inflated from it. ActivityCategoryListBindingImpl passes rvCategory to the protected
 * constructor.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.product_categories.CategoryViewModel;

/**
 * Abstract holder for the activity_category_list views. A subclass supplies setViewModel and
 * the click wiring of the back arrow.
 */
public abstract class ActivityCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Holds the last model passed to setViewModel. It is null until one is set.
   */
  @Bindable
  protected CategoryViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable objects the binding can watch; the subclass passes
   * 1, for its model.
   */
  protected ActivityCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCategory = rvCategory;
  }

  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  /**
   * This is a plain read of mViewModel and does not trigger a rebind.
   */
  @Nullable
  public CategoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated views join root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCategoryListBinding>inflateInternal(inflater, R.layout.activity_category_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCategoryListBinding>inflateInternal(inflater, R.layout.activity_category_list, null, false, component);
  }

  /**
   * Binds a view tree already inflated from activity_category_list, using the default component.
   */
  public static ActivityCategoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind is told this layout id, and its result is cast to this type.
    return (ActivityCategoryListBinding)bind(component, view, R.layout.activity_category_list);
  }
}
