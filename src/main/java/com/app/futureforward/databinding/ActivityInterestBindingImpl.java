/*
 * Passes the list and the done text up as public fields that nothing here writes, and drives only
 * the arrow. A model change or a full-rebind request sets a bit and requests a rebind.
 * executeBindings copies and clears the flags under the object's lock, then reapplies the
 * listener. Construction always ends with a queued first pass.
 */
package com.app.futureforward.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.BR;
import com.app.futureforward.R;

/**
 * Binds activity_interest to an InterestViewModel. Only the back arrow takes a value from the
 * model, its click listener. Dirty bits: 0x1 marks the view model as changed and 0x2 forces a full
 * rebind.
 */
public class ActivityInterestBindingImpl extends ActivityInterestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings uses the table below to place views that carry no binding tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 (the back arrow) is found through its binding tag and slots 2 and 3 by id.
        sViewsWithIds.put(R.id.rvInterests, 2);
        sViewsWithIds.put(R.id.tvDone, 3);
    }
    /**
     * Slot 0, the root layout, is never written after construction.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityInterestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the back arrow at 1, the list at 2 and the done text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityInterestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 go to the parent as rvInterests and tvDone. The casts fail with a
        // ClassCastException if the layout's view types differ.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues a pass so the arrow gets a listener, or null, before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which every 0x3 test accepts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work stays pending until executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.app.futureforward.ui.activity.interest.InterestViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.interest.InterestViewModel ViewModel) {
        // Shifts the observer at slot 0 to this model, then stores the model and flags bit 0x1.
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
                return onChangeViewModel((com.app.futureforward.ui.activity.interest.InterestViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.interest.InterestViewModel ViewModel, int fieldId) {
        // Single-property notices return false, because the arrow depends only on the listener,
        // which is read again on whole-object changes.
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
        // Copying and clearing under the lock keeps a bit set mid-pass for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.futureforward.ui.activity.interest.InterestViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelClickListener = null;

        // Example: setViewModel leaves 0x1, and 0x1 & 0x3 = 0x1, so the listener is read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the listener null, which clears the back arrow's handler.
                if (viewModel != null) {
                    viewModelClickListener = viewModel.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelClickListener);
        }
    }
    /**
     * Starts with every bit set. invalidateAll in the constructor replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
