/*
 * Binds the competition list views to a CompetitionViewModel and keeps the click listener of
 * ivCompetitions in step with it. The constructor gathers five view slots from the root and hands
 * them to ActivityCompetitionBinding. It then calls invalidateAll to schedule the first pass.
 * setViewModel and change notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, then fetches mGetClickListener and
 * installs it when any bit is set.
 */
package com.app.futureforward.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.competition.CompetitionViewModel;

public class ActivityCompetitionBindingImpl extends ActivityCompetitionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 and 1 (llCompetitionView, the root, and ivCompetitions) come from tags, and
        // slots 2 to 4 come from these ids. mapBindings is given 5 slots, so a new id needs a
        // larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.rvCompetitionList, 3);
        sViewsWithIds.put(R.id.tvNoCompetitions, 4);
    }

    /**
     * 0x1 flags a new or changed view model and 0x2 a full refresh. invalidateAll in the
     * constructor turns the -1 start value into 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityCompetitionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCompetitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself, slot 0, is stored as llCompetitionView, so no separate root field is
        // kept.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // Clearing these tags after mapping, followed by setRootTag, ties this binding to root for
        // later lookup.
        this.ivCompetitions.setTag(null);
        this.llCompetitionView.setTag(null);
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
        // Only variable id 14 is accepted. Any other id returns false, and a value of another type
        // fails the cast.
        if (14 == variableId) {
            setViewModel((com.app.futureforward.ui.activity.competition.CompetitionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.competition.CompetitionViewModel ViewModel) {
        // Example: setViewModel(vm) registers vm as field 0 and sets 0x1. On the next pass 0x1 &
        // 0x3 is non-zero, so vm's listener goes onto ivCompetitions.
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
                return onChangeViewModel((com.app.futureforward.ui.activity.competition.CompetitionViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.app.futureforward.ui.activity.competition.CompetitionViewModel ViewModel, int fieldId) {
        // Only an all-properties change (id 0) forces a rebind. Other property ids return false.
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
        // Taking and clearing the flags in one locked step keeps a bit raised during the view
        // update for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.futureforward.ui.activity.competition.CompetitionViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelGetClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // With no view model the listener stays null, so the write below removes any earlier
            // listener.
            if (viewModel != null) {
                viewModelGetClickListener = viewModel.mGetClickListener();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivCompetitions.setOnClickListener(viewModelGetClickListener);
        }
    }
}
