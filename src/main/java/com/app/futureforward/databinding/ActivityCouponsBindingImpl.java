/*
 * Connects the coupons screen layout to a CouponWalletViewModel, handing the model's click
 * listener to the back arrow and the apply button. The constructor maps five views from the
 * inflated tree, clears their binding tags and calls invalidateAll to schedule the first bind.
 * setViewModel and model change notifications set dirty bits under the object lock, and
 * executeBindings later takes and clears those bits in one step. It reapplies the listener when
 * either bit is set. The recycler and the empty-state text are held by the base class and are not
 * bound here.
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
 * Binds activity_coupons to a CouponWalletViewModel. The back arrow and the apply button take the
 * model's click listener. Dirty bits: 0x1 marks the view model as changed and 0x2 forces a full
 * rebind.
 */
public class ActivityCouponsBindingImpl extends ActivityCouponsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are found through binding tags and 3 and 4 by id.
        sViewsWithIds.put(R.id.rvCoupons, 3);
        sViewsWithIds.put(R.id.tvNoCoupons, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ActivityCouponsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: three tagged views in slots 0 to 2 plus the two id-mapped views in
        // 3 and 4. It must exceed the highest index placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCouponsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, and only the view model in slot 0 is ever
        // registered.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x2 alone passes the 0x3 mask in
                // executeBindings and rebinds everything.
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
        // Any other variable id returns false, so the caller learns that this layout does not
        // declare it.
        if (BR.viewModel == variableId) {
            setViewModel((com.app.futureforward.ui.activity.counponsNwallets.CouponWalletViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.counponsNwallets.CouponWalletViewModel ViewModel) {
        // Watching the model routes its notifications to onFieldChange with localFieldId 0, and
        // passing null drops the previous registration.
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
                return onChangeViewModel((com.app.futureforward.ui.activity.counponsNwallets.CouponWalletViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.counponsNwallets.CouponWalletViewModel ViewModel, int fieldId) {
        // Only an _all notification is acted on. A single-property change returns false and
        // schedules nothing, since the layout reads no model property here.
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
            // Reading and clearing the flags together under the lock means a change that arrives
            // mid-bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.futureforward.ui.activity.counponsNwallets.CouponWalletViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelClickListener = null;

        // For example, after setViewModel alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
        // the listener is read again from the new model.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the listener null, which clears both click handlers.
                if (viewModel != null) {
                    viewModelClickListener = viewModel.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelClickListener);
            this.mboundView2.setOnClickListener(viewModelClickListener);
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
