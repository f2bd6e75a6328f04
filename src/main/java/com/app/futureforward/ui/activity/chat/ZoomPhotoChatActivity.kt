/*
 * Shows a single image by reading the "imageUrl" extra from the launching Intent and having Glide
 * load it into imgSendOpen, with the white color resource as the fallback when loading fails.
 */
package com.app.futureforward.ui.activity.chat

import android.os.Bundle
import android.widget.ImageView

import com.app.futureforward.R
import com.app.futureforward.ui.activity.base.BaseActivity
import com.bumptech.glide.Glide

class ZoomPhotoChatActivity : BaseActivity() {

    var fileUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zoom_photo_chat)
        initControls()
    }

    fun initControls() {
        fileUrl = intent.getStringExtra("imageUrl")
        Glide.with(this).load(fileUrl).error(R.color.white_color).into(findViewById<ImageView>(R.id.imgSendOpen))

    }

}
