/*
 * Builds the three navigation actions out of the translation request detail screen. Report
 * selection passes a ReportArgument under "item", the image viewer passes a URL string under
 * "imageUrl", and the level verification guide dialog passes no arguments. The two actions that
 * carry arguments rebuild their Bundle on every read of arguments.
 */
package com.torberex.presentation.lite.request.translation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberex.presentation.lite.R
import com.torberex.presentation.lite.participation.report.ReportArgument

class ReqTranslationDetailFragmentDirections private constructor() {
  private data class ActionReqTrDetailToReportSelect(
    val item: ReportArgument
  ) : NavDirections {
    override val actionId: Int = R.id.action_reqTrDetail_to_reportSelect

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination must read the argument back under "item". The value must also be
        // Parcelable at run time, or this cast throws ClassCastException.
        result.putParcelable("item", this.item as Parcelable)
        return result
      }
  }

  private data class ActionReqTrDetailToImageViewer(
    val imageUrl: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_reqTrDetail_to_imageViewer

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("imageUrl", this.imageUrl)
        return result
      }
  }

  companion object {
    fun actionReqTrDetailToReportSelect(item: ReportArgument): NavDirections =
        ActionReqTrDetailToReportSelect(item)

    fun actionReqTrDetailToImageViewer(imageUrl: String): NavDirections =
        ActionReqTrDetailToImageViewer(imageUrl)

    fun actionReqTrDetailToLevelVerifyGuideDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_reqTrDetail_to_levelVerifyGuideDialog)
  }
}
