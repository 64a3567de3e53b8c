package testsupport

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.AppDependencies
import app.BaseActivationPresenter
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.activation.activationpage.ActivationPageFragment
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.android.controller.ActivityController
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

/**
 * The activation pages behind the landing page: every page's onCreate (ActivationPageFragment.kt:83-85) begins with
 * the landing page's tamper check, which throws. Tests that open a page use this shadow (@Config(shadows = …)): it
 * runs the rest of that onCreate (Fragment.onCreate, button colours, the base presenter) without the check.
 */
@Implements(ActivationPageFragment::class)
class ShadowActivationPageFragment {
    @RealObject
    private lateinit var page: ActivationPageFragment

    @Implementation
    protected fun onCreate(savedInstanceState: Bundle?) {
        MethodHandles.privateLookupIn(ActivationPageFragment::class.java, MethodHandles.lookup())
            .findSpecial(Fragment::class.java, "onCreate", MethodType.methodType(Void.TYPE, Bundle::class.java),
                ActivationPageFragment::class.java)
            .invokeWithArguments(page, savedInstanceState)
        page.tintColorStateList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled), IntArray(0)),
            intArrayOf(Color.BLUE, Color.GRAY))
        ActivationPageFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }
            .set(page, BaseActivationPresenter(page))
    }
}

/** Starts the main activity behind the landing page (as PrireRoActivityTest does), launched with [link] if given. */
object ActivationScreens {
    fun start(link: Intent? = null, swap: (String) -> Fragment? = { null }, unbuilt: Boolean = false, settle: Boolean = true): PrireRoActivity =
        controller(link, swap, unbuilt).get().also { if (settle) idle() }

    /** Set up behind the landing page (restored from [saved] if given); [swap] stands in for screens by class name (it may give the landing page itself), [unbuilt]: empty screens for those not built. */
    fun controller(link: Intent? = null, swap: (String) -> Fragment? = { null }, unbuilt: Boolean = false, saved: Bundle? = null): ActivityController<PrireRoActivity> {
        val controller = Robolectric.buildActivity(PrireRoActivity::class.java, link)
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = try {
                swap(className) ?: if (className.endsWith(".LandingPageFragment")) Fragment() else super.instantiate(classLoader, className)
            } catch (e: Fragment.InstantiationException) {
                if (unbuilt) Fragment() else throw e
            }
        }
        return if (saved == null) controller.setup() else controller.setup(saved)
    }

    /** Stores [event] (by default with its participant's session, which the renewal at the process's start keeps) and opens it as a notification's tap does, up to its home screen ([started] gets the controller, to turn it). */
    fun openHome(event: PrireRoEvent = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100"),
                 started: (ActivityController<PrireRoActivity>) -> Unit = {}): PrireRoActivity {
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(event) }
        val tap = Intent(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java)
            .putExtra("event_id", event.eid).putExtra("person_id", event.pid)
        return controller(tap).also(started).get().also { activity -> idle { activity.navigator?.currentDestination?.id == R.id.fragment_home } }
    }

    /** The screen the navigation host shows. */
    fun PrireRoActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** Idles the main looper until [done] (or 15 s: under load the app's requests take a while). */
    fun idle(done: () -> Boolean = { true }) {
        val end = System.nanoTime() / 1_000_000 + 15_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        } while (System.nanoTime() / 1_000_000 < end)
    }
}
