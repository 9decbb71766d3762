/*
 * Builds NavDirections for the three navigation actions leaving the translation-detail screen: to
 * sending an estimate, to a reject reason, and to a request summary. Callers use the companion
 * factories. Each factory wraps its arguments in a private data class that pairs a fixed action id
 * from R with an arguments Bundle. The Bundle is built anew each time arguments is read.
 * Object-typed arguments are stored as Parcelable if their class implements it, otherwise as
 * Serializable, otherwise an UnsupportedOperationException is thrown.
 */
package com.torberex.presentation.pro.participation.trdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.domain.enums.RequestType
import com.torberex.presentation.pro.R
import com.torberex.presentation.pro.requestsummary.ProRequestSummaryParams
import com.torberex.presentation.pro.sendingestimate.SendingEstimateParams
import java.io.Serializable

class PartProTranslationDetailFragmentDirections private constructor() {
    companion object {
        fun actionPartProTrDetailToSendingEstimate(params: SendingEstimateParams):
                NavDirections = ActionPartProTrDetailToSendingEstimate(params)

        fun actionPartProTrDetailToRejectReason(
            requestType: RequestType,
            requestId: Long,
            reasonKey: String
        ): NavDirections =
            ActionPartProTrDetailToRejectReason(requestType, requestId, reasonKey)

        fun actionPartProTrDetailToRequestSummary(requestInfo: ProRequestSummaryParams):
                NavDirections = ActionPartProTrDetailToRequestSummary(requestInfo)
    }

    private data class ActionPartProTrDetailToSendingEstimate(
        val params: SendingEstimateParams
    ) : NavDirections {
        override val actionId: Int = R.id.action_partProTrDetail_to_sendingEstimate

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check runs on the declared class, not the runtime instance, so every call takes
            // the same branch. Parcelable is tried first, so a class implementing both interfaces
            // is written with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(SendingEstimateParams::
                class.java)) {
                result.putParcelable("params", this.params as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SendingEstimateParams::
                class.java)) {
                result.putSerializable("params", this.params as Serializable)
            } else {
                // This is thrown only when arguments is read, not when the factory creates the
                // action.
                throw UnsupportedOperationException(SendingEstimateParams::
                class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionPartProTrDetailToRejectReason(
        val requestType: RequestType,
        val requestId: Long,
        val reasonKey: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_partProTrDetail_to_reject_reason

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
                result.putParcelable("requestType", this.requestType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RequestType::
                class.java)) {
                result.putSerializable("requestType", this.requestType as Serializable)
            } else {
                throw UnsupportedOperationException(RequestType::
                class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // requestId and reasonKey are stored directly under keys matching the parameter names.
            // The receiving screen must read these same keys, so renaming a parameter here changes
            // the key it is stored under.
            result.putLong("requestId", this.requestId)
            result.putString("reasonKey", this.reasonKey)
            return result
        }
    }

    private data class ActionPartProTrDetailToRequestSummary(
        val requestInfo: ProRequestSummaryParams
    ) : NavDirections {
        override val actionId: Int = R.id.action_partProTrDetail_to_requestSummary

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ProRequestSummaryParams::
                class.java)) {
                // The key "requestInfo" is the name under which the destination must look up the
                // summary parameters.
                result.putParcelable("requestInfo", this.requestInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProRequestSummaryParams::
                class.java)) {
                result.putSerializable("requestInfo", this.requestInfo as Serializable)
            } else {
                throw UnsupportedOperationException(ProRequestSummaryParams::
                class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
