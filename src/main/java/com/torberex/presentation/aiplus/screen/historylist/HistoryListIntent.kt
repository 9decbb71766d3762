/*
 * The only intent type for this screen, a singleton carrying no data.
 */
package com.torberex.presentation.aiplus.screen.historylist

import com.torberex.core.mvi.ViewIntent

object HistoryListIntent : ViewIntent
