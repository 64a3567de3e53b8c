package com.prirero.android.modules.feed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import common.DrawableUtils
import app.ImageLoader

class AttachmentImageListener(private val attachmentIcon: ImageView) : ImageLoader.ImageLoadCallback() {

    override fun onLoadingFailed(e: Exception?) {
        attachmentIcon.visibility = View.GONE
    }

    override fun onLoadingComplete(resource: Drawable?) {
        val bitmap = DrawableUtils.drawableToBitmap(resource)
        attachmentIcon.setImageBitmap(bitmap)
    }
}
