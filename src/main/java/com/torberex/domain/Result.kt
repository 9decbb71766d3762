package com.torberex.domain

import com.torberex.domain.model.DomainModel

/**
 * Wraps either data or an error. Because T is declared out and Failure extends Result<Nothing>, a
 * Failure can be assigned to any Result<T>.
 */
sealed class Result<out T : DomainModel> {
    data class Success<T : DomainModel>(val data: T) : Result<T>()
    data class Failure(val exception: Throwable) : Result<Nothing>()
}
