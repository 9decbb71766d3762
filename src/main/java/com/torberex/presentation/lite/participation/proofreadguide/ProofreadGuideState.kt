/*
 * A single object with no fields, since the guide screen holds nothing that changes.
 */
package com.torberex.presentation.lite.participation.proofreadguide

import com.torberex.core.mvi.ViewState

data object ProofreadGuideState : ViewState
