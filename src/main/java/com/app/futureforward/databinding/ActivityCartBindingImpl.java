/*
 * Wires the cart screen's click handling to a CartModel. The constructor maps the layout's views
 * into 21 slots and passes most of them to the base class. It keeps slots 0, 1, 2 and 4 for
 * itself, clears their tags, and schedules a first full rebind. setViewModel, setVariable and
 * model change notifications only raise dirty bits and ask for a rebind. executeBindings later
 * takes the bits and applies the model's click listener, and every method that touches mDirtyFlags
 * holds the lock on this.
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
 * Binds activity_cart to a CartModel. Dirty bits: 0x1 marks the view model as changed and 0x2
 * forces a full rebind. executeBindings reacts when either bit is set (mask 0x3).
 */
public class ActivityCartBindingImpl extends ActivityCartBinding {

    /**
     * This is null because no included layouts are mapped for activity_cart.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are found through binding tags and 5 to 20 by id. Each slot must match the
        // index cast in the private constructor.
        sViewsWithIds.put(R.id.tvNoCart, 5);
        sViewsWithIds.put(R.id.llCart, 6);
        sViewsWithIds.put(R.id.rvCartList, 7);
        sViewsWithIds.put(R.id.tvSaveditems, 8);
        sViewsWithIds.put(R.id.rvSavedList, 9);
        sViewsWithIds.put(R.id.tvAppyCoupons, 10);
        sViewsWithIds.put(R.id.ivnext, 11);
        sViewsWithIds.put(R.id.tvPriceitem, 12);
        sViewsWithIds.put(R.id.tvtotPrice, 13);
        sViewsWithIds.put(R.id.tvdeliverycharge, 14);
        sViewsWithIds.put(R.id.rlCouponLAyout, 15);
        sViewsWithIds.put(R.id.tvCoupondisc, 16);
        sViewsWithIds.put(R.id.tvCouponApplied, 17);
        sViewsWithIds.put(R.id.tvTotalAmountPAy, 18);
        sViewsWithIds.put(R.id.tvSubtotal, 19);
        sViewsWithIds.put(R.id.tvtotalprice, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    /**
     * mapBindings walks root and fills 21 slots, one more than the highest index (20) registered
     * above, so this count must change whenever a slot is added.
     */
    public ActivityCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root LinearLayout; slots 1, 2 and 4 get private fields here, and slot 3
     * becomes the base class's tvRemove.
     */
    private ActivityCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views; setRootTag then tags
        // the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvRemove.setTag(null);
        setRootTag(root);
        // Setting the full-rebind bit means the first executeBindings sets the click listeners
        // even if no model has been set yet.
        invalidateAll();
    }

    /**
     * The flags are assigned rather than OR'd, since 0x2 already makes executeBindings rebind
     * everything.
     */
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

    /**
     * Returns false for any id other than BR.viewModel and leaves the binding unchanged; a
     * variable of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.app.futureforward.ui.activity.cart.CartModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.cart.CartModel ViewModel) {
        // Registers the new model in observer slot 0, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field is @Bindable, so observers of this binding are told that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns true only when dirty bits were raised, which tells the base class to request a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.app.futureforward.ui.activity.cart.CartModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the model dirty; a change to a single property
     * returns false because no bound expression reads one.
     */
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.cart.CartModel ViewModel, int fieldId) {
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
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.futureforward.ui.activity.cart.CartModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelClickListener = null;

        // Mask 0x3 matches either bit, so 0x2 from invalidateAll and 0x1 from setViewModel both
        // take this branch.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the listener stays null, which clears the click handlers on all four
                // views.
                if (viewModel != null) {
                    viewModelClickListener = viewModel.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelClickListener);
            this.mboundView2.setOnClickListener(viewModelClickListener);
            this.mboundView4.setOnClickListener(viewModelClickListener);
            this.tvRemove.setOnClickListener(viewModelClickListener);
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
