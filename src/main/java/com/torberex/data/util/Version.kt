/*
 * Holds version strings as compile-time constants, named separately from their values.
 */
package com.torberex.data.util

object Version {
    const val V2 = "1.2"
    const val V3 = "1.3"
}
