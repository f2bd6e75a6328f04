/*
 * Exposes typed references to the add-address screen's views and holds the bound
 * AddAddressViewmodel, while a subclass supplies the rebinding logic. Every static inflate and
 * bind method ends in a ViewDataBinding call keyed to R.layout.activity_add_address. The shorter
 * overloads only fill in the default binding component, and the one-argument inflate also uses a
 * null parent with attachToRoot false. The constructor stores each view it is given, so a subclass
 * must pick them out of the inflated hierarchy before calling it. Callers assign the model through
 * setViewModel, whose implementation decides when listeners are reattached.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.address.add_address.AddAddressViewmodel;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final ImageView imgaddadress;

  @NonNull
  public final AppCompatImageView ivMarker;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatEditText tvAlternateMobile;

  @NonNull
  public final AppCompatEditText tvBuildingNo;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatEditText tvFullName;

  @NonNull
  public final AppCompatEditText tvLocality;

  @NonNull
  public final AppCompatEditText tvMobile;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatEditText tvlandmark;

  @NonNull
  public final AppCompatEditText tvzip;

  /**
   * Read by getViewModel and written by setViewModel in the subclass; it stays null until a model
   * is set.
   */
  @Bindable
  protected AddAddressViewmodel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects this binding may register
   * for change callbacks; the subclass passes 1, for the view model.
   */
  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnNext, ImageView imgaddadress, AppCompatImageView ivMarker,
      RelativeLayout toolbar, AppCompatEditText tvAlternateMobile, AppCompatEditText tvBuildingNo,
      AppCompatTextView tvCity, AppCompatTextView tvCountry, AppCompatEditText tvFullName,
      AppCompatEditText tvLocality, AppCompatEditText tvMobile, AppCompatTextView tvState,
      AppCompatEditText tvlandmark, AppCompatEditText tvzip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.imgaddadress = imgaddadress;
    this.ivMarker = ivMarker;
    this.toolbar = toolbar;
    this.tvAlternateMobile = tvAlternateMobile;
    this.tvBuildingNo = tvBuildingNo;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvFullName = tvFullName;
    this.tvLocality = tvLocality;
    this.tvMobile = tvMobile;
    this.tvState = tvState;
    this.tvlandmark = tvlandmark;
    this.tvzip = tvzip;
  }

  /**
   * The implementation must also register the object for change callbacks and schedule a rebind,
   * or the views keep their old listeners.
   */
  public abstract void setViewModel(@Nullable AddAddressViewmodel viewModel);

  @Nullable
  public AddAddressViewmodel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component held by DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned root view
    // is not added to it.
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
  }

  public static ActivityAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout, because bind chooses which binding
    // class to create from the layout id passed here.
    return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
  }
}
