/*
 * Declares data binding adapters that layouts reach through custom attributes, plus one plain
 * toast helper. The LiveData-based adapters subscribe with the view's parent activity as lifecycle
 * owner, so each new value is pushed into the view while that activity lives, and they do nothing
 * when no parent activity is found.
 */
package com.app.futureforward.utils

import android.app.Activity
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.Button
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.futureforward.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

@BindingAdapter("myAdapter")
fun setAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    view.adapter = adapter
}

@BindingAdapter("myAdapterPager")
fun setAdapterPager(view: ViewPager, adapter: PagerAdapter) {
    view.adapter = adapter
}

@BindingAdapter("mutableVisibility")
fun setMutableVisibility(view: View, visibility: Int?) {
    // Both conditions must hold; a null visibility leaves the view's current visibility unchanged.
    if (view.getParentActivity() != null && visibility != null) {
        view.visibility = visibility
    }
}

@BindingAdapter("mutableText")
fun setMutableText(view: Button, text: MutableLiveData<String>?) {
    val parentActivity = view.getParentActivity()
    if (parentActivity != null && text != null) {
        // A null value clears the text.
        text.observe(parentActivity, Observer {
            view.text = it ?: ""
        })
    }
}

/**
 * Unlike mutableVisibility, this takes the LiveData itself rather than its current value.
 */
@BindingAdapter("myVisibility")
fun setMutableVisibility(view: View, visibility: MutableLiveData<Int>) {
    val parentActivity = view.getParentActivity()
    if (parentActivity != null) {
        visibility.observe(parentActivity, Observer {
            // A null value falls back to 0, which is View.VISIBLE.
            view.visibility = it ?: 0
        })
    }
}


@BindingAdapter("myText")
fun setMyMutableText(view: TextView, text: MutableLiveData<String>?) {
    val parentActivity = view.getParentActivity()
    if (parentActivity != null && text != null) {
        text.observe(parentActivity, Observer {
            view.text = it ?: ""
        })
    }
}

@BindingAdapter("textChangedListener")
fun bindTextWatcher(view: EditText, textWatcher: TextWatcher) {
    view.addTextChangedListener(textWatcher)
}

@BindingAdapter("checkBoxListener")
fun myCheckBox(view: CheckBox, listener: CompoundButton.OnCheckedChangeListener) {
    view.setOnCheckedChangeListener(listener)
}

@BindingAdapter("toast")
fun showToast(view: View, toast: String?) {
    // The comparison with false skips both null and empty messages, because a null toast yields
    // null from the safe call.
    if (toast?.isEmpty() == false) {
        Toast.makeText(view.context, toast, Toast.LENGTH_SHORT).show()
    }
}

fun showToast(activity: Activity, toast: String?) {
    if (toast?.isEmpty() == false) {
        Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show()
    }
}

@BindingAdapter("error")
fun setMyError(view: EditText, msg: String?) {
    view.error = msg
}

@BindingAdapter("onSingleClick")
fun View.setOnSingleClickListener(clickListener: View.OnClickListener?) {
    // A non-null listener is wrapped in OnSingleClickListener; a null one removes any click
    // listener from the view.
    clickListener?.let {
        setOnClickListener(OnSingleClickListener(it))
    } ?: kotlin.run {
        setOnClickListener(null)
    }
}


@BindingAdapter("myImage")
fun setMyMutableImage(view: ImageView, text: MutableLiveData<String>) {
    val parentActivity = view.getParentActivity()
    if (parentActivity != null) {
        // The observer ignores the emitted value and reloads text.value; the same placeholder
        // drawable shows while loading and on failure, and both source and transformed images are
        // cached on disk.
        text.observe(parentActivity, Observer {
            val options = RequestOptions()
                .placeholder(R.drawable.user_placeholder).error(R.drawable.user_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(view.context).load(text.value).apply(options)
                .into(view)
        })
    }
}
