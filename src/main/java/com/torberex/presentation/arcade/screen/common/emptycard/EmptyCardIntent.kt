/*
 * A sealed intent type for the empty-card screen that declares no subtypes.
 */
package com.torberex.presentation.arcade.screen.common.emptycard

import com.torberex.core.mvi.ViewIntent

sealed interface EmptyCardIntent : ViewIntent
