/*
 * Converts any Throwable to a BaseException, returning null if that conversion throws.
 */
@file:JvmName("BaseExceptionKt")

package com.torberex.core.exception

fun Throwable.asBaseExceptionOrNull(): BaseException? {
    return try {
        BaseException(this)
    } catch (e: Exception) {
        null
    }
}
