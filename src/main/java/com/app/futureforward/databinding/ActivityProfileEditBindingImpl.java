/*
 * Tracks pending work in a two-bit mask and, on each rebind, hands one click listener from the
 * model to three views. Bit 0x1 comes from setViewModel or a whole-object change on the model, and
 * bit 0x2 comes from invalidateAll. requestRebind defers the view work to executeBindings, which
 * reads and clears the mask under the object's lock. A null model clears the listener on all three
 * views.
 */
package com.app.futureforward.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.BR;
import com.app.futureforward.R;

/**
 * Binds activity_profile_edit to a ProfileEditModel. imgprofileedit, rlProfileCamera and tvsubmit
 * get the model's click listener.
 */
public class ActivityProfileEditBindingImpl extends ActivityProfileEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The five views without binding expressions are found by id into slots 4 to 8. Slot 0 is
        // the root, and slots 1 to 3 hold the three clickable views, found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProfilePicc, 4);
        sViewsWithIds.put(R.id.iconProfileCameraProfile, 5);
        sViewsWithIds.put(R.id.tvFullName, 6);
        sViewsWithIds.put(R.id.tvMobile, 7);
        sViewsWithIds.put(R.id.tvEmail, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts fully set. The constructor's invalidateAll narrows it to 0x2, which still triggers
     * the listener step.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size: the root, three tagged views and five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: slot 5 comes
        // first, then 1, 4, 2, 8, 6, 7 and 3. Reordering them would assign views to the wrong
        // fields or fail a cast.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.app.futureforward.customviews.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        // Tags were used only to locate these views during mapBindings. They are cleared so the
        // views' tags are free.
        this.imgprofileedit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlProfileCamera.setTag(null);
        this.tvsubmit.setTag(null);
        // Attaches this binding to the root view so later lookups on the same root return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it. 0x2 alone passes the 0x3 test, so
                // every binding still runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A wrongly typed value under BR.viewModel fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.app.futureforward.ui.activity.profile.editprofile.ProfileEditModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.profile.editprofile.ProfileEditModel ViewModel) {
        // Re-points observation slot 0 at the new model, so its later notifications reach
        // onFieldChange and not the old model's.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that viewModel changed. The view update itself is only
        // scheduled, not run here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.app.futureforward.ui.activity.profile.editprofile.ProfileEditModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.profile.editprofile.ProfileEditModel ViewModel, int fieldId) {
        // Only BR._all marks the model dirty. Any single-property change returns false and causes
        // no rebind.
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
        // Swapping the mask out under the lock lets flags raised during the view updates survive
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.futureforward.ui.activity.profile.editprofile.ProfileEditModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelMGetClickListener = null;

        // Example: a mask of 0x1 gives 0x1 & 0x3 = 1, and a mask of 0x2 gives 2. Either way the
        // listener is fetched again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mGetClickListener()
                    viewModelMGetClickListener = viewModel.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener instance serves all three views. View.OnClickListener receives the
            // clicked view, which is how it can tell them apart.
            this.imgprofileedit.setOnClickListener(viewModelMGetClickListener);
            this.rlProfileCamera.setOnClickListener(viewModelMGetClickListener);
            this.tvsubmit.setOnClickListener(viewModelMGetClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
