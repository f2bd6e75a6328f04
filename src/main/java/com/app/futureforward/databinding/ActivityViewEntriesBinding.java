/*
 * Declares the view fields and the bindable ViewEntriesModel slot for the activity_view_entries
 * layout, with static methods to inflate that layout or bind an existing view to it. The subclass
 * passes the seven views in through the protected constructor and implements setViewModel.
 * Overloads without a component forward to their component-taking forms with DataBindingUtil's
 * default component.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.competition.entries.ViewEntriesModel;

/**
 * Holds the views of activity_view_entries and the bound ViewEntriesModel. The subclass supplies
 * setViewModel.
 */
public abstract class ActivityViewEntriesBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor.
   */
  @NonNull
  public final AppCompatTextView btnEdit;

  @NonNull
  public final AppCompatTextView buttTappedHere;

  @NonNull
  public final ImageView ivCompetitionsentry;

  @NonNull
  public final LinearLayout llCompetitionView;

  @NonNull
  public final RecyclerView rvEntries;

  @NonNull
  public final AppCompatTextView tvNopost;

  @NonNull
  public final AppCompatTextView tvparticipate;

  @Bindable
  protected ViewEntriesModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected ActivityViewEntriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnEdit,
      AppCompatTextView buttTappedHere,
      ImageView ivCompetitionsentry,
      LinearLayout llCompetitionView,
      RecyclerView rvEntries,
      AppCompatTextView tvNopost,
      AppCompatTextView tvparticipate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.buttTappedHere = buttTappedHere;
    this.ivCompetitionsentry = ivCompetitionsentry;
    this.llCompetitionView = llCompetitionView;
    this.rvEntries = rvEntries;
    this.tvNopost = tvNopost;
    this.tvparticipate = tvparticipate;
  }

  public abstract void setViewModel(@Nullable ViewEntriesModel viewModel);

  /**
   * Returns the last model set, or null if none has been set yet.
   */
  @Nullable
  public ViewEntriesModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root supplies only layout parameters.
   */
  @NonNull
  public static ActivityViewEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It inflates R.layout.activity_view_entries through inflateInternal with the
   * given component.
   */
  @NonNull
  @Deprecated
  public static ActivityViewEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewEntriesBinding>inflateInternal(inflater, R.layout.activity_view_entries, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  @Deprecated
  public static ActivityViewEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViewEntriesBinding>inflateInternal(inflater, R.layout.activity_view_entries, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one.
   */
  public static ActivityViewEntriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewEntriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_view_entries.
    return (ActivityViewEntriesBinding)bind(component, view, R.layout.activity_view_entries);
  }
}
