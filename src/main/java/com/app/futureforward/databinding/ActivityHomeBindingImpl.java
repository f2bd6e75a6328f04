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
 * Binds activity_home: a drawer root whose side menu is the included sidebar_content binding.
 * The toolbar's menu, notification and cart buttons take the model's click listener, and the
 * same model is handed on to the side menu. Invalidation, rebinding and the lifecycle owner are
 * passed on to the include as well as applied here.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has 5 slots, and this count must match the one passed to mapBindings in the
        // public constructor. The side menu include sits under the root (slot 0) and fills slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"sidebar_content"},
            new int[] {4},
            new int[] {R.layout.sidebar_content});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.drawerlayout.widget.DrawerLayout mboundView0;
    @Nullable
    private final com.app.futureforward.databinding.SidebarContentBinding mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: viewModel (0) and the side menu include (1),
        // matching onFieldChange.
        super(bindingComponent, root, 2);
        this.mboundView0 = (androidx.drawerlayout.widget.DrawerLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.app.futureforward.databinding.SidebarContentBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 is set here. executeBindings tests 0x5 (flags 0 and 2), so a full
                // invalidate still rebinds all listeners.
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.app.futureforward.ui.activity.home.HomeViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.home.HomeViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.app.futureforward.ui.activity.home.HomeViewModel) object, fieldId);
            case 1 :
                return onChangeMboundView01((com.app.futureforward.databinding.SidebarContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.home.HomeViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView01(com.app.futureforward.databinding.SidebarContentBinding MboundView01, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.app.futureforward.ui.activity.home.HomeViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model every listener below is set to null, which removes click
                // handling.
                if (viewModel != null) {
                    viewModelClickListener = viewModel.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The include receives the same model through its own setter.
            this.mboundView01.setViewModel1(viewModel);
            this.mboundView1.setOnClickListener(viewModelClickListener);
            this.mboundView2.setOnClickListener(viewModelClickListener);
            this.mboundView3.setOnClickListener(viewModelClickListener);
        }
        // The include runs its pending bindings after this one, even when this binding had
        // nothing dirty.
        executeBindingsOn(mboundView01);
    }
    /**
     * Starts with every bit set. invalidateAll in the constructor replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): mboundView01
        flag 2 (0x4L): null
    flag mapping end*/
}
