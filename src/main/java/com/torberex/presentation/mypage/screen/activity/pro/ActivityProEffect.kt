/*
 * Marker type for the Pro activity screen's one-off effects; none are declared.
 */
package com.torberex.presentation.mypage.screen.activity.pro

import com.torberex.core.mvi.ViewEffect

interface ActivityProEffect : ViewEffect
