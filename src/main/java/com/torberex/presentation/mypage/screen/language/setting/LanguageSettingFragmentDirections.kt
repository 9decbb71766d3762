/*
 * Builds the navigation actions that leave the language setting screen for the language selector,
 * the language level selector and the language test. The companion's factory functions are the
 * only way to create them. One returns an action with no arguments. The other two return private
 * data classes whose arguments getter packs every field into a new Bundle under fixed string keys
 * each time it is read. Those keys must match what the destination screens read.
 */
package com.torberex.presentation.mypage.screen.language.setting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberex.presentation.common.model.ApplyLanguageTest
import com.torberex.presentation.mypage.R
import java.io.Serializable

class LanguageSettingFragmentDirections private constructor() {
  public companion object {
    /**
     * This action carries no arguments, so the selector receives an empty bundle.
     */
    public fun actionUsingLanguageToUsingLanguageSelector(): NavDirections =
        ActionOnlyNavDirections(R.id.action_usingLanguage_to_usingLanguageSelector)

    public fun actionUsingLanguageToLanguageLevelSelector(
      languageId: Int,
      ctlId: Long,
      languageLevel: Int,
      isUpdateMode: Boolean,
    ): NavDirections = ActionUsingLanguageToLanguageLevelSelector(
        languageId = languageId,
        ctlId = ctlId,
        languageLevel = languageLevel,
        isUpdateMode = isUpdateMode
    )

    public fun actionUsingLanguageToLanguageTest(languageId: Int,
        languageTestState: ApplyLanguageTest): NavDirections =
        ActionUsingLanguageToLanguageTest(languageId, languageTestState)
  }

  private data class ActionUsingLanguageToLanguageLevelSelector(
    public val languageId: Int,
    public val ctlId: Long,
    public val languageLevel: Int,
    public val isUpdateMode: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_usingLanguage_to_languageLevelSelector

    /**
     * The bundle is built again on every read, using snake_case keys such as language_id and
     * ctl_id.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("language_id", this.languageId)
        result.putLong("ctl_id", this.ctlId)
        result.putInt("language_level", this.languageLevel)
        result.putBoolean("is_update_mode", this.isUpdateMode)
        return result
      }
  }

  private data class ActionUsingLanguageToLanguageTest(
    public val languageId: Int,
    public val languageTestState: ApplyLanguageTest,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_usingLanguage_to_languageTest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("language_id", this.languageId)
        // The type is checked at runtime to choose between a Parcelable and a Serializable entry.
        // If ApplyLanguageTest implements neither, the error is thrown when arguments is read, not
        // when the action is created.
        if (Parcelable::class.java.isAssignableFrom(ApplyLanguageTest::class.java)) {
          result.putParcelable("language_test_state",
              this.languageTestState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplyLanguageTest::class.java)) {
          result.putSerializable("language_test_state",
              this.languageTestState as Serializable)
        } else {
          throw UnsupportedOperationException(ApplyLanguageTest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
