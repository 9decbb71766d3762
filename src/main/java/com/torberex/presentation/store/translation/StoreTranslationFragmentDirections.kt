/*
 * Builds the navigation actions that leave the store translation screen: one opens the language
 * selector and one opens the report screen. Each factory in the companion returns a NavDirections
 * whose actionId picks the destination and whose arguments bundle carries the values under fixed
 * keys. The private constructor and private data classes mean callers reach these only through the
 * two factory functions, and they get back the NavDirections interface rather than the concrete
 * type.
 */
package com.torberex.presentation.store.translation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torberex.presentation.store.R

class StoreTranslationFragmentDirections private constructor() {
  private data class ActionCutTranslationToLanguageSelector(
    public val isFrom: Boolean,
    public val languages: Array<String>
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cut_translation_to_language_selector

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys "isFrom" and "languages" must match what
        // StoreTranslationLanguageSelectorFragmentArgs.fromBundle reads, or that method throws
        // IllegalArgumentException.
        result.putBoolean("isFrom", this.isFrom)
        result.putStringArray("languages", this.languages)
        return result
      }
  }

  private data class ActionCutTranslationToReport(
    public val productId: Int,
    public val cutId: Int,
    public val translationId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cut_translation_to_report

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("product_id", this.productId)
        result.putInt("cut_id", this.cutId)
        result.putInt("translation_id", this.translationId)
        return result
      }
  }

  public companion object {
    public fun actionCutTranslationToLanguageSelector(isFrom: Boolean, languages: Array<String>):
        NavDirections = ActionCutTranslationToLanguageSelector(isFrom, languages)

    public fun actionCutTranslationToReport(
      productId: Int,
      cutId: Int,
      translationId: Int
    ): NavDirections = ActionCutTranslationToReport(productId, cutId, translationId)
  }
}
