/*
 * Has no subtypes here, and HistoryListFragment's processEffect ignores any effect it receives.
 */
package com.torberex.presentation.aiplus.screen.historylist

import com.torberex.core.mvi.ViewEffect

sealed interface HistoryListEffect : ViewEffect
