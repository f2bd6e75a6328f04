/*
 * Declares the typed handle for the activity_post_competition layout: eleven views, among them a
 * caption EditText, two images, two text-view buttons, a NestedScrollView and two RelativeLayouts,
 * plus a CompetitionViewModel slot. Each inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_post_competition. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once by the subclass
 * constructor, while the model is replaced through setViewModel and read with getViewModel.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.competition.CompetitionViewModel;

/**
 * Holds the views of activity_post_competition and the bound CompetitionViewModel. The subclass
 * supplies setViewModel.
 */
public abstract class ActivityPostCompetitionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAddpost;

  @NonNull
  public final AppCompatTextView btnDelete;

  /**
   * No expression in the subclass writes or reads this view's text; it is only located by id.
   */
  @NonNull
  public final AppCompatEditText edcaption;

  @NonNull
  public final ImageView ivCompetitions;

  @NonNull
  public final ImageView ivImage;

  /**
   * The subclass fills this from slot 0 of the mapped views, which is the layout's root.
   */
  @NonNull
  public final NestedScrollView parentView;

  @NonNull
  public final RelativeLayout rlLocations;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvPostText;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RelativeLayout uploadBlog;

  @Bindable
  protected CompetitionViewModel mViewModel;

  /**
   * Only stores the views found by the subclass, so the argument order in the subclass's super
   * call must match this parameter list.
   */
  protected ActivityPostCompetitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAddpost,
      AppCompatTextView btnDelete,
      AppCompatEditText edcaption,
      ImageView ivCompetitions,
      ImageView ivImage,
      NestedScrollView parentView,
      RelativeLayout rlLocations,
      AppCompatTextView tvLocation,
      AppCompatTextView tvPostText,
      AppCompatTextView tvTitle,
      RelativeLayout uploadBlog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddpost = btnAddpost;
    this.btnDelete = btnDelete;
    this.edcaption = edcaption;
    this.ivCompetitions = ivCompetitions;
    this.ivImage = ivImage;
    this.parentView = parentView;
    this.rlLocations = rlLocations;
    this.tvLocation = tvLocation;
    this.tvPostText = tvPostText;
    this.tvTitle = tvTitle;
    this.uploadBlog = uploadBlog;
  }

  public abstract void setViewModel(@Nullable CompetitionViewModel viewModel);

  @Nullable
  public CompetitionViewModel getViewModel() {
    // Null until setViewModel has run, and again after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivityPostCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityPostCompetitionBinding>inflateInternal(inflater, R.layout.activity_post_competition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is unattached and has no layout parameters
    // from a container.
    return ViewDataBinding.<ActivityPostCompetitionBinding>inflateInternal(inflater, R.layout.activity_post_competition, null, false, component);
  }

  public static ActivityPostCompetitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostCompetitionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_post_competition layout.
    return (ActivityPostCompetitionBinding)bind(component, view, R.layout.activity_post_competition);
  }
}
