/*
 * Declares a single check, isNullSafe, for implementing types to answer.
 */
package com.torberex.app.network.model

interface NullableImpl {
    fun isNullSafe(): Boolean
}
