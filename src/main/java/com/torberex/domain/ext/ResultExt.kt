/*
 * Unwraps a Result holding a DomainModel: getOrThrow returns the data or throws the stored
 * exception, while getOrNull returns the data or null.
 */
package com.torberex.domain.ext

import com.torberex.domain.Result
import com.torberex.domain.model.DomainModel

inline fun <reified T : DomainModel> Result<T>.getOrThrow(): T {
    return when (this) {
        is Result.Success -> this.data
        is Result.Failure -> throw this.exception
    }
}

inline fun <reified T : DomainModel> Result<T>.getOrNull(): T? {
    return when (this) {
        is Result.Success -> this.data
        is Result.Failure -> null
    }
}
