/*
 * Builds the navigation action from the proofread request detail screen to report selection. The
 * private ActionReqPfDetailToReportSelect keeps the ReportArgument and puts it into a new Bundle
 * under the key "item" each time arguments is read.
 */
package com.torberex.presentation.lite.request.proofread

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.lite.R
import com.torberex.presentation.lite.participation.report.ReportArgument

class ReqProofreadDetailFragmentDirections private constructor() {
  private data class ActionReqPfDetailToReportSelect(
    val argument: ReportArgument
  ) : NavDirections {
    override val actionId: Int = R.id.action_reqPfDetail_to_reportSelect

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("item", this.argument as Parcelable)
        return result
      }
  }

  companion object {
    fun actionReqPfDetailToReportSelect(argument: ReportArgument): NavDirections =
        ActionReqPfDetailToReportSelect(argument)
  }
}
