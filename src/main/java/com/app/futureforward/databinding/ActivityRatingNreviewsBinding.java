/*
 * Gives typed access to the imgRate ImageView and the rvRatenreviews list of
 * activity_rating_nreviews, and to the RateViewModel bound to them. The static inflate and bind
 * methods all defer to ViewDataBinding, which maps the layout id to the concrete binding class.
 * That class resolves the views, passes them to the constructor and implements setViewModel.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.rateNreviews.RateViewModel;

/**
 * Holds the views of activity_rating_nreviews and the bound RateViewModel. The subclass supplies
 * setViewModel.
 */
public abstract class ActivityRatingNreviewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRate;

  @NonNull
  public final RecyclerView rvRatenreviews;

  @Bindable
  protected RateViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The two views are
   * assigned once here and never replaced.
   */
  protected ActivityRatingNreviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRate,
      RecyclerView rvRatenreviews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRate = imgRate;
    this.rvRatenreviews = rvRatenreviews;
  }

  public abstract void setViewModel(@Nullable RateViewModel viewModel);

  /**
   * Returns null until a model has been set.
   */
  @Nullable
  public RateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default binding component. If attachToRoot is true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static ActivityRatingNreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRatingNreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRatingNreviewsBinding>inflateInternal(inflater, R.layout.activity_rating_nreviews, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the returned root view is unattached and has no parent layout params.
   */
  @NonNull
  public static ActivityRatingNreviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRatingNreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRatingNreviewsBinding>inflateInternal(inflater, R.layout.activity_rating_nreviews, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_rating_nreviews for the cast to
   * succeed.
   */
  public static ActivityRatingNreviewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRatingNreviewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRatingNreviewsBinding)bind(component, view, R.layout.activity_rating_nreviews);
  }
}
