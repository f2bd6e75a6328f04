/*
 * Keeps the login fields and the model's email and password in step in both directions. Four model
 * properties each own a dirty bit, the model itself owns 0x1 and a full rebind owns 0x20.
 * onChangeViewModel sets these bits from property notices, and executeBindings calls only the
 * getters whose bits are set. Edits flow back through two InverseBindingListener fields that the
 * text watchers call, each reading mViewModel at that moment. The watchers are installed only on a
 * full rebind, which the constructor queues through invalidateAll.
 */
package com.app.futureforward.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.futureforward.BR;
import com.app.futureforward.R;
import com.app.futureforward.ui.activity.login_signup.SignInViewModel;

/**
 * Binds a SignInViewModel to the login screen in both directions. The model's email and password
 * fill the two fields and its error texts show on them; text watchers write edits back through
 * the model setters. Every clickable view gets the model's click listener.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 10, the login button, has no binding tag, so it is found through its id.
        sViewsWithIds.put(R.id.login_button, 10);
    }
    // listeners
    private InverseBindingListener edEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the watcher on edEmail after each text change. It copies the field's current
        // text into the model.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edEmail);
            // localize variables for thread safety
            // viewModel
            SignInViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model set, the edit is dropped rather than stored.
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener edPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Works like the email listener, but for edPassword and setPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edPassword);
            // localize variables for thread safety
            // viewModel
            SignInViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10, one for each view of the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, slot 5 is
        // btnGuest, slot 4 is btnLogin, slot 0 is the scroll view root and slot 10 is the login
        // button.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.facebook.login.widget.LoginButton) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The login button's tag is not cleared, because that view was found by id.
        this.btnGuest.setTag(null);
        this.btnLogin.setTag(null);
        this.edEmail.setTag(null);
        this.edPassword.setTag(null);
        this.ivFb.setTag(null);
        this.ivGoogle.setTag(null);
        this.llSinup.setTag(null);
        this.parentView.setTag(null);
        this.tvForgotPassword.setTag(null);
        this.tvSkip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask of executeBindings, so this one bit rewrites every
                // view and reinstalls both watchers.
                mDirtyFlags = 0x20L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.app.futureforward.ui.activity.login_signup.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.login_signup.SignInViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new model rereads all four getters and the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.app.futureforward.ui.activity.login_signup.SignInViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.login_signup.SignInViewModel ViewModel, int fieldId) {
        // Each property notice sets its own bit, so executeBindings rereads only that getter. An
        // id not matched here returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.erroremail) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.errorPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps bits set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.email
        java.lang.String viewModelEmail = null;
        // viewModel.erroremail
        java.lang.String viewModelErroremail = null;
        // viewModel.password
        java.lang.String viewModelPassword = null;
        // viewModel.errorPassword
        java.lang.String viewModelErrorPassword = null;
        // viewModel
        com.app.futureforward.ui.activity.login_signup.SignInViewModel viewModel = mViewModel;
        // viewModel.mGetClickListener()
        android.view.View.OnClickListener viewModelMGetClickListener = null;

        // 0x3f covers all six bits. If none is set, no getter is called.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.erroremail
                        viewModelErroremail = viewModel.getErroremail();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorPassword
                        viewModelErrorPassword = viewModel.getErrorPassword();
                    }
            }
            // The listener has no property bit, so it is read again only for a new model or a full
            // rebind.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mGetClickListener()
                        viewModelMGetClickListener = viewModel.mGetClickListener();
                    }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // With a null model, every clickable view gets a null listener.
            this.btnGuest.setOnClickListener(viewModelMGetClickListener);
            this.btnLogin.setOnClickListener(viewModelMGetClickListener);
            this.ivFb.setOnClickListener(viewModelMGetClickListener);
            this.ivGoogle.setOnClickListener(viewModelMGetClickListener);
            this.llSinup.setOnClickListener(viewModelMGetClickListener);
            this.tvForgotPassword.setOnClickListener(viewModelMGetClickListener);
            this.tvSkip.setOnClickListener(viewModelMGetClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged. Writing
            // back text that came from this field's own watcher therefore does not reset the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edEmail, viewModelEmail);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The error string, which is null when no model is set, goes to the app's setMyError
            // adapter.
            com.app.futureforward.utils.BindingAdaptersKt.setMyError(this.edEmail, viewModelErroremail);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Watchers are attached only on a full rebind. A later model swap needs no new
            // watcher, because both listeners read mViewModel when they run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edPassword, viewModelPassword);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs on the model bit, the full-rebind bit or the errorPassword bit 0x10.
            com.app.futureforward.utils.BindingAdaptersKt.setMyError(this.edPassword, viewModelErrorPassword);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.erroremail
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel.errorPassword
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
