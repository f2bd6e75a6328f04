/*
 * Supplies one MyImageVideoFragment per string in images, passing the string under the url
 * argument key. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page in view reaches the
 * resumed state.
 */
package com.app.futureforward.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.app.futureforward.ui.fragments.MyImageVideoFragment

import java.util.ArrayList

class ViewPagerAdapter(fragmentManager: FragmentManager, private val images: ArrayList<String>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position, and each
     * call builds a new instance.
     */
    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putString("url",images[position])
        val fragment = MyImageVideoFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
       return images.size
    }
}
