/*
 * Supplies the concrete binding for the product details layout: it locates 82 views, stores them
 * through the superclass constructor, and keeps the click listeners of 20 of them in step with the
 * bound ProductDetailsModel. A static table maps view ids to slots 21 to 81 of the array that
 * mapBindings fills, while slots 0 to 20 hold the views whose tags the constructor clears. State
 * lives in mDirtyFlags, guarded by synchronized(this). setViewModel, a whole-model change notice
 * or invalidateAll sets a bit and requests a rebind. executeBindings then consumes the bits, reads
 * mGetClickListener from the model and installs that one listener on each clickable view.
 */
package com.app.futureforward.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.BR;
import com.app.futureforward.R;

public class ActivityProductdetailsBindingImpl extends ActivityProductdetailsBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; read by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fills slots 21 to 81 by id lookup, with slot 81 (btnbotom) the highest. Slots 0 to 20
        // have no entry here; they hold the 21 views whose tags the constructor clears, and slot 0
        // is the root, mainCont. Any slot added here must stay below the 82 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.ll_frmae, 22);
        sViewsWithIds.put(2131297013, 23);
        sViewsWithIds.put(R.id.counterBackground, 24);
        sViewsWithIds.put(2131297421, 25);
        sViewsWithIds.put(2131296812, 26);
        sViewsWithIds.put(R.id.pager, 27);
        sViewsWithIds.put(R.id.indicator, 28);
        sViewsWithIds.put(R.id.tvStockStatus, 29);
        sViewsWithIds.put(R.id.tvShiptype, 30);
        sViewsWithIds.put(R.id.tvShippingType, 31);
        sViewsWithIds.put(2131297288, 32);
        sViewsWithIds.put(2131297375, 33);
        sViewsWithIds.put(2131297384, 34);
        sViewsWithIds.put(2131297382, 35);
        sViewsWithIds.put(2131297292, 36);
        sViewsWithIds.put(2131297221, 37);
        sViewsWithIds.put(R.id.tvdeliverycharge, 38);
        sViewsWithIds.put(2131297217, 39);
        sViewsWithIds.put(R.id.ratingbar, 40);
        sViewsWithIds.put(R.id.tvrating, 41);
        sViewsWithIds.put(R.id.ff, 42);
        sViewsWithIds.put(R.id.ivcheckbox, 43);
        sViewsWithIds.put(R.id.tvproductHighlight, 44);
        sViewsWithIds.put(R.id.webViewhighlight, 45);
        sViewsWithIds.put(R.id.viewhighlight, 46);
        sViewsWithIds.put(2131296542, 47);
        sViewsWithIds.put(R.id.tvShipAvail, 48);
        sViewsWithIds.put(R.id.mainRlprodDesc, 49);
        sViewsWithIds.put(R.id.tvproddesc, 50);
        sViewsWithIds.put(2131296684, 51);
        sViewsWithIds.put(R.id.viewdesc, 52);
        sViewsWithIds.put(2131297285, 53);
        sViewsWithIds.put(R.id.mainRlprodSpec, 54);
        sViewsWithIds.put(R.id.tvprodSpec, 55);
        sViewsWithIds.put(2131296717, 56);
        sViewsWithIds.put(R.id.viewspec, 57);
        sViewsWithIds.put(2131297286, 58);
        sViewsWithIds.put(2131296841, 59);
        sViewsWithIds.put(R.id.tvbox, 60);
        sViewsWithIds.put(2131296738, 61);
        sViewsWithIds.put(R.id.viewbox, 62);
        sViewsWithIds.put(2131297287, 63);
        sViewsWithIds.put(2131296840, 64);
        sViewsWithIds.put(R.id.tvFromManufac, 65);
        sViewsWithIds.put(2131296699, 66);
        sViewsWithIds.put(R.id.viewmanufac, 67);
        sViewsWithIds.put(2131297249, 68);
        sViewsWithIds.put(R.id.mainrlQna, 69);
        sViewsWithIds.put(R.id.tvQnA, 70);
        sViewsWithIds.put(2131296711, 71);
        sViewsWithIds.put(R.id.viewQna, 72);
        sViewsWithIds.put(2131297451, 73);
        sViewsWithIds.put(R.id.ratingbar1, 74);
        sViewsWithIds.put(R.id.tvrating1, 75);
        sViewsWithIds.put(R.id.tvSimilarProducts, 76);
        sViewsWithIds.put(2131297040, 77);
        sViewsWithIds.put(2131297266, 78);
        sViewsWithIds.put(2131297060, 79);
        sViewsWithIds.put(R.id.cardview, 80);
        sViewsWithIds.put(R.id.btnbotom, 81);
    }

    /**
     * mapBindings walks the root's hierarchy and returns an 82-entry array, one entry per slot
     * from 0 to 81, which the private constructor casts into typed views.
     */
    public ActivityProductdetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes the slot for the superclass parameter in the same position, so the order of
     * the casts must follow that constructor exactly. The 1 is the count of observed objects and
     * matches the single registration slot 0 that setViewModel uses.
     */
    private ActivityProductdetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[81]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[80]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (android.widget.ImageView) bindings[1]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[66]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[71]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[61]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[69]
            , (androidx.viewpager.widget.ViewPager) bindings[27]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.RatingBar) bindings[40]
            , (android.widget.RatingBar) bindings[74]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[77]
            , (androidx.recyclerview.widget.RecyclerView) bindings[79]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (android.webkit.WebView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[78]
            , (com.app.futureforward.CustomWebView) bindings[53]
            , (android.webkit.WebView) bindings[58]
            , (android.webkit.WebView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[76]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.view.View) bindings[72]
            , (android.view.View) bindings[62]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[57]
            , (android.webkit.WebView) bindings[73]
            , (com.app.futureforward.CustomWebView) bindings[45]
            );
        // Clears the tag of each of the 21 views in slots 0 to 20, the ones absent from
        // sViewsWithIds, after they have been captured.
        this.RdView.setTag(null);
        this.btnAddToCart.setTag(null);
        this.btnCheck.setTag(null);
        this.btnNotify.setTag(null);
        this.btnbuynow.setTag(null);
        this.imgProduct.setTag(null);
        this.ivCart.setTag(null);
        this.ivMinus.setTag(null);
        this.ivPlus.setTag(null);
        this.ivShare.setTag(null);
        this.ivWishlist.setTag(null);
        this.mainCont.setTag(null);
        this.pdf.setTag(null);
        this.rlProdDesc.setTag(null);
        this.rlQnA.setTag(null);
        this.rlfrommanfacturer.setTag(null);
        this.rlinBox.setTag(null);
        this.rlprodSpec.setTag(null);
        this.rlrating.setTag(null);
        this.rlratingrelated.setTag(null);
        this.tvAskforbetter.setTag(null);
        // Records this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass installs the click listeners;
        // these are null until a model is set.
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
        if (14 == variableId) {
            setViewModel((com.app.futureforward.ui.activity.product.ProductDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration on slot 0 starts observing the new model and drops the previous one, so
     * later notices reach onFieldChange with localFieldId 0. Example: right after construction the
     * flags hold 0x2, this makes them 0x3, and the next executeBindings reads the listener from
     * the new model.
     */
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.product.ProductDetailsModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for property id 14, the same id
        // setVariable accepts.
        notifyPropertyChanged(14);
        // Schedules executeBindings for later instead of running it inline.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.app.futureforward.ui.activity.product.ProductDetailsModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, a whole-object change, sets bit 0x1 and returns true to request a rebind. A
     * change reported for any single property id returns false and leaves the listeners as they
     * are.
     */
    private boolean onChangeViewModel(com.app.futureforward.ui.activity.product.ProductDetailsModel ViewModel, int fieldId) {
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
        com.app.futureforward.ui.activity.product.ProductDetailsModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelMGetClickListener = null;

        // Either bit, model replaced (0x1) or full invalidation (0x2), makes mGetClickListener be
        // called again; with a null model the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::mGetClickListener
                    viewModelMGetClickListener = viewModel.mGetClickListener();
                }
        }
        // One listener object goes to all 20 views, and a null listener removes each view's click
        // handling. onClick receives the clicked View, so any per-view behaviour has to come from
        // that argument.
        if ((dirtyFlags & 0x3L) != 0) {
            this.RdView.setOnClickListener(viewModelMGetClickListener);
            this.btnAddToCart.setOnClickListener(viewModelMGetClickListener);
            this.btnCheck.setOnClickListener(viewModelMGetClickListener);
            this.btnNotify.setOnClickListener(viewModelMGetClickListener);
            this.btnbuynow.setOnClickListener(viewModelMGetClickListener);
            this.imgProduct.setOnClickListener(viewModelMGetClickListener);
            this.ivCart.setOnClickListener(viewModelMGetClickListener);
            this.ivMinus.setOnClickListener(viewModelMGetClickListener);
            this.ivPlus.setOnClickListener(viewModelMGetClickListener);
            this.ivShare.setOnClickListener(viewModelMGetClickListener);
            this.ivWishlist.setOnClickListener(viewModelMGetClickListener);
            this.pdf.setOnClickListener(viewModelMGetClickListener);
            this.rlProdDesc.setOnClickListener(viewModelMGetClickListener);
            this.rlQnA.setOnClickListener(viewModelMGetClickListener);
            this.rlfrommanfacturer.setOnClickListener(viewModelMGetClickListener);
            this.rlinBox.setOnClickListener(viewModelMGetClickListener);
            this.rlprodSpec.setOnClickListener(viewModelMGetClickListener);
            this.rlrating.setOnClickListener(viewModelMGetClickListener);
            this.rlratingrelated.setOnClickListener(viewModelMGetClickListener);
            this.tvAskforbetter.setOnClickListener(viewModelMGetClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
