package com.prirero.android.models.block.common

import android.graphics.Bitmap
import android.net.Uri

import com.google.android.gms.common.util.IOUtils

import java.io.ByteArrayInputStream

import o.PathHolder.FilePathResolver as FileUtils
import o.CaptureFocusListener.Companion as ImageUtils
import app.App

/**
 * The compressed copy is saved under the last path segment of the source file's path, and that
 * saved path is returned.
 */
internal suspend fun compressPreviewImage(imageUri: Uri, bitmap: Bitmap): String {
    val resultPath = FileUtils.getFilePath(App.instance, imageUri)

    // Saving the file down and returning the path
    val byteArrayOutputStream = ImageUtils.compressToJpeg(bitmap)
    val bitmapdata = byteArrayOutputStream.toByteArray()
    // The bytes are already copied out, so closing the stream here loses nothing.
    IOUtils.closeQuietly(byteArrayOutputStream)

    // Preparing image file by resulting path and copying it to the file system
    return ImageUtils.saveImageToCache(ByteArrayInputStream(bitmapdata), Uri.parse(resultPath).lastPathSegment!!)
}
