/*
 * Converts a Boolean to a one-letter flag: true gives Y, false gives N.
 */
package com.torberex.domain.ext

fun Boolean.toYorN(): String {
    return if (this) "Y" else "N"
}
