/*
 * Declares the views of the competition list layout and the CompetitionViewModel it binds, and
 * builds the binding from a LayoutInflater or an existing view. Every inflate and bind overload
 * resolves to R.layout.activity_competition. Overloads without a component use DataBindingUtil's
 * default component. A subclass passes each view into the protected constructor and implements
 * setViewModel to fill mViewModel, which getViewModel returns.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.competition.CompetitionViewModel;

public abstract class ActivityCompetitionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCompetitions;

  @NonNull
  public final LinearLayout llCompetitionView;

  @NonNull
  public final RecyclerView rvCompetitionList;

  @NonNull
  public final AppCompatTextView tvNoCompetitions;

  /**
   * Stays null until setViewModel runs.
   */
  @Bindable
  protected CompetitionViewModel mViewModel;

  /**
   * Argument order fixes which view lands in which field. The fields are final, so they keep the
   * views set here for the life of the binding.
   */
  protected ActivityCompetitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView ivCompetitions, LinearLayout llCompetitionView,
      RecyclerView rvCompetitionList, AppCompatTextView tvNoCompetitions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivCompetitions = ivCompetitions;
    this.llCompetitionView = llCompetitionView;
    this.rvCompetitionList = rvCompetitionList;
    this.tvNoCompetitions = tvNoCompetitions;
  }

  public abstract void setViewModel(@Nullable CompetitionViewModel viewModel);

  @Nullable
  public CompetitionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, also receives the inflated
    // tree as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_competition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view's layout parameters from the XML are not applied until it
    // is added somewhere.
    return ViewDataBinding.<ActivityCompetitionBinding>inflateInternal(inflater, R.layout.activity_competition, null, false, component);
  }

  public static ActivityCompetitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompetitionBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from activity_competition, since the cast relies on the
    // binding being of this type.
    return (ActivityCompetitionBinding)bind(component, view, R.layout.activity_competition);
  }
}
