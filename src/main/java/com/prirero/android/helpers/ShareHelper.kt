/*
 * Builds Android share intents for a fragment and starts them inside a coroutine scope.
 * shareExternal reads a "data" entry holding one item map or a list of them, and SharedItem parses
 * each item. Text and non-image URLs become lines of text. Image URLs go to cacheFileAndGetUri,
 * which downloads them into a cache folder and returns FileProvider content URIs. shareImage does
 * the same for a single URL. Both wrap the intent in a chooser, grant URI access to each activity
 * that resolves it, and launch it with RC_SHARE only when ActivityLaunchGuard allows.
 */
package com.prirero.android.helpers

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment

import androidx.fragment.app.Fragment

import java.io.File
import java.io.IOException
import java.io.InputStream

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Request

import androidx.core.content.FileProvider as FileUriProvider
import app.App
import app.AppDependencies
import app.FileUtils as FileHelper
import common.ActivityLaunchGuard
import o.UrlResolver
import common.logError

class ShareHelper private constructor(
    val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Logs any uncaught coroutine exception through logError, registered under whatever key is
     * passed in.
     */
    class ExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.logError()
        }
    }

    /**
     * Subfolder of the chosen cache directory that receives every downloaded file.
     */
    private val cacheFolder = "cache_files"

    /**
     * The no-argument constructor uses the application scope and the IO dispatcher.
     */
    constructor() : this(AppDependencies.scope, Dispatchers.IO)

    /**
     * Returns at once, because all work runs in a coroutine launched in scope.
     */
    fun shareExternal(fragment: Fragment, args: Map<String, Any>){
        scope.launch {
            val data = args["data"]
            val title = args["title"]?.toString() ?: ""

            // A list is used as is, null gives no items, and any other value becomes a one-item
            // list. Each element is then cast to a map.
            val sharedItems =  when (data){
                is List<*> -> data
                null -> emptyList<String>()
                else -> listOf(data)
            }

            // Two or more items give ACTION_SEND_MULTIPLE. One item or none gives ACTION_SEND.
            val shareAction = if(sharedItems.count() > 1) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_SEND
            val shareIntent = Intent(shareAction)

            val items = StringBuilder()
            val images = ArrayList<Uri>()
            // A set, so repeated mime types count once when choosing the intent type below.
            val mimeTypes = HashSet<String>()

            sharedItems.forEach {
                val sharedItem = SharedItem(it as Map<String, Any>)
                when(sharedItem.typeEnum) {
                    SharedItem.Type.TEXT -> {
                        items.append(sharedItem.content)
                        items.append('\n')
                    }
                    SharedItem.Type.IMAGE -> {
                        cacheFileAndGetUri(
                            sharedItem.content,
                            sharedItem.filename
                        )?.let { images.add(it) }
                    }
                    SharedItem.Type.URL -> {
                        val url = sharedItem.content
                         // Only URLs ending exactly in .jpg, .png or .jpeg are downloaded, since
                         // endsWith is case-sensitive. For example "a/b.PNG" is added as text.
                         if(url.isNotEmpty() && (url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".jpeg"))) {
                             cacheFileAndGetUri(
                                 url,
                                 sharedItem.filename
                             )?.let { images.add(it) }
                        }
                        else {
                             items.append(sharedItem.content)
                             items.append('\n')
                        }
                    }
                    else -> {}
                }
                // The item's mime type is recorded whatever its type is and even if its download
                // failed.
                if(sharedItem.mimeType.isNotEmpty()) {
                    mimeTypes.add(sharedItem.mimeType)
                }
            }

            val itemsList = items.toString()
            // Adds text only when at least one line exists. For example, texts "a" and "b" give
            // "a\nb\n".
            if(itemsList.isNotEmpty())  shareIntent.putExtra(Intent.EXTRA_TEXT, items.toString())
            if(images.isNotEmpty()) {
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, images)
                // A single share (ACTION_SEND) takes its one image as a Uri: receivers read no list there.
                if (shareAction == Intent.ACTION_SEND) shareIntent.putExtra(Intent.EXTRA_STREAM, images[0])
                // Assigning flags replaces any set before, so the read grant is the only flag.
                shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

            if(mimeTypes.size > 1){
                shareIntent.type = "*/*"
                shareIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
            }
            else {
                shareIntent.type = mimeTypes.toTypedArray().getOrNull(0) ?: "*/*"
            }

            val chooserIntent = Intent.createChooser(shareIntent, title)
            // Permissions are granted before launch so that receiving apps can open the URIs.
            grantUriPermissions(fragment, chooserIntent, images)
            if (ActivityLaunchGuard.canLaunch()) {
                // A detached fragment has no activity, so nothing launches.
                fragment.activity?.startActivityForResult(chooserIntent, RC_SHARE)
            }
        }
    }

    /**
     * Returns a content URI for the downloaded file, or null on any failure. Exceptions are
     * logged, never rethrown.
     */
    private suspend fun cacheFileAndGetUri(urlString: String, filename: String?): Uri? {
        var downloadStream: InputStream? = null
        try {
            val imageUrl = UrlResolver.resolve(urlString)
            // The download runs on the dispatcher, and so does the reading of its body below
            val inputStream: InputStream? = withContext(dispatcher) {
                try {
                    val request = Request.Builder().url(imageUrl).build()
                    val response = AppDependencies.okHttpClient.newCall(request).execute()
                    // An unsuccessful response is closed here and yields null, so the caller gets
                    // null.
                    if (!response.isSuccessful) {
                        response.close()
                        return@withContext null
                    }
                    return@withContext response.body?.byteStream()
                } catch (e: Exception) {
                    e.logError()
                }
                null
            }
            if(inputStream == null) return null
            // Kept so that the finally block closes the stream on every later path, including
            // thrown exceptions.
            downloadStream = inputStream

            // Without a filename, the name comes from the URL with slashes replaced. For example
            // "img/a.png" becomes "img_a.png".
            val remoteFileName: String = if(filename.isNullOrEmpty()) urlString.replace("/", "_") else filename
            val folder: String = cacheFolder

            // Uses the external cache when external storage is mounted, and otherwise the internal
            // cache.
            val dir = File(App.appContext().run {
                if(Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
                    externalCacheDir else cacheDir
            }, folder)
            // A directory that cannot be created throws IOException, which the outer catch turns
            // into null.
            if (!dir.exists() && !dir.mkdirs()) {
                throw IOException("Unable to create dir: $folder")
            }
            // Canonical paths resolve ".." and links, so a name like "../x" lands outside baseDir
            // and is rejected. A name that resolves to baseDir itself also fails, because a
            // separator is appended.
            val baseDir = dir.canonicalFile
            val target = File(baseDir, remoteFileName).canonicalFile
            if (!target.path.startsWith(baseDir.path + File.separator)) {
                throw IOException("Invalid file name: $remoteFileName")
            }
            val file = withContext(dispatcher) { FileHelper.writeToFile(inputStream, remoteFileName, dir) }
            // FileProvider throws if the authority does not match a configured provider. The outer
            // catch then returns null.
            return FileUriProvider.getUriForFile(
                App.appContext(),
                "com.example.shareapp.fileprovider", file)
        } catch (e: Exception) {
            e.logError()
            return null
        } finally {
            // Closes the download stream on the dispatcher, whether the method succeeded or
            // failed.
            downloadStream?.let { withContext(dispatcher) { it.close() } }
        }
    }

    /**
     * The title serves as the cache file name, subject, text and chooser title.
     */
    fun shareImage(fragment: Fragment, url: String, title: String) {
        scope.launch {
            // If the download fails, the coroutine ends without sharing anything.
            val imageUri = cacheFileAndGetUri(url, title) ?: return@launch

            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/*"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
            shareIntent.putExtra(Intent.EXTRA_TEXT, title)
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val chooserIntent = Intent.createChooser(shareIntent, title)
            grantUriPermissions(fragment, chooserIntent, listOf(imageUri))
            if (ActivityLaunchGuard.canLaunch()) {
                fragment.activity?.startActivityForResult(chooserIntent, RC_SHARE)
            }
        }
    }

    /**
     * Missing keys become empty strings, and a missing or unrecognised "type" becomes UNKNOWN.
     */
    class SharedItem(params: Map<String, Any>){
        val mimeType = params["mime_type"]?.toString() ?: ""
        val content = params["content"]?.toString() ?: ""
        val filename = params["filename"]?.toString() ?: ""
        val typeEnum = Type.fromString(params["type"]?.toString() ?: "")

        enum class Type(private val value: String){
            TEXT("text"), URL("url"), IMAGE("image"), UNKNOWN("");

            companion object {
                /**
                 * Matches case-insensitively in declaration order. For example "Image" gives IMAGE
                 * and "" gives UNKNOWN.
                 */
                fun fromString(value: String): Type {
                    for (type in values()){
                        if(type.value.equals(value, ignoreCase = true)) return type
                    }
                    return UNKNOWN
                }
            }
        }
    }

    companion object {
        // Request Code for Share
        const val RC_SHARE = 27083
        /**
         * Returns silently when the fragment has no context. Otherwise each package that resolves
         * the chooser gets read and write access to every URI in the list.
         */
        private fun grantUriPermissions(fragment: Fragment, chooserIntent: Intent, list: List<Uri>){
            val resInfoList: List<ResolveInfo?> =
                fragment.context?.packageManager?.queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY) ?: return
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo!!.activityInfo.packageName
                for (uri in list) {
                    fragment.context?.grantUriPermission(
                        packageName,
                        uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }
        }
    }
}
