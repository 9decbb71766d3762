/*
 * Shows a paged list of voice events in a fragment and opens a detail screen when one is tapped.
 * onCreateView inflates the layout, gets the EventViewModel, builds an EventAdapter wired to
 * moveToDetail, attaches it to the recycler view, and forwards each paging update from the view
 * model into the adapter.
 */
package com.torberex.app.ui.event.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torberex.app.R
import com.torberex.app.ext.getViewModel
import com.torberex.app.ext.startActivityExt
import com.torberex.app.ui.event.BaseEventFragment
import com.torberex.app.ui.event.screen.viewmodels.EventViewModel
import com.torberex.core.data.remote.model.event.VoiceEvent
import i4.FragmentEventListBinding
import q6.EventAdapter

class Events : BaseEventFragment<FragmentEventListBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateLayout(inflater, container, R.layout.fragment_event_list) {
            with(getViewModel<EventViewModel>()) {
                EventAdapter(this@Events, ::moveToDetail).run {
                    recyclerView.adapter = this
                    bindViewModel(this)
                }

                viewModel = this
            }
        }
    }

    private fun moveToDetail(event: VoiceEvent) {
        val intent = VoiceEventIntents.create(event)
        startActivityExt(intent)
    }

    private fun EventViewModel.bindViewModel(adapter: EventAdapter) {
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so the adapter
        // stops receiving paging data once the view is destroyed, even if the fragment itself
        // remains.
        events.pagingData.observe(viewLifecycleOwner) {
            adapter.submitData(it)
        }
    }
}
