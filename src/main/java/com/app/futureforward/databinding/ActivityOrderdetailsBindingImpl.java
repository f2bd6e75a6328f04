/*
 * Binds the order-details layout to a PreOrderViewModel so that five tappable views share the one
 * click listener the view model supplies. The constructor resolves 53 view slots with mapBindings,
 * hands them to the superclass fields, clears layout tags and calls invalidateAll. Setting the
 * view model, or a change notice from it, sets a dirty bit and asks for a rebind. executeBindings
 * later reads and clears the bits and reinstalls the listener. Every read and write of the dirty
 * mask happens inside synchronized(this), so a setter on one thread and a binding pass on another
 * see a consistent mask.
 */
package com.app.futureforward.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.R;

public class ActivityOrderdetailsBindingImpl extends ActivityOrderdetailsBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, and slots 6 to 52 are filled from these
        // entries. Slot 0 and slots 1 to 5 are not in this map and are found through the layout's
        // binding tags instead. Entries written as bare integers are looked up the same way as the
        // R.id ones.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296446, 6);
        sViewsWithIds.put(R.id.tvCancelledtext, 7);
        sViewsWithIds.put(R.id.tvOrderd, 8);
        sViewsWithIds.put(R.id.tvorderDate, 9);
        sViewsWithIds.put(R.id.tvOrderI, 10);
        sViewsWithIds.put(R.id.tvOrderId, 11);
        sViewsWithIds.put(2131296731, 12);
        sViewsWithIds.put(2131297346, 13);
        sViewsWithIds.put(2131297359, 14);
        sViewsWithIds.put(2131297247, 15);
        sViewsWithIds.put(2131297292, 16);
        sViewsWithIds.put(R.id.tvDateEstiated, 17);
        sViewsWithIds.put(R.id.tvproductcutprice, 18);
        sViewsWithIds.put(R.id.ivOrder, 19);
        sViewsWithIds.put(R.id.rlOrderReceive, 20);
        sViewsWithIds.put(R.id.tvorderRecieve, 21);
        sViewsWithIds.put(R.id.tvOrdrReceiveStat, 22);
        sViewsWithIds.put(R.id.tvDateOrderReceived, 23);
        sViewsWithIds.put(R.id.lineOrder, 24);
        sViewsWithIds.put(R.id.ivpacked, 25);
        sViewsWithIds.put(R.id.tvInprogress, 26);
        sViewsWithIds.put(R.id.tvInProgressStat, 27);
        sViewsWithIds.put(R.id.tvProgressate, 28);
        sViewsWithIds.put(R.id.linepacked, 29);
        sViewsWithIds.put(R.id.ivshipped, 30);
        sViewsWithIds.put(R.id.tvShipped, 31);
        sViewsWithIds.put(R.id.tvShippedStat, 32);
        sViewsWithIds.put(R.id.tvShippeddate, 33);
        sViewsWithIds.put(R.id.lineshipped, 34);
        sViewsWithIds.put(R.id.ivDelivered, 35);
        sViewsWithIds.put(R.id.rll, 36);
        sViewsWithIds.put(R.id.tvDeliverd, 37);
        sViewsWithIds.put(R.id.tvDeliveredStat, 38);
        sViewsWithIds.put(R.id.tvDelivereddate, 39);
        sViewsWithIds.put(R.id.tvShipDetails, 40);
        sViewsWithIds.put(2131297417, 41);
        sViewsWithIds.put(2131297414, 42);
        sViewsWithIds.put(R.id.rlmobile, 43);
        sViewsWithIds.put(R.id.txtMob, 44);
        sViewsWithIds.put(R.id.txtMobileno, 45);
        sViewsWithIds.put(R.id.tvDeliveryAdd, 46);
        sViewsWithIds.put(R.id.tvPricedetails, 47);
        sViewsWithIds.put(R.id.tvpriceitem, 48);
        sViewsWithIds.put(R.id.tvprice, 49);
        sViewsWithIds.put(R.id.tvdelivercharges, 50);
        sViewsWithIds.put(R.id.tvAmountPay, 51);
        sViewsWithIds.put(R.id.llbottom, 52);
    }
    /**
     * Root LinearLayout from slot 0, kept so its tag can be cleared; it has no public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderdetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is one more than the highest slot in sViewsWithIds (52), so mapBindings returns an
        // array that every index cast below can reach.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private ActivityOrderdetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves a single observable slot, which updateRegistration(0,
        // ...) uses for the view model. Each cast must match the view type in the layout, or
        // building the binding throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[34]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            );
        // Clears the binding tags that mapBindings used to locate these tagged views, since they
        // are no longer needed after mapping.
        this.btnContinue.setTag(null);
        this.btnSupportchat.setTag(null);
        this.btncancelOrder.setTag(null);
        this.imgOredr.setTag(null);
        this.ivHome.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups from the root return this
        // same instance.
        setRootTag(root);
        // Replaces the all-ones initial mask with the full-rebind bit, so the first
        // executeBindings pass runs the listener code even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending view-model bit is overwritten.
                // Bit 1 alone still passes the 0x3 test in executeBindings, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true right after construction, while the mask still holds bit 1 from
            // invalidateAll, until the first binding pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false and leaves the binding
        // unchanged. A value of the wrong class makes the cast throw ClassCastException.
        if (14 == variableId) {
            setViewModel((com.app.futureforward.ui.activity.order.PreOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.order.PreOrderViewModel ViewModel) {
        // Registers the new view model in observable slot 0 so its change notices reach
        // onFieldChange; passing null drops the registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending full-rebind bit: after invalidateAll (0x2) the mask becomes
            // 0x3, and the next pass clears both bits together.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that variable 14 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so a notice from any other slot is ignored and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.app.futureforward.ui.activity.order.PreOrderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.order.PreOrderViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the view model marks bit 0 dirty. Notices for any other field
            // return false, so the listener is not fetched again for them.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the snapshot and clearing it under the lock means a setViewModel on another
        // thread during this pass sets a fresh bit and requests another pass, instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelGetClickListenerAndroidViewViewOnClickListener = null;
        com.app.futureforward.ui.activity.order.PreOrderViewModel viewModel = mViewModel;

        // Either dirty bit means the listener must be fetched again. For example, the mask 0x2
        // from invalidateAll gives 0x2 & 0x3 = 2, so this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the listener stays null, so the five views below end up with
                // no click listener.
                if (viewModel != null) {
                    viewModelGetClickListenerAndroidViewViewOnClickListener = viewModel.mGetClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener instance goes to all five views. When a dirty bit is set but the
            // view model is null, null is passed, which removes any listener installed earlier.
            this.btnContinue.setOnClickListener(viewModelGetClickListenerAndroidViewViewOnClickListener);
            this.btnSupportchat.setOnClickListener(viewModelGetClickListenerAndroidViewViewOnClickListener);
            this.btncancelOrder.setOnClickListener(viewModelGetClickListenerAndroidViewViewOnClickListener);
            this.imgOredr.setOnClickListener(viewModelGetClickListenerAndroidViewViewOnClickListener);
            this.ivHome.setOnClickListener(viewModelGetClickListenerAndroidViewViewOnClickListener);
        }
    }
    // bit 0 (0x1L): viewModel changed, bit 1 (0x2L): full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
