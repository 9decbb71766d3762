/*
 * Builds the NavDirections that the settings home fragment uses to reach its child screens, each
 * pairing a navigation action id with an argument Bundle. Actions without arguments come back as
 * ActionOnlyNavDirections. The language and country actions use private data classes that rebuild
 * their Bundle on every read of arguments. Because the constructor is private, callers reach all
 * of them only through the companion factories.
 */
package com.torberex.presentation.setting.screen.settinghome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberex.domain.enums.LanguageType
import com.torberex.presentation.common.FromType
import com.torberex.presentation.setting.R
import java.io.Serializable

class SettingHomeFragmentDirections private constructor() {
  private data class ActionSettingToLanguageSelector(
    val languageType: LanguageType,
    val displayType: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_setting_to_languageSelector

    /**
     * The cast warning is suppressed because only the branch that matches the declared type's
     * interface ever runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class rather than on the value. Parcelable is tried
        // before Serializable, and an enum, being Serializable, takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(LanguageType::class.java)) {
          result.putParcelable("languageType", this.languageType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LanguageType::class.java)) {
          result.putSerializable("languageType", this.languageType as Serializable)
        } else {
          throw UnsupportedOperationException(LanguageType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key is display_type, not displayType, so the destination must read that name.
        result.putString("display_type", this.displayType)
        return result
      }
  }

  private data class ActionSettingToSettingCountry(
    val fromType: FromType,
    val countryId: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_setting_to_settingCountry

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FromType::class.java)) {
          result.putParcelable("fromType", this.fromType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FromType::class.java)) {
          result.putSerializable("fromType", this.fromType as Serializable)
        } else {
          throw UnsupportedOperationException(FromType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For example, actionSettingToSettingCountry(type, 82) yields a Bundle holding fromType
        // and countryId 82 under the action_setting_to_settingCountry id.
        result.putInt("countryId", this.countryId)
        return result
      }
  }

  companion object {
    public fun actionSettingToNotificationSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setting_to_notificationSettings)

    public fun actionSettingToSettingVersionCheck(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setting_to_settingVersionCheck)

    public fun actionSettingToLanguageSelector(languageType: LanguageType,
        displayType: String): NavDirections = ActionSettingToLanguageSelector(languageType,
        displayType)

    public fun actionSettingToSettingCountry(fromType: FromType, countryId: Int): NavDirections =
        ActionSettingToSettingCountry(fromType, countryId)

    public fun actionSettingToAccountInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setting_to_accountInfo)
  }
}
