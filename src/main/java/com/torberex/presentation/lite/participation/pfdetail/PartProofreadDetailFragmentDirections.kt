/*
 * Builds the navigation directions that leave the proofread detail screen. Each companion factory
 * wraps its argument in a private NavDirections class, which pairs a fixed action id with a
 * Bundle. That Bundle is rebuilt every time arguments is read. Callers see only the NavDirections
 * type, and the private constructor leaves the companion as the only entry point.
 */
package com.torberex.presentation.lite.participation.pfdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.lite.R
import com.torberex.presentation.lite.participation.report.ReportArgument
import java.io.Serializable

class PartProofreadDetailFragmentDirections private constructor() {
  private data class ActionPartPfDetailToReportSelect(
    val item: ReportArgument
  ) : NavDirections {
    override val actionId: Int = R.id.action_partPfDetail_to_reportSelect

    @Suppress("CHECKCAST", "DEPRECATION")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the class rather than the instance, so the branch taken is the same
        // for every ReportArgument. Parcelable wins if both interfaces are implemented. The
        // exception surfaces only when arguments is read, not when the direction is created.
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

  private data class ActionPartPfDetailSelf(
    val id: Long
  ) : NavDirections {
    /**
     * The target screen receives its new id as a Long under key "id", the same key the submission
     * action uses.
     */
    override val actionId: Int = R.id.action_partPfDetail_self

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }

  private data class ActionPartPfDetailToProofreadSubmission(
    val id: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_partPfDetail_to_proofreadSubmission

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }

  companion object {
    fun actionPartPfDetailToReportSelect(item: ReportArgument): NavDirections =
        ActionPartPfDetailToReportSelect(item)

    /**
     * A navigation action pointing back at this same screen, with a different id.
     */
    fun actionPartPfDetailSelf(id: Long): NavDirections = ActionPartPfDetailSelf(id)

    fun actionPartPfDetailToProofreadSubmission(id: Long): NavDirections =
        ActionPartPfDetailToProofreadSubmission(id)
  }
}
