/*
 * Builds the navigation action from the translation detail screen to the request summary screen
 * and packs the summary parameters into the action's argument Bundle under "requestInfo". The
 * outer class cannot be instantiated. Callers use the companion factory, which returns the private
 * action type as NavDirections.
 */
package com.torberex.presentation.pro.request.trdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.pro.R
import com.torberex.presentation.pro.requestsummary.ProRequestSummaryParams
import java.io.Serializable

class ReqProTranslationDetailFragmentDirections private constructor() {
  private data class ActionReqProTranslationDetailToRequestSummary(
    val requestInfo: ProRequestSummaryParams,
  ) : NavDirections {
    override val actionId: Int = R.id.action_ReqProTranslationDetail_to_requestSummary

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check runs on each read of arguments and tries Parcelable before Serializable. A
        // type that is neither throws here, when arguments is read, not when the action is
        // created.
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
    fun actionReqProTranslationDetailToRequestSummary(requestInfo: ProRequestSummaryParams):
        NavDirections = ActionReqProTranslationDetailToRequestSummary(requestInfo)
  }
}
