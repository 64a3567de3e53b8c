package o

import android.os.Looper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The steps function's read: Google Fit's step deltas in the asked range, summed without manual entries. */
@RunWith(RobolectricTestRunner::class)
class StepManagerTest {

    private fun read(): List<Any?> {
        val heard = mutableListOf<Any?>()
        StepManager.readSteps(RuntimeEnvironment.getApplication(), 1_000, 2_000, object : StepProvider.Callback {
            override fun onValueReady(value: Int) { heard.add(value) }
            override fun onValueError(msg: String?) { heard.add(msg) }
        })
        shadowOf(Looper.getMainLooper()).idle()
        return heard
    }

    private fun point(stream: String, startSeconds: Long, steps: Int) = DataPoint(
        DataSource.Builder().setDataType(DataType.TYPE_STEP_COUNT_DELTA).setStreamName(stream).build(),
        startSeconds * 1000, startSeconds * 1000 + 60_000, mapOf(Field.FIELD_STEPS to steps))

    @Test
    fun stepsOfTheSignedInAccountInTheRangeAreSummedWithoutManualEntries() {
        val app = RuntimeEnvironment.getApplication()
        zbn.zbc(app).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, GoogleSignInAccount.createDefault())
        Fitness.getHistoryClient(app, GoogleSignIn.getLastSignedInAccount(app)!!).insertData(DataSet(listOf(
            point("estimated_steps", 1_100, 120), point("estimated_steps", 1_500, 30),
            point("user_input", 1_200, 5_000), point("estimated_steps", 2_500, 7))))

        assertEquals(listOf(150), read())
    }

    @Test
    fun withoutASignedInAccountTheReadFails() {
        zbn.zbc(RuntimeEnvironment.getApplication()).zbd()

        assertEquals(listOf("GoogleSignInAccount is Null"), read())
    }
}
