/*
 * Shows a blog list: it inflates fragment_blog and attaches an AdapterBlogs to the rvblogs
 * RecyclerView once the host activity exists.
 */
package com.app.futureforward.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterBlogs

class BlogFragment : Fragment() {

    companion object {
        fun newInstance() =
            BlogFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_blog, container, false)
    }

    /**
     * The adapter is set here rather than in onCreateView, because requireView only succeeds after
     * the view has been returned.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        var rv_blogs : RecyclerView=requireView().findViewById(R.id.rvblogs)
        rv_blogs.adapter= AdapterBlogs(requireContext())
    }
}
