// Stand-in for Google Play services fitness (com.google.android.gms.fitness.Fitness, RecordingClient,
// HistoryClient), which is not served here. The recording client keeps its subscriptions in memory;
// the history client answers reads from the data points kept in memory (none unless some are
// inserted), filtered by the request's time range.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit

object Fitness {

    internal val subscriptions: MutableSet<DataType> = linkedSetOf()
    internal val history: MutableList<DataPoint> = mutableListOf()

    @JvmStatic
    fun getRecordingClient(context: Context, account: GoogleSignInAccount): RecordingClient =
        RecordingClient()

    @JvmStatic
    fun getHistoryClient(context: Context, account: GoogleSignInAccount): HistoryClient =
        HistoryClient()

    class RecordingClient internal constructor() {
        fun subscribe(dataType: DataType): Task<Void> {
            subscriptions.add(dataType)
            return Tasks.forResult(null)
        }
    }

    class HistoryClient internal constructor() {
        fun insertData(dataSet: DataSet): Task<Void> {
            history.addAll(dataSet.dataPoints)
            return Tasks.forResult(null)
        }

        fun readData(request: DataReadRequest): Task<DataReadResponse> {
            val points = history.filter {
                it.dataType == request.dataType &&
                    it.getStartTime(TimeUnit.MILLISECONDS) >= request.startMillis &&
                    it.getEndTime(TimeUnit.MILLISECONDS) <= request.endMillis
            }
            return Tasks.forResult(DataReadResponse(emptyList(), listOf(DataSet(points))))
        }
    }
}
