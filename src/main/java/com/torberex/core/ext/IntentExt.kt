/*
 * Reads typed Parcelable and Serializable values from an Intent or Bundle, choosing by SDK level
 * between the class-checked getters of API 33 and the older untyped ones.
 */
package com.torberex.core.ext

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Gets parcelable object from Intent with the API level compatibility handled
 */
inline fun <reified T : Any> Intent.getParcelableExtraCompat(key: String): T? = when {
    // On TIRAMISU and later the framework checks the stored value against T's class, so a mismatch
    // returns null.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
        getParcelableExtra(key, T::class.java)
    }
    else -> @Suppress("DEPRECATION") getParcelableExtra<Parcelable>(key) as? T
}

inline fun <reified T : Any> Bundle.getParcelableCompat(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
        getParcelable(key, T::class.java)
    }
    else -> @Suppress("DEPRECATION") getParcelable<Parcelable>(key) as? T
}

/** [getParcelableCompat] under the name that ArcadePlayHost calls. */
inline fun <reified T : Any> Bundle.getCompat(key: String): T? = getParcelableCompat(key)

inline fun <reified T: Parcelable> Bundle.getParcelableArrayListCompat(key: String): ArrayList<T>? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
        getParcelableArrayList(key, T::class.java)
    }
    else -> @Suppress("DEPRECATION") getParcelableArrayList(key)
}

/**
 * Below API 33 the value is read untyped and cast with as?, so a wrong type gives null instead of
 * throwing, matching the newer branch.
 */
inline fun <reified T: Serializable> Intent.getSerializableExtraCompat(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
        getSerializableExtra(key, T::class.java)
    }
    else -> @Suppress("DEPRECATION") getSerializableExtra(key) as? T?
}

/**
 * Same split as the Intent variant, applied to a Bundle.
 */
inline fun <reified T: Serializable> Bundle.getSerializableCompat(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
        getSerializable(key, T::class.java)
    }
    else -> @Suppress("DEPRECATION") getSerializable(key) as? T?
}
