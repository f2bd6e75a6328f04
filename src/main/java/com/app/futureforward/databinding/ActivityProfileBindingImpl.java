/*
 * Concrete binding for the profile layout: it locates the views once, observes the
 * ProfileViewModel at one local slot, and on each binding pass attaches the view model's click
 * listener to the profile image, the edit text and the billing address text. mDirtyFlags holds bit
 * 0x1 for view model changes and bit 0x2 for invalidateAll. executeBindings copies and clears
 * these bits under the lock, then rebinds when either bit is set.
 */
package com.app.futureforward.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings builds no nested bindings.
        sIncludes = null;
        // Gives slots 4 to 16 to the views found by id. Slots 0 to 3 are the root and the three
        // views that get listeners, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296709, 4);
        sViewsWithIds.put(R.id.layout1, 5);
        sViewsWithIds.put(R.id.tvpost1, 6);
        sViewsWithIds.put(R.id.llfollowings, 7);
        sViewsWithIds.put(R.id.tvFollowing1, 8);
        sViewsWithIds.put(R.id.llfollowers, 9);
        sViewsWithIds.put(R.id.tvFollowers1, 10);
        sViewsWithIds.put(R.id.tvName, 11);
        sViewsWithIds.put(R.id.tvFullName, 12);
        sViewsWithIds.put(R.id.tvMobile, 13);
        sViewsWithIds.put(R.id.tvEmail, 14);
        sViewsWithIds.put(R.id.tabs, 15);
        sViewsWithIds.put(R.id.viewPager, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover indexes 0 to 16, the highest slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot for the view model. Views come from the array by
        // slot, for example imgprofile from 1, tvEdit from 2 and tvBillingAddress from 3.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.app.futureforward.customviews.CircleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            );
        this.imgprofile.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBillingAddress.setTag(null);
        this.tvEdit.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        // Makes the first pass run even with no view model; the listeners are then set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the all-ones start value and any pending 0x1 bit. Both
                // are covered by the 0x3 mask in executeBindings, so no work is dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the viewModel variable
        if (14 == variableId) {
            setViewModel((com.app.futureforward.ui.activity.profile.ProfileViewModel) variable);
        }
        else {
            // Returns false for ids this layout does not declare.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.futureforward.ui.activity.profile.ProfileViewModel ViewModel) {
        // Registration comes before the field is stored, so notifications from the new view model
        // reach onFieldChange; a replaced view model stops being observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers using the same id that setVariable checks.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.app.futureforward.ui.activity.profile.ProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.profile.ProfileViewModel ViewModel, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A notification naming one property does not mark the binding dirty and so does not
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset under the lock, so changes that arrive during this pass set new bits and lead
            // to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.futureforward.ui.activity.profile.ProfileViewModel viewModel = mViewModel;
        android.view.View.OnClickListener androidViewViewOnClickListenerMGetClickListenerAndroidInstance = null;

        // Example: invalidateAll leaves 0x2; 0x2 & 0x3 is nonzero, so the listener is read from a
        // non-null view model, or left null otherwise.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mGetClickListener()
                    androidViewViewOnClickListenerMGetClickListenerAndroidInstance = viewModel.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener here replaces any listener attached on an earlier pass.
            this.imgprofile.setOnClickListener(androidViewViewOnClickListenerMGetClickListenerAndroidInstance);
            this.tvBillingAddress.setOnClickListener(androidViewViewOnClickListenerMGetClickListenerAndroidInstance);
            this.tvEdit.setOnClickListener(androidViewViewOnClickListenerMGetClickListenerAndroidInstance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
