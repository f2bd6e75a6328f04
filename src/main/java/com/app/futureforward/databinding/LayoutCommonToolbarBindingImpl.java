/*
 * Wires the toolbar layout's views into the base binding and keeps one click listener on three
 * image views in step with the HomeViewModel it is given. setViewModel1 registers the model in
 * observed slot 0, sets dirty bit 0x1 and requests a rebind. executeBindings then snapshots and
 * clears the flags; when bit 0x1 or the invalidate-all bit 0x2 is set, it reads one listener from
 * the model and applies it to ivCart, ivMenu and ivNotification. Change notifications from the
 * model reach onFieldChange, which re-marks bit 0x1 only for a whole-object change.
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

public class LayoutCommonToolbarBindingImpl extends LayoutCommonToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 10 are found by view id. Slots 0 to 3 get no entry here and are filled from
        // the views' tags by mapBindings. Slot 4, keyed by the raw id, goes to the constructor as
        // tvUserName.
        sViewsWithIds.put(2131297329, 4);
        sViewsWithIds.put(R.id.tvFilter, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.ll_frmae, 7);
        sViewsWithIds.put(R.id.rlred, 8);
        sViewsWithIds.put(R.id.counterBackground, 9);
        sViewsWithIds.put(R.id.txtNotiCount, 10);
    }

    public LayoutCommonToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutCommonToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Only slots 0 to 3 have their tags cleared, since those are the views mapBindings found
        // by tag.
        this.ivCart.setTag(null);
        this.ivMenu.setTag(null);
        this.ivNotification.setTag(null);
        this.layoutParent.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the initial all-bits value becomes just 0x2. That
                // value still passes the 0x3 mask in executeBindings.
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
        // 11 is the property id this binding treats as viewModel1, the same one setViewModel1
        // notifies. Any other id returns false.
        if (11 == variableId) {
            setViewModel1((com.app.futureforward.ui.activity.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel1(@Nullable com.app.futureforward.ui.activity.home.HomeViewModel ViewModel1) {
        // Slot 0 is the single observed field the constructor reserved by passing 1 to the base.
        // Registering here replaces whatever was registered in that slot before.
        updateRegistration(0, ViewModel1);
        this.mViewModel1 = ViewModel1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel1((com.app.futureforward.ui.activity.home.HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel1(com.app.futureforward.ui.activity.home.HomeViewModel ViewModel1, int fieldId) {
        // Only a whole-object change counts. A change reported for a single property id returns
        // false and leaves the listeners as they are.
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
        com.app.futureforward.ui.activity.home.HomeViewModel viewModel1 = mViewModel1;
        android.view.View.OnClickListener androidViewViewOnClickListenerBindingS = null;

        // 0x3L covers the viewModel1 flag and the invalidate-all flag
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves the listener null, so the lines below clear the click
                // listeners on all three icons.
                if (viewModel1 != null) {
                    androidViewViewOnClickListenerBindingS = viewModel1.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivCart.setOnClickListener(androidViewViewOnClickListenerBindingS);
            this.ivMenu.setOnClickListener(androidViewViewOnClickListenerBindingS);
            this.ivNotification.setOnClickListener(androidViewViewOnClickListenerBindingS);
        }
    }
}
