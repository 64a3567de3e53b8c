// Stand-in for Google Play services fitness (com.google.android.gms.fitness.result.DataReadResponse),
// which is not served here.
package com.google.android.gms.fitness.result

import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataSet

class DataReadResponse(val buckets: List<Bucket>, val dataSets: List<DataSet>)
