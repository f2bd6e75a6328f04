/*
 * Binds activity_my_wallet_details to a CouponWalletViewModel and attaches the view model's click
 * listener to ten views: ivwallet, llAddmoneydetails, llHistory and seven RelativeLayouts without
 * ids. The constructor maps the tree into 28 slots and hands twenty of them to the superclass
 * fields. It keeps the root and the seven layouts locally, clears their tags and schedules a first
 * pass. Bit 0x1 of mDirtyFlags marks a new or changed view model and 0x2 marks a full
 * invalidation. executeBindings takes both bits under the lock before touching any view.
 */
package com.app.futureforward.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.R;

public class ActivityMyWalletDetailsBindingImpl extends ActivityMyWalletDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These 17 ids fill slots 11 to 27. Slots 0 to 10 hold the tagged views cleared in the
        // constructor, which gives the 28 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.tvtoolbar, 12);
        sViewsWithIds.put(R.id.tvAddmoney, 13);
        sViewsWithIds.put(R.id.viewmoney, 14);
        sViewsWithIds.put(R.id.tvhistory, 15);
        sViewsWithIds.put(R.id.viewhistory, 16);
        sViewsWithIds.put(R.id.llAddMoneyLayout, 17);
        sViewsWithIds.put(R.id.tvAmount, 18);
        sViewsWithIds.put(R.id.ivdebit, 19);
        sViewsWithIds.put(R.id.ivdv, 20);
        sViewsWithIds.put(R.id.ivVisa, 21);
        sViewsWithIds.put(R.id.ivvisa, 22);
        sViewsWithIds.put(R.id.ivpal, 23);
        sViewsWithIds.put(R.id.ivpay, 24);
        sViewsWithIds.put(R.id.btnaddMoney, 25);
        sViewsWithIds.put(R.id.llHistorylayout, 26);
        sViewsWithIds.put(R.id.rvHistoryParent, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView4 to mboundView10 are layouts without ids. They are kept only so executeBindings
     * can attach the listener to them.
     */
    @Nullable
    private final android.widget.RelativeLayout mboundView10;
    @Nullable
    private final android.widget.RelativeLayout mboundView4;
    @Nullable
    private final android.widget.RelativeLayout mboundView5;
    @Nullable
    private final android.widget.RelativeLayout mboundView6;
    @Nullable
    private final android.widget.RelativeLayout mboundView7;
    @Nullable
    private final android.widget.RelativeLayout mboundView8;
    @Nullable
    private final android.widget.RelativeLayout mboundView9;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyWalletDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityMyWalletDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the next superclass parameter. For example, slot 25 becomes
        // btnaddMoney, slot 1 becomes ivwallet and slot 18 becomes the editable tvAmount. A wrong
        // slot here fails the cast or wires up a different view.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[14]
            );
        // These clears cover the tagged slots 0 to 10, which are the views executeBindings later
        // touches.
        this.ivwallet.setTag(null);
        this.llAddmoneydetails.setTag(null);
        this.llHistory.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the library can find it from that view.
        setRootTag(root);
        // Sets the flags to 0x2 and requests a pass, so the listeners are applied even when no
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so a pending 0x1 is dropped. That does no harm,
                // because both bits lead to the same work in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, from either a view model change or an invalidation, means a pass
            // is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14, the one setViewModel notifies, is accepted here. Other ids report false.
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
        // Switches the object observed as local field 0, so the old view model no longer triggers
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies only after mViewModel is stored, so an observer calling getViewModel sees the
        // new value.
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
        // Only fieldId 0, the all-properties id, marks the view model dirty. Single-property
        // changes return false and start no pass.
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
            // Snapshot and reset happen together, so a flag raised during this pass waits for the
            // next one.
            mDirtyFlags = 0;
        }
        com.app.futureforward.ui.activity.counponsNwallets.CouponWalletViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelGetClickListener = null;
        // Either bit of 0x3 makes the listener be re-read. With a null view model it stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mGetClickListener()
                    viewModelGetClickListener = viewModel.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A non-null listener also makes each of the ten views clickable. A null one removes
            // click handling from all ten.
            this.ivwallet.setOnClickListener(viewModelGetClickListener);
            this.llAddmoneydetails.setOnClickListener(viewModelGetClickListener);
            this.llHistory.setOnClickListener(viewModelGetClickListener);
            this.mboundView10.setOnClickListener(viewModelGetClickListener);
            this.mboundView4.setOnClickListener(viewModelGetClickListener);
            this.mboundView5.setOnClickListener(viewModelGetClickListener);
            this.mboundView6.setOnClickListener(viewModelGetClickListener);
            this.mboundView7.setOnClickListener(viewModelGetClickListener);
            this.mboundView8.setOnClickListener(viewModelGetClickListener);
            this.mboundView9.setOnClickListener(viewModelGetClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
