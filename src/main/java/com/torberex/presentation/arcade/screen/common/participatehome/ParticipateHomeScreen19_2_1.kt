/*
 * Builds a handler that opens level info for an AfterPlay state's arcade type. The cast runs on
 * each click, so a non-AfterPlay state throws at that point.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import com.torberex.presentation.common.model.ArcadeType

private fun ParticipateHomeScreen19_2_1(
    onNavigateToLevelInfo: (ArcadeType) -> Unit,
    state: ParticipateHomeState
): () -> Unit = { onNavigateToLevelInfo((state as ParticipateHomeState.AfterPlay).arcadeType) }
