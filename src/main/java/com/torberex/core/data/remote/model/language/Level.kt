/*
 * Integer levels rise from Low (1) to Fluent (4), and Native stands apart at -1.
 */
package com.torberex.core.data.remote.model.language

object Level {
    const val Native = -1
    const val Low = 1
    const val Mid = 2
    const val High = 3
    const val Fluent = 4
}
