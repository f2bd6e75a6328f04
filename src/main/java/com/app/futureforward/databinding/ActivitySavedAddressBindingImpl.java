/*
 * Turns one inflated view tree into a binding that sets a single click listener from the view
 * model on several views. The constructor collects the views with mapBindings, then calls
 * invalidateAll so the first pass runs even before any model is set. setViewModel and model
 * notifications set bits in mDirtyFlags and schedule a rebind. executeBindings later takes and
 * clears those bits under the same lock, and applies the listener only when a bit it watches is
 * set. All these paths read and write mDirtyFlags inside synchronized(this).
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
 * Binds activity_saved_address to a SavedAddressViewModel. The back arrow, tvAdd, the coupon row,
 * tvRemove and btnNext get the model's click listener.
 */
public class ActivitySavedAddressBindingImpl extends ActivitySavedAddressBinding  {

    /**
     * Null because the layout pulls in no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have no binding tag; mapBindings
     * fills slots 6 to 20 by matching these ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvToolbar, 6);
        sViewsWithIds.put(R.id.tvNoadress, 7);
        sViewsWithIds.put(R.id.rvSavedaddress, 8);
        sViewsWithIds.put(R.id.tvDateEstiated, 9);
        sViewsWithIds.put(R.id.llApplyCoupon, 10);
        sViewsWithIds.put(R.id.tvAppyCoupons, 11);
        sViewsWithIds.put(R.id.ivnext, 12);
        sViewsWithIds.put(R.id.llPayment, 13);
        sViewsWithIds.put(R.id.tvPriceitem, 14);
        sViewsWithIds.put(R.id.tvtotPrice, 15);
        sViewsWithIds.put(R.id.tvdeliverycharge, 16);
        sViewsWithIds.put(R.id.rlCouponLAyout, 17);
        sViewsWithIds.put(R.id.tvCoupondisc, 18);
        sViewsWithIds.put(R.id.tvCouponApplied, 19);
        sViewsWithIds.put(R.id.tvTotalAmountPAy, 20);
    }
    /**
     * Bit 0x1 means the view model was replaced or reported a whole-object change, and bit 0x2
     * means a full invalidation. The constructor's call to invalidateAll replaces this starting
     * value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySavedAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns 21 slots: 0 to 5 for tagged views and 6 to
        // 20 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySavedAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and slot 0 holds the view model registered
        // in setViewModel.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // Clears the binding tags that mapBindings used to find these views, now that they are
        // held in fields.
        this.btnNext.setTag(null);
        this.imgsavedAdress.setTag(null);
        this.layoutParent.setTag(null);
        this.rlcoupons.setTag(null);
        this.tvAdd.setTag(null);
        this.tvRemove.setTag(null);
        // Stores this binding on the root view, so later lookups of the root can find it.
        setRootTag(root);
        // Ensures the first executeBindings pass sets the listeners, which are null while no view
        // model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending 0x1 bit is folded into the
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it at once, so several changes in a row
        // produce a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means a pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false without a change. A value of the wrong type for this
        // id throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.app.futureforward.ui.activity.address.SavedAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.address.SavedAddressViewModel ViewModel) {
        // Moves the observation in slot 0 from the previous model to this one, so later
        // notifications arrive in onFieldChange. A null model stops the observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, not the views, that the viewModel property
        // changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.app.futureforward.ui.activity.address.SavedAddressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.address.SavedAddressViewModel ViewModel, int fieldId) {
        // Only a whole-object notification marks the binding dirty. A notification for one named
        // property returns false, because no view here reads a bindable property.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.futureforward.ui.activity.address.SavedAddressViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelMGetClickListener = null;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 = 1, so the pass
        // runs. After invalidateAll they are 0x2, and 0x2 & 0x3 = 2, so it also runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the listener stays null, so the calls below clear any listener
                // set before.
                if (viewModel != null) {
                    // read viewModel.mGetClickListener()
                    viewModelMGetClickListener = viewModel.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener instance goes on all five views, so any per-view handling has to
            // happen inside that listener.
            this.btnNext.setOnClickListener(viewModelMGetClickListener);
            this.imgsavedAdress.setOnClickListener(viewModelMGetClickListener);
            this.rlcoupons.setOnClickListener(viewModelMGetClickListener);
            this.tvAdd.setOnClickListener(viewModelMGetClickListener);
            this.tvRemove.setOnClickListener(viewModelMGetClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
