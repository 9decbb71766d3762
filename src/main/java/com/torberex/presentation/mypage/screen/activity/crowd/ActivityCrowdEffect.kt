/*
 * Marker type for the crowd screen's one-time effects, with no members.
 */
package com.torberex.presentation.mypage.screen.activity.crowd

import com.torberex.core.mvi.ViewEffect

interface ActivityCrowdEffect : ViewEffect
