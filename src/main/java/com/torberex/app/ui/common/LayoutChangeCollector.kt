/*
 * Re-centres both language lists of the picker and scrolls each to its chosen language whenever
 * the window layout changes. Every emission, whatever its content, posts a task delayed by 200 ms
 * to each RecyclerView. Each task applies centerPadding, then scrolls only if the view model state
 * holds that side's language.
 */
package com.torberex.app.ui.common

import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.FlowCollector

class LayoutChangeCollector(private val activity: LanguagePickerActivity) : FlowCollector<WindowLayoutInfo> {
    override suspend fun emit(value: WindowLayoutInfo) {
        with(activity) {
            val rvFrom = binding.rvFrom
            rvFrom.postDelayed({ scrollToFromLanguage(rvFrom) }, 200)

            val rvTo = binding.rvTo
            rvTo.postDelayed({ scrollToToLanguage(rvTo) }, 200)
        }
    }

    private fun scrollToFromLanguage(rv: RecyclerView) {
        with(activity) {
            rv.centerPadding()
            // If the view model, state or language is null, the list stays padded but unscrolled.
            binding.viewModel?.state?.fromLanguage?.also { fromLanguage ->
                scrollRvFrom(fromLanguage)
            }
        }
    }

    private fun scrollToToLanguage(rv: RecyclerView) {
        with(activity) {
            rv.centerPadding()
            binding.viewModel?.state?.toLanguage?.also { toLanguage ->
                scrollRvTo(toLanguage)
            }
        }
    }
}
