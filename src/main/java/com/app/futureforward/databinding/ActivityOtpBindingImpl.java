/*
 * Wires the OTP layout to an OtpviewModel: eight slots are mapped, the resend-OTP text gets the
 * view model's click listener, and the other views are only exposed as fields. setViewModel, or a
 * change notice for field 0, sets bit 0, while invalidateAll sets bit 1. executeBindings takes a
 * snapshot of the mask and clears it under the lock before fetching the listener again.
 */
package com.app.futureforward.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.R;

public class ActivityOtpBindingImpl extends ActivityOtpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 come from this map. Slot 0 (the root) and slot 1 (textResendOtp) are found
        // through layout tags, which is why only those two have their tags cleared.
        sViewsWithIds.put(R.id.tvWelcomeBack, 2);
        sViewsWithIds.put(R.id.textOtpTimer, 3);
        sViewsWithIds.put(R.id.ed_otp1, 4);
        sViewsWithIds.put(R.id.ed_otp2, 5);
        sViewsWithIds.put(R.id.ed_otp3, 6);
        sViewsWithIds.put(R.id.ed_otp4, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, matching the highest mapped slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so textResendOtp is slot 1 and
        // tvWelcomeBack is slot 2. A wrong view type in the layout throws ClassCastException here.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textResendOtp.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first pass runs the listener code even before a view model exists.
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
        boolean variableSet = true;
        // This is the same variable id 14 that setViewModel passes to notifyPropertyChanged; any
        // other id returns false.
        if (14 == variableId) {
            setViewModel((com.app.futureforward.ui.activity.otp.OtpviewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.otp.OtpviewModel ViewModel) {
        // Slot 0 here must match the case in onFieldChange, or the view model's notices would not
        // reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.app.futureforward.ui.activity.otp.OtpviewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.otp.OtpviewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A field-0 notice sets the same bit as setViewModel, so the listener is
                        // fetched again on the next pass.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then resetting the mask means bits set while this pass runs schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelGetClickListenerAndroidViewViewOnClickListener = null;
        com.app.futureforward.ui.activity.otp.OtpviewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the listener null, which removes any earlier click
                // listener on textResendOtp.
                if (viewModel != null) {
                    viewModelGetClickListenerAndroidViewViewOnClickListener = viewModel.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when bit 0 or bit 1 is set: after setViewModel following invalidateAll the mask
            // is 0x3, and 0x3 & 0x3 = 3.
            this.textResendOtp.setOnClickListener(viewModelGetClickListenerAndroidViewViewOnClickListener);
        }
    }
    // bit 0 (0x1L): viewModel changed, bit 1 (0x2L): full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
