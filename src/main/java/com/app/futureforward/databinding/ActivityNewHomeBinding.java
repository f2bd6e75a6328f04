/*
 * Declares view handles and a HomeViewModel slot for the activity_new_home layout, plus static
 * factories that inflate or bind that layout. Two handles, layoutCommonToolbar and navigationView,
 * are bindings of included layouts rather than views. The constructor registers them with
 * setContainedBinding so they stay tied to this binding. The other fields are views, each assigned
 * once from the subclass. setViewModel is abstract, and the subclass fills mViewModel.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.ui.activity.home.HomeViewModel;

public abstract class ActivityNewHomeBinding extends ViewDataBinding {

    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

    public final android.widget.LinearLayout frameContainer;

    /**
     * A view from the me.relex circleindicator library, held like any other view here.
     */
    public final me.relex.circleindicator.CircleIndicator indicator;

    public final androidx.appcompat.widget.AppCompatImageView ivDirectory;

    public final androidx.appcompat.widget.AppCompatImageView ivExclusive;

    public final android.widget.ImageView ivHelp;

    public final androidx.appcompat.widget.AppCompatImageView ivHome;

    public final androidx.appcompat.widget.AppCompatImageView ivSearch;

    /**
     * This is a binding object, not a view. Reach the toolbar's views through its own fields.
     */
    public final LayoutCommonToolbarBinding layoutCommonToolbar;

    public final android.widget.LinearLayout llBlog;

    public final android.widget.LinearLayout llCompetition;

    public final android.widget.LinearLayout lldirectory;

    /**
     * This is a SidebarContentBinding, not a view. The sidebar's root view comes from its
     * getRoot().
     */
    public final SidebarContentBinding navigationView;

    public final androidx.viewpager.widget.ViewPager pager;

    public final android.widget.RelativeLayout rlBottom;

    public final android.widget.RelativeLayout rlsearch;

    /**
     * rvCompetiton is a RelativeLayout, not a RecyclerView.
     */
    public final android.widget.RelativeLayout rvCompetiton;

    public final androidx.recyclerview.widget.RecyclerView rvPopularCategory;

    public final androidx.recyclerview.widget.RecyclerView rvblogs;

    public final android.widget.ImageView sortBut;

    public final androidx.appcompat.widget.AppCompatImageView tempBanner;

    public final androidx.appcompat.widget.AppCompatTextView tvSearch;

    public final androidx.appcompat.widget.AppCompatTextView tvShowmoreCategory;

    public final androidx.appcompat.widget.AppCompatTextView tvSinupdesc;

    public final androidx.appcompat.widget.AppCompatTextView tvViewall;

    public final androidx.viewpager.widget.ViewPager vpTrending;

    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * Parameter order must match the casts in the subclass's super call. Swapping two neighbours
     * of the same type compiles but wires the wrong views.
     */
    protected ActivityNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , android.widget.LinearLayout frameContainer
        , me.relex.circleindicator.CircleIndicator indicator
        , androidx.appcompat.widget.AppCompatImageView ivDirectory
        , androidx.appcompat.widget.AppCompatImageView ivExclusive
        , android.widget.ImageView ivHelp
        , androidx.appcompat.widget.AppCompatImageView ivHome
        , androidx.appcompat.widget.AppCompatImageView ivSearch
        , LayoutCommonToolbarBinding layoutCommonToolbar
        , android.widget.LinearLayout llBlog
        , android.widget.LinearLayout llCompetition
        , android.widget.LinearLayout lldirectory
        , SidebarContentBinding navigationView
        , androidx.viewpager.widget.ViewPager pager
        , android.widget.RelativeLayout rlBottom
        , android.widget.RelativeLayout rlsearch
        , android.widget.RelativeLayout rvCompetiton
        , androidx.recyclerview.widget.RecyclerView rvPopularCategory
        , androidx.recyclerview.widget.RecyclerView rvblogs
        , android.widget.ImageView sortBut
        , androidx.appcompat.widget.AppCompatImageView tempBanner
        , androidx.appcompat.widget.AppCompatTextView tvSearch
        , androidx.appcompat.widget.AppCompatTextView tvShowmoreCategory
        , androidx.appcompat.widget.AppCompatTextView tvSinupdesc
        , androidx.appcompat.widget.AppCompatTextView tvViewall
        , androidx.viewpager.widget.ViewPager vpTrending
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.frameContainer = frameContainer;
        this.indicator = indicator;
        this.ivDirectory = ivDirectory;
        this.ivExclusive = ivExclusive;
        this.ivHelp = ivHelp;
        this.ivHome = ivHome;
        this.ivSearch = ivSearch;
        this.layoutCommonToolbar = layoutCommonToolbar;
        // Makes this binding the container of the toolbar binding, so a rebind the included
        // binding requests is passed up to this one. The call must follow the field assignment
        // above, since it reads that field.
        setContainedBinding(this.layoutCommonToolbar);
        this.llBlog = llBlog;
        this.llCompetition = llCompetition;
        this.lldirectory = lldirectory;
        this.navigationView = navigationView;
        // Registers the sidebar binding the same way, again only after its field is set.
        setContainedBinding(this.navigationView);
        this.pager = pager;
        this.rlBottom = rlBottom;
        this.rlsearch = rlsearch;
        this.rvCompetiton = rvCompetiton;
        this.rvPopularCategory = rvPopularCategory;
        this.rvblogs = rvblogs;
        this.sortBut = sortBut;
        this.tempBanner = tempBanner;
        this.tvSearch = tvSearch;
        this.tvShowmoreCategory = tvShowmoreCategory;
        this.tvSinupdesc = tvSinupdesc;
        this.tvViewall = tvViewall;
        this.vpTrending = vpTrending;
    }

    /**
     * The subclass implements this. It stores the view model into mViewModel and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    /**
     * Returns the stored view model, or null before any setViewModel call.
     */
    @Nullable

    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component, so the root is unattached and gets no
        // parent layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while activity_new_home maps to a subclass of this type.
        return (ActivityNewHomeBinding)inflateInternal(inflater, com.app.futureforward.R.layout.activity_new_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityNewHomeBinding)inflateInternal(inflater, com.app.futureforward.R.layout.activity_new_home, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityNewHomeBinding bind(@NonNull View view) {
        // view must be the root of an activity_new_home tree already in place. The default
        // component is used.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the same layout-to-class mapping as the inflate methods.
        return (ActivityNewHomeBinding)bind(bindingComponent, view, com.app.futureforward.R.layout.activity_new_home);
    }
}
