/*
 * Holds one compile-time constant naming the push type, "fcm".
 */
package com.torberex.presentation.auth

object Push {
    const val Type = "fcm"
}
