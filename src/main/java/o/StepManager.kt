/*
 * Handles step counting through Google Fit. It checks and requests the activity-recognition
 * permission and the fitness data permissions, subscribes the recording client to a data type, and
 * reads step totals from the history client. Reading relies on
 * GoogleSignIn.getLastSignedInAccount; without an account it reports an error instead of reading.
 * readSteps builds a one-minute bucketed aggregate request, sums the returned data points except
 * manually entered ones, and reports the total through a StepProvider.Callback. getSteps turns
 * that callback into a suspending call that returns a map.
 */
package o

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat as ColorResolver
import app.App
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import common.Logger
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object StepManager :
    StepProvider {

    fun isEnabled(): Boolean = StepTrackingConfig.isEnabled()

    fun hasActivityRecognitionPermission(activity: Activity): Boolean =
        ColorResolver.checkSelfPermission(
            activity,
            Manifest.permission.ACTIVITY_RECOGNITION
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * The grant or denial comes back to the activity's permission-result handler tagged with
     * request code 1004, so that handler must match the same code.
     */
    fun requestActivityRecognition(activity: Activity) =
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
            1004
        )

    fun buildFitnessOptions(): FitnessOptions =
        FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
            .addDataType(DataType.TYPE_DISTANCE_DELTA, 0)
            .build()

    fun hasFitnessPermissions(activity: Activity, fitnessOptions: FitnessOptions) =
        GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(activity), fitnessOptions)

    /**
     * The outcome comes back to the activity's result handling tagged with request code 1003.
     */
    fun requestFitnessPermissions(activity: Activity, fitnessOptions: FitnessOptions) =
        GoogleSignIn.requestPermissions(
            activity,
            1003,
            GoogleSignIn.getLastSignedInAccount(activity),
            fitnessOptions
        )

    fun subscribe(activity: Activity, dataType: DataType) {
        // The account must already be signed in, because the non-null assertion throws here when
        // there is none. readSteps checks for null instead.
        Fitness.getRecordingClient(activity, GoogleSignIn.getLastSignedInAccount(activity)!!)
            .subscribe(dataType)
            .addOnCompleteListener { task ->
                if(task.isSuccessful) {
                    Logger.info("StepManager - Successfully subscribed to data type: ${dataType.name}")
                } else {
                    Logger.warn("StepManager - There was a problem subscribing to data type ${dataType.name}: ${task.exception}")
                }
            }
    }

    /**
     * from and to are epoch seconds. The callback fires exactly once, with either a total or an
     * error. It fires asynchronously from the task listeners, or synchronously when no account is
     * signed in.
     */
    fun readSteps(context: Context, from: Long, to: Long, callback: StepProvider.Callback) {
        val lastSignIn = GoogleSignIn.getLastSignedInAccount(context)
        if(lastSignIn != null) {
            val request = buildDataReadRequest(from, to)
            Fitness.getHistoryClient(context, lastSignIn)
                .readData(request)
                .addOnSuccessListener {
                    var steps = 0
                    // Time-bucketed requests normally return buckets, and the flat data-set branch
                    // covers a response that has none. For example, a three-minute range gives up
                    // to three buckets, and all their deltas are added into one running total.
                    if(it.buckets.size > 0) {
                        for (bucket in it.buckets) {
                            for (dataSet in bucket.dataSets) {
                                steps = sumSteps(dataSet.dataPoints, steps)
                            }
                        }
                    } else if(it.dataSets.size > 0) {
                        for (dataSet in it.dataSets) {
                            steps = sumSteps(dataSet.dataPoints, steps)
                        }
                    }
                    // An empty response still reports 0 steps, not an error.
                    callback.onValueReady(steps)
                }
                .addOnFailureListener {
                    callback.onValueError(it.message)
                }

        } else {
            callback.onValueError("GoogleSignInAccount is Null")
            Logger.warn("StepManager - GoogleSignIn is Null, did u call StepManager.init()?")
        }
    }

    suspend fun getSteps(from: Long, to: Long): Map<String, Any> {

        // The application context is used, so no Activity is needed here.
        val context: Context = App.instance

        // This suspends until readSteps calls back. On success it resumes with a map such as
        // {from=1000, to=1060, steps=42}. On error it throws, using the callback's message or the
        // fallback text when the message is null.
        return suspendCoroutine { continuation ->
            readSteps(context, from, to, object : StepProvider.Callback {
                override fun onValueReady(value: Int) =  continuation.resume(
                    mapOf(
                    "from" to from,
                    "to" to to,
                    "steps" to value
                )
                )

                override fun onValueError(msg: String?) = continuation.resumeWithException(
                    Exception(msg
                        ?: "StepManager - GoogleSignIn is Null, did u call StepManager.init() ?")
                )
            })
        }
    }

    private fun buildDataReadRequest(from: Long, to: Long): DataReadRequest {
        val builder = DataReadRequest.Builder()
        // Steps are aggregated from the derived estimated_steps stream of Google Play services,
        // not from a single sensor.
        val ds = DataSource.Builder()
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .setAppPackageName("com.google.android.gms")
                .build()
        // One-minute buckets over a range given in seconds. For example, from=0 and to=3600 yields
        // up to 60 buckets.
        return builder
                .aggregate(ds, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.MINUTES)
                .setTimeRange(from, to, TimeUnit.SECONDS)
                .build()
    }

    /**
     * Adds onto usedSteps so that calls can chain one running total across data sets. Every field
     * of each kept point is added as an int.
     */
    private fun sumSteps(dataPoints: List<DataPoint>, usedSteps: Int): Int {
        var steps = usedSteps
        for (dp in dataPoints) {
            // Manually entered steps are not counted.
            if (dp.originalDataSource.streamName != "user_input") {
                for (field in dp.dataType.fields) {
                    steps += dp.getValue(field).asInt()
                }
            }
        }
        return steps
    }
}
