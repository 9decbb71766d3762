/*
 * Empty effect type: the guide screen emits no one-off events.
 */
package com.torberex.presentation.lite.participation.proofreadguide

import com.torberex.core.mvi.ViewEffect

sealed interface ProofreadGuideEffect : ViewEffect
