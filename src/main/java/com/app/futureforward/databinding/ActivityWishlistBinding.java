/*
 * Gives typed access to the activity_wishlist views and to the bound WishlistModel. A subclass
 * fills the view fields through the protected constructor and implements setViewModel. Callers get
 * an instance in one of two ways: an inflate overload, which ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_wishlist, or bind, which wraps a view
 * that was already inflated. Overloads without a component argument pass DataBindingUtil's default
 * component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.wishlist.WishlistModel;

/**
 * Holds the views of activity_wishlist and the bound WishlistModel. The subclass supplies
 * setViewModel.
 */
public abstract class ActivityWishlistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgWishlist;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RecyclerView rvWishlist;

  @NonNull
  public final AppCompatTextView tvNoWishlist;

  @Bindable
  protected WishlistModel mViewModel;

  protected ActivityWishlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgWishlist,
      RelativeLayout layoutParent,
      RecyclerView rvWishlist,
      AppCompatTextView tvNoWishlist) {
    // _localFieldCount is the number of observed objects the subclass tracks;
    // ActivityWishlistBindingImpl passes 1, for the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgWishlist = imgWishlist;
    this.layoutParent = layoutParent;
    this.rvWishlist = rvWishlist;
    this.tvNoWishlist = tvNoWishlist;
  }

  public abstract void setViewModel(@Nullable WishlistModel viewModel);

  @Nullable
  public WishlistModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component, so the two
    // differ only in which component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWishlistBinding>inflateInternal(inflater, R.layout.activity_wishlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is never attached and
    // its layout params are not derived from a container.
    return ViewDataBinding.<ActivityWishlistBinding>inflateInternal(inflater, R.layout.activity_wishlist, null, false, component);
  }

  public static ActivityWishlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWishlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_wishlist layout; bind looks up the
    // binding by that layout id.
    return (ActivityWishlistBinding)bind(component, view, R.layout.activity_wishlist);
  }
}
