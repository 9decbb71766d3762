/*
 * Builds the navigation action from the proofread chat to the request summary screen. The private
 * action class pairs a fixed action id with a Bundle that holds the params under "requestInfo".
 * The companion factory is the only way to create that class.
 */
package com.torberex.presentation.pro.chat.proofread

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.torberex.presentation.pro.R
import com.torberex.presentation.pro.requestsummary.ProRequestSummaryParams

import java.io.Serializable

class ProProofreadChatFragmentDirections private constructor() {
  private data class ActionProProofreadChatToRequestSummary(
    val requestInfo: ProRequestSummaryParams
  ) : NavDirections {
    override val actionId: Int = R.id.action_proProofreadChat_to_requestSummary

    /**
     * The Bundle is rebuilt on every read. Parcelable is checked before Serializable, so a params
     * type that implements both is stored as Parcelable.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ProRequestSummaryParams::class.java)) {
        result.putParcelable("requestInfo", this.requestInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProRequestSummaryParams::class.java)) {
        result.putSerializable("requestInfo", this.requestInfo as Serializable)
      } else {
        // Reached only when the params type is neither Parcelable nor Serializable. The exception
        // is thrown when arguments is read, not when the action is created.
        throw UnsupportedOperationException(ProRequestSummaryParams::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionProProofreadChatToRequestSummary(requestInfo: ProRequestSummaryParams): NavDirections
        = ActionProProofreadChatToRequestSummary(requestInfo)
  }
}
