/*
 * Fragment that only inflates the fragment_buy__sell layout and has no logic of its own.
 */
package com.app.futureforward.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.futureforward.R

class Buy_SellFragment : Fragment() {

    /**
     * Factory takes no arguments, so every instance starts identical.
     */
    companion object {
        fun newInstance() =
            Buy_SellFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_buy__sell, container, false)
    }
}
