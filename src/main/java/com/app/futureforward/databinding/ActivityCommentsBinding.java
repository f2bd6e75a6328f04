/*
 * Declares the views that the comments layout exposes and the ViewEntriesModel it binds, and
 * offers ways to build the binding. The inflate overloads inflate R.layout.activity_comments, and
 * the bind overloads attach to a view already inflated from it. Overloads without a component
 * argument pass DataBindingUtil's default component. A subclass supplies every view through the
 * protected constructor and implements setViewModel, which fills mViewModel.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.competition.entries.ViewEntriesModel;

public abstract class ActivityCommentsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatEditText edmsg;

  @NonNull
  public final ImageView ivComments;

  @NonNull
  public final RelativeLayout llll;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final AppCompatTextView tvNoComments;

  @NonNull
  public final AppCompatImageView tvSend;

  /**
   * Read back by getViewModel, and null until setViewModel is called.
   */
  @Bindable
  protected ViewEntriesModel mViewModel;

  /**
   * Views arrive in a fixed order and several share a type, so the caller's argument order decides
   * which view each field holds. _localFieldCount is the number of observed fields, passed on to
   * ViewDataBinding.
   */
  protected ActivityCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatEditText edmsg, ImageView ivComments, RelativeLayout llll,
      RecyclerView rvCommentList, AppCompatTextView tvNoComments, AppCompatImageView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.edmsg = edmsg;
    this.ivComments = ivComments;
    this.llll = llll;
    this.rvCommentList = rvCommentList;
    this.tvNoComments = tvNoComments;
    this.tvSend = tvSend;
  }

  public abstract void setViewModel(@Nullable ViewEntriesModel viewModel);

  @Nullable
  public ViewEntriesModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters and, when attachToRoot is true, also receives the inflated tree
    // as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comments, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view's layout parameters from the XML are
    // not applied until the view is added to a parent.
    return ViewDataBinding.<ActivityCommentsBinding>inflateInternal(inflater, R.layout.activity_comments, null, false, component);
  }

  public static ActivityCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_comments, so the binding returned for it is
    // of this type.
    return (ActivityCommentsBinding)bind(component, view, R.layout.activity_comments);
  }
}
