/*
 * Keeps the add-address screen's click handling in step with its view model. setViewModel
 * registers the model in observer slot 0, sets dirty bit 0x1 and requests a rebind, and a
 * whole-object change on the model sets the same bit through onFieldChange. invalidateAll sets bit
 * 0x2 instead. executeBindings later reads the flags and resets them to zero under the lock. If
 * either bit was set, it fetches one click listener from the model and installs it on six views:
 * the next button, both images, and the city, country and state fields.
 */
package com.app.futureforward.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.BR;
import com.app.futureforward.R;

public class ActivityAddAddressBindingImpl extends ActivityAddAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 14 of the bindings array; slots 0 to 6 hold the views that
        // are found by their binding tags and cleared below, and mapBindings fills all 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(2131297234, 8);
        sViewsWithIds.put(2131297250, 9);
        sViewsWithIds.put(2131297176, 10);
        sViewsWithIds.put(2131297187, 11);
        sViewsWithIds.put(2131297243, 12);
        sViewsWithIds.put(2131297366, 13);
        sViewsWithIds.put(2131297409, 14);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityAddAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAddAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: tvFullName comes from slot 8 and btnNext from
        // slot 6, for example. A layout change must keep these indices in line with sViewsWithIds
        // and the view tags.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            );
        // Clears the tag on each view found through its binding tag, and on the root below; views
        // found through sViewsWithIds are not touched.
        this.btnNext.setTag(null);
        this.imgaddadress.setTag(null);
        this.ivMarker.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCity.setTag(null);
        this.tvCountry.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings even if no model is ever set; that pass sets the six
        // listeners to null.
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
        // Returns true only for BR.viewModel; any other id leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.app.futureforward.ui.activity.address.add_address.AddAddressViewmodel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.address.add_address.AddAddressViewmodel ViewModel) {
        // Moves the slot 0 observer from any previous model to this one before the field is
        // stored.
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
                return onChangeViewModel((com.app.futureforward.ui.activity.address.add_address.AddAddressViewmodel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks the model dirty; a change to a single property
     * returns false and schedules no rebind.
     */
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.address.add_address.AddAddressViewmodel ViewModel, int fieldId) {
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
        com.app.futureforward.ui.activity.address.add_address.AddAddressViewmodel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelClickListener = null;

        // Mask 0x3 admits both the model bit and the invalidation bit. After setViewModel the
        // flags are 0x1, and 0x1 & 0x3 = 1, so the listener is fetched again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelClickListener = viewModel.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model every target gets a null listener, which removes any earlier one.
            this.btnNext.setOnClickListener(viewModelClickListener);
            this.imgaddadress.setOnClickListener(viewModelClickListener);
            this.ivMarker.setOnClickListener(viewModelClickListener);
            this.tvCity.setOnClickListener(viewModelClickListener);
            this.tvCountry.setOnClickListener(viewModelClickListener);
            this.tvState.setOnClickListener(viewModelClickListener);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
