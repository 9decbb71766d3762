/*
 * Holds the navigation argument "selected", which is the array of already chosen related fields.
 * It writes and reads that array under the same key through either a Bundle or a SavedStateHandle.
 * Both readers require the key to be present and non-null and throw IllegalArgumentException
 * otherwise; an empty array is accepted.
 */
package com.torberex.presentation.profile.edit.relatefieldselector

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.profile.model.RelatedFieldUiModel

public data class RelateFieldSelectorFragmentArgs(
  public val selected: Array<RelatedFieldUiModel>
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("selected", this.selected)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The typed array is stored as it is, and fromSavedStateHandle reads it back as
    // Array<Parcelable> before casting each element.
    result.set("selected", this.selected)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RelateFieldSelectorFragmentArgs {
      // The class loader must be set before reading, so the parcelled elements can be recreated as
      // this module's RelatedFieldUiModel class.
      bundle.setClassLoader(RelateFieldSelectorFragmentArgs::class.java.classLoader)
      val __selected : Array<RelatedFieldUiModel>?
      if (bundle.containsKey("selected")) {
        // The array comes back as plain Parcelable elements, and each one is cast; an element of
        // another type throws ClassCastException.
        __selected = bundle.getParcelableArray("selected")?.map{ it as RelatedFieldUiModel }?.toTypedArray()
        if (__selected == null) {
          throw IllegalArgumentException("Argument \"selected\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selected\" is missing and does not have an android:defaultValue")
      }
      return RelateFieldSelectorFragmentArgs(selected = __selected)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RelateFieldSelectorFragmentArgs {
      val __selected : Array<RelatedFieldUiModel>?
      if (savedStateHandle.contains("selected")) {
        // This is the same element-by-element cast as fromBundle, so both readers produce the same
        // typed array for the same stored items.
        __selected = savedStateHandle.get<Array<Parcelable>>("selected")?.map{ it as RelatedFieldUiModel }?.toTypedArray()
        if (__selected == null) {
          throw IllegalArgumentException("Argument \"selected\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selected\" is missing and does not have an android:defaultValue")
      }
      return RelateFieldSelectorFragmentArgs(selected = __selected)
    }
  }
}
