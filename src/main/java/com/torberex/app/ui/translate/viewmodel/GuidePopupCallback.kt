/*
 * Reacts to each realtime translation result by first clearing the guide, then, only for a
 * non-empty result while no guide shows and realtime is not blocked, starting a one-second guide
 * job.
 */
package com.torberex.app.ui.translate.viewmodel

import com.torberex.app.data.remote.model.RealtimeTextTranslation
import coroutines.launch
import kotlinx.coroutines.delay

internal class GuidePopupCallback(
    private val model: RequestViewModel
) {

    fun onRealtimeResult(list: List<RealtimeTextTranslation>?) {
        model.clearGuide()

        if (!list.isNullOrEmpty() && !model.isGuideShowing && !model.isRealtimeBlocked()) {
            model.guideJob = model.launch {
                delay(1000)
            }
        }
    }
}
