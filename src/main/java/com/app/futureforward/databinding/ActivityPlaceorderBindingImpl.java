/*
 * Keeps the click listeners of imgOredr and btnSupportchat in step with the PreOrderViewModel
 * passed to setViewModel, and hands the other views of activity_placeorder to the parent as typed
 * fields. The constructor maps the layout into a 26-slot array, passes each slot to the parent
 * constructor, clears the tags of the tagged views and calls invalidateAll. setViewModel, or a
 * whole-object change on the model, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and sets one listener on both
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
 * Binds activity_placeorder to a PreOrderViewModel. imgOredr and btnSupportchat get the model's
 * click listener.
 */
public class ActivityPlaceorderBindingImpl extends ActivityPlaceorderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression are found by id and stored at the given
        // index, 3 to 25; indices 0 to 2 are the root and the two views with click bindings, found
        // through their tags.
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.ivHome, 4);
        sViewsWithIds.put(R.id.tvOrderplace, 5);
        sViewsWithIds.put(R.id.tvOrderd, 6);
        sViewsWithIds.put(R.id.tvorderDate, 7);
        sViewsWithIds.put(R.id.tvOrderI, 8);
        sViewsWithIds.put(R.id.tvOrderId, 9);
        sViewsWithIds.put(R.id.rvoredrplace, 10);
        sViewsWithIds.put(R.id.tvShipDetails, 11);
        sViewsWithIds.put(R.id.tctName, 12);
        sViewsWithIds.put(R.id.txtHouseno, 13);
        sViewsWithIds.put(R.id.rlmobile, 14);
        sViewsWithIds.put(R.id.txtMob, 15);
        sViewsWithIds.put(R.id.txtMobileno, 16);
        sViewsWithIds.put(R.id.tvDeliveryAdd, 17);
        sViewsWithIds.put(R.id.tvPricedetails, 18);
        sViewsWithIds.put(R.id.tvpriceitem, 19);
        sViewsWithIds.put(R.id.tvprice, 20);
        sViewsWithIds.put(R.id.tvdelivercharges, 21);
        sViewsWithIds.put(R.id.rlCouponLAyout, 22);
        sViewsWithIds.put(R.id.txtCouponname, 23);
        sViewsWithIds.put(R.id.tvCouponApplied, 24);
        sViewsWithIds.put(R.id.tvAmountPay, 25);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * 0x1 means the view model changed and 0x2 means everything is invalid; the all-ones start
     * value is reset to 0x2 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPlaceorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array length: the 23 id-mapped views at 3 to 25 plus the tagged views at 0, 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityPlaceorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts follow the parent constructor's parameter order, not the array indices, so
        // each must match the parameter at the same position; otherwise the wrong view lands in a
        // field or a ClassCastException is thrown.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // Clears the tags that located these views during mapping.
        this.btnSupportchat.setTag(null);
        this.imgOredr.setTag(null);
        // The root LinearLayout at slot 0 is held in a private field of this class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, which lies inside the 0x3 mask tested by executeBindings, so the next
                // pass reapplies the listeners even when no model is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false; the cast throws ClassCastException if variable is
        // neither null nor a PreOrderViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((com.app.futureforward.ui.activity.order.PreOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.order.PreOrderViewModel ViewModel) {
        // Registers the model as observed slot 0 and drops the previous model's registration; with
        // null the slot is cleared.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel property changed; the rebind is
        // requested right after.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.app.futureforward.ui.activity.order.PreOrderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.order.PreOrderViewModel ViewModel, int fieldId) {
        // Only BR._all marks the listener stale; notifications for single fields return false and
        // trigger no rebind.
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
            // Taking and clearing the bits together under the lock keeps any bit set during this
            // pass for the next one instead of losing it.
            mDirtyFlags = 0;
        }
        com.app.futureforward.ui.activity.order.PreOrderViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelMGetClickListener = null;

        // Example: after setViewModel on a fresh binding the flags can be 0x3; 0x3 & 0x3 is
        // non-zero, so the listener is read once and applied.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the listener null, which removes any listener from both
                // views.
                if (viewModel != null) {
                    // read viewModel.mGetClickListener()
                    viewModelMGetClickListener = viewModel.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views get the same listener instance, so any distinction between the two clicks
            // has to be made inside the listener from the View it receives.
            this.btnSupportchat.setOnClickListener(viewModelMGetClickListener);
            this.imgOredr.setOnClickListener(viewModelMGetClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
