/*
 * Declares the views of the competition details layout and the CompetitionViewModel it binds, the
 * same view model type the competition list binding uses. It builds the binding from a
 * LayoutInflater or from an existing view. Every inflate and bind overload resolves to
 * R.layout.activity_competition_details, and those without a component use DataBindingUtil's
 * default component. A subclass supplies every view through the protected constructor and
 * implements setViewModel to fill mViewModel, which getViewModel returns. The view fields are
 * final, so they stay fixed for the life of the binding.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.competition.CompetitionViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityCompetitionDetailsBinding extends ViewDataBinding {
  /**
   * Public final fields give screen code direct access to each view, with no findViewById lookup.
   */
  @NonNull
  public final AppCompatTextView BtnParticipate;

  @NonNull
  public final AppCompatTextView btnViewEntry;

  @NonNull
  public final AppCompatTextView btnViewEntry1;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cvCompDet;

  @NonNull
  public final ImageView ivCompetitionsdetails;

  /**
   * Typed as RoundedImageView from the imported com.makeramen.roundedimageview package rather than
   * a platform image view.
   */
  @NonNull
  public final RoundedImageView ivcoverpic;

  @NonNull
  public final LinearLayout llbottom;

  @NonNull
  public final LinearLayout lldatetime;

  @NonNull
  public final LinearLayout lllayout;

  @NonNull
  public final AppCompatTextView noTxt;

  @NonNull
  public final RelativeLayout rladd;

  @NonNull
  public final RelativeLayout rlstartdate;

  @NonNull
  public final AppCompatTextView tvCompName;

  @NonNull
  public final AppCompatTextView tvCompetitionName;

  @NonNull
  public final AppCompatTextView tvEntriesCount;

  @NonNull
  public final AppCompatTextView tvSeemore;

  @NonNull
  public final AppCompatTextView tvad;

  @NonNull
  public final AppCompatTextView tvend;

  @NonNull
  public final AppCompatTextView tvendDate;

  @NonNull
  public final AppCompatTextView tvendTime;

  @NonNull
  public final AppCompatTextView tvent;

  @NonNull
  public final AppCompatTextView tvrules;

  @NonNull
  public final AppCompatTextView tvrulesRegulations;

  @NonNull
  public final AppCompatTextView tvrulesRegulations2;

  @NonNull
  public final AppCompatTextView tvstart;

  @NonNull
  public final AppCompatTextView tvstartDate;

  @NonNull
  public final AppCompatTextView tvstartTime;

  @NonNull
  public final AppCompatTextView tvstatime;

  @NonNull
  public final AppCompatTextView tvtimrend;

  /**
   * view1 and view2 are held as plain View, so only base View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Null until setViewModel is called, and getViewModel returns it unchanged.
   */
  @Bindable
  protected CompetitionViewModel mViewModel;

  /**
   * Parameters follow the field order and most are AppCompatTextView, so two swapped arguments
   * still compile but bind the wrong views. Keep the caller's order in step with this list.
   */
  protected ActivityCompetitionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView BtnParticipate, AppCompatTextView btnViewEntry,
      AppCompatTextView btnViewEntry1, CardView cardView, CardView cvCompDet,
      ImageView ivCompetitionsdetails, RoundedImageView ivcoverpic, LinearLayout llbottom,
      LinearLayout lldatetime, LinearLayout lllayout, AppCompatTextView noTxt,
      RelativeLayout rladd, RelativeLayout rlstartdate, AppCompatTextView tvCompName,
      AppCompatTextView tvCompetitionName, AppCompatTextView tvEntriesCount,
      AppCompatTextView tvSeemore, AppCompatTextView tvad, AppCompatTextView tvend,
      AppCompatTextView tvendDate, AppCompatTextView tvendTime, AppCompatTextView tvent,
      AppCompatTextView tvrules, AppCompatTextView tvrulesRegulations,
      AppCompatTextView tvrulesRegulations2, AppCompatTextView tvstart,
      AppCompatTextView tvstartDate, AppCompatTextView tvstartTime, AppCompatTextView tvstatime,
      AppCompatTextView tvtimrend, View view1, View view2) {
    // _localFieldCount tells ViewDataBinding how many observed objects the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.BtnParticipate = BtnParticipate;
    this.btnViewEntry = btnViewEntry;
    this.btnViewEntry1 = btnViewEntry1;
    this.cardView = cardView;
    this.cvCompDet = cvCompDet;
    this.ivCompetitionsdetails = ivCompetitionsdetails;
    this.ivcoverpic = ivcoverpic;
    this.llbottom = llbottom;
    this.lldatetime = lldatetime;
    this.lllayout = lllayout;
    this.noTxt = noTxt;
    this.rladd = rladd;
    this.rlstartdate = rlstartdate;
    this.tvCompName = tvCompName;
    this.tvCompetitionName = tvCompetitionName;
    this.tvEntriesCount = tvEntriesCount;
    this.tvSeemore = tvSeemore;
    this.tvad = tvad;
    this.tvend = tvend;
    this.tvendDate = tvendDate;
    this.tvendTime = tvendTime;
    this.tvent = tvent;
    this.tvrules = tvrules;
    this.tvrulesRegulations = tvrulesRegulations;
    this.tvrulesRegulations2 = tvrulesRegulations2;
    this.tvstart = tvstart;
    this.tvstartDate = tvstartDate;
    this.tvstartTime = tvstartTime;
    this.tvstatime = tvstatime;
    this.tvtimrend = tvtimrend;
    this.view1 = view1;
    this.view2 = view2;
  }

  public abstract void setViewModel(@Nullable CompetitionViewModel viewModel);

  @Nullable
  public CompetitionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCompetitionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters and, with attachToRoot true, also receives the inflated tree as
    // a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, and the Deprecated mark points callers to the overload without
   * it.
   */
  @NonNull
  @Deprecated
  public static ActivityCompetitionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_competition_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompetitionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompetitionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout parameters from the XML are not applied until the
    // view is added somewhere.
    return ViewDataBinding.<ActivityCompetitionDetailsBinding>inflateInternal(inflater, R.layout.activity_competition_details, null, false, component);
  }

  public static ActivityCompetitionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompetitionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Meant for a view already inflated from activity_competition_details, since the cast depends
    // on the binding matching that layout.
    return (ActivityCompetitionDetailsBinding)bind(component, view, R.layout.activity_competition_details);
  }
}
