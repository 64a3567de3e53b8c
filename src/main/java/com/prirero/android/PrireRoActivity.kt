package com.prirero.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.AppDependencies
import com.honda.hondaevents.R
import common.PrireRoUri

/**
 * The launcher activity: hosts the navigation graph under the toolbar, shows the landing page first,
 * runs the prirero:// functions sent to it by local broadcast and answers the file chooser of web views.
 */
class PrireRoActivity : AppCompatActivity() {

    var navigator: NavController? = null
        private set

    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var pendingFileChooserData: Intent? = null

    private var storagePermissionCallback: ((Boolean) -> Unit)? = null
    private val storagePermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            storagePermissionCallback?.invoke(results.values.all { it })
            storagePermissionCallback = null
        }

    private val functionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val target = intent.getStringExtra("target") ?: return
            val fragment = currentFragment() ?: return
            PrireRoUri.parse(target).toPrireRoFunction().execute(fragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.main_toolbar))
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navigator = host.navController
        if (savedInstanceState == null) {
            host.navController.setGraph(R.xml.nav_graph)
            handleLaunchIntent(intent)
        }
        AppDependencies.localBroadcaster.registerReceiver(
            functionReceiver, IntentFilter("com.prirero.android.EXECUTE_PRIRERO_FUNCTION"))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleLaunchIntent(intent)
    }

    override fun onDestroy() {
        AppDependencies.localBroadcaster.unregisterReceiver(functionReceiver)
        super.onDestroy()
    }

    /** Navigates with the action that UIPrireRoFunction relaunched this activity with, if any. */
    private fun handleLaunchIntent(intent: Intent?) {
        val actionId = intent?.getIntExtra("NAV_DIRECTIONS_ID", 0) ?: 0
        if (actionId != 0) {
            navigator?.navigate(actionId, intent?.getBundleExtra("NAV_DIRECTIONS_BUNDLE"))
        }
    }

    private fun currentFragment() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    fun setLoading(loading: Boolean) {
        findViewById<View>(R.id.main_loading)?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun requestStoragePermission(callback: (Boolean) -> Unit) {
        storagePermissionCallback = callback
        storagePermissionRequest.launch(arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE))
    }

    @Deprecated("The web views' file chooser is started with startActivityForResult(…, 1004)")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1004) {
            filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            filePathCallback = null
            pendingFileChooserData = null
        }
    }
}
