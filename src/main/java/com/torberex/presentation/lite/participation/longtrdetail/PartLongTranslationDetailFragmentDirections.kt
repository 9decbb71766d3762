/*
 * Builds the navigation request from the long translation detail screen to report selection,
 * carrying one ReportArgument under the key "item". Callers go through the companion factory, and
 * the private data class supplies the action id and builds a new Bundle each time arguments is
 * read.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.lite.R
import com.torberex.presentation.lite.participation.report.ReportArgument
import java.io.Serializable

class PartLongTranslationDetailFragmentDirections private constructor() {
  companion object {
    public fun actionPartLongTrDetailToReportSelect(item: ReportArgument): NavDirections =
        ActionPartLongTrDetailToReportSelect(item)
  }

  private data class ActionPartLongTrDetailToReportSelect(
    public val item: ReportArgument
  ) : NavDirections {
    override val actionId: Int = R.id.action_partLongTrDetail_to_reportSelect

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tested first, so a type implementing both interfaces is stored as
      // Parcelable; the test checks the declared class, not the runtime instance.
      if (Parcelable::class.java.isAssignableFrom(ReportArgument::class.java)) {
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
}
