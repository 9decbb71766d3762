/*
 * Base fragment for arcade card screens that passes each ArcadeEvent from its ArcadeCardViewModel
 * to the host as a fragment result. Subclasses supply the binding inflater and the view model, and
 * event collection starts in initCollect next to the base class's own collectors.
 */
package com.torberex.presentation.arcade.screen.play

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.torberex.core.ext.viewLifecycleScope
import com.torberex.core.mvi.MVIFragment
import com.torberex.core.mvi.ViewEffect
import com.torberex.core.mvi.ViewIntent
import kotlinx.coroutines.launch

abstract class ArcadeCardFragment<BINDING : ViewBinding, I : ViewIntent, S : ArcadeCardState, E : ViewEffect>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
) : MVIFragment<BINDING, I, S, E>(inflater) {

    abstract override val viewModel: ArcadeCardViewModel<I, S, E>

    // Hands the event to the host as a fragment result
    private fun dispatchEvent(event: ArcadeEvent) {
        // The host must listen on this same request key and read the event under "data"; the
        // bundle can hold it because ArcadeEvent is Parcelable.
        setFragmentResult("ARCADE_EVENT_KEY", bundleOf("data" to event))
    }

    override fun initCollect() {
        super.initCollect()

        viewLifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. The event flow has no
            // replay, so events emitted while the view is stopped are not delivered later.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.arcadeEvent.collect {
                    dispatchEvent(it)
                }
            }
        }
    }
}
