/*
 * Connects the my-wallet layout to a CouponWalletViewModel, so three views share the click
 * listener the view model hands out. The constructor maps the inflated tree into seven slots,
 * passes six views up, clears the tags and calls invalidateAll to schedule the first pass.
 * setViewModel and property-change callbacks set bit 0x1 of mDirtyFlags, and invalidateAll sets
 * 0x2. executeBindings takes and clears these bits under the lock, then reapplies the listener.
 */
package com.app.futureforward.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.R;

public class ActivityMyWalletBindingImpl extends ActivityMyWalletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 4 to 6. Slots 0 to 3 hold the tagged views whose tags the
        // constructor clears. That makes seven slots in all, the count handed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.noTxt, 5);
        sViewsWithIds.put(R.id.tvWalletAmt, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. The view model is the only observable, watched
        // as local field 0 by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.ivwallet.setTag(null);
        this.llAddmoney.setTag(null);
        this.lltransaction.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules a pass, so the listener is
        // applied, as null, even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id that setViewModel also reports to notifyPropertyChanged. Any other id
        // returns false, so the caller learns this layout has no such variable.
        if (14 == variableId) {
            setViewModel((com.app.futureforward.ui.activity.counponsNwallets.CouponWalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.counponsNwallets.CouponWalletViewModel ViewModel) {
        // Moves the change listener from the old view model to the new one. Passing null leaves
        // nothing registered.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.app.futureforward.ui.activity.counponsNwallets.CouponWalletViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.counponsNwallets.CouponWalletViewModel ViewModel, int fieldId) {
        // Field id 0 is the library's all-properties id. A change to a single property returns
        // false and causes no rebind.
        if (fieldId == 0) {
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
            // Clearing inside the same lock means flags set while binding runs start a later pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        com.app.futureforward.ui.activity.counponsNwallets.CouponWalletViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelGetClickListener = null;
        // 0x3 covers both bits, so a new view model (0x1) or invalidateAll (0x2) re-reads the
        // listener. With a null view model it stays null, and the calls below remove click
        // handling.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mGetClickListener()
                    viewModelGetClickListener = viewModel.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener instance serves all three views and receives the clicked View to tell
            // them apart.
            this.ivwallet.setOnClickListener(viewModelGetClickListener);
            this.llAddmoney.setOnClickListener(viewModelGetClickListener);
            this.lltransaction.setOnClickListener(viewModelGetClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
