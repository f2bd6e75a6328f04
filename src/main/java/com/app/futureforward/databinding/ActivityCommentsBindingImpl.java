/*
 * Binds the comments screen's views to a ViewEntriesModel and gives ivComments and tvSend the same
 * click listener taken from that model. The constructor collects eight view slots from the root
 * and passes them to ActivityCommentsBinding. It then runs invalidateAll so a first pass happens.
 * setViewModel and change notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and, when any bit is set, reads
 * mGetClickListener once and installs it on both views.
 */
package com.app.futureforward.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.competition.entries.ViewEntriesModel;

public class ActivityCommentsBindingImpl extends ActivityCommentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0, 1 and 2 (the root, ivComments and tvSend) are found by their tags and need no
        // entry here. Slots 3 to 7 come from these ids, and the 8 passed to mapBindings must stay
        // above the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.rvCommentList, 4);
        sViewsWithIds.put(R.id.tvNoComments, 5);
        sViewsWithIds.put(R.id.llll, 6);
        sViewsWithIds.put(R.id.edmsg, 7);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 0x1 marks a new or changed view model and 0x2 a full refresh. The constructor's
     * invalidateAll replaces the -1 start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 feeds ivComments and index 2 feeds tvSend. Swapping indices of views with the
        // same type still compiles but binds the wrong view.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        // Tags on views found by tag are cleared once they are mapped. setRootTag lets this
        // binding be found from root.
        this.ivComments.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 14 is the only variable id this layout accepts. Any other id returns false, and a value
        // of another type fails the cast.
        if (14 == variableId) {
            setViewModel((com.app.futureforward.ui.activity.competition.entries.ViewEntriesModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.competition.entries.ViewEntriesModel ViewModel) {
        // Example: setViewModel(null) still sets 0x1, and the next pass puts a null listener on
        // both views, removing any earlier one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.app.futureforward.ui.activity.competition.entries.ViewEntriesModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.app.futureforward.ui.activity.competition.entries.ViewEntriesModel ViewModel, int fieldId) {
        // Only a notification for all properties (field id 0) marks the model dirty.
        // Single-property ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock keeps any bit set during the updates below
        // for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.futureforward.ui.activity.competition.entries.ViewEntriesModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelGetClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                viewModelGetClickListener = viewModel.mGetClickListener();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views get the same listener object, so any difference in handling has to come
            // from the View passed to onClick.
            this.ivComments.setOnClickListener(viewModelGetClickListener);
            this.tvSend.setOnClickListener(viewModelGetClickListener);
        }
    }
}
