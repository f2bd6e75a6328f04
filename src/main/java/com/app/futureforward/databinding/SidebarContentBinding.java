/*
 * Declares the sidebar layout's image, row and text views, a bindable HomeViewModel slot, and
 * static factories that obtain a binding for R.layout.sidebar_content. Creation goes through
 * ViewDataBinding.inflateInternal or bind, which pick the concrete subclass for that layout. That
 * subclass passes each view into the protected constructor and implements setViewModel1. Callers
 * read the public final fields after creation and attach the model through the setter.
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

import com.app.futureforward.R;
import com.app.futureforward.customviews.CircleImageView;
import com.app.futureforward.ui.activity.home.HomeViewModel;

public abstract class SidebarContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBlogs;

  @NonNull
  public final ImageView ivBuysell;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivChats;

  @NonNull
  public final ImageView ivCompetitins;

  @NonNull
  public final ImageView ivHome;

  /**
   * Typed as CircleImageView rather than ImageView, so the constructor argument for this slot must
   * be cast to that class.
   */
  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivlogout;

  @NonNull
  public final ImageView ivpost;

  @NonNull
  public final ImageView ivpreorder;

  @NonNull
  public final ImageView ivsupport;

  @NonNull
  public final ImageView ivwallet;

  @NonNull
  public final ImageView ivwishlist;

  @NonNull
  public final RelativeLayout llProfileLayout;

  @NonNull
  public final RelativeLayout rlBlog;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlMyOrders;

  @NonNull
  public final RelativeLayout rlMywallet;

  @NonNull
  public final RelativeLayout rlPreOrder;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final RelativeLayout rlWishlist;

  @NonNull
  public final RelativeLayout rlcart;

  @NonNull
  public final RelativeLayout rlcompetitions;

  @NonNull
  public final RelativeLayout rlsupport;

  @NonNull
  public final AppCompatTextView tvBlogs;

  @NonNull
  public final AppCompatTextView tvBuySell;

  @NonNull
  public final AppCompatTextView tvCart;

  @NonNull
  public final AppCompatTextView tvCompetitions;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvMobileSettings;

  @NonNull
  public final AppCompatTextView tvMychats;

  @NonNull
  public final AppCompatTextView tvPreorder;

  @NonNull
  public final AppCompatTextView tvSettings;

  @NonNull
  public final AppCompatTextView tvSupport;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvWallet;

  @NonNull
  public final AppCompatTextView tvposts;

  @NonNull
  public final AppCompatTextView tvwishlist;

  /**
   * Stores the model for this binding; getViewModel1 returns it, and it stays null until a
   * subclass setter assigns it.
   */
  @Bindable
  protected HomeViewModel mViewModel1;

  /**
   * All view parameters are positional and many share a type. Reordering them here without
   * changing the subclass call would still compile while binding the wrong views.
   */
  protected SidebarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBlogs, ImageView ivBuysell, ImageView ivCart, ImageView ivChats,
      ImageView ivCompetitins, ImageView ivHome, CircleImageView ivProfilePic, ImageView ivSettings,
      ImageView ivlogout, ImageView ivpost, ImageView ivpreorder, ImageView ivsupport,
      ImageView ivwallet, ImageView ivwishlist, RelativeLayout llProfileLayout,
      RelativeLayout rlBlog, RelativeLayout rlLogout, RelativeLayout rlMyOrders,
      RelativeLayout rlMywallet, RelativeLayout rlPreOrder, RelativeLayout rlProfile,
      RelativeLayout rlSettings, RelativeLayout rlWishlist, RelativeLayout rlcart,
      RelativeLayout rlcompetitions, RelativeLayout rlsupport, AppCompatTextView tvBlogs,
      AppCompatTextView tvBuySell, AppCompatTextView tvCart, AppCompatTextView tvCompetitions,
      AppCompatTextView tvHome, AppCompatTextView tvLogin, AppCompatTextView tvLogout,
      AppCompatTextView tvMobileSettings, AppCompatTextView tvMychats, AppCompatTextView tvPreorder,
      AppCompatTextView tvSettings, AppCompatTextView tvSupport, AppCompatTextView tvUserName,
      AppCompatTextView tvWallet, AppCompatTextView tvposts, AppCompatTextView tvwishlist) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
    // The view fields below are final, so they are set once here and never replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBlogs = ivBlogs;
    this.ivBuysell = ivBuysell;
    this.ivCart = ivCart;
    this.ivChats = ivChats;
    this.ivCompetitins = ivCompetitins;
    this.ivHome = ivHome;
    this.ivProfilePic = ivProfilePic;
    this.ivSettings = ivSettings;
    this.ivlogout = ivlogout;
    this.ivpost = ivpost;
    this.ivpreorder = ivpreorder;
    this.ivsupport = ivsupport;
    this.ivwallet = ivwallet;
    this.ivwishlist = ivwishlist;
    this.llProfileLayout = llProfileLayout;
    this.rlBlog = rlBlog;
    this.rlLogout = rlLogout;
    this.rlMyOrders = rlMyOrders;
    this.rlMywallet = rlMywallet;
    this.rlPreOrder = rlPreOrder;
    this.rlProfile = rlProfile;
    this.rlSettings = rlSettings;
    this.rlWishlist = rlWishlist;
    this.rlcart = rlcart;
    this.rlcompetitions = rlcompetitions;
    this.rlsupport = rlsupport;
    this.tvBlogs = tvBlogs;
    this.tvBuySell = tvBuySell;
    this.tvCart = tvCart;
    this.tvCompetitions = tvCompetitions;
    this.tvHome = tvHome;
    this.tvLogin = tvLogin;
    this.tvLogout = tvLogout;
    this.tvMobileSettings = tvMobileSettings;
    this.tvMychats = tvMychats;
    this.tvPreorder = tvPreorder;
    this.tvSettings = tvSettings;
    this.tvSupport = tvSupport;
    this.tvUserName = tvUserName;
    this.tvWallet = tvWallet;
    this.tvposts = tvposts;
    this.tvwishlist = tvwishlist;
  }

  /**
   * getViewModel1 reads mViewModel1 directly, so an implementation has to assign that field for
   * the getter to return the new model.
   */
  public abstract void setViewModel1(@Nullable HomeViewModel viewModel1);

  @Nullable
  public HomeViewModel getViewModel1() {
    return mViewModel1;
  }

  @NonNull
  public static SidebarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true and root is non-null,
    // LayoutInflater adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SidebarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to the binding for any binding adapters it supplies; null is
    // accepted.
    return ViewDataBinding.<SidebarContentBinding>inflateInternal(inflater, R.layout.sidebar_content, root, attachToRoot, component);
  }

  @NonNull
  public static SidebarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SidebarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so layout parameters from the layout's root
    // element are not applied until the caller adds the view.
    return ViewDataBinding.<SidebarContentBinding>inflateInternal(inflater, R.layout.sidebar_content, null, false, component);
  }

  public static SidebarContentBinding bind(@NonNull View view) {
    // For a view that is already the inflated sidebar layout; bind looks up or creates the binding
    // for that view under R.layout.sidebar_content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SidebarContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SidebarContentBinding)bind(component, view, R.layout.sidebar_content);
  }
}
