/*
 * Contract for a source that loads a single value of T by suspending.
 */
package com.torberex.data.datasource.remote

interface RemoteDataSource<T> {
    suspend fun fetch(): T
}
