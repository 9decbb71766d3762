/*
 * Holds the web view screen's one required url and converts it to and from a navigation Bundle
 * under "url". fromBundle throws IllegalArgumentException when the key is missing and, with a
 * different message, when the key is present but its value is null.
 */
package com.torberex.presentation.webview

import android.os.Bundle
import androidx.navigation.NavArgs

/** The argument of nav_webview's newArcadeWebViewFragment (deep link newarcade/webview/{url}). */
data class NewArcadeWebViewFragmentArgs(
    val url: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewArcadeWebViewFragmentArgs {
            bundle.classLoader = NewArcadeWebViewFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // Bundle.getString also returns null for a non-String value stored under the key, so
            // that case ends in the same null error.
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            return NewArcadeWebViewFragmentArgs(url)
        }
    }
}
