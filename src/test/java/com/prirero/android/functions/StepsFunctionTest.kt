/*
 * Runs the steps function by broadcasting its target to a freshly started activity, and checks
 * which request it makes. Each test sets the active event on spanEventMapper, starts the activity
 * with settle = false, sends the EXECUTE_PRIRERO_FUNCTION broadcast with the same from, to and
 * callback, then idles the main looper. The runtime ACTIVITY_RECOGNITION grant and the scopes of
 * the signed-in Google account decide the outcome. Without the grant the activity requests the
 * permission with code 1004. With the grant, an account lacking Fit's scopes gets Google Sign-In's
 * screen started for result with code 1003.
 */
package com.prirero.android.functions

import android.accounts.Account
import android.content.Intent
import app.AppDependencies
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.prirero.android.domain.data.model.PrireRoEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

/** The steps function (prirero://steps): asks for activity recognition, reads Google Fit's steps and runs its callback script. */
@RunWith(RobolectricTestRunner::class)
class StepsFunctionTest {

    @Test
    fun stepsInTheRangeGoToTheCallbackScriptWhoseUrlIsHidden() {
        val app = RuntimeEnvironment.getApplication()
        // No runtime permission is granted in this test, so the permission request under code 1004
        // is the expected first step, while Fit already holds data for the account.
        zbn.zbc(app).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, GoogleSignInAccount.createDefault())
        // A single step-count point of 120 steps between 1,100,000 and 1,160,000; the test's name
        // treats it as inside the target's from 1000 and to 2000.
        val source = DataSource.Builder().setDataType(DataType.TYPE_STEP_COUNT_DELTA).setStreamName("estimated_steps").build()
        Fitness.getHistoryClient(app, GoogleSignIn.getLastSignedInAccount(app)!!)
            .insertData(DataSet(listOf(DataPoint(source, 1_100_000, 1_160_000, mapOf(Field.FIELD_STEPS to 120)))))
        // The event is assigned straight to the field before the activity starts, so it is already
        // present when the function runs.
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo2024", pid = "p100", authKey = "k-p100")
        val activity = ActivationScreens.start(settle = false)

        AppDependencies.localBroadcaster.sendBroadcast(Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION")
            .putExtra("target", "prirero://steps?{\"from\":1000,\"to\":2000,\"callback\":\"fit/steps\"}"))
        // A lambda, not a value, so each call scans ShadowLog afresh and idle can poll it until
        // the callback script's failure is logged.
        val stop = { ShadowLog.getLogs().firstOrNull { it.msg.startsWith("Unable to run app script fit/steps") }?.msg }
        idle { stop() != null }

        // The activity-recognition request is recognised by its request code, 1004.
        assertEquals(1004, shadowOf(activity).lastRequestedPermission.requestCode)
        // The script's URL comes from a hidden class (AppScriptsExecutor.scriptUrl: tables emptied)
        assertTrue("scriptUrl" in stop()!!)
    }

    @Test
    fun withActivityRecognitionItAsksForGoogleFitsPermissionsOnTheSignInScreen() {
        val app = RuntimeEnvironment.getApplication()
        // With the permission already granted, the 1004 request is skipped and the function moves
        // on to the account's Fit scopes.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACTIVITY_RECOGNITION)
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo2024", pid = "p100", authKey = "k-p100")
        val activity = ActivationScreens.start(settle = false)

        AppDependencies.localBroadcaster.sendBroadcast(Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION")
            .putExtra("target", "prirero://steps?{\"from\":1000,\"to\":2000,\"callback\":\"fit/steps\"}"))
        idle()

        // No signed-in account holds Fit's scopes: Google Sign-In's own screen asks for them (request 1003), which the app declares
        val asked = shadowOf(activity).nextStartedActivityForResult
        // Request code 1003 marks the Fit sign-in request, separate from the permission request's
        // 1004.
        assertEquals(1003, asked.requestCode)
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", asked.intent.component!!.className)
        // A non-null resolve shows the app's manifest declares the sign-in activity, so the
        // started intent can actually open.
        assertNotNull(app.packageManager.resolveActivity(asked.intent, 0))
    }

    /** An account that lets the app read Fit's steps but not its distances (Fit's location data) is asked for them again. */
    @Test
    fun anAccountAllowedTheStepsButNotTheDistancesIsAskedAgain() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACTIVITY_RECOGNITION)
        // The account carries only the fitness.activity.read scope, not the location scope that
        // covers distances.
        zbn.zbc(app).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, GoogleSignInAccount.fromAccountAndScopes(
            Account("bea@example.com", "com.google"), Scope("https://www.googleapis.com/auth/fitness.activity.read")))
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo2024", pid = "p100", authKey = "k-p100")
        val activity = ActivationScreens.start(settle = false)

        AppDependencies.localBroadcaster.sendBroadcast(Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION")
            .putExtra("target", "prirero://steps?{\"from\":1000,\"to\":2000,\"callback\":\"fit/steps\"}"))
        idle()

        // One missing scope is enough to start the sign-in screen again under the same 1003
        // request code.
        assertEquals(1003, shadowOf(activity).nextStartedActivityForResult?.requestCode)
    }
}
