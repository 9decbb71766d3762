/*
 * Builds navigation directions from the translate home screen to the language picker and packs
 * four arguments into a Bundle under fixed keys. The companion factory is the only way to create
 * the private data class. The arguments getter builds a new Bundle on each read. The type and
 * click-source values are stored by checking at runtime whether their class is Parcelable or
 * Serializable, and a class that is neither throws.
 */
package com.torberex.presentation.translate.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.model.LanguageDisplayType
import com.torberex.presentation.translate.R
import java.io.Serializable

public class TranslateHomeFragmentDirections private constructor() {
  private data class ActionTranslateToTranslationLanguagePicker(
    public val type: LanguageDisplayType,
    public val clickFrom: ClickFrom,
    public val latestFromLangId: Int,
    public val latestToLangId: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_translate_to_translationLanguagePicker

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a class that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LanguageDisplayType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LanguageDisplayType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // This throws when arguments is read, not when the directions object is built.
          throw UnsupportedOperationException(LanguageDisplayType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ClickFrom::class.java)) {
          result.putParcelable("click_from", this.clickFrom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClickFrom::class.java)) {
          result.putSerializable("click_from", this.clickFrom as Serializable)
        } else {
          throw UnsupportedOperationException(ClickFrom::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The language ids are stored as plain ints with no range check.
        result.putInt("latest_from_lang_id", this.latestFromLangId)
        result.putInt("latest_to_lang_id", this.latestToLangId)
        return result
      }
  }

  public companion object {
    public fun actionTranslateToTranslationLanguagePicker(
      type: LanguageDisplayType,
      clickFrom: ClickFrom,
      latestFromLangId: Int,
      latestToLangId: Int
    ): NavDirections = ActionTranslateToTranslationLanguagePicker(type, clickFrom, latestFromLangId,
        latestToLangId)
  }
}
