/*
 * Navigation directions with a single argument-free action from proofread home to proofread input;
 * the private constructor means callers use the companion.
 */
package com.torberex.presentation.proofread

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ProofreadHomeFragmentDirections private constructor() {
  public companion object {
    public fun actionProofreadHomeToProofreadInput(): NavDirections =
        ActionOnlyNavDirections(R.id.action_proofreadHome_to_proofreadInput)
  }
}
