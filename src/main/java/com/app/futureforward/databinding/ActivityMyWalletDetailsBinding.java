/*
 * Declares typed view handles and a view model slot for the activity_my_wallet_details layout,
 * plus the static entry points that create a binding for it. Each view is a public final field set
 * once by the constructor, so callers reach views without findViewById. The overloads without a
 * component pass the default one. All of them route into ViewDataBinding with this layout id and
 * cast the result back to this type. setViewModel is left to the subclass, which stores into
 * mViewModel and schedules the rebind.
 */
package com.app.futureforward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.ui.activity.counponsNwallets.CouponWalletViewModel;

public abstract class ActivityMyWalletDetailsBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView btnaddMoney;

    public final androidx.cardview.widget.CardView cardView;

    public final androidx.appcompat.widget.AppCompatImageView ivVisa;

    public final androidx.appcompat.widget.AppCompatImageView ivdebit;

    public final androidx.appcompat.widget.AppCompatImageView ivdv;

    public final androidx.appcompat.widget.AppCompatImageView ivpal;

    public final androidx.appcompat.widget.AppCompatImageView ivpay;

    /**
     * ivvisa and ivVisa differ only by letter case. They are separate fields, filled from
     * different slots.
     */
    public final androidx.appcompat.widget.AppCompatImageView ivvisa;

    public final android.widget.ImageView ivwallet;

    public final android.widget.LinearLayout llAddMoneyLayout;

    public final android.widget.LinearLayout llAddmoneydetails;

    public final android.widget.LinearLayout llHistory;

    public final android.widget.LinearLayout llHistorylayout;

    public final androidx.recyclerview.widget.RecyclerView rvHistoryParent;

    public final androidx.appcompat.widget.AppCompatTextView tvAddmoney;

    /**
     * tvAmount is an editable text field, so its content can come from the user and not only from
     * code.
     */
    public final androidx.appcompat.widget.AppCompatEditText tvAmount;

    public final androidx.appcompat.widget.AppCompatTextView tvhistory;

    public final androidx.appcompat.widget.AppCompatTextView tvtoolbar;

    public final View viewhistory;

    public final View viewmoney;

    @Bindable
    protected CouponWalletViewModel mViewModel;

    /**
     * Parameters must arrive in the same order as the casts the subclass lists. Reordering either
     * side hands a view to the wrong field or fails the cast.
     */
    protected ActivityMyWalletDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnaddMoney
        , androidx.cardview.widget.CardView cardView
        , androidx.appcompat.widget.AppCompatImageView ivVisa
        , androidx.appcompat.widget.AppCompatImageView ivdebit
        , androidx.appcompat.widget.AppCompatImageView ivdv
        , androidx.appcompat.widget.AppCompatImageView ivpal
        , androidx.appcompat.widget.AppCompatImageView ivpay
        , androidx.appcompat.widget.AppCompatImageView ivvisa
        , android.widget.ImageView ivwallet
        , android.widget.LinearLayout llAddMoneyLayout
        , android.widget.LinearLayout llAddmoneydetails
        , android.widget.LinearLayout llHistory
        , android.widget.LinearLayout llHistorylayout
        , androidx.recyclerview.widget.RecyclerView rvHistoryParent
        , androidx.appcompat.widget.AppCompatTextView tvAddmoney
        , androidx.appcompat.widget.AppCompatEditText tvAmount
        , androidx.appcompat.widget.AppCompatTextView tvhistory
        , androidx.appcompat.widget.AppCompatTextView tvtoolbar
        , View viewhistory
        , View viewmoney
    ) {
        // _localFieldCount sizes the base class's table of observed objects. The subclass passes
        // 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnaddMoney = btnaddMoney;
        this.cardView = cardView;
        this.ivVisa = ivVisa;
        this.ivdebit = ivdebit;
        this.ivdv = ivdv;
        this.ivpal = ivpal;
        this.ivpay = ivpay;
        this.ivvisa = ivvisa;
        this.ivwallet = ivwallet;
        this.llAddMoneyLayout = llAddMoneyLayout;
        this.llAddmoneydetails = llAddmoneydetails;
        this.llHistory = llHistory;
        this.llHistorylayout = llHistorylayout;
        this.rvHistoryParent = rvHistoryParent;
        this.tvAddmoney = tvAddmoney;
        this.tvAmount = tvAmount;
        this.tvhistory = tvhistory;
        this.tvtoolbar = tvtoolbar;
        this.viewhistory = viewhistory;
        this.viewmoney = viewmoney;
    }

    public abstract void setViewModel(@Nullable CouponWalletViewModel viewModel);

    /**
     * Returns the stored view model. It is null before any setViewModel call or after
     * setViewModel(null).
     */
    @Nullable

    public CouponWalletViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMyWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated unattached, and no parent layout parameters are
        // applied to it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyWalletDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyWalletDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while the data binding mapper maps activity_my_wallet_details to a
        // subclass of this type.
        return (ActivityMyWalletDetailsBinding)inflateInternal(inflater, com.app.futureforward.R.layout.activity_my_wallet_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityMyWalletDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityMyWalletDetailsBinding)inflateInternal(inflater, com.app.futureforward.R.layout.activity_my_wallet_details, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMyWalletDetailsBinding bind(@NonNull View view) {
        // view must be the root of an activity_my_wallet_details tree already in place, such as
        // one set with setContentView.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyWalletDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMyWalletDetailsBinding)bind(bindingComponent, view, com.app.futureforward.R.layout.activity_my_wallet_details);
    }
}
