package com.prirero.android.models.result

/** The outcome of a server request: its data, its failure (with the HTTP status when there was one) or in progress. */
sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>()

    data class Error(val exception: Throwable, val statusCode: Int? = null) : NetworkResult<Nothing>() {
        val httpCode: Int?
            get() = statusCode
    }

    object Loading : NetworkResult<Nothing>()
}
