/*
 * Passes one AiPlusHistory to the detail fragment under the key "history_item". toBundle and
 * toSavedStateHandle write it, and fromBundle and fromSavedStateHandle read it back, using the
 * same key and the same type test. Parcelable is tried before Serializable, and
 * UnsupportedOperationException is thrown when the class is neither. The readers also throw
 * IllegalArgumentException when the key is absent or holds null, so a successful read always
 * yields a non-null item.
 */
package com.torberex.presentation.aiplus.screen.historydetail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.aiplus.model.AiPlusHistory
import java.io.Serializable

/**
 * As a data class, two args are equal exactly when their historyItem values are equal.
 */
data class HistoryDetailFragmentArgs(
        val historyItem: AiPlusHistory
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the class, not the instance, so every call takes the same branch; a class
        // that is both Parcelable and Serializable is always stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AiPlusHistory::class.java)) {
            result.putParcelable("history_item", this.historyItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AiPlusHistory::class.java)) {
            result.putSerializable("history_item", this.historyItem as Serializable)
        } else {
            throw UnsupportedOperationException(AiPlusHistory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle, so fromSavedStateHandle finds the same key with the same stored type.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AiPlusHistory::class.java)) {
            result.set("history_item", this.historyItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AiPlusHistory::class.java)) {
            result.set("history_item", this.historyItem as Serializable)
        } else {
            throw UnsupportedOperationException(AiPlusHistory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryDetailFragmentArgs {
            // The class loader must be set before get; otherwise, unparceling an app-defined
            // Parcelable can fail to find its class.
            bundle.classLoader = HistoryDetailFragmentArgs::class.java.classLoader
            val __historyItem : AiPlusHistory?
            if (bundle.containsKey("history_item")) {
                if (Parcelable::class.java.isAssignableFrom(AiPlusHistory::class.java) || Serializable::class.java.isAssignableFrom(AiPlusHistory::class.java)) {
                    // The nullable cast lets a stored null pass without a cast error, so the
                    // explicit check below reports it.
                    __historyItem = bundle.get("history_item") as AiPlusHistory?
                    if (__historyItem == null) {
                        throw IllegalArgumentException("Argument \"history_item\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AiPlusHistory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"history_item\" is missing and does not have an android:defaultValue")
            }
            return HistoryDetailFragmentArgs(__historyItem)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                HistoryDetailFragmentArgs {
            val __historyItem : AiPlusHistory?
            if (savedStateHandle.contains("history_item")) {
                if (Parcelable::class.java.isAssignableFrom(AiPlusHistory::class.java) || Serializable::class.java.isAssignableFrom(AiPlusHistory::class.java)) {
                    // The generic get infers AiPlusHistory? from the declared type of the
                    // variable; no class loader setup is done here.
                    __historyItem = savedStateHandle["history_item"]
                    if (__historyItem == null) {
                        throw IllegalArgumentException("Argument \"history_item\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(AiPlusHistory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"history_item\" is missing and does not have an android:defaultValue")
            }
            return HistoryDetailFragmentArgs(__historyItem)
        }


    }
}
