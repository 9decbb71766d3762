/*
 * Sealed intent type that EmptyCardViewModel takes as its ViewIntent parameter.
 */
package com.torberex.presentation.arcade.screen.sttqc.emptycard

import com.torberex.core.mvi.ViewIntent

sealed interface EmptyCardIntent : ViewIntent
