/*
 * Maps the 33 views of activity_competition_details into slots. It passes every slot except the
 * root (slot 0) to the base class and keeps the root LinearLayout as its only private field. The
 * constructor clears the binding tags of the root and the five wired views, tags the root with
 * this binding, and ends with invalidateAll, so a first full rebind is scheduled. setViewModel,
 * setVariable and model change notifications only raise dirty bits and request a rebind.
 * executeBindings takes and clears the bits under the lock on this and reapplies the model's click
 * listener.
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
 * Binds activity_competition_details to a CompetitionViewModel. The back arrow, the participate and
 * view-entries buttons and the see-more toggle all take the model's click listener; every other
 * view is only looked up. Dirty bits: 0x1 marks the view model as changed and 0x2 forces a full
 * rebind.
 */
public class ActivityCompetitionDetailsBindingImpl extends ActivityCompetitionDetailsBinding {

    /**
     * This is null because no included layouts are mapped for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are found through binding tags and 6 to 32 by id. Each slot must match the
        // index cast in the private constructor.
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.tvCompName, 7);
        sViewsWithIds.put(R.id.lllayout, 8);
        sViewsWithIds.put(R.id.cvCompDet, 9);
        sViewsWithIds.put(R.id.ivcoverpic, 10);
        sViewsWithIds.put(R.id.tvCompetitionName, 11);
        sViewsWithIds.put(R.id.lldatetime, 12);
        sViewsWithIds.put(R.id.rlstartdate, 13);
        sViewsWithIds.put(R.id.tvstart, 14);
        sViewsWithIds.put(R.id.tvstartDate, 15);
        sViewsWithIds.put(R.id.tvstatime, 16);
        sViewsWithIds.put(R.id.tvstartTime, 17);
        sViewsWithIds.put(R.id.view1, 18);
        sViewsWithIds.put(R.id.tvend, 19);
        sViewsWithIds.put(R.id.tvendDate, 20);
        sViewsWithIds.put(R.id.tvtimrend, 21);
        sViewsWithIds.put(R.id.tvendTime, 22);
        sViewsWithIds.put(R.id.view2, 23);
        sViewsWithIds.put(R.id.tvent, 24);
        sViewsWithIds.put(R.id.tvEntriesCount, 25);
        sViewsWithIds.put(R.id.tvrules, 26);
        sViewsWithIds.put(R.id.tvrulesRegulations, 27);
        sViewsWithIds.put(R.id.tvrulesRegulations2, 28);
        sViewsWithIds.put(R.id.rladd, 29);
        sViewsWithIds.put(R.id.tvad, 30);
        sViewsWithIds.put(R.id.noTxt, 31);
        sViewsWithIds.put(R.id.llbottom, 32);
    }
    /**
     * The root is kept only so its tag can be cleared; no value is bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCompetitionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root and 32 is the highest id-mapped slot, so the slot count of 33 must
        // stay one above that.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityCompetitionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots in the base constructor's parameter order, not in slot order; for
        // example, slot 3 comes first and slot 1 sixth. A cast to a type that does not match the
        // view in that slot throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[23]
            );
        // These views are found through binding tags, which are cleared once they have been
        // mapped.
        this.BtnParticipate.setTag(null);
        this.btnViewEntry.setTag(null);
        this.btnViewEntry1.setTag(null);
        this.ivCompetitionsdetails.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSeemore.setTag(null);
        // Tags the root with this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings wires all five listeners even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR'd, since 0x2 already forces a complete
                // rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; for example, 0x1 stays set after setViewModel
            // until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false and changes nothing; a variable of the wrong type fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.app.futureforward.ui.activity.competition.CompetitionViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.competition.CompetitionViewModel ViewModel) {
        // Observer slot 0 now watches the new model, so its notifications arrive at onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field is @Bindable, so observers of this binding are told that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when dirty bits were raised, which is what makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.app.futureforward.ui.activity.competition.CompetitionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.competition.CompetitionViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty; a change to one property
        // returns false because no bound expression reads a property.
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
        // Copying and zeroing the flags under the lock means a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.futureforward.ui.activity.competition.CompetitionViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelClickListener = null;

        // Mask 0x3 matches either bit, so 0x2 from invalidateAll and 0x1 from setViewModel both
        // take this branch.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the listener null, which clears the click handlers of all five
                // views.
                if (viewModel != null) {
                    viewModelClickListener = viewModel.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views share one listener instance, so any per-view behaviour has to come
            // from the View argument the listener receives.
            this.BtnParticipate.setOnClickListener(viewModelClickListener);
            this.btnViewEntry.setOnClickListener(viewModelClickListener);
            this.btnViewEntry1.setOnClickListener(viewModelClickListener);
            this.ivCompetitionsdetails.setOnClickListener(viewModelClickListener);
            this.tvSeemore.setOnClickListener(viewModelClickListener);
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
