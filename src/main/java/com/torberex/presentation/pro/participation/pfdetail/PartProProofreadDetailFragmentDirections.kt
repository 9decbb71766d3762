/*
 * Builds the navigation actions that lead from the proofread detail screen to four destinations:
 * sending an estimate, the proofread chat, choosing a reject reason and the request summary. Each
 * destination has a private data class that implements NavDirections and pairs a fixed action id
 * with a Bundle of its arguments. Callers reach these classes only through the companion
 * factories, which return the plain NavDirections type. Because they are data classes, two actions
 * with equal arguments compare equal.
 */
package com.torberex.presentation.pro.participation.pfdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.domain.enums.RequestType
import com.torberex.presentation.pro.R
import com.torberex.presentation.pro.requestsummary.ProRequestSummaryParams
import com.torberex.presentation.pro.sendingestimate.SendingEstimateParams
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only groups the factory
 * functions in its companion.
 */
class PartProProofreadDetailFragmentDirections private constructor() {
  private data class ActionPartProPfDetailToSendingEstimate(
    val params: SendingEstimateParams
  ) : NavDirections {
    override val actionId: Int = R.id.action_partProPfDetail_to_sendingEstimate

    override val arguments: Bundle
      /**
       * Each cast below runs only after isAssignableFrom has confirmed the type, so the warning
       * that the cast never succeeds is suppressed.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is built on every read of arguments, so editing a returned Bundle does not
        // change what the action sends next time.
        val result = Bundle()
        // The type test runs at runtime against the declared class. Parcelable is tried first, so
        // a class that implements both interfaces is stored as Parcelable. A class that implements
        // neither makes reading arguments throw instead of navigating.
        if (Parcelable::class.java.isAssignableFrom(SendingEstimateParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SendingEstimateParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(SendingEstimateParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionPartProPfDetailToProProofreadChat(
    val id: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_partProPfDetail_to_proProofreadChat

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A primitive long needs no type check, and the receiver reads it back under the key "id".
        result.putLong("id", this.id)
        return result
      }
  }

  private data class ActionPartProPfDetailToRejectReason(
    val requestType: RequestType,
    val requestId: Long,
    val reasonKey: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_partProPfDetail_to_reject_reason

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The same Parcelable-then-Serializable choice is made for the request type. The id and
        // reason key are added only if this step does not throw.
        if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
          result.putParcelable("requestType", this.requestType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
          result.putSerializable("requestType", this.requestType as Serializable)
        } else {
          throw UnsupportedOperationException(RequestType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("requestId", this.requestId)
        // reasonKey is a non-null String, so this key never holds null in the Bundle.
        result.putString("reasonKey", this.reasonKey)
        return result
      }
  }

  private data class ActionPartProPfDetailToRequestSummary(
    val requestInfo: ProRequestSummaryParams
  ) : NavDirections {
    override val actionId: Int = R.id.action_partProPfDetail_to_requestSummary

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProRequestSummaryParams::class.java)) {
          result.putParcelable("requestInfo", this.requestInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProRequestSummaryParams::class.java)) {
          result.putSerializable("requestInfo", this.requestInfo as Serializable)
        } else {
          throw UnsupportedOperationException(ProRequestSummaryParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each factory wraps its arguments in the matching private class, so navigation code depends
   * only on NavDirections.
   */
  companion object {
    fun actionPartProPfDetailToSendingEstimate(params: SendingEstimateParams): NavDirections =
        ActionPartProPfDetailToSendingEstimate(params)

    fun actionPartProPfDetailToProProofreadChat(id: Long): NavDirections =
        ActionPartProPfDetailToProProofreadChat(id)

    fun actionPartProPfDetailToRejectReason(
      requestType: RequestType,
      requestId: Long,
      reasonKey: String
    ): NavDirections = ActionPartProPfDetailToRejectReason(requestType, requestId, reasonKey)

    fun actionPartProPfDetailToRequestSummary(requestInfo: ProRequestSummaryParams): NavDirections
        = ActionPartProPfDetailToRequestSummary(requestInfo)
  }
}
