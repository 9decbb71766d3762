/*
 * Moves the chat's required Long id between a navigation Bundle and a SavedStateHandle, using the
 * key "id" in both directions. Both readers throw IllegalArgumentException when the key is absent,
 * because there is no default value.
 */
package com.torberex.presentation.pro.chat.proofread

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProProofreadChatFragmentArgs(
  val id: Long
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("id", this.id)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The id is stored boxed, which is why fromSavedStateHandle reads it back as Long? and checks
    // it for null.
    result.set("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProProofreadChatFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = ProProofreadChatFragmentArgs::class.java.classLoader
      val __id : Long
      if (bundle.containsKey("id")) {
        // If the key holds a value that is not a Long, Bundle.getLong returns 0L instead of
        // throwing.
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return ProProofreadChatFragmentArgs(__id)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ProProofreadChatFragmentArgs {
      val __id : Long?
      if (savedStateHandle.contains("id")) {
        // A SavedStateHandle can hold an explicit null under a key, so contains alone does not
        // guarantee a value; that null case is rejected below.
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return ProProofreadChatFragmentArgs(__id)
    }
  }
}
