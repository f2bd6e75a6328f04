/*
 * Holds typed references to the views of the activity_profile layout and to the ProfileViewModel
 * bound to it, with factories that inflate the layout or wrap a view already inflated from it.
 * Each factory passes the fixed layout id to the ViewDataBinding base, which builds the concrete
 * subclass. The view fields are final and set once in the constructor. A caller binds first and
 * then sets the view model, which the concrete binding reads to attach a click listener.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.futureforward.R;
import com.app.futureforward.customviews.CircleImageView;
import com.app.futureforward.ui.activity.profile.ProfileViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgprofile;

  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout llfollowers;

  @NonNull
  public final LinearLayout llfollowings;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatTextView tvBillingAddress;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvFollowers1;

  @NonNull
  public final AppCompatTextView tvFollowing1;

  @NonNull
  public final AppCompatTextView tvFullName;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvpost1;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written by the implementing setViewModel and read through getViewModel; null until a view
   * model is set.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Views arrive by position. Eleven parameters share the AppCompatTextView type, so a swapped
   * argument would compile but would put a text view in the wrong field.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgprofile, CircleImageView ivProfilePic, LinearLayout layout1,
      LinearLayout llfollowers, LinearLayout llfollowings, TabLayout tabs,
      AppCompatTextView tvBillingAddress, AppCompatTextView tvEdit, AppCompatTextView tvEmail,
      AppCompatTextView tvFollowers1, AppCompatTextView tvFollowing1,
      AppCompatTextView tvFullName, AppCompatTextView tvMobile, AppCompatTextView tvName,
      AppCompatTextView tvpost1, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgprofile = imgprofile;
    this.ivProfilePic = ivProfilePic;
    this.layout1 = layout1;
    this.llfollowers = llfollowers;
    this.llfollowings = llfollowings;
    this.tabs = tabs;
    this.tvBillingAddress = tvBillingAddress;
    this.tvEdit = tvEdit;
    this.tvEmail = tvEmail;
    this.tvFollowers1 = tvFollowers1;
    this.tvFollowing1 = tvFollowing1;
    this.tvFullName = tvFullName;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvpost1 = tvpost1;
    this.viewPager = viewPager;
  }

  /**
   * The implementation registers the view model at local field 0 and schedules a rebind; null
   * clears the bound listeners on the next pass.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the caller must add the
    // returned root to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_profile, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed as R.layout.activity_profile, so the result always matches these
    // fields.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are taken from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_profile, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    // The layout id passed on selects the binding that is built, so the view must be the root of
    // an activity_profile inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
