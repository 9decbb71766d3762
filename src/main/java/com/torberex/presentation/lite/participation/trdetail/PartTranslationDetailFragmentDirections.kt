/*
 * Builds the navigation actions that leave the translation detail screen: one to report selection
 * carrying a ReportArgument, one to an image viewer carrying a URL string. Callers use the
 * companion factories, which return NavDirections; each action pairs a fixed action id with a new
 * Bundle built on every read of arguments.
 */
package com.torberex.presentation.lite.participation.trdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.lite.R
import com.torberex.presentation.lite.participation.report.ReportArgument
import java.io.Serializable

/**
 * The private constructor means this class is never created; only its companion factories are
 * used.
 */
class PartTranslationDetailFragmentDirections private constructor() {
  private data class ActionPartTrDetailToReportSelect(
    val item: ReportArgument
  ) : NavDirections {
    override val actionId: Int = R.id.action_partTrDetail_to_reportSelect

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the ReportArgument class, not the instance, so the same branch runs
        // every time; the throw happens when arguments is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(ReportArgument::class.java)) {
          // The key "item" has to match the argument name the report destination reads.
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportArgument::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          throw UnsupportedOperationException(ReportArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionPartTrDetailToImageViewer(
    val imageUrl: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_partTrDetail_to_imageViewer

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "imageUrl" has to match the argument name the image viewer reads.
        result.putString("imageUrl", this.imageUrl)
        return result
      }
  }

  companion object {
    fun actionPartTrDetailToReportSelect(item: ReportArgument): NavDirections =
        ActionPartTrDetailToReportSelect(item)

    fun actionPartTrDetailToImageViewer(imageUrl: String): NavDirections =
        ActionPartTrDetailToImageViewer(imageUrl)
  }
}
