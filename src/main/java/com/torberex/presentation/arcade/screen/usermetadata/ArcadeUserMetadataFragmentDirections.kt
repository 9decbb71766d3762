/*
 * Builds the navigation actions that leave the user metadata screen. The companion's factory
 * functions wrap their arguments in private NavDirections classes, and each class pairs a fixed
 * action id with a Bundle. The gender/age action stores each enum as Parcelable or Serializable,
 * depending on which interface that type implements. The language selector action passes a plain
 * int. Every argument has a default (NONE, None, -1), so a caller can navigate without supplying
 * anything.
 */
package com.torberex.presentation.arcade.screen.usermetadata

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.domain.enums.Ages
import com.torberex.domain.enums.Gender
import com.torberex.presentation.arcade.R
import java.io.Serializable

class ArcadeUserMetadataFragmentDirections private constructor() {
  public companion object {
    public fun actionArcadeUserMetadataToUserGenderAge(
      gender: Gender = Gender.NONE,
      age: Ages = Ages.None,
    ): NavDirections = ActionArcadeUserMetadataToUserGenderAge(gender, age)

    public fun actionArcadeUserMetadataToArcadeLanguageSelector(languageId: Int = -1):
        NavDirections = ActionArcadeUserMetadataToArcadeLanguageSelector(languageId)
  }

  private data class ActionArcadeUserMetadataToUserGenderAge(
    val gender: Gender = Gender.NONE,
    val age: Ages = Ages.None,
  ) : NavDirections {
    override val actionId: Int = R.id.action_arcadeUserMetadata_to_userGenderAge

    /**
     * The getter builds a new Bundle on each read, so later reads always reflect the data class's
     * values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the class at runtime, and Parcelable wins over Serializable. If Gender
        // matched neither, the "gender" key would be missing from the Bundle.
        if (Parcelable::class.java.isAssignableFrom(Gender::class.java)) {
          result.putParcelable("gender", this.gender as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Gender::class.java)) {
          result.putSerializable("gender", this.gender as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(Ages::class.java)) {
          result.putParcelable("age", this.age as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Ages::class.java)) {
          result.putSerializable("age", this.age as Serializable)
        }
        return result
      }
  }

  private data class ActionArcadeUserMetadataToArcadeLanguageSelector(
    val languageId: Int = -1,
  ) : NavDirections {
    override val actionId: Int = R.id.action_arcadeUserMetadata_to_arcadeLanguageSelector

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The "language_id" key must match the name the destination reads. The default of -1 is
        // passed through unchanged.
        result.putInt("language_id", this.languageId)
        return result
      }
  }
}
