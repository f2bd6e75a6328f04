/*
 * Declares the typed view fields and the bindable view model slot for the activity_settings
 * layout, together with static entry points that inflate that layout or bind an existing view to
 * it. The subclass passes each view in through the protected constructor and implements
 * setViewModel. The inflate and bind overloads without a component delegate to the overloads that
 * take one, passing DataBindingUtil's default component.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.settings.SettingsViewModel;

/**
 * Holds the views of activity_settings and the bound SettingsViewModel. The subclass supplies
 * setViewModel.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the views that the subclass
   * mapped.
   */
  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final RelativeLayout rlAboutsUs;

  @NonNull
  public final RelativeLayout rlContactus;

  @NonNull
  public final RelativeLayout rlMotive;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The Impl passes 1,
   * for the view model.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSettings,
      RelativeLayout rlAboutsUs,
      RelativeLayout rlContactus,
      RelativeLayout rlMotive,
      RelativeLayout rlPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSettings = imgSettings;
    this.rlAboutsUs = rlAboutsUs;
    this.rlContactus = rlContactus;
    this.rlMotive = rlMotive;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  /**
   * Returns the last model that was set, or null if none has been set yet.
   */
  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the view
   * later.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It inflates R.layout.activity_settings through inflateInternal with the
   * given component.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no layout parameters from
   * a parent.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  /**
   * Binds a view that is already inflated, instead of inflating a new one.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_settings.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
