/*
 * Holds the search field and the result list of activity_location2 as public final views, and
 * offers static inflate and bind factories for that layout. The overloads without a component take
 * the default one from DataBindingUtil. They delegate to the deprecated overloads that accept the
 * component as Object. Storing the model is left to setViewModel in a subclass, and getViewModel
 * only reads the field.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.competition.CompetitionViewModel;

/**
 * Abstract holder for the activity_location2 views: the place search field and its result list.
 */
public abstract class ActivityLocation2Binding extends ViewDataBinding {
  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final RecyclerView rvLocationList;

  /**
   * Holds the last model passed to setViewModel. It is null until one is set.
   */
  @Bindable
  protected CompetitionViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its table of observed objects.
   */
  protected ActivityLocation2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtLocation, RecyclerView rvLocationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtLocation = edtLocation;
    this.rvLocationList = rvLocationList;
  }

  /**
   * An implementation must store the model in mViewModel, since getViewModel returns that field.
   */
  public abstract void setViewModel(@Nullable CompetitionViewModel viewModel);

  @Nullable
  public CompetitionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLocation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityLocation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocation2Binding>inflateInternal(inflater, R.layout.activity_location2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocation2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityLocation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated but not attached anywhere.
    return ViewDataBinding.<ActivityLocation2Binding>inflateInternal(inflater, R.layout.activity_location2, null, false, component);
  }

  public static ActivityLocation2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityLocation2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_login.
    return (ActivityLocation2Binding)bind(component, view, R.layout.activity_location2);
  }
}
