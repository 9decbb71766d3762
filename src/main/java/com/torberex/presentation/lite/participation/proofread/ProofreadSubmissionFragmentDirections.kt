/*
 * Offers the one navigation action out of the proofread submission screen, to the proofread guide,
 * as NavDirections with no arguments.
 */
package com.torberex.presentation.lite.participation.proofread

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberex.presentation.lite.R

class ProofreadSubmissionFragmentDirections private constructor() {
  companion object {
    fun actionProofreadSubmissionToProofreadGuide(): NavDirections =
        ActionOnlyNavDirections(R.id.action_proofreadSubmission_to_proofreadGuide)
  }
}
