/*
 * Keeps the brands screen's click listeners in step with a BrandViewModel. setViewModel registers
 * the model in observer slot 0, sets dirty bit 0x1 and requests a rebind, and a whole-object
 * change on the model sets the same bit; invalidateAll sets bit 0x2 instead. executeBindings
 * clears the flags under the lock. If either bit was set, it installs the model's click listener
 * on the brands image and the done text, and it leaves the card and recycler views untouched.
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

public class ActivityBrandsBindingImpl extends ActivityBrandsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These entries fill slots 3 to 7; slots 0 to 2 hold the root, the image and the done
        // text, which are found by tags and cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296446, 3);
        sViewsWithIds.put(R.id.tvPrimaryBrands, 4);
        sViewsWithIds.put(R.id.rv_primary_brands, 5);
        sViewsWithIds.put(R.id.tvSecondaryBrands, 6);
        sViewsWithIds.put(R.id.rv_secondary_brands, 7);
    }

    public ActivityBrandsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 sizes the bindings array to slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBrandsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Only the tagged views have their tag cleared; the id-mapped views in slots 3 to 7 are
        // left alone.
        this.imgBrands.setTag(null);
        this.layoutParent.setTag(null);
        this.tvDone.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the listeners are set, or set to null, even before any model
        // is assigned.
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
        // Any id other than BR.viewModel returns false without touching the binding.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.app.futureforward.ui.activity.brands.BrandViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.brands.BrandViewModel ViewModel) {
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
                return onChangeViewModel((com.app.futureforward.ui.activity.brands.BrandViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A change to a single property returns false and schedules nothing; only BR._all marks the
     * model dirty.
     */
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.brands.BrandViewModel ViewModel, int fieldId) {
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
            mDirtyFlags = 0;
        }
        com.app.futureforward.ui.activity.brands.BrandViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelClickListener = null;

        // For example, invalidateAll leaves the flags at 0x2, and 0x2 & 0x3 = 2, so even a full
        // invalidation fetches the listener again.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the listener null, which clears the click handlers on both
                // views.
                if (viewModel != null) {
                    viewModelClickListener = viewModel.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgBrands.setOnClickListener(viewModelClickListener);
            this.tvDone.setOnClickListener(viewModelClickListener);
        }
    }
    /**
     * After construction it is changed only inside synchronized(this) blocks.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
