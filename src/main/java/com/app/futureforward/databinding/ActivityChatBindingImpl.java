/*
 * Connects the chat screen's views to a ChatViewModel and keeps the click listener on ivchat in
 * step with it. The constructor fills a view array from the root and hands it to
 * ActivityChatBinding. It then calls invalidateAll so a first pass runs. setViewModel and change
 * notifications from the view model set bits in mDirtyFlags and ask for a rebind. executeBindings
 * takes and clears those bits under the lock and, when any bit is set, reads mGetClickListener
 * from the view model and installs it.
 */
package com.app.futureforward.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.chat.ChatViewModel;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. mapBindings gets 14 slots (0 to
        // 13), so a new entry needs a higher count. Slots 0 and 1 (the root and ivchat) are not
        // listed because they are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvTool, 3);
        sViewsWithIds.put(R.id.ivMsgRight, 4);
        sViewsWithIds.put(2131297328, 5);
        sViewsWithIds.put(R.id.rvChat, 6);
        sViewsWithIds.put(R.id.llll, 7);
        sViewsWithIds.put(2131297016, 8);
        sViewsWithIds.put(R.id.edmsg, 9);
        sViewsWithIds.put(2131296734, 10);
        sViewsWithIds.put(2131296762, 11);
        sViewsWithIds.put(2131297020, 12);
        sViewsWithIds.put(R.id.ivBlock, 13);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Bit 0x1 means the view model was replaced or reported a change, and bit 0x2 means a full
     * refresh. The -1 start value is overwritten by invalidateAll in the constructor, which leaves
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        // mapBindings runs as an argument to this(...), so the view array is built before the
        // private constructor and its super call run.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and only field 0, the view model, is
        // registered. Arguments are positional and several share a type, so each bindings index
        // must match the parent's parameter order or a view lands in the wrong field.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // Tags on views that mapBindings found by tag are cleared once they are mapped. setRootTag
        // then ties this binding to root so it can be looked up from that view.
        this.ivchat.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the listener is applied on the first pass even when no
        // view model is set yet; in that case the listener is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced; that is harmless because
            // 0x2 alone passes the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is accepted, the same id that notifyPropertyChanged reports for the
        // view model. Any other id returns false, and a value of the wrong type fails the cast
        // with ClassCastException.
        if (14 == variableId) {
            setViewModel((com.app.futureforward.ui.activity.chat.ChatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.futureforward.ui.activity.chat.ChatViewModel ViewModel) {
        // Observing the model as field 0 routes its notifications to onFieldChange. Example:
        // setViewModel(vm) sets 0x1, the rebind runs, 0x1 & 0x3 is 1, and vm's listener goes onto
        // ivchat.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.app.futureforward.ui.activity.chat.ChatViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.app.futureforward.ui.activity.chat.ChatViewModel ViewModel, int fieldId) {
        // Field id 0 is the library's id for a change to all properties. A change to a single
        // named property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags in one locked step keeps any bit set during the view
        // updates below for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.futureforward.ui.activity.chat.ChatViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelGetClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the listener stays null, and the write below then removes any
            // listener ivchat had.
            if (viewModel != null) {
                viewModelGetClickListener = viewModel.mGetClickListener();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivchat.setOnClickListener(viewModelGetClickListener);
        }
    }
}
