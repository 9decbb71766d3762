/*
 * Builds the navigation action from the language test screen to the level-pass dialog. The
 * companion factory wraps an AlertDialogSpec in a private NavDirections whose action id is the
 * generated resource. Its arguments Bundle is rebuilt on each read and stores the spec under the
 * key "spec", as Parcelable or as Serializable.
 */
package com.torberex.presentation.mypage.screen.language.test

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.design.system.AlertDialogSpec
import com.torberex.presentation.mypage.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to get this action.
 */
class LanguageTestFragmentDirections private constructor() {
  private data class ActionLanguageTestToLanguageLevelPassDialog(
    val spec: AlertDialogSpec
  ) : NavDirections {
    override val actionId: Int = R.id.action_languageTest_to_languageLevelPassDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AlertDialogSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlertDialogSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(AlertDialogSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionLanguageTestToLanguageLevelPassDialog(spec: AlertDialogSpec): NavDirections =
        ActionLanguageTestToLanguageLevelPassDialog(spec)
  }
}
