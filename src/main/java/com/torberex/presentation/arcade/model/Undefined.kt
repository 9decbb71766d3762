package com.torberex.presentation.arcade.model

import kotlinx.parcelize.Parcelize

/**
 * A card whose type and content this app does not play; the play host shows nothing for it.
 */
@Parcelize
object Undefined : ArcadeCardUiModel
