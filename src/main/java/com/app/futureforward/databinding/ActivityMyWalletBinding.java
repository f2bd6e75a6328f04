/*
 * Declares the typed handle for the activity_my_wallet layout: six views (a card, an image, two
 * linear layouts and two text views) plus a CouponWalletViewModel slot. Each inflate and bind
 * overload resolves to ViewDataBinding with R.layout.activity_my_wallet, so the returned object is
 * the concrete subclass the library maps to that layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once in the
 * constructor, while the model can be replaced through setViewModel and read back with
 * getViewModel.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.counponsNwallets.CouponWalletViewModel;

/**
 * Holds the views of activity_my_wallet and the bound CouponWalletViewModel. The subclass supplies
 * setViewModel and hands the model's click listener to ivwallet, llAddmoney and lltransaction.
 */
public abstract class ActivityMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivwallet;

  @NonNull
  public final LinearLayout llAddmoney;

  @NonNull
  public final LinearLayout lltransaction;

  @NonNull
  public final AppCompatTextView noTxt;

  @NonNull
  public final AppCompatTextView tvWalletAmt;

  @Bindable
  protected CouponWalletViewModel mViewModel;

  /**
   * The views arrive already found and cast by the subclass; this constructor only stores them, so
   * the argument order in the subclass's super call must match this parameter list.
   */
  protected ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      ImageView ivwallet,
      LinearLayout llAddmoney,
      LinearLayout lltransaction,
      AppCompatTextView noTxt,
      AppCompatTextView tvWalletAmt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivwallet = ivwallet;
    this.llAddmoney = llAddmoney;
    this.lltransaction = lltransaction;
    this.noTxt = noTxt;
    this.tvWalletAmt = tvWalletAmt;
  }

  public abstract void setViewModel(@Nullable CouponWalletViewModel viewModel);

  @Nullable
  public CouponWalletViewModel getViewModel() {
    // Returns null when no model has been set, or after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters; when true, the inflated
    // tree is also added to root.
    return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root view is returned unattached.
    return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, null, false, component);
  }

  public static ActivityMyWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_my_wallet layout.
    return (ActivityMyWalletBinding)bind(component, view, R.layout.activity_my_wallet);
  }
}
