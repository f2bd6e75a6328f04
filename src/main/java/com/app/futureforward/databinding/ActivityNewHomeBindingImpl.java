/*
 * Binds the home screen's view tree to a HomeViewModel and to two included layouts, a toolbar and
 * a sidebar. The constructor maps the inflated views into a 27-slot array, passes the typed views
 * to the base class, clears their tags and schedules a first full bind. Setting the view model, or
 * a change reported by it or by either included binding, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object's lock. When the
 * view-model or full-invalidate bit is set, it fetches one click listener from the view model,
 * attaches it to ten views and hands the view model to both includes; it then always runs the
 * includes' own pending bindings.
 */
package com.app.futureforward.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.futureforward.R;

public class ActivityNewHomeBindingImpl extends ActivityNewHomeBinding  {

    /**
     * Tells mapBindings about the included layouts: the view in slot 0 holds sidebar_content,
     * whose binding goes to slot 13, and the view in slot 1 holds layout_common_toolbar, whose
     * binding goes to slot 12.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 is the total slot count (0 through 26) and must equal the count passed to mapBindings
        // in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"sidebar_content"},
            new int[] {13},
            new int[] {com.app.futureforward.R.layout.sidebar_content});
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_toolbar"},
            new int[] {12},
            new int[] {com.app.futureforward.R.layout.layout_common_toolbar});
        // Maps the ids of views that need a field but carry no binding expression to slots 14 to
        // 26; some keys are raw integers rather than R.id names, and mapBindings looks them up the
        // same way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297099, 14);
        sViewsWithIds.put(R.id.frame_container, 15);
        sViewsWithIds.put(R.id.iv_search, 16);
        sViewsWithIds.put(R.id.tvSearch, 17);
        sViewsWithIds.put(R.id.tvSinupdesc, 18);
        sViewsWithIds.put(2131297053, 19);
        sViewsWithIds.put(2131297048, 20);
        sViewsWithIds.put(2131296694, 21);
        sViewsWithIds.put(R.id.vpTrending, 22);
        sViewsWithIds.put(R.id.pager, 23);
        sViewsWithIds.put(2131296654, 24);
        sViewsWithIds.put(2131297061, 25);
        sViewsWithIds.put(R.id.rl_bottom, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityNewHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the slot array that the private constructor
        // casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityNewHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed objects: the sidebar binding, the view model and
        // the toolbar binding, which are local field ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[15]
            , (me.relex.circleindicator.CircleIndicator) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.app.futureforward.databinding.LayoutCommonToolbarBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.app.futureforward.databinding.SidebarContentBinding) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[23]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            );
        // mapBindings found these views through their tags, so nulling the tags afterwards removes
        // those markers once the views are held in fields.
        this.drawerLayout.setTag(null);
        this.ivDirectory.setTag(null);
        this.ivExclusive.setTag(null);
        this.ivHelp.setTag(null);
        this.llBlog.setTag(null);
        this.llCompetition.setTag(null);
        this.lldirectory.setTag(null);
        // The base class has no field for slot 1, so this class keeps it; it is the view that
        // hosts the toolbar include.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlsearch.setTag(null);
        this.tempBanner.setTag(null);
        this.tvShowmoreCategory.setTag(null);
        this.tvViewall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 is the full-invalidate bit, and executeBindings
                // tests it through the 0xa mask together with the view-model bit 0x2.
                mDirtyFlags = 0x8L;
        }
        // The includes keep their own dirty flags, so they are invalidated separately to rebind in
        // the same pass.
        layoutCommonToolbar.invalidateAll();
        navigationView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, because executeBindings also runs
        // their bindings.
        if (layoutCommonToolbar.hasPendingBindings()) {
            return true;
        }
        if (navigationView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the variable id that setViewModel also reports through notifyPropertyChanged. Any
        // other id returns false, so the caller knows the variable was not taken.
        if (14 == variableId) {
            setViewModel((com.app.futureforward.ui.activity.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.futureforward.ui.activity.home.HomeViewModel ViewModel) {
        // Registers the new view model as local field 1, replacing the model held for that id, so
        // its change notifications reach onFieldChange. Null is accepted, and the next bind then
        // removes every listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so their observers follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutCommonToolbar.setLifecycleOwner(lifecycleOwner);
        navigationView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationView((com.app.futureforward.databinding.SidebarContentBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.app.futureforward.ui.activity.home.HomeViewModel) object, fieldId);
            case 2 :
                return onChangeLayoutCommonToolbar((com.app.futureforward.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationView(com.app.futureforward.databinding.SidebarContentBinding NavigationView, int fieldId) {
        // Only field id 0, which reports the whole object as changed, marks the sidebar dirty; any
        // other property id returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.home.HomeViewModel ViewModel, int fieldId) {
        // Same rule for the view model: field id 0 sets bit 0x2, which the 0xa mask in
        // executeBindings picks up.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutCommonToolbar(com.app.futureforward.databinding.LayoutCommonToolbarBinding LayoutCommonToolbar, int fieldId) {
        // Bit 0x4 lies outside the 0xa mask, so a toolbar change alone skips the listener block
        // and is handled through executeBindingsOn.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during binding set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.futureforward.ui.activity.home.HomeViewModel viewModel = mViewModel;
        android.view.View.OnClickListener androidViewViewOnClickListenerNullViewModel = null;

        // Example: after setViewModel the flags are 0x2, and 0x2 & 0xa is nonzero, so the listener
        // is read. After only a sidebar change the flags are 0x1, and 0x1 & 0xa is 0, so this
        // block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                if (viewModel != null) {
                    // read viewModel.mGetClickListener()
                    androidViewViewOnClickListenerNullViewModel = viewModel.mGetClickListener();
                }
        }
        // Uses the same mask, so the listener and the includes' view model are set together; a
        // null view model removes every listener below.
        if ((dirtyFlags & 0xaL) != 0) {

            this.ivDirectory.setOnClickListener(androidViewViewOnClickListenerNullViewModel);
            this.ivExclusive.setOnClickListener(androidViewViewOnClickListenerNullViewModel);
            this.ivHelp.setOnClickListener(androidViewViewOnClickListenerNullViewModel);
            this.layoutCommonToolbar.setViewModel1(viewModel);
            this.llBlog.setOnClickListener(androidViewViewOnClickListenerNullViewModel);
            this.llCompetition.setOnClickListener(androidViewViewOnClickListenerNullViewModel);
            this.lldirectory.setOnClickListener(androidViewViewOnClickListenerNullViewModel);
            this.navigationView.setViewModel1(viewModel);
            this.rlsearch.setOnClickListener(androidViewViewOnClickListenerNullViewModel);
            this.tempBanner.setOnClickListener(androidViewViewOnClickListenerNullViewModel);
            this.tvShowmoreCategory.setOnClickListener(androidViewViewOnClickListenerNullViewModel);
            this.tvViewall.setOnClickListener(androidViewViewOnClickListenerNullViewModel);
        }
        // Runs whatever the flags, letting each include apply its own pending changes after it has
        // received the view model.
        executeBindingsOn(layoutCommonToolbar);
        executeBindingsOn(navigationView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationView
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): layoutCommonToolbar
        flag 3 (0x8L): null
    flag mapping end*/
}
