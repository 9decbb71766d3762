/*
 * Builds the navigation action to the NiceCheck destination and packs the purpose into the
 * argument Bundle under the key "purpose".
 */
package com.torberex.presentation.store.identity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.store.R
import com.torberex.presentation.store.niceId.NiceCheckPurpose
import java.io.Serializable

class IdentityVerificationFragmentDirections private constructor() {
  private data class ActionIdentityVerificationToNiceCheck(
    val purpose: NiceCheckPurpose,
  ) : NavDirections {
    override val actionId: Int = R.id.action_identity_verification_to_nice_check

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The branch is picked from NiceCheckPurpose's runtime class: Parcelable is tried first,
        // then Serializable, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(NiceCheckPurpose::class.java)) {
          result.putParcelable("purpose", this.purpose as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NiceCheckPurpose::class.java)) {
          result.putSerializable("purpose", this.purpose as Serializable)
        } else {
          // Reached only when the type implements neither interface; because the Bundle is rebuilt
          // on every read, the exception surfaces when arguments is read, not when the action is
          // created.
          throw UnsupportedOperationException(NiceCheckPurpose::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionIdentityVerificationToNiceCheck(purpose: NiceCheckPurpose): NavDirections =
        ActionIdentityVerificationToNiceCheck(purpose)
  }
}
