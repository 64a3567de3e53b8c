/*
 * Lets the user attach one image or video to a block, picked from the gallery or recorded with the
 * camera dialog, then shows a preview and reports the media as the block's input. setupBlockView
 * chooses picker or preview mode from the content url. Picker results reach showPreviewImage or
 * showPreviewVideo through cameraCallbacks or galleryCallback. Those methods compress the media on
 * Dispatchers.IO inside AppDependencies.scope, then place the preview and fill the view holder's
 * imageUri, videoUri, videoThumbnail and isVideoPost fields. getInputValue and getBundleToRestore
 * read those fields, and clearPreviewStatus resets them all when the Remove button is pressed.
 */
package com.prirero.android.models.block.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.fragments.BlocksNavFragment
import com.prirero.android.fragments.dialogs.feed.CameraDialogCallbacks
import com.prirero.android.fragments.dialogs.feed.CameraDialogFragment
import com.prirero.android.fragments.dialogs.feed.CompressingVideoDialog
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.NewBlockCreator

import java.io.ByteArrayInputStream
import java.util.HashMap

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.google.android.material.dialog.MaterialAlertDialogBuilder as AppDialogBuilder
import app.AppDependencies
import common.TranslationHelper
import common.logError
import o.ImageWidget as CustomImageView
import o.PathHolder.FilePathResolver as FileUtils
import o.CaptureFocusListener.Companion as ImageUtils
import app.App
import o.NdkNetworkInfoDataWriter as VideoController
import app.VideoPlayerView
import util.VideoUtils
import util.findHostActivity
import util.findParentFragment
import util.isImageType
import util.isVideoType
import util.loadImage
import util.optionalRender
import util.renderTemplate
import util.setOnThrottledClickListener

/**
 * This block type lets the user attach an image or a video,
 * picked from the gallery or taken with the camera.
 */
class AttachmentBlockCreator : NewBlockCreator<AttachmentContent, AttachmentBlockCreator.AttachmentViewHolder>() {

    /**
     * Kept as a field so both the success path and the coroutine error handler in showPreviewVideo
     * can dismiss the same dialog.
     */
    private var compressingVideoDialog: CompressingVideoDialog? = null
    /**
     * Created only in placePreviewVideo, so the resume, pause and release calls do nothing until a
     * video has been previewed.
     */
    private var controller: VideoController? = null
    /**
     * Uri picked or captured in this session. The url getter falls back to it when the content has
     * no url, and clearPreviewStatus resets it to null.
     */
    private var mediaUri: Uri? = null

    // Also handed to a camera dialog restored after a turn, which finds this block bound anew.
    private val cameraCallbacks = object : CameraDialogCallbacks {
        // mediaUri is stored before the preview starts because placePreviewImage later copies it
        // into viewHolder.imageUri for the restore bundle.
        override fun onImageCaptured(capturedImage: Uri) {
            mediaUri = capturedImage
            showPreviewImage(capturedImage)
        }

        override fun onVideoCaptured(capturedVideo: Uri) {
            mediaUri = capturedVideo
            showPreviewVideo(capturedVideo)
        }

        // A camera failure leaves the picker exactly as it was.
        override fun onCameraError() {
            // Do nothing
        }
    }

    override fun setupBlockView(): AttachmentBlockCreator {
        super.setupBlockView()
        // A null or empty url shows the picker. Otherwise preview mode loads the url, whether it
        // came from the content or from a picked mediaUri.
        if (TextUtils.isEmpty(url)) {
            setPickerMode()
        } else {
            setImagePreviewMode()
        }
        return this
    }

    private val url: String?
        get() {
            val url = blockContent!!.url
            return if (url != null) url else mediaUri?.toString()
        }

    private fun setPickerMode() {
        with(viewHolder) {
            mPickerLayout.visibility = View.VISIBLE
            mPreviewLayout.visibility = View.GONE
            // Icon urls are optional, so an empty rendered value leaves the layout's own icon in
            // place.
            val galleryIcon = blockContent!!.galleryIconUrl.optionalRender()
            if (!TextUtils.isEmpty(galleryIcon))
                loadImage(galleryIcon, mGalleryIcon as ImageView)
            val cameraIcon = blockContent!!.cameraIconUrl.optionalRender()
            if (!TextUtils.isEmpty(cameraIcon))
                loadImage(cameraIcon, mCameraIcon as ImageView)
            // Setting ripple effect background on item click
            val outValue = TypedValue()
            // Resolves the theme's borderless ripple into outValue, whose resourceId becomes the
            // background of both tiles.
            blockView.context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
            rlGallery.setBackgroundResource(outValue.resourceId)
            rlCamera.setBackgroundResource(outValue.resourceId)
            // The camera tile appears only when the device reports at least one camera. A camera
            // dialog already present under the tag is handed cameraCallbacks again, but only when
            // the block view id stored in its arguments equals this block's id. This keeps a
            // dialog restored after a turn delivering to its own block.
            if (Camera.getNumberOfCameras() > 0) {
                rlCamera.visibility = View.VISIBLE
                (blockView.findHostActivity()?.supportFragmentManager?.findFragmentByTag("FeedCameraDialog") as? CameraDialogFragment)
                    ?.takeIf { it.arguments?.getInt("FeedCameraDialogFragment#BLOCK_VIEW_ID") == blockView.id }?.setCameraDialogCallbacks(cameraCallbacks)
                // Clicks go through the throttled listener with 2000 as its interval argument, so
                // quick repeat taps do not stack camera dialogs.
                rlCamera.setOnThrottledClickListener(2000) {
                    try {
                        // Any exception thrown while finding the fragment or building the dialog
                        // is logged by the catch below, and the tap then has no effect.
                        val activity: BlocksNavFragment =
                            viewHolder.itemView.findParentFragment<BlocksNavFragment>()
                        // The dialog is built only inside the permission callback, so nothing
                        // opens until camera permission is granted.
                        activity.requestCameraPermission(this@AttachmentBlockCreator) {
                            val arguments = Bundle()
                            val eventPosition = IntArray(2)
                            // Turns the tile's screen position into its centre point. For example,
                            // a tile at (100, 400) measuring 80 by 60 gives (140, 430) as the
                            // event position.
                            rlCamera.getLocationOnScreen(eventPosition)
                            eventPosition[0] += rlCamera.measuredWidth / 2
                            eventPosition[1] += rlCamera.measuredHeight / 2
                            arguments.putInt("FeedCameraDialogFragment#EVENT_X", eventPosition[0])
                            arguments.putInt("FeedCameraDialogFragment#EVENT_Y", eventPosition[1])
                            // The dialog stores this id, which setPickerMode later compares to
                            // reattach callbacks after recreation.
                            arguments.putInt("FeedCameraDialogFragment#BLOCK_VIEW_ID", blockView.id)
                            arguments.putInt(
                                "FeedCameraDialogFragment#MAX_VIDEO_RECORDING_LENGTH",
                                blockContent!!.videoMaxLength
                            )
                            arguments.putStringArrayList(
                                "FeedCameraDialogFragment#MEDIA_SUPPORTED_TYPES_ARG",
                                blockContent!!.supportedTypes
                            )
                            val hostActivity = viewHolder.itemView.findHostActivity()!!
                            // A capture of the whole root view is passed in as the dialog's
                            // clipping background.
                            arguments.putParcelable(
                                "CameraDialogFragment#ClippingBackground",
                                ImageUtils.captureView(hostActivity.window.decorView.rootView)
                            )
                            val cameraFragment =
                                CameraDialogFragment()
                            cameraFragment.arguments = arguments

                            // Callbacks are set directly on a fresh dialog; the lookup above
                            // covers a dialog that was recreated.
                            cameraFragment.setCameraDialogCallbacks(cameraCallbacks)

                            cameraFragment.show(
                                hostActivity.supportFragmentManager,
                                "FeedCameraDialog"
                            )
                        }
                    } catch (exc: Exception) {
                        exc.logError()
                    }
                }
            } else {
                rlCamera.visibility = View.GONE
            }
        }
        // The gallery listener is set again each time the picker is shown, including after Remove.
        viewHolder.rlGallery.setOnClickListener { requestMediaFromGallery() }
    }

    // Also taken by the screen made anew after a turn while the picker showed (BlocksNavFragment's picker result).
    internal val galleryCallback: (Uri?) -> Unit = {
        mediaUri = it
        it?.let {
            // The MIME type chooses the preview. A type that is neither image nor video gets no
            // preview, but mediaUri still holds the Uri.
            val fileType = FileUtils.getMimeType(it)
            when {
                isImageType(fileType) -> showPreviewImage(it)
                isVideoType(fileType) -> showPreviewVideo(it)
            }
        }
    }

    private fun requestMediaFromGallery() {
        try {
            val activity: BlocksNavFragment =
                viewHolder.itemView.findParentFragment<BlocksNavFragment>()
            activity.requestMediaFromGallery(galleryCallback)
        } catch (exc: Exception) {
            exc.logError()
        }
    }

    private fun showPreviewImage(imageUri: Uri) {
        // The bitmap is decoded on the calling thread, before the coroutine and outside its
        // exception handler.
        val bitmap = ImageUtils.loadBitmap(App.instance.contentResolver, imageUri, true)

        // Any failure in compression or placement logs the error and shows a dialog. Try again
        // reopens the gallery picker, and Dismiss closes the dialog.
        val handler = CoroutineExceptionHandler { _, throwable ->
            throwable.logError()
            // Showing the error dialog to user
            val localization = TranslationHelper.getInstance()
            AppDialogBuilder(viewHolder.blockView.context)
                .setMessage(localization.translate("camera_nav.image_format_not_supported"))
                .setPositiveButton(localization.translate("general.try_again")) { _, _ ->
                    requestMediaFromGallery()
                }
                .setNegativeButton(localization.translate("general.dismiss")) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }

        // The file work runs inside withContext(Dispatchers.IO). placePreviewImage runs after it
        // returns, back in the launching context.
        AppDependencies.scope.launch(handler) {
            // Compressing the image off the main thread
            val compressedImagePath = withContext(Dispatchers.IO) {
                compressPreviewImage(imageUri, bitmap)
            }
            placePreviewImage(compressedImagePath)
        }
    }

    /**
     * The image is decoded from the compressed file. The tag keeps the path that getImageInput
     * sends, and imageUri keeps the source Uri that getBundleToRestore saves.
     */
    private fun placePreviewImage(compressedImagePath: String) {
        val bitmap = BitmapFactory.decodeFile(compressedImagePath)
        setImagePreviewMode()
        viewHolder.mImage.setImageBitmap(bitmap)
        viewHolder.mImage.tag = compressedImagePath
        viewHolder.imageUri = mediaUri
    }

    private fun showPreviewVideo(videoUri: Uri) {
        val mmr = VideoUtils
        // Video must not be more than delta
        if (mmr.isLongerThan(videoUri, getVideoMaxLengthInMillis())) {
            val context = App.instance
            Toast.makeText(
                context, "Video cannot last more than ${blockContent!!.videoMaxLength} sec",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The progress dialog is shown before the coroutine starts and is dismissed on both
        // success and failure.
        showCompressingVideoDialog()

        // On failure the handler logs the error, dismisses the progress dialog and shows a toast;
        // no preview is placed.
        val handler = CoroutineExceptionHandler { _, throwable ->
            throwable.logError()
            dismissCompressingVideoDialog()
            // Showing the error dialog to user
            val context = App.instance
            Toast.makeText(context, "Video file is corrupted or empty", Toast.LENGTH_SHORT).show()
        }

        AppDependencies.scope.launch(handler) {
            // Compressing the video off the main thread
            val videoPath = withContext(Dispatchers.IO + handler) {
                prepareVideo(videoUri)
            }
            // On success the dialog closes before the player is created.
            dismissCompressingVideoDialog()
            placePreviewVideo(videoPath)
        }
    }

    private fun getVideoMaxLengthInMillis(): Long {
        // The 1000L literal makes the multiplication Long; for example, 60 gives 60000.
        return blockContent!!.videoMaxLength * 1000L
    }

    private fun showCompressingVideoDialog() {
        // With no host activity no dialog is created, and the field keeps whatever it held before.
        val activity: PrireRoActivity? = viewHolder.itemView.findHostActivity()
        if (activity != null) {
            compressingVideoDialog = CompressingVideoDialog.newInstance()
            compressingVideoDialog?.show(activity.supportFragmentManager, "FeedCompressVideoDialog")
        }
    }

    private fun dismissCompressingVideoDialog() {
        compressingVideoDialog?.dismiss()
    }

    private fun prepareVideo(videoUri: Uri): String {
        val mediaMetadataRetriever = VideoUtils
        // The thumbnail is stored on the holder before compression. getVideoInput returns an empty
        // map while it is null.
        viewHolder.videoThumbnail = mediaMetadataRetriever.createThumbnail(videoUri)

        // Compressing video here
        return mediaMetadataRetriever.compress(videoUri)
    }

    /**
     * Setting isVideoPost switches getInputValue to video parameters. Each call builds a new
     * controller that plays the given path and attaches it to the player view; a null videoUrl
     * throws at the !!.
     */
    private fun placePreviewVideo(videoUrl: String?) {
        viewHolder.isVideoPost = true
        viewHolder.videoUri = Uri.parse(videoUrl)
        controller = VideoController(App.instance, AppDependencies.scope, AppDependencies.okHttpClient)
        controller!!.play(videoUrl!!)
        viewHolder.playerView.setController(controller)
        setVideoPreviewMode()
    }

    private fun releaseExoVideoPlayer() {
        // If video player has been initialed
        controller?.releasePlayer()
    }

    /**
     * Image url loading happens only when url is non-null and renders to a non-empty string.
     * Remove then clears all media state and returns to the picker.
     */
    private fun setImagePreviewMode() {
        viewHolder.mPickerLayout.visibility = View.GONE
        viewHolder.mPreviewLayout.visibility = View.VISIBLE
        url?.let {
            val imageUrl = it.optionalRender()
            if (!TextUtils.isEmpty(imageUrl))
                loadImage(imageUrl, viewHolder.mImage as ImageView)
        }
        viewHolder.mRemoveBtn.text = getRemoveImageLabel(blockContent!!).optionalRender()
        viewHolder.mRemoveBtn.setOnClickListener {
            clearPreviewStatus()
            setPickerMode()
        }
    }

    /**
     * Unlike image mode, Remove here releases the player before clearing state.
     */
    private fun setVideoPreviewMode() {
        viewHolder.mPickerLayout.visibility = View.GONE
        viewHolder.mPreviewLayout.visibility = View.VISIBLE
        viewHolder.mRemoveBtn.text = getRemoveVideoLabel(blockContent!!).optionalRender()
        viewHolder.mRemoveBtn.setOnClickListener {
            releaseExoVideoPlayer()
            clearPreviewStatus()
            setPickerMode()
        }
    }

    /**
     * The content url is cleared too, so the url getter returns null and a later setupBlockView
     * chooses picker mode.
     */
    private fun clearPreviewStatus() {
        viewHolder.mImage.setImageDrawable(null)
        blockContent!!.url = null
        mediaUri = null
        viewHolder.isVideoPost = false
        viewHolder.videoThumbnail = null
        viewHolder.imageUri = null
        viewHolder.videoUri = null
    }

    /**
     * Falls back to the generic removeLabel when the photo-specific label is empty.
     */
    fun getRemoveImageLabel(attachmentContent: AttachmentContent): String {
        val removePhotoLabel = attachmentContent.removePhotoLabel
        return if (removePhotoLabel.isEmpty()) attachmentContent.removeLabel else attachmentContent.removePhotoLabel
    }

    /**
     * Same fallback as for images, using removeVideoLabel.
     */
    fun getRemoveVideoLabel(attachmentContent: AttachmentContent): String {
        val removeVideoLabel = attachmentContent.removeVideoLabel
        return if (removeVideoLabel.isEmpty()) attachmentContent.removeLabel else attachmentContent.removeVideoLabel
    }

    override fun themeBlockView(): AttachmentBlockCreator {
        val blockDirectives = blockDirectives
        // The colour directive is rendered as a template with renderValues and then parsed. The !!
        // throws if parseColor returns null.
        if (blockDirectives.has(THEME_LABEL_COLOR)) {
            viewHolder.mRemoveBtn.setTextColor(ThemeHelper.getInstance().parseColor(
                renderTemplate(blockDirectives.path(THEME_LABEL_COLOR).asText(), renderValues))!!)
        }
        if (blockDirectives.has(THEME_BUTTON_GRAVITY)) {
            val gravity = blockDirectives.path(THEME_BUTTON_GRAVITY).asText()
            val layoutParams = viewHolder.mRemoveBtn.layoutParams as LinearLayout.LayoutParams
            // Any value other than the three named ones falls back to left; for example, "center"
            // maps to CENTER_HORIZONTAL.
            layoutParams.gravity = when(gravity) {
                "left" -> Gravity.LEFT
                "center" -> Gravity.CENTER_HORIZONTAL
                "right" -> Gravity.RIGHT
                else -> Gravity.LEFT
            }
            // The params object is assigned back so the button lays itself out with the new
            // gravity.
            viewHolder.mRemoveBtn.layoutParams = layoutParams
        }
        return this
    }

    override fun restoreFromBundle(bundle: Bundle) {
        // Each block's state sits in a nested bundle keyed by "blocks_nav_" plus blockInputKey. If
        // that bundle is missing, nothing is restored.
        val blockBundle = bundle.getBundle("blocks_nav_" + blockInputKey)
        if (blockBundle != null) {
            // Restoring an image runs the full decode and compression path again from the saved
            // source Uri.
            val imageUri = blockBundle.getParcelable<Uri>("imageUri")
            if (imageUri != null) {
                mediaUri = imageUri
                showPreviewImage(imageUri)
            }

            val videoUri = blockBundle.getParcelable<Uri>("videoUri")
            // Restoring a video skips compression. It takes the saved thumbnail and plays the path
            // of the saved Uri, which is the compressed output path.
            if (videoUri != null) {
                // Saving video thumbnail for entrance animation
                viewHolder.videoThumbnail = blockBundle.getParcelable("videoThumbnail")
                placePreviewVideo(videoUri.getEncodedPath())
            }
        }
    }

    /**
     * Null fields are stored as null entries, and restoreFromBundle treats them as absent.
     */
    override fun getBundleToRestore(): Bundle {
        // Creating the static bundle
        val staticBundle = Bundle()
        staticBundle.putParcelable(
            "imageUri",
            viewHolder.imageUri
        )
        staticBundle.putParcelable("videoUri", viewHolder.videoUri)
        staticBundle.putParcelable("videoThumbnail", viewHolder.videoThumbnail)
        return staticBundle
    }

    override fun onBlockVisible() {
        super.onBlockVisible()
        // Resume and pause are no-ops while no controller exists.
        resumeVideoEventually()
    }

    private fun resumeVideoEventually() {
        controller?.resume()
    }

    override fun onBlockHidden() {
        super.onBlockHidden()
        pauseVideoEventually()
    }

    private fun pauseVideoEventually() {
        controller?.pause()
    }

    /**
     * Holds the block's views and the selected media state that getInputValue turns into the
     * submitted value.
     */
    class AttachmentViewHolder(blockView: ViewGroup) : BlockCreator.BlockViewHolder(blockView) {

        /**
         * Set only once a compressed image is placed, and saved for restore.
         */
        var imageUri: Uri? = null
        val mPickerLayout: RelativeLayout = blockView.findViewById<RelativeLayout>(R.id.rlPicker)!!
        val mPreviewLayout: LinearLayout = blockView.findViewById<LinearLayout>(R.id.llPreview)!!
        val rlGallery: RelativeLayout = blockView.findViewById<RelativeLayout>(R.id.rlGallery)!!
        val rlCamera: RelativeLayout = blockView.findViewById<RelativeLayout>(R.id.rlCamera)!!
        val mGalleryIcon: CustomImageView = blockView.findViewById<CustomImageView>(R.id.ivGallery)!!
        val mCameraIcon: CustomImageView = blockView.findViewById<CustomImageView>(R.id.ivCamera)!!
        val mImage: CustomImageView = blockView.findViewById<CustomImageView>(R.id.ivImage)!!
        val mRemoveBtn: Button = blockView.findViewById<Button>(R.id.btnRemove)!!
        internal val playerView: VideoPlayerView = blockView.findViewById<VideoPlayerView>(R.id.pvVideo)!!
        var videoUri: Uri? = null
        var videoThumbnail: Bitmap? = null
        /**
         * Decides whether getInputValue returns video or image parameters; it is set by
         * placePreviewVideo and reset by clearPreviewStatus.
         */
        var isVideoPost: Boolean = false

        override fun getInputValue(): Any {
            // Basing on mode will return an image params or video params
            return if (isVideoPost) {
                getVideoInput()
            } else {
                getImageInput()
            }
        }

        private fun getVideoInput(): Any {
            // Checking thumbnail
            if (videoThumbnail == null) {
                return HashMap<String, Any>()
            }

            // Calculating image width and height
            val data = HashMap<String, Any>()
            // The reported size scales the thumbnail so one side is 1200. Portrait 720x1280 gives
            // ratio 0.5625, so width 675 and height 1200. Landscape 1920x1080 gives width 1200 and
            // height 675. The same size is used for the thumbnail and the video.
            val thumbnailRatio = (videoThumbnail!!.width).toDouble() / videoThumbnail!!.height
            var height = 1200
            var width: Int
            if (videoThumbnail!!.height > videoThumbnail!!.width) {
                // Resize by height
                width = (thumbnailRatio * height).toInt()
            } else {
                // Resize by width
                width = height
                height = (width / thumbnailRatio).toInt()
            }

            val savedThumbnailPath: String = try {
                // Saving down the bitmap
                val bitmapArray = ImageUtils.compressToJpeg(videoThumbnail!!).toByteArray()
                ImageUtils.saveImageToCache(
                    ByteArrayInputStream(bitmapArray), "video_thumbnail.jpg"
                )
            } catch (exception: Exception) {
                exception.logError()
                ""
            }

            // Generating thumbnail
            val thumbnail = HashMap<String, Any>()
            thumbnail["contentType"] = "image/jpeg"
            thumbnail["data"] = savedThumbnailPath
            val size = HashMap<String, Any>()
            size["height"] = height
            size["width"] = width
            thumbnail["size"] = size
            data["thumbnail"] = thumbnail
            try {
                // The video data is the string form of videoUri, sent with contentType video/mp4.
                data["data"] = videoUri.toString()
                data["contentType"] = "video/mp4"
                val videoSize = HashMap<String, Any>()
                videoSize["height"] = height
                videoSize["width"] = width
                data["size"] = videoSize
            } catch (exception: Exception) {
                exception.logError()
            }

            return data
        }

        private fun getImageInput(): Any {
            // Returns an empty map when no image is shown or when no compressed path is stored in
            // the tag.
            if (mImage.drawable == null ||
                mImage.tag == null ||
                TextUtils.isEmpty(mImage.tag.toString())
            ) {
                return HashMap<String, Any>()
            }
            // The cast expects the drawable set by placePreviewImage, which is a BitmapDrawable.
            val bitmap = (mImage.drawable as BitmapDrawable).bitmap
            return generateImageInputParams(bitmap, mImage.tag.toString())
        }

        /**
         * Size keys here are image_height and image_width, unlike the height and width keys in the
         * video parameters.
         */
        fun generateImageInputParams(bitmap: Bitmap, savedImagePath: String): HashMap<String, Any> {
            // Generating attachment for the part
            val data = HashMap<String, Any>()
            data["contentType"] = "image/jpeg"
            data["data"] = savedImagePath
            val size = HashMap<String, Any>()
            size["image_height"] = bitmap.height
            size["image_width"] = bitmap.width
            data["size"] = size
            return data
        }

        override fun getBlockTitleId() = 0
    }

    companion object {

        /**
         * Keys looked up in blockDirectives by themeBlockView.
         */
        private const val THEME_LABEL_COLOR = "color_label"
        private const val THEME_BUTTON_GRAVITY = "button_gravity"
    }
}
