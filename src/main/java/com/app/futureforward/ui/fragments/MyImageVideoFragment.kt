/*
 * Shows one media item from the server. onViewCreated joins ApiClient.SERVER and the argument into
 * a full address, then checks the path with FileUtil.isVideoFile. A video path gets a VideoView
 * with a MediaController anchored to it, and any other path goes to Glide with a placeholder, an
 * error image and full disk caching. The lifecycle methods start and pause playback, and
 * onDestroyView drops the kept VideoView.
 */
package com.app.futureforward.ui.fragments

import com.app.futureforward.ApiClient
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.app.futureforward.R
import com.app.futureforward.utils.FileUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * One page of the product pager. The "url" argument is a path on the server; a video path plays
 * in a VideoView while the page is resumed, any other path is loaded as an image.
 */
class MyImageVideoFragment : Fragment() {

    /**
     * Set only on the video branch; for images it stays null, so the lifecycle calls below do
     * nothing.
     */
    private var videoView: VideoView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_image_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives an empty path, so the address becomes the server root followed
        // by "/".
        val path = arguments?.getString("url") ?: ""
        val url = "${ApiClient.SERVER}/" + path
        if (FileUtil.isVideoFile(path)) {
            val video = view.findViewById<VideoView>(R.id.videoView)
            video.visibility = View.VISIBLE
            // Hides the image view so that only the video occupies the page.
            view.findViewById<ImageView>(R.id.ivProductImage).visibility = View.GONE
            val controller = MediaController(requireContext())
            controller.setAnchorView(video)
            video.setMediaController(controller)
            // Setting the URI only prepares the source; playback starts when onResume calls start,
            // which follows onViewCreated.
            video.setVideoURI(Uri.parse(url))
            videoView = video
        } else {
            Glide.with(this).load(url)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.image_placeholder_home)
                        .error(R.drawable.image_placeholder_home)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(view.findViewById<ImageView>(R.id.ivProductImage))
        }
    }

    override fun onResume() {
        super.onResume()
        videoView?.start()
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference once the view is gone, so later onResume or onPause calls find null
        // and do nothing.
        videoView = null
    }
}
