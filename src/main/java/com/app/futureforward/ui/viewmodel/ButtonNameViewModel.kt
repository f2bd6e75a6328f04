/*
 * Gives a button-bound view model a label held in LiveData, seeded from the constructor argument,
 * and a click listener that forwards taps to the subclass's buttonClick. It implements the data
 * binding Observable contract by hand through a PropertyChangeRegistry, so bound layouts register
 * callbacks here and are refreshed by the two notify methods.
 */
package com.app.futureforward.ui.viewmodel

import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import com.app.futureforward.ui.activity.base.BaseViewModel
import com.app.futureforward.utils.printLog

abstract class ButtonNameViewModel(private val name: String):BaseViewModel(),Observable
{

    val buttonName: MutableLiveData<String> = MutableLiveData()
    private val callbacks = PropertyChangeRegistry()

    init {
        buttonName.value = name
        printLog("Databinding","init called")
    }

   override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

   override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
       callbacks.add(callback)
    }

    @Bindable
    fun getClickListener(): View.OnClickListener{
        return object : View.OnClickListener{
            override fun onClick(view: View) {
                printLog("MyViewModel", "Clicked")
                buttonClick(view)
            }
        }
    }

    abstract fun buttonClick(view: View?)

    // Field id 0 is the data binding id for all properties, so every bound expression on this
    // object is re-read.
    fun notifyChange() {
        callbacks.notifyCallbacks(this, 0, null)
    }


    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }
}
