/*
 * Declares the view fields and the bindable CompetitionViewModel slot for the activity_user_likes
 * layout, plus static methods that inflate that layout or bind it to an existing view. A subclass
 * supplies the views through the protected constructor and implements setViewModel. Each overload
 * without a component forwards to the overload that takes one, using DataBindingUtil's default
 * component.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.competition.CompetitionViewModel;

/**
 * Holds the views of activity_user_likes and the bound CompetitionViewModel. The subclass supplies
 * setViewModel.
 */
public abstract class ActivityUserLikesBinding extends ViewDataBinding {
  /**
   * Final view references set once in the constructor from the subclass's mapped views.
   */
  @NonNull
  public final LinearLayout llCompetitionView;

  @NonNull
  public final RecyclerView rvUserLikes;

  @NonNull
  public final AppCompatTextView tvNousers;

  @Bindable
  protected CompetitionViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the base class tracks.
   */
  protected ActivityUserLikesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCompetitionView,
      RecyclerView rvUserLikes,
      AppCompatTextView tvNousers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCompetitionView = llCompetitionView;
    this.rvUserLikes = rvUserLikes;
    this.tvNousers = tvNousers;
  }

  public abstract void setViewModel(@Nullable CompetitionViewModel viewModel);

  /**
   * Returns the model last passed to setViewModel, or null before any call.
   */
  @Nullable
  public CompetitionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only provides layout parameters, and the caller attaches the
   * view.
   */
  @NonNull
  public static ActivityUserLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It inflates R.layout.activity_user_likes through inflateInternal with the
   * given component.
   */
  @NonNull
  @Deprecated
  public static ActivityUserLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserLikesBinding>inflateInternal(inflater, R.layout.activity_user_likes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  @Deprecated
  public static ActivityUserLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserLikesBinding>inflateInternal(inflater, R.layout.activity_user_likes, null, false, component);
  }

  /**
   * Binds a view that is already inflated, rather than inflating again.
   */
  public static ActivityUserLikesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserLikesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from activity_user_likes.
    return (ActivityUserLikesBinding)bind(component, view, R.layout.activity_user_likes);
  }
}
