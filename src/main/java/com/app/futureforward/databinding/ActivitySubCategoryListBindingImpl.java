/*
 * Sets the model's click listener on one image view in the activity_sub_category_list layout, and
 * maps the other views for the base class. Construction collects six views, two by binding tag and
 * four through the id table, clears the tags and calls invalidateAll. setViewModel registers the
 * model for observation, sets bit 0x1 and requests a rebind. executeBindings takes and clears
 * mDirtyFlags under synchronized(this) and, when bit 0x1 or 0x2 is set, reads the listener from
 * the model, or uses null if there is none.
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
 * Binds activity_sub_category_list to a CategoryViewModel. The back arrow imgsub gets the model's
 * click listener.
 */
public class ActivitySubCategoryListBindingImpl extends ActivitySubCategoryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Ids for views in slots 2 to 5, which carry no binding tag and are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.tvCatName, 3);
        sViewsWithIds.put(R.id.noTxt, 4);
        sViewsWithIds.put(R.id.rvSubcategory, 5);
    }
    /**
     * The root RelativeLayout in slot 0; it is kept only to clear its tag and has no public field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bit 0x1 means the model changed, and bit 0x2 means a full invalidation. The constructor's
     * invalidateAll replaces this starting value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySubCategoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 is imgsub, and 2 to 5 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySubCategoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which setViewModel uses for the model.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Only tagged views need their tags cleared. Views found by id keep their tags.
        this.imgsub.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures imgsub gets a listener, or null, on the first pass even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a scheduled pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id. A value of the wrong type throws at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.app.futureforward.ui.activity.product_categories.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.product_categories.CategoryViewModel ViewModel) {
        // Stops observing the old model and observes the new one in slot 0. Null clears the
        // observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, so other ids return false.
                return onChangeViewModel((com.app.futureforward.ui.activity.product_categories.CategoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.product_categories.CategoryViewModel ViewModel, int fieldId) {
        // Whole-object changes mark bit 0x1. Changes to a named property return false and cause no
        // rebind.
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
            // Clearing under the lock lets a change during this pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.futureforward.ui.activity.product_categories.CategoryViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelMGetClickListener = null;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so the listener is read. With no
        // model it stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mGetClickListener()
                    viewModelMGetClickListener = viewModel.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener clears whatever listener imgsub had before.
            this.imgsub.setOnClickListener(viewModelMGetClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
