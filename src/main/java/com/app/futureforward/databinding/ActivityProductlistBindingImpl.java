/*
 * Concrete binding for the product list layout: it finds the layout's views once, keeps one
 * observable registration on the ProductListViewModel, and on each binding pass gives the view
 * model's single click listener to the category image and the four option rows. Pending work is
 * tracked as bits in mDirtyFlags. setViewModel and a whole-object change of the view model set
 * 0x1, and invalidateAll sets 0x2. executeBindings copies and clears these bits under the lock
 * before it touches any view, and the base class schedules that pass through requestRebind.
 */
package com.app.futureforward.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.R;

public class ActivityProductlistBindingImpl extends ActivityProductlistBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 5 have no
        // entry here: they hold the root and the five views that get listeners, which are the
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.imgList, 7);
        sViewsWithIds.put(R.id.tvlist, 8);
        sViewsWithIds.put(R.id.imgcategory, 9);
        sViewsWithIds.put(R.id.imgsort, 10);
        sViewsWithIds.put(R.id.ll_frmae, 11);
        sViewsWithIds.put(R.id.imgFilter, 12);
        sViewsWithIds.put(R.id.rlred, 13);
        sViewsWithIds.put(R.id.counterBackground, 14);
        sViewsWithIds.put(R.id.tvFilterCount, 15);
        sViewsWithIds.put(R.id.iv_search, 16);
        sViewsWithIds.put(R.id.tvSearch, 17);
        sViewsWithIds.put(R.id.rv_productList, 18);
        sViewsWithIds.put(R.id.tvnoproduct, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProductlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, covering indexes 0 to 19; 19 is the highest slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityProductlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the view model one observable slot, the local field 0 used in setViewModel.
        // Views are picked from the array by slot, for example imgCat from slot 1 and rlListView
        // from slot 2.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        this.imgCat.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCategory.setTag(null);
        this.rlFilter.setTag(null);
        this.rlListView.setTag(null);
        this.rlSort.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // The first pass then runs even if no view model is ever set, and in that case it sets
        // null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment replaces the all-ones start value and any pending 0x1 bit.
                // Nothing is lost by this, because executeBindings treats both bits alike through
                // its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the viewModel variable
        if (14 == variableId) {
            setViewModel((com.app.futureforward.ui.activity.product_categories.ProductListViewModel) variable);
        }
        else {
            // Unknown ids return false, so a caller that sets variables generically can tell that
            // this layout does not declare them.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.futureforward.ui.activity.product_categories.ProductListViewModel ViewModel) {
        // Registers the new view model at local field 0 before the field is stored, so its change
        // notifications reach onFieldChange; a different object replaces the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 14 is the same id that setVariable checks, so observers of this binding learn that
        // viewModel changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the view model, is the only registered slot; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.app.futureforward.ui.activity.product_categories.ProductListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.product_categories.ProductListViewModel ViewModel, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A notification naming a single property returns false and leaves the flags alone, so it
        // does not cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy-and-reset happens under the lock. A setViewModel that arrives during this
            // pass therefore sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.futureforward.ui.activity.product_categories.ProductListViewModel viewModel = mViewModel;
        android.view.View.OnClickListener androidViewViewOnClickListenerMGetClickListenerAndroidInstance = null;

        // Example: after only setViewModel, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // listener is read. With a null view model the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mGetClickListener()
                    androidViewViewOnClickListenerMGetClickListenerAndroidInstance = viewModel.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views share one listener. A null listener replaces any listener set on an
            // earlier pass.
            this.imgCat.setOnClickListener(androidViewViewOnClickListenerMGetClickListenerAndroidInstance);
            this.rlCategory.setOnClickListener(androidViewViewOnClickListenerMGetClickListenerAndroidInstance);
            this.rlFilter.setOnClickListener(androidViewViewOnClickListenerMGetClickListenerAndroidInstance);
            this.rlListView.setOnClickListener(androidViewViewOnClickListenerMGetClickListenerAndroidInstance);
            this.rlSort.setOnClickListener(androidViewViewOnClickListenerMGetClickListenerAndroidInstance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
