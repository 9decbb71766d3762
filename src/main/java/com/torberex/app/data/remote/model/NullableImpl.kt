/*
 * Declares one check, isNullSafe, which implementing models answer with a Boolean.
 */
package com.torberex.app.data.remote.model

interface NullableImpl {
    fun isNullSafe(): Boolean
}
