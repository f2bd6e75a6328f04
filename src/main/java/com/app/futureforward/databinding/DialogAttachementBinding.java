/*
 * Gives a typed binding for dialog_attachement, a layout with no bound variables and no views
 * exposed as fields. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_attachement, and the overloads without a component pass DataBindingUtil's
 * default component. bind instead wraps a view that was already inflated from that layout.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.R;

/**
 * Typed holder for dialog_attachement; it exposes no view fields and no variables, only
 * inflate and bind entry points.
 */
public abstract class DialogAttachementBinding extends ViewDataBinding {
  /**
   * Only subclasses can construct it; callers go through inflate or bind.
   */
  protected DialogAttachementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogAttachementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload differs from the deprecated one only
    // in which component is passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAttachementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAttachementBinding>inflateInternal(inflater, R.layout.dialog_attachement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAttachementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAttachementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller must place the returned root view itself.
    return ViewDataBinding.<DialogAttachementBinding>inflateInternal(inflater, R.layout.dialog_attachement, null, false, component);
  }

  public static DialogAttachementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAttachementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_attachement layout, because bind
    // resolves the binding class from that layout id.
    return (DialogAttachementBinding)bind(component, view, R.layout.dialog_attachement);
  }
}
