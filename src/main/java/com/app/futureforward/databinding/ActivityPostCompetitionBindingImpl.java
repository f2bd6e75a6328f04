/*
 * Gives the five clickable views of activity_post_competition the click listener of the
 * CompetitionViewModel passed to setViewModel. Mapping fills an 11-slot array: slots 0 to 5 are
 * the root and the tagged views, and 6 to 10 are the views found by id. The constructor clears the
 * tags and calls invalidateAll. setViewModel, or a whole-object change notification, sets a bit in
 * mDirtyFlags and asks for a rebind, and executeBindings consumes the bits under the lock and sets
 * one listener on all five views.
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
 * Binds activity_post_competition to a CompetitionViewModel. The back arrow, the image area, the
 * location row and both buttons get the model's click listener.
 */
public class ActivityPostCompetitionBindingImpl extends ActivityPostCompetitionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views fill slots 6 to 10; none of them receives a binding expression.
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.ivImage, 7);
        sViewsWithIds.put(R.id.tvPostText, 8);
        sViewsWithIds.put(R.id.tvLocation, 9);
        sViewsWithIds.put(R.id.edcaption, 10);
    }
    /**
     * 0x1 marks a new view model and 0x2 a full invalidation; invalidateAll in the constructor
     * replaces the all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPostCompetitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, five views with click bindings, and five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPostCompetitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root NestedScrollView, is passed up as parentView, so this class keeps no
        // separate root field.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.btnAddpost.setTag(null);
        this.btnDelete.setTag(null);
        this.ivCompetitions.setTag(null);
        // parentView is the root, so its layout tag is cleared here, and setRootTag next tags root
        // so the binding can be found from it.
        this.parentView.setTag(null);
        this.rlLocations.setTag(null);
        this.uploadBlog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because it lies inside the 0x3 mask, so the next pass
                // reapplies all five listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any set bit until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a non-null variable of another type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.app.futureforward.ui.activity.competition.CompetitionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.competition.CompetitionViewModel ViewModel) {
        // Slot 0 of the observed fields now follows this model; a null model drops the
        // registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.app.futureforward.ui.activity.competition.CompetitionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.competition.CompetitionViewModel ViewModel, int fieldId) {
        // Only whole-object changes mark the listeners stale; a single-property notification
        // returns false and the listeners stay as they are.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and zeroing in one locked step keeps any flag set during the update for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.app.futureforward.ui.activity.competition.CompetitionViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelMGetClickListener = null;

        // Example: flags of 0x1 after a model swap give 0x1 & 0x3 = 0x1, so the new model's
        // listener is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the listener stays null, and the calls below remove the
                // listeners from all five views.
                if (viewModel != null) {
                    // read viewModel.mGetClickListener()
                    viewModelMGetClickListener = viewModel.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener instance serves all five views, so any difference between the clicks
            // must be decided inside the listener from the View passed to onClick.
            this.btnAddpost.setOnClickListener(viewModelMGetClickListener);
            this.btnDelete.setOnClickListener(viewModelMGetClickListener);
            this.ivCompetitions.setOnClickListener(viewModelMGetClickListener);
            this.rlLocations.setOnClickListener(viewModelMGetClickListener);
            this.uploadBlog.setOnClickListener(viewModelMGetClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
