/*
 * Declares typed references to the chat screen's views, the stored ChatViewModel, and the factory
 * methods for activity_chat. The inflate overloads inflate that layout and use DataBindingUtil's
 * default component unless one is passed. The bind overloads attach to a view tree already
 * inflated from it. A subclass passes each view to the protected constructor, and the fields never
 * change after that.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.chat.ChatViewModel;

/**
 * Abstract holder for the activity_chat views. The subclass supplies setViewModel and the click
 * wiring of ivchat; the other views are only looked up.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, so a binding keeps the same views
   * for its whole life.
   */
  @NonNull
  public final AppCompatEditText edmsg;

  @NonNull
  public final AppCompatImageView ivBlock;

  @NonNull
  public final AppCompatImageView ivMsgRight;

  @NonNull
  public final AppCompatImageView ivattachment;

  @NonNull
  public final ImageView ivchat;

  @NonNull
  public final AppCompatImageView ivsend;

  @NonNull
  public final RelativeLayout llll;

  @NonNull
  public final RelativeLayout rlsendchat;

  @NonNull
  public final RelativeLayout rluserblock;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvTool;

  @NonNull
  public final TextView tvUnblock;

  /**
   * Holds the model last passed to setViewModel. It is null until one is set.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * The view arguments arrive in field order, so adding a view means changing this signature and
   * the subclass's call together. _localFieldCount sets how many observable objects the binding
   * can watch.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edmsg, AppCompatImageView ivBlock, AppCompatImageView ivMsgRight,
      AppCompatImageView ivattachment, ImageView ivchat, AppCompatImageView ivsend,
      RelativeLayout llll, RelativeLayout rlsendchat, RelativeLayout rluserblock,
      RecyclerView rvChat, RelativeLayout toolbar, AppCompatTextView tvTool, TextView tvUnblock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edmsg = edmsg;
    this.ivBlock = ivBlock;
    this.ivMsgRight = ivMsgRight;
    this.ivattachment = ivattachment;
    this.ivchat = ivchat;
    this.ivsend = ivsend;
    this.llll = llll;
    this.rlsendchat = rlsendchat;
    this.rluserblock = rluserblock;
    this.rvChat = rvChat;
    this.toolbar = toolbar;
    this.tvTool = tvTool;
    this.tvUnblock = tvUnblock;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated views are added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_chat and returns its binding, typed as this
    // class.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag give a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  /**
   * Binds a view tree already inflated from activity_chat, using the default component.
   */
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind is told this layout id, and its result is cast to this type.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
