/*
 * Base class for arcade card screens. Once collection starts, it collects the view model's events.
 * It hands each one to the parent as a fragment result under "ARCADE_EVENT_KEY", with the event
 * stored in "data".
 */
package com.torberex.presentation.arcade.play

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.torberex.core.mvi.MVIEffect
import com.torberex.core.mvi.MVIFragment
import com.torberex.core.mvi.MVIIntent
import h6.ProSmsState
import v8.fragmentScope

abstract class ArcadeCardFragment<BINDING : ProSmsState, I : MVIIntent, S : ArcadeState, E : MVIEffect>(
    inflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> BINDING
) : MVIFragment<BINDING, I, S, E>(inflater) {
    abstract val viewModel: ArcadePlayViewModel<I, S, E>

    override fun initCollect() {
        // Runs the base class's collection first, then adds event collection inside
        // fragmentScope.d.
        super.initCollect()
        fragmentScope.d {
            viewModel.events.collect { publishResult(it) }
        }
    }

    // Hands each arcade event to the parent as a fragment result.
    private fun publishResult(event: ArcadeEvent) {
        setFragmentResult("ARCADE_EVENT_KEY", bundleOf("data" to event))
    }
}
