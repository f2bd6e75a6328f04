/*
 * Gives typed access to eight views of activity_recent_search and to the RecentSearchModel bound
 * to them. The static inflate and bind factories route through ViewDataBinding, which maps the
 * layout id to the concrete binding class. That class resolves the views into the constructor and
 * implements setViewModel, so this type only stores the fields and returns the model.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.recentsearchproduct.RecentSearchModel;

/**
 * Holds the views of activity_recent_search and the bound RecentSearchModel. The subclass supplies
 * setViewModel.
 */
public abstract class ActivityRecentSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edSearch;

  @NonNull
  public final ImageView imgSearch;

  /**
   * Also the layout's root view, so it is what inflate returns as the binding root.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout llRecentSearch;

  @NonNull
  public final RecyclerView rvRecentSearch;

  @NonNull
  public final RecyclerView rvSerachMain;

  @NonNull
  public final AppCompatTextView tvNoSearch;

  /**
   * Declared only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View v;

  @Bindable
  protected RecentSearchModel mViewModel;

  /**
   * _localFieldCount gives the number of observable slots the subclass uses. The eight views are
   * assigned once and stay fixed for the binding's lifetime.
   */
  protected ActivityRecentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edSearch,
      ImageView imgSearch,
      RelativeLayout layoutParent,
      LinearLayout llRecentSearch,
      RecyclerView rvRecentSearch,
      RecyclerView rvSerachMain,
      AppCompatTextView tvNoSearch,
      View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearch = edSearch;
    this.imgSearch = imgSearch;
    this.layoutParent = layoutParent;
    this.llRecentSearch = llRecentSearch;
    this.rvRecentSearch = rvRecentSearch;
    this.rvSerachMain = rvSerachMain;
    this.tvNoSearch = tvNoSearch;
    this.v = v;
  }

  public abstract void setViewModel(@Nullable RecentSearchModel viewModel);

  /**
   * Null until setViewModel supplies a model.
   */
  @Nullable
  public RecentSearchModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. root may be null, and attachToRoot decides whether the
   * tree is added to root.
   */
  @NonNull
  public static ActivityRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecentSearchBinding>inflateInternal(inflater, R.layout.activity_recent_search, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and attaches nothing, so the caller places the returned root.
   */
  @NonNull
  public static ActivityRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecentSearchBinding>inflateInternal(inflater, R.layout.activity_recent_search, null, false, component);
  }

  /**
   * Valid only for a tree inflated from activity_recent_search. Otherwise the cast to this type
   * cannot hold.
   */
  public static ActivityRecentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecentSearchBinding)bind(component, view, R.layout.activity_recent_search);
  }
}
