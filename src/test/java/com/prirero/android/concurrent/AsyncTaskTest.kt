package com.prirero.android.concurrent

import android.os.Looper
import o.UserInfoTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AsyncTaskTest {

    @Test
    fun aFailingTaskReportsItsCauseOnTheMainThread() {
        var error: Throwable? = null
        var onMain = false
        object : UserInfoTask() {
            override fun doInBackground() = throw IllegalStateException("no user")
            override fun onError(ex: Throwable?) {
                error = ex
                onMain = Looper.myLooper() == Looper.getMainLooper()
            }
        }.execute()

        val end = System.currentTimeMillis() + 5000
        while (error == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(error is IllegalStateException)
        assertEquals("no user", error!!.message)
        assertTrue(onMain)
    }
}
