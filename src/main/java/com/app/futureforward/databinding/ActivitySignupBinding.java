/*
 * Declares typed references to the sign-up screen's views and the SignUpViewModel variable bound
 * to them, plus static factories that either inflate R.layout.activity_signup or wrap a view
 * already inflated from it. The view fields are final and set once in the constructor. The model
 * reaches the binding only through the abstract setViewSinupModel, whose implementation stores it
 * in mViewSinupModel and schedules a rebind.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.login_signup.SignUpViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * Subclasses must supply setViewSinupModel and the rebind logic; this class only holds the views
 * and the model reference.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnGuest;

  @NonNull
  public final AppCompatTextView btnSignup;

  @NonNull
  public final CountryCodePicker ccp1;

  @NonNull
  public final AppCompatEditText edEmail;

  @NonNull
  public final AppCompatEditText edFullName;

  @NonNull
  public final AppCompatEditText edMobile;

  @NonNull
  public final AppCompatEditText edNewPass;

  @NonNull
  public final AppCompatEditText edReNewPassword;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputLayout layoutRePassword;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final AppCompatTextView tvChooseInterest;

  @NonNull
  public final AppCompatTextView tvChoosebrand;

  @NonNull
  public final AppCompatTextView tvOr;

  @NonNull
  public final AppCompatTextView tvSignUp;

  @NonNull
  public final AppCompatTextView tvSignup;

  @NonNull
  public final AppCompatTextView tvSinupdesc;

  @Bindable
  protected SignUpViewModel mViewSinupModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; every other
   * argument is stored as is in the final field of the same name.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnGuest, AppCompatTextView btnSignup, CountryCodePicker ccp1,
      AppCompatEditText edEmail, AppCompatEditText edFullName, AppCompatEditText edMobile,
      AppCompatEditText edNewPass, AppCompatEditText edReNewPassword,
      TextInputLayout layoutPassword, TextInputLayout layoutRePassword, LinearLayout llLogin,
      AppCompatTextView tvChooseInterest, AppCompatTextView tvChoosebrand, AppCompatTextView tvOr,
      AppCompatTextView tvSignUp, AppCompatTextView tvSignup, AppCompatTextView tvSinupdesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGuest = btnGuest;
    this.btnSignup = btnSignup;
    this.ccp1 = ccp1;
    this.edEmail = edEmail;
    this.edFullName = edFullName;
    this.edMobile = edMobile;
    this.edNewPass = edNewPass;
    this.edReNewPassword = edReNewPassword;
    this.layoutPassword = layoutPassword;
    this.layoutRePassword = layoutRePassword;
    this.llLogin = llLogin;
    this.tvChooseInterest = tvChooseInterest;
    this.tvChoosebrand = tvChoosebrand;
    this.tvOr = tvOr;
    this.tvSignUp = tvSignUp;
    this.tvSignup = tvSignup;
    this.tvSinupdesc = tvSinupdesc;
  }

  /**
   * Implementations must also register the model for change callbacks, otherwise edits made in the
   * model would never reach the views.
   */
  public abstract void setViewSinupModel(@Nullable SignUpViewModel viewSinupModel);

  @Nullable
  public SignUpViewModel getViewSinupModel() {
    return mViewSinupModel;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the inflated layout is added to
   * root as a child.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the layout's root is returned detached from any
    // container.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one, using the default component.
   */
  public static ActivitySignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to activity_signup; a view from another
    // layout does not produce this type.
    return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
  }
}
