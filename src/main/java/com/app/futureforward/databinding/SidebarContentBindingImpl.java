/*
 * Connects a sidebar layout to a HomeViewModel so that fifteen clickable views all get the one
 * click listener the view model supplies. Construction maps the inflated view tree into a 46-slot
 * array, passes most views to the superclass, clears the tags on the bound views and marks the
 * binding dirty. Replacing the view model, or a whole-object change notification from it, sets a
 * dirty bit and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and, when any bit is set, re-reads the listener and attaches it to all fifteen views.
 * mDirtyFlags is the state shared by the setter, the change callback and the bind pass.
 */
package com.app.futureforward.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.BR;
import com.app.futureforward.R;
import com.app.futureforward.ui.activity.home.HomeViewModel;

public class SidebarContentBindingImpl extends SidebarContentBinding {

    /**
     * No included layouts exist here, so mapBindings has nothing of that kind to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; slots 16 to 45 are filled by looking views
     * up by id, while the lower slots hold the root and the views that carry bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_profile_layout, 16);
        // Each slot given here must agree with the cast at the same index in the constructor, e.g.
        // slot 17 is cast to CircleImageView there, so the view with this id must be one.
        sViewsWithIds.put(2131296709, 17);
        sViewsWithIds.put(2131297349, 18);
        sViewsWithIds.put(2131297344, 19);
        sViewsWithIds.put(R.id.iv_home, 20);
        sViewsWithIds.put(R.id.tv_home, 21);
        sViewsWithIds.put(R.id.ivCart, 22);
        sViewsWithIds.put(R.id.tvCart, 23);
        sViewsWithIds.put(R.id.ivpreorder, 24);
        sViewsWithIds.put(R.id.tvPreorder, 25);
        sViewsWithIds.put(R.id.ivwishlist, 26);
        sViewsWithIds.put(R.id.tvwishlist, 27);
        sViewsWithIds.put(R.id.ivwallet, 28);
        sViewsWithIds.put(R.id.tvWallet, 29);
        sViewsWithIds.put(R.id.ivCompetitins, 30);
        sViewsWithIds.put(R.id.tvCompetitions, 31);
        sViewsWithIds.put(R.id.ivBlogs, 32);
        sViewsWithIds.put(R.id.tvBlogs, 33);
        sViewsWithIds.put(2131296757, 34);
        sViewsWithIds.put(R.id.tvposts, 35);
        sViewsWithIds.put(R.id.ivsupport, 36);
        sViewsWithIds.put(R.id.tvSupport, 37);
        sViewsWithIds.put(R.id.ivChats, 38);
        sViewsWithIds.put(R.id.tvMychats, 39);
        sViewsWithIds.put(R.id.ivSettings, 40);
        sViewsWithIds.put(R.id.tvSettings, 41);
        sViewsWithIds.put(R.id.ivBuysell, 42);
        sViewsWithIds.put(R.id.tvBuySell, 43);
        sViewsWithIds.put(2131296751, 44);
        sViewsWithIds.put(2131297246, 45);
    }
    /**
     * Views at slots 0, 10, 12 and 14 are kept here rather than in the superclass; the root is
     * only untagged, while the other three receive the click listener like the named rows.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    /**
     * Bit 0x1 marks a new or changed view model and bit 0x2 a full invalidation; the all-ones
     * start value is replaced by 0x2 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SidebarContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the slot count, indices 0 to 45, so every index used in sViewsWithIds and in the
        // constructor must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private SidebarContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered as field 0
        // in setViewModel1.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[20]
            , (com.app.futureforward.customviews.CircleImageView) bindings[17]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            );
        // Clearing the tags that mapBindings used to locate the bound views leaves those tags free
        // for other use; views reached only by id are not touched here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.rlBlog.setTag(null);
        this.rlLogout.setTag(null);
        this.rlMyOrders.setTag(null);
        this.rlMywallet.setTag(null);
        this.rlPreOrder.setTag(null);
        this.rlProfile.setTag(null);
        this.rlSettings.setTag(null);
        this.rlWishlist.setTag(null);
        this.rlcart.setTag(null);
        this.rlcompetitions.setTag(null);
        this.rlsupport.setTag(null);
        this.tvLogin.setTag(null);
        // Ties this binding to the root view; invalidateAll then schedules a first pass, which
        // runs even with no view model set and attaches null listeners.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops a pending 0x1, which is harmless because
        // executeBindings treats either bit the same way.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so only this object's own dirty bits decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the one variable this layout accepts; any other id returns false and is
        // ignored, and a value of the wrong type fails the cast with ClassCastException.
        if (11 == variableId) {
            setViewModel1((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel1(@Nullable HomeViewModel ViewModel1) {
        // Registering the view model as local field 0 replaces any earlier registration and routes
        // its change notifications to onFieldChange; a null argument just drops the observation.
        updateRegistration(0, ViewModel1);
        this.mViewModel1 = ViewModel1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 11 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel1((HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel1(HomeViewModel ViewModel1, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; a change to one named
        // property returns false, so the listener is not re-read in that case.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving during the bind
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.futureforward.ui.activity.home.HomeViewModel viewModel1 = mViewModel1;
        android.view.View.OnClickListener viewModel1GetClickListener = null;

        // 0x3 covers both bits: e.g. invalidateAll (0x2) followed by setViewModel1 (0x1) leaves
        // 0x3 and the listener is read once; with a null view model it stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel1 != null) {
                    // read viewModel1.mGetClickListener()
                    viewModel1GetClickListener = viewModel1.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view, including the login text, gets the same listener instance, so any
            // difference in handling between rows can only come from the clicked view passed to
            // it; a null listener clears the earlier one.
            this.mboundView10.setOnClickListener(viewModel1GetClickListener);
            this.mboundView12.setOnClickListener(viewModel1GetClickListener);
            this.mboundView14.setOnClickListener(viewModel1GetClickListener);
            this.rlBlog.setOnClickListener(viewModel1GetClickListener);
            this.rlLogout.setOnClickListener(viewModel1GetClickListener);
            this.rlMyOrders.setOnClickListener(viewModel1GetClickListener);
            this.rlMywallet.setOnClickListener(viewModel1GetClickListener);
            this.rlPreOrder.setOnClickListener(viewModel1GetClickListener);
            this.rlProfile.setOnClickListener(viewModel1GetClickListener);
            this.rlSettings.setOnClickListener(viewModel1GetClickListener);
            this.rlWishlist.setOnClickListener(viewModel1GetClickListener);
            this.rlcart.setOnClickListener(viewModel1GetClickListener);
            this.rlcompetitions.setOnClickListener(viewModel1GetClickListener);
            this.rlsupport.setOnClickListener(viewModel1GetClickListener);
            this.tvLogin.setOnClickListener(viewModel1GetClickListener);
        }
    }
}
