package com.torberex.domain.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The result of a use case or of a flow wrapped with [asResult]: Loading until the first value,
 * then Success with the value or Error with what was thrown.
 */
sealed class ApiResult<out R> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val exception: Throwable) : ApiResult<Nothing>()
    object Loading : ApiResult<Nothing>()
}

/**
 * True for a Success that holds a non-null value.
 */
val ApiResult<*>.succeeded
    get() = this is ApiResult.Success && data != null

/**
 * The value of a Success, or null for Loading and Error.
 */
@get:JvmName("dataOrNull")
val <T> ApiResult<T>.data: T?
    get() = (this as? ApiResult.Success)?.data

fun <T> ApiResult<T>.getData(): T? = (this as? ApiResult.Success)?.data

/**
 * Emits Loading first, then a Success for each value; a thrown exception ends the flow with Error.
 */
fun <T> Flow<T>.asResult(): Flow<ApiResult<T>> =
    map<T, ApiResult<T>> { ApiResult.Success(it) }
        .onStart { emit(ApiResult.Loading) }
        .catch { emit(ApiResult.Error(it)) }
