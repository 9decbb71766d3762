package com.torberex.domain

/**
 * Sealed push types, each carrying a string name; FCM is a data object named "fcm".
 */
sealed class PushType(val name: String) {
    data object FCM : PushType("fcm")
}
