package com.prirero.android.fragments.feed

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ImageLoader

/** A feed image across the whole screen, on black (a tap on a feed image without a video opens it). */
class FullscreenImageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.FIT_CENTER
            ImageLoader.load(arguments?.getString(ARG_IMAGE_URL), this)
        }

    companion object {
        private const val ARG_IMAGE_URL = "image_url"

        /** The arguments that open [imageUrl]. */
        @JvmStatic
        fun fullscreenArgs(imageUrl: String) = bundleOf(ARG_IMAGE_URL to imageUrl)
    }
}
