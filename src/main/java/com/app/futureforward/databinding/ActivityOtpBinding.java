/*
 * Declares the OTP screen's view references and its OtpviewModel variable, along with static
 * factories that inflate or bind R.layout.activity_otp. Each inflate or bind overload without a
 * component passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart. That
 * counterpart calls the ViewDataBinding helper and casts the result to this type. setViewModel is
 * left to a subclass, which fills mViewModel.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.otp.OtpviewModel;

public abstract class ActivityOtpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edOtp1;

  @NonNull
  public final AppCompatEditText edOtp2;

  @NonNull
  public final AppCompatEditText edOtp3;

  @NonNull
  public final AppCompatEditText edOtp4;

  @NonNull
  public final AppCompatTextView textOtpTimer;

  @NonNull
  public final AppCompatTextView textResendOtp;

  @NonNull
  public final AppCompatTextView tvWelcomeBack;

  /**
   * Current view model; it is null until a subclass's setViewModel stores one, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected OtpviewModel mViewModel;

  protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edOtp1, AppCompatEditText edOtp2, AppCompatEditText edOtp3,
      AppCompatEditText edOtp4, AppCompatTextView textOtpTimer, AppCompatTextView textResendOtp,
      AppCompatTextView tvWelcomeBack) {
    // _localFieldCount tells the base class how many observable registration slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    this.edOtp1 = edOtp1;
    this.edOtp2 = edOtp2;
    this.edOtp3 = edOtp3;
    this.edOtp4 = edOtp4;
    this.textOtpTimer = textOtpTimer;
    this.textResendOtp = textResendOtp;
    this.tvWelcomeBack = tvWelcomeBack;
  }

  public abstract void setViewModel(@Nullable OtpviewModel viewModel);

  @Nullable
  public OtpviewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut for the four-argument form; the inflated layout is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityOtpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityOtpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_otp, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from activity_otp; the cast assumes the view came from
   * that layout.
   */
  public static ActivityOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityOtpBinding)bind(bindingComponent, view, R.layout.activity_otp);
  }
}
