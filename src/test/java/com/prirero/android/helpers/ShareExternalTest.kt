package com.prirero.android.helpers

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.AppDependencies
import java.io.File
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import common.ActivityLaunchGuard
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationScreens
import testsupport.ActivationServer

/** prirero://shareexternal of an image: the file is fetched from the server, cached (cache_files) and shared through the app's FileProvider. */
@RunWith(RobolectricTestRunner::class)
class ShareExternalTest {

    /** ActivityLaunchGuard keeps its last launch across tests (Robolectric's clock starts anew in each): it is forgotten before and after. */
    @Before
    @After
    fun forgetLaunches() = ActivityLaunchGuard::class.java.getDeclaredField("lastLaunch").run { isAccessible = true; setLong(null, 0L) }

    /** FileProvider keeps the cache paths of the first test's data folder (each test has its own): they are forgotten too. */
    @Before
    @After
    fun forgetFileRoots() = (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; get(null) } as MutableMap<*, *>).clear()

    /** On a device a socket read on the main thread throws NetworkOnMainThreadException (the image is left out); the JVM lets it run, so the test sees the thread. */
    @Test
    fun aSharedImagesBodyIsReadOffTheMainThread() {
        val server = ActivationServer.use()
        val activity = ActivationScreens.controller().get()
        val client = AppDependencies.okHttpClient
        val field = OkHttpClient::class.java.getDeclaredField("networkInterceptors").apply { isAccessible = true }
        val given = field.get(client)
        var mainThreadReads = 0
        field.set(client, client.networkInterceptors + Interceptor { chain ->
            val response = chain.proceed(chain.request())
            val body = response.body!!
            response.newBuilder().body(object : ForwardingSource(body.source()) {
                override fun read(sink: Buffer, byteCount: Long): Long {
                    if (Looper.getMainLooper().isCurrentThread) mainThreadReads++
                    return super.read(sink, byteCount)
                }
            }.buffer().asResponseBody(body.contentType(), body.contentLength())).build()
        })
        try {
            val url = "${server.baseUrl}api/v1/files/expo2024/agenda.pdf?read=thread" // an event file of the stand-in (the share does not decode it)
            AppDependencies.localBroadcaster.sendBroadcast(Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION").putExtra("target",
                """prirero://shareexternal?{"params":{"title":"Share","data":[{"type":"image","content":"$url","filename":"thread.png","mime_type":"image/png"}]}}"""))
            var chooser: Intent? = null
            ActivationScreens.idle { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
            val shared = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            // A one-item share is ACTION_SEND: the chosen app reads its image as one Uri (through the app's FileProvider), its body
            // read into the cache file through the counting source
            assertEquals(Intent.ACTION_SEND, shared.action)
            assertArrayEquals(File("stubs/server/data/files/expo2024/agenda.pdf").readBytes(), RuntimeEnvironment.getApplication()
                .contentResolver.openInputStream(shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)!!.readBytes())
            assertEquals(0, mainThreadReads)
        } finally {
            field.set(client, given)
        }
    }

    /** An image whose URL answers 404 is left out of the share: the chosen app gets no stream (not the error page as the image). */
    @Test
    fun anImageThatAnswers404IsLeftOutOfTheShare() {
        val server = ActivationServer.use()
        val activity = ActivationScreens.controller().get()
        val url = "${server.baseUrl}api/v1/files/expo2024/missing.png" // no such file: the stand-in answers 404
        AppDependencies.localBroadcaster.sendBroadcast(Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION").putExtra("target",
            """prirero://shareexternal?{"params":{"title":"Share","data":[{"type":"image","content":"$url","filename":"missing.png","mime_type":"image/png"}]}}"""))
        var chooser: Intent? = null
        ActivationScreens.idle { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        val shared = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(null, shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }
}
