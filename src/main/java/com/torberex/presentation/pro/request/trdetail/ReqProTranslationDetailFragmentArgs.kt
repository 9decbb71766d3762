/*
 * Carries the translation detail screen's required Long id and converts it to and from a Bundle or
 * SavedStateHandle under the key "id". Both readers throw IllegalArgumentException when the key is
 * absent. The SavedStateHandle reader also rejects a stored null, so every built instance holds an
 * id.
 */
package com.torberex.presentation.pro.request.trdetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReqProTranslationDetailFragmentArgs(
  val id: Long,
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
    result.set("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReqProTranslationDetailFragmentArgs {
      // Sets the class loader before reading so the bundle unparcels its contents with this
      // class's loader.
      bundle.setClassLoader(ReqProTranslationDetailFragmentArgs::class.java.classLoader)
      val __id : Long
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return ReqProTranslationDetailFragmentArgs(__id)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ReqProTranslationDetailFragmentArgs {
      val __id : Long?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return ReqProTranslationDetailFragmentArgs(__id)
    }
  }
}
