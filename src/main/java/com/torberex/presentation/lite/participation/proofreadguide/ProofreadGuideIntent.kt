/*
 * Empty intent type: the guide screen sends no user actions.
 */
package com.torberex.presentation.lite.participation.proofreadguide

import com.torberex.core.mvi.ViewIntent

sealed interface ProofreadGuideIntent : ViewIntent
