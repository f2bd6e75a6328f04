/*
 * Shows a list of posts: onCreateView inflates fragment_post, and onViewCreated attaches an
 * AdapterPosts to its rvPosts list.
 */
package com.app.futureforward.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterPosts

class PostFragment : Fragment() {

    companion object {
        /**
         * Takes no arguments, so every instance is built the same way.
         */
        fun newInstance() =
            PostFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_post, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvPosts: RecyclerView = view.findViewById(R.id.rvPosts)
        // Each time the view is created, it gets a new adapter built with the fragment's context.
        rvPosts.adapter = AdapterPosts(requireContext())
    }
}
