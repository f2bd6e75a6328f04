/*
 * Holds typed references to the views of the activity_profile_edit layout: the camera icon row,
 * the profile images, the email and full-name edit fields, the mobile text and the submit button.
 * It also holds the ProfileEditModel bound to that layout. Its static factories inflate the layout
 * or wrap a view already inflated from it, and each passes the fixed layout id to the
 * ViewDataBinding base, which builds the concrete binding. Callers then supply the model through
 * setViewModel.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.R;
import com.app.futureforward.customviews.CircleImageView;
import com.app.futureforward.ui.activity.profile.editprofile.ProfileEditModel;

public abstract class ActivityProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconProfileCameraProfile;

  @NonNull
  public final ImageView imgprofileedit;

  @NonNull
  public final CircleImageView ivProfilePicc;

  @NonNull
  public final RelativeLayout rlProfileCamera;

  @NonNull
  public final AppCompatEditText tvEmail;

  @NonNull
  public final AppCompatEditText tvFullName;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatButton tvsubmit;

  /**
   * Set by the implementing setViewModel and returned unchanged by getViewModel; null until a
   * model is set.
   */
  @Bindable
  protected ProfileEditModel mViewModel;

  /**
   * Views arrive by position, and each is stored once in its final field. The two ImageView
   * parameters share a type, so swapping them would still compile.
   */
  protected ActivityProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconProfileCameraProfile, ImageView imgprofileedit, CircleImageView ivProfilePicc,
      RelativeLayout rlProfileCamera, AppCompatEditText tvEmail, AppCompatEditText tvFullName,
      AppCompatTextView tvMobile, AppCompatButton tvsubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconProfileCameraProfile = iconProfileCameraProfile;
    this.imgprofileedit = imgprofileedit;
    this.ivProfilePicc = ivProfilePicc;
    this.rlProfileCamera = rlProfileCamera;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
    this.tvMobile = tvMobile;
    this.tvsubmit = tvsubmit;
  }

  /**
   * The concrete binding stores the model and handles any rebinding; null is an accepted value.
   */
  public abstract void setViewModel(@Nullable ProfileEditModel viewModel);

  @Nullable
  public ProfileEditModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the root is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_profile_edit, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the binding returned always matches this class's fields.
    return ViewDataBinding.<ActivityProfileEditBinding>inflateInternal(inflater, R.layout.activity_profile_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are taken from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_profile_edit, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the root is never attached to anything.
    return ViewDataBinding.<ActivityProfileEditBinding>inflateInternal(inflater, R.layout.activity_profile_edit, null, false, component);
  }

  public static ActivityProfileEditBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityProfileEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_profile_edit, because the layout id passed on selects the
    // binding that is built.
    return (ActivityProfileEditBinding)bind(component, view, R.layout.activity_profile_edit);
  }
}
