package o

import android.app.Activity
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.InMemoryRumMonitor
import com.datadog.android.rum.tracking.MixedViewTrackingStrategy
import common.ViewNameProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// app.App is not in the build yet: a plain Application hosts the activities.
@Config(application = android.app.Application::class)
class ActivityViewNameResolverTest {

    class NamedActivity : Activity(), ViewNameProvider {
        override fun getViewName(): String? = "Landing"
    }

    class PlainActivity : Activity()

    @Test
    fun resumedActivitiesAreTrackedUnderTheirOwnNameOrTheClassName() {
        GlobalRum.registerIfAbsent(InMemoryRumMonitor())
        val tracked = GlobalRum.get() as InMemoryRumMonitor
        MixedViewTrackingStrategy(false, ActivityViewNameResolver(), ViewNameFragmentFilterStandIn)
            .register(RuntimeEnvironment.getApplication())

        Robolectric.buildActivity(NamedActivity::class.java).setup()
        Robolectric.buildActivity(PlainActivity::class.java).setup()

        assertEquals(listOf("Landing", PlainActivity::class.java.name), tracked.views)
    }

    private object ViewNameFragmentFilterStandIn :
        com.datadog.android.rum.tracking.ComponentPredicate<androidx.fragment.app.Fragment> {
        override fun accept(component: androidx.fragment.app.Fragment) = false
        override fun getViewName(component: androidx.fragment.app.Fragment): String? = null
    }
}
