/*
 * Declares the views of activity_login as public final fields, along with static factories that
 * inflate or bind that layout. The constructor receives each view already located and stores it.
 * The eleven view parameters must come in the listed order, because the subclass passes slots from
 * its binding array by position. Factories without a component use DataBindingUtil's default and
 * delegate to the deprecated overloads that take it as Object.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.login.widget.LoginButton;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.login_signup.SignInViewModel;

/**
 * Holds the views of activity_login and the bound SignInViewModel. The subclass supplies
 * setViewModel, the two-way text of edEmail and edPassword and the click listener.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnGuest;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatEditText edEmail;

  @NonNull
  public final AppCompatEditText edPassword;

  @NonNull
  public final AppCompatImageView ivFb;

  @NonNull
  public final AppCompatImageView ivGoogle;

  @NonNull
  public final LinearLayout llSinup;

  /**
   * This is the only view with no binding expression. The subclass finds it by id rather than by
   * tag and never gives it a listener.
   */
  @NonNull
  public final LoginButton loginButton;

  /**
   * Root of the layout, taken from slot 0 of the binding array.
   */
  @NonNull
  public final NestedScrollView parentView;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvSkip;

  /**
   * Null until setViewModel is called, and getViewModel returns it as stored.
   */
  @Bindable
  protected SignInViewModel mViewModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnGuest,
      AppCompatTextView btnLogin,
      AppCompatEditText edEmail,
      AppCompatEditText edPassword,
      AppCompatImageView ivFb,
      AppCompatImageView ivGoogle,
      LinearLayout llSinup,
      LoginButton loginButton,
      NestedScrollView parentView,
      AppCompatTextView tvForgotPassword,
      AppCompatTextView tvSkip) {
    // _localFieldCount sizes the parent's table of observed objects. The subclass passes 1, for
    // the model.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGuest = btnGuest;
    this.btnLogin = btnLogin;
    this.edEmail = edEmail;
    this.edPassword = edPassword;
    this.ivFb = ivFb;
    this.ivGoogle = ivGoogle;
    this.llSinup = llSinup;
    this.loginButton = loginButton;
    this.parentView = parentView;
    this.tvForgotPassword = tvForgotPassword;
    this.tvSkip = tvSkip;
  }

  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_login and returns its binding. With attachToRoot true, the
    // view is added to root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
