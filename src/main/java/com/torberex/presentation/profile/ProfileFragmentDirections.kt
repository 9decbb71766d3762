/*
 * Builds NavDirections for the three edit screens reached from the profile screen, each carrying
 * the user id under "userId". Each private data class pairs one navigation action id with that
 * argument. Its Bundle is built on every read of arguments. Because the outer constructor and the
 * classes are private, the companion's factories are the only way to create them.
 */
package com.torberex.presentation.profile

import android.os.Bundle
import androidx.navigation.NavDirections

class ProfileFragmentDirections private constructor() {
  private data class ActionProfileToEditIntroduction(
    val userId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_profile_to_editIntroduction

    /**
     * A new Bundle is built on each read, so callers never share or mutate one instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("userId", this.userId)
        return result
      }
  }

  private data class ActionProfileToEditExperience(
    val userId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_profile_to_editExperience

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("userId", this.userId)
        return result
      }
  }

  private data class ActionProfileToEditQualification(
    val userId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_profile_to_editQualification

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("userId", this.userId)
        return result
      }
  }

  /**
   * Each factory returns the private class as plain NavDirections; ProfileFragment passes the
   * value from the matching ProfileEffect.
   */
  companion object {
    fun actionProfileToEditIntroduction(userId: Long): NavDirections =
        ActionProfileToEditIntroduction(userId)

    fun actionProfileToEditExperience(userId: Long): NavDirections =
        ActionProfileToEditExperience(userId)

    fun actionProfileToEditQualification(userId: Long): NavDirections =
        ActionProfileToEditQualification(userId)
  }
}
