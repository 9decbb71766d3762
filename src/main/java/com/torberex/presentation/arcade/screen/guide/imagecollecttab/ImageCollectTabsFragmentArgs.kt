/*
 * Carries one required integer argument, event_id, and converts it to and from a Bundle and a
 * SavedStateHandle under that same key string, so writers and readers must agree on it. Both
 * readers throw IllegalArgumentException when the key is absent, because the argument has no
 * default.
 */
package com.torberex.presentation.arcade.screen.guide.imagecollecttab

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ImageCollectTabsFragmentArgs(
    val eventId: Int,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putInt("event_id", eventId)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("event_id", eventId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageCollectTabsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = ImageCollectTabsFragmentArgs::class.java.classLoader
            val __eventId : Int
            // getInt would return 0 for a missing key, so the key's presence is checked first,
            // which lets a missing argument fail instead of turning into event 0.
            if (bundle.containsKey("event_id")) {
                __eventId = bundle.getInt("event_id")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }
            return ImageCollectTabsFragmentArgs(__eventId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ImageCollectTabsFragmentArgs {
            val __eventId : Int?
            if (savedStateHandle.contains("event_id")) {
                __eventId = savedStateHandle["event_id"]
                // A key stored with a null value still passes contains, so null is rejected
                // separately, because an Int argument cannot hold null.
                if (__eventId == null) {
                    throw java.lang.IllegalArgumentException("Argument \"event_id\" of type integer does not "
                            + "support null values")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }
            return ImageCollectTabsFragmentArgs(__eventId)
        }
    }
}
