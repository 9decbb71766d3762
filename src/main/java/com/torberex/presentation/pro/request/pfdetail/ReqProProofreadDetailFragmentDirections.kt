/*
 * Builds the navigation action from the proofread detail screen to the request summary screen.
 * Callers get a NavDirections from the companion factory, while the action class stays private.
 * Its arguments getter checks at runtime how ProRequestSummaryParams can be stored and puts it
 * under "requestInfo".
 */
package com.torberex.presentation.pro.request.pfdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.pro.R
import com.torberex.presentation.pro.requestsummary.ProRequestSummaryParams
import java.io.Serializable

class ReqProProofreadDetailFragmentDirections private constructor() {
  private data class ActionReqProPfDetailToRequestSummary(
    val requestInfo: ProRequestSummaryParams
  ) : NavDirections {
    override val actionId: Int = R.id.action_reqProPfDetail_to_requestSummary

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored as Parcelable; a
        // type with neither throws UnsupportedOperationException when arguments is read.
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

  companion object {
    fun actionReqProPfDetailToRequestSummary(requestInfo: ProRequestSummaryParams): NavDirections =
        ActionReqProPfDetailToRequestSummary(requestInfo)
  }
}
