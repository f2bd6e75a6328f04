/*
 * Binds the sign-up screen's views to a SignUpViewModel in both directions. Setting the model
 * registers it as observable slot 0; each property change it reports sets one bit in mDirtyFlags
 * and requests a rebind, and executeBindings later copies just the changed values into edit texts,
 * error adapters and click listeners. In the other direction, text watchers installed on the first
 * full bind call the InverseBindingListener fields, which push edited text back into the model's
 * setters. Every read and write of mDirtyFlags after construction happens under the instance lock,
 * so executeBindings takes and clears the flags as one step.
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

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.login_signup.SignUpViewModel;

/**
 * Fills the view fields of ActivitySignupBinding from the mapped view array and implements the
 * dirty-flag rebind cycle for the one model variable.
 */
public class ActivitySignupBindingImpl extends ActivitySignupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are found by id and stored at fixed slots
        // 11 to 17 of the bindings array; slots 0 to 10 hold the root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSignup, 11);
        sViewsWithIds.put(R.id.tvSinupdesc, 12);
        sViewsWithIds.put(R.id.ccp1, 13);
        sViewsWithIds.put(R.id.layout_password, 14);
        sViewsWithIds.put(R.id.layout_re_password, 15);
        sViewsWithIds.put(R.id.tvOr, 16);
        sViewsWithIds.put(R.id.tvSignUp, 17);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private InverseBindingListener edEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change on edEmail and copies the current text into the model's
        // email; the model is read once into a local, so a model swap between the null check and
        // the call cannot hit a different object.
        @Override
        public void onChange() {
            // Inverse of mViewSinupModel.email
            //         is mViewSinupModel.setEmail((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edEmail);
            // localize variables for thread safety
            // mViewSinupModel != null
            boolean mViewSinupModelJavaLangObjectNull = false;
            // mViewSinupModel
            SignUpViewModel mViewSinupModel = ActivitySignupBindingImpl.this.mViewSinupModel;

            // With no model set, the typed text is not stored anywhere and remains only in the
            // view.
            mViewSinupModelJavaLangObjectNull = (mViewSinupModel) != (null);
            if (mViewSinupModelJavaLangObjectNull) {
                mViewSinupModel.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener edFullNameandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the email listener: edFullName text is passed to setName when a model is
        // present.
        @Override
        public void onChange() {
            // Inverse of mViewSinupModel.name
            //         is mViewSinupModel.setName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edFullName);
            // localize variables for thread safety
            // mViewSinupModel != null
            boolean mViewSinupModelJavaLangObjectNull = false;
            // mViewSinupModel
            SignUpViewModel mViewSinupModel = ActivitySignupBindingImpl.this.mViewSinupModel;

            mViewSinupModelJavaLangObjectNull = (mViewSinupModel) != (null);
            if (mViewSinupModelJavaLangObjectNull) {
                mViewSinupModel.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener edMobileandroidTextAttrChanged = new InverseBindingListener() {
        // Feeds edMobile text into setMobile; the country code from ccp1 is not part of this
        // value.
        @Override
        public void onChange() {
            // Inverse of mViewSinupModel.mobile
            //         is mViewSinupModel.setMobile((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edMobile);
            // localize variables for thread safety
            // mViewSinupModel
            SignUpViewModel mViewSinupModel = ActivitySignupBindingImpl.this.mViewSinupModel;
            // mViewSinupModel != null
            boolean mViewSinupModelJavaLangObjectNull = false;

            mViewSinupModelJavaLangObjectNull = (mViewSinupModel) != (null);
            if (mViewSinupModelJavaLangObjectNull) {
                mViewSinupModel.setMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener edNewPassandroidTextAttrChanged = new InverseBindingListener() {
        // Passes the raw edNewPass text to setPassword on every change, with no trimming or
        // checking here.
        @Override
        public void onChange() {
            // Inverse of mViewSinupModel.password
            //         is mViewSinupModel.setPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edNewPass);
            // localize variables for thread safety
            // mViewSinupModel
            SignUpViewModel mViewSinupModel = ActivitySignupBindingImpl.this.mViewSinupModel;
            // mViewSinupModel != null
            boolean mViewSinupModelJavaLangObjectNull = false;

            mViewSinupModelJavaLangObjectNull = (mViewSinupModel) != (null);
            if (mViewSinupModelJavaLangObjectNull) {
                mViewSinupModel.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener edReNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Passes the edReNewPassword text to setRepassword, independent of the password listener.
        @Override
        public void onChange() {
            // Inverse of mViewSinupModel.repassword
            //         is mViewSinupModel.setRepassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edReNewPassword);
            // localize variables for thread safety
            // mViewSinupModel != null
            boolean mViewSinupModelJavaLangObjectNull = false;
            // mViewSinupModel
            SignUpViewModel mViewSinupModel = ActivitySignupBindingImpl.this.mViewSinupModel;

            mViewSinupModelJavaLangObjectNull = (mViewSinupModel) != (null);
            if (mViewSinupModelJavaLangObjectNull) {
                mViewSinupModel.setRepassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener tvChooseInterestandroidTextAttrChanged = new InverseBindingListener() {
        // tvChooseInterest is also a click target, yet any change to its text, including one made
        // by executeBindings, flows back into setChoose_interest.
        @Override
        public void onChange() {
            // Inverse of mViewSinupModel.choose_interest
            //         is mViewSinupModel.setChoose_interest((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvChooseInterest);
            // localize variables for thread safety
            // mViewSinupModel != null
            boolean mViewSinupModelJavaLangObjectNull = false;
            // mViewSinupModel
            SignUpViewModel mViewSinupModel = ActivitySignupBindingImpl.this.mViewSinupModel;

            mViewSinupModelJavaLangObjectNull = (mViewSinupModel) != (null);
            if (mViewSinupModelJavaLangObjectNull) {
                mViewSinupModel.setChoose_interest(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener tvChoosebrandandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for tvChoosebrand: any text change on it is written to setChoose_brand.
        @Override
        public void onChange() {
            // Inverse of mViewSinupModel.choose_brand
            //         is mViewSinupModel.setChoose_brand((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvChoosebrand);
            // localize variables for thread safety
            // mViewSinupModel != null
            boolean mViewSinupModelJavaLangObjectNull = false;
            // mViewSinupModel
            SignUpViewModel mViewSinupModel = ActivitySignupBindingImpl.this.mViewSinupModel;

            mViewSinupModelJavaLangObjectNull = (mViewSinupModel) != (null);
            if (mViewSinupModelJavaLangObjectNull) {
                mViewSinupModel.setChoose_brand(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the root view tree and fills an 18-slot array, indices 0 to 17, that the
     * private constructor unpacks.
     */
    public ActivitySignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single slot 0 used for the model;
        // the casts fix the slot of each view, for example edFullName 1, edMobile 2, edEmail 3,
        // tvChoosebrand 4, tvChooseInterest 5.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.hbb20.CountryCodePicker) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Clears the tags that identified these views to mapBindings, so the markers do not stay
        // on the views.
        this.btnGuest.setTag(null);
        this.btnSignup.setTag(null);
        this.edEmail.setTag(null);
        this.edFullName.setTag(null);
        this.edMobile.setTag(null);
        this.edNewPass.setTag(null);
        this.edReNewPassword.setTag(null);
        this.llLogin.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChooseInterest.setTag(null);
        this.tvChoosebrand.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Schedules the first bind; unless a model is set before it runs, it installs the text
        // watchers and writes null text and null click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: every mask in executeBindings contains
                // 0x2000, so this one bit forces a complete rebind; here it also replaces the
                // all-ones value mDirtyFlags starts with.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is set, for example after a property change that executeBindings has
     * not yet consumed.
     */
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
     * Only variable id 8 is accepted; any other id returns false without touching the binding, and
     * a value that is not a SignUpViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8: viewSinupModel
        if (8 == variableId) {
            setViewSinupModel((com.app.futureforward.ui.activity.login_signup.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewSinupModel(@Nullable com.app.futureforward.ui.activity.login_signup.SignUpViewModel ViewSinupModel) {
        // Moves observation slot 0 to the new model, or drops it for null, so later callbacks from
        // that model arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewSinupModel);
        this.mViewSinupModel = ViewSinupModel;
        synchronized(this) {
            // Bit 0x1 reaches every model-dependent branch, since each mask in executeBindings
            // except the bare 0x2000 one contains 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its own viewSinupModel property changed.
        notifyPropertyChanged(8);
        // Schedules executeBindings instead of running it now, so several changes before it runs
        // share one pass.
        super.requestRebind();
    }

    /**
     * Only slot 0 is ever registered, so any other localFieldId returns false and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewSinupModel((com.app.futureforward.ui.activity.login_signup.SignUpViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to its dirty bit; fieldId 0 means the whole model changed and sets
     * 0x1, which refreshes every property. For example, a notification for id 13 (name) sets 0x2,
     * and the next executeBindings calls only getName and updates only edFullName. Returning true
     * asks the base class to schedule a rebind.
     */
    private boolean onChangeViewSinupModel(com.app.futureforward.ui.activity.login_signup.SignUpViewModel ViewSinupModel, int fieldId) {
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // name
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // errorname
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // mobile
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 7) {
            // errormobile
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // email
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // erroremail
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // choose_brand
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 12) {
            // choose_interest
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // password
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // errorpassword
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // repassword
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // errorrepassword
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Any other property id leaves the flags untouched and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside one lock means a change arriving while views are updated
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewSinupModel.repassword
        java.lang.String viewSinupModelRepassword = null;
        // viewSinupModel.errormobile
        java.lang.String viewSinupModelErrormobile = null;
        // viewSinupModel.errorpassword
        java.lang.String viewSinupModelErrorpassword = null;
        // viewSinupModel.erroremail
        java.lang.String viewSinupModelErroremail = null;
        // viewSinupModel.name
        java.lang.String viewSinupModelName = null;
        // viewSinupModel.errorname
        java.lang.String viewSinupModelErrorname = null;
        // viewSinupModel.mobile
        java.lang.String viewSinupModelMobile = null;
        // viewSinupModel.password
        java.lang.String viewSinupModelPassword = null;
        // viewSinupModel.choose_brand
        java.lang.String viewSinupModelChooseBrand = null;
        // viewSinupModel.email
        java.lang.String viewSinupModelEmail = null;
        // viewSinupModel.choose_interest
        java.lang.String viewSinupModelChooseInterest = null;
        // viewSinupModel
        com.app.futureforward.ui.activity.login_signup.SignUpViewModel viewSinupModel = mViewSinupModel;
        // viewSinupModel.errorrepassword
        java.lang.String viewSinupModelErrorrepassword = null;
        // viewSinupModel.mGetClickListener()
        android.view.View.OnClickListener viewSinupModelMGetClickListener = null;

        // 0x3fff covers flags 0 to 13; each inner mask is 0x2000, 0x1 and the property's own bit,
        // so 0x2009 means invalidateAll, model or mobile.
        if ((dirtyFlags & 0x3fffL) != 0) {


            if ((dirtyFlags & 0x2009L) != 0) {

                    // With a null model every local stays null, so the apply steps below clear
                    // texts, errors and click listeners.
                    if (viewSinupModel != null) {
                        // read viewSinupModel.mobile
                        viewSinupModelMobile = viewSinupModel.getMobile();
                    }
            }
            if ((dirtyFlags & 0x2005L) != 0) {

                    if (viewSinupModel != null) {
                        // read viewSinupModel.errorname
                        viewSinupModelErrorname = viewSinupModel.getErrorname();
                    }
            }
            if ((dirtyFlags & 0x2021L) != 0) {

                    if (viewSinupModel != null) {
                        // read viewSinupModel.email
                        viewSinupModelEmail = viewSinupModel.getEmail();
                    }
            }
            if ((dirtyFlags & 0x2081L) != 0) {

                    if (viewSinupModel != null) {
                        // read viewSinupModel.choose_brand
                        viewSinupModelChooseBrand = viewSinupModel.getChoose_brand();
                    }
            }
            if ((dirtyFlags & 0x2003L) != 0) {

                    if (viewSinupModel != null) {
                        // read viewSinupModel.name
                        viewSinupModelName = viewSinupModel.getName();
                    }
            }
            if ((dirtyFlags & 0x2101L) != 0) {

                    if (viewSinupModel != null) {
                        // read viewSinupModel.choose_interest
                        viewSinupModelChooseInterest = viewSinupModel.getChoose_interest();
                    }
            }
            if ((dirtyFlags & 0x2801L) != 0) {

                    if (viewSinupModel != null) {
                        // read viewSinupModel.repassword
                        viewSinupModelRepassword = viewSinupModel.getRepassword();
                    }
            }
            // 0x3001 uses bit 0x1000 for errorrepassword, the highest property bit before the
            // 0x2000 invalidate flag.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewSinupModel != null) {
                        // read viewSinupModel.errorrepassword
                        viewSinupModelErrorrepassword = viewSinupModel.getErrorrepassword();
                    }
            }
            if ((dirtyFlags & 0x2201L) != 0) {

                    if (viewSinupModel != null) {
                        // read viewSinupModel.password
                        viewSinupModelPassword = viewSinupModel.getPassword();
                    }
            }
            if ((dirtyFlags & 0x2401L) != 0) {

                    if (viewSinupModel != null) {
                        // read viewSinupModel.errorpassword
                        viewSinupModelErrorpassword = viewSinupModel.getErrorpassword();
                    }
            }
            // The click listener has no property bit of its own, so it is re-read only when the
            // whole model changes or everything is invalidated.
            if ((dirtyFlags & 0x2001L) != 0) {

                    if (viewSinupModel != null) {
                        // read viewSinupModel.mGetClickListener()
                        viewSinupModelMGetClickListener = viewSinupModel.mGetClickListener();
                    }
            }
            if ((dirtyFlags & 0x2041L) != 0) {

                    if (viewSinupModel != null) {
                        // read viewSinupModel.erroremail
                        viewSinupModelErroremail = viewSinupModel.getErroremail();
                    }
            }
            if ((dirtyFlags & 0x2011L) != 0) {

                    if (viewSinupModel != null) {
                        // read viewSinupModel.errormobile
                        viewSinupModelErrormobile = viewSinupModel.getErrormobile();
                    }
            }
        }
        // The same listener object receives clicks from all five views, with the clicked View as
        // its argument.
        if ((dirtyFlags & 0x2001L) != 0) {

            this.btnGuest.setOnClickListener(viewSinupModelMGetClickListener);
            this.btnSignup.setOnClickListener(viewSinupModelMGetClickListener);
            this.llLogin.setOnClickListener(viewSinupModelMGetClickListener);
            this.tvChooseInterest.setOnClickListener(viewSinupModelMGetClickListener);
            this.tvChoosebrand.setOnClickListener(viewSinupModelMGetClickListener);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // writing back what was just typed does not restart the watcher round trip.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edEmail, viewSinupModelEmail);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            // The model's email error string, possibly null, is handed to setMyError together with
            // the edit text.
            com.app.futureforward.utils.BindingAdaptersKt.setMyError(this.edEmail, viewSinupModelErroremail);
        }
        // Watchers are attached only on a full invalidation, which the constructor triggers once;
        // per-property changes never reach this block.
        if ((dirtyFlags & 0x2000L) != 0) {

            // The three null callbacks leave the before, on and after hooks empty, so only the
            // InverseBindingListener reacts to text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edFullName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edFullNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edMobileandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edNewPass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edNewPassandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edReNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edReNewPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvChooseInterest, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvChooseInterestandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvChoosebrand, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvChoosebrandandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edFullName, viewSinupModelName);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            com.app.futureforward.utils.BindingAdaptersKt.setMyError(this.edFullName, viewSinupModelErrorname);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edMobile, viewSinupModelMobile);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            com.app.futureforward.utils.BindingAdaptersKt.setMyError(this.edMobile, viewSinupModelErrormobile);
        }
        // edNewPass is rewritten only when password (0x200), the model or everything changed.
        if ((dirtyFlags & 0x2201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edNewPass, viewSinupModelPassword);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            com.app.futureforward.utils.BindingAdaptersKt.setMyError(this.edNewPass, viewSinupModelErrorpassword);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edReNewPassword, viewSinupModelRepassword);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // Mirrors the other error bindings: errorrepassword goes to setMyError on
            // edReNewPassword.
            com.app.futureforward.utils.BindingAdaptersKt.setMyError(this.edReNewPassword, viewSinupModelErrorrepassword);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChooseInterest, viewSinupModelChooseInterest);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            // Like tvChooseInterest, this write triggers the brand watcher only when setText
            // actually changes the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChoosebrand, viewSinupModelChooseBrand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewSinupModel
        flag 1 (0x2L): viewSinupModel.name
        flag 2 (0x4L): viewSinupModel.errorname
        flag 3 (0x8L): viewSinupModel.mobile
        flag 4 (0x10L): viewSinupModel.errormobile
        flag 5 (0x20L): viewSinupModel.email
        flag 6 (0x40L): viewSinupModel.erroremail
        flag 7 (0x80L): viewSinupModel.choose_brand
        flag 8 (0x100L): viewSinupModel.choose_interest
        flag 9 (0x200L): viewSinupModel.password
        flag 10 (0x400L): viewSinupModel.errorpassword
        flag 11 (0x800L): viewSinupModel.repassword
        flag 12 (0x1000L): viewSinupModel.errorrepassword
        flag 13 (0x2000L): invalidateAll
    flag mapping end*/
}
