/*
 * Fragment that shows the rejection reason passed in the navigation arguments by handing it to
 * RejectMemoViewModel through trigger().start. The observer on the view model's result LiveData is
 * attached first and bound to viewLifecycleOwner. When result emits, the fragment logs an
 * analytics event and navigates up.
 */
package com.torberex.app.ui.pro.translate

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.setActionBarTitle
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.pro.translate.viewmodel.RejectMemoViewModel
import com.torberex.core.cache.StringCache
import databinding.ProTranslateRejectMemoBinding
import org.kodein.di.direct
import org.kodein.di.instance

class ProTranslateRejectMemo : BaseBindingFragment<ProTranslateRejectMemoBinding>() {
    private val args by navArgs<RejectMemoArgs>()

    /**
     * Only the result observer calls this, so the analytics event is recorded just for exits
     * through that path, and always before navigateUp.
     */
    private fun popBackStack() {
        AnalyticsTracker.track(AnalyticsEvent.RejectMemoAnalyticsEvent)
        findNavController().navigateUp()
    }

    private fun observeEvents(events: RejectMemoViewModel.RejectMemoEvents) {
        // The emitted value is not used; any call of this observer closes the screen.
        events.result().observe(viewLifecycleOwner, ResultObserver {
            popBackStack()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding(
            inflater,
            container,
            R.layout.fragment_pro_translate_reject_memo
        ) {
            setActionBarTitle(StringCache["pro_reject_reason"])
            val viewModel = ViewModelProvider(
                this@ProTranslateRejectMemo,
                direct.instance<ViewModelProvider.Factory>()
            ).get(RejectMemoViewModel::class.java)

            observeEvents(viewModel.events())
            viewModel.trigger().start(args.reason)
            // Assigning viewModel to the binding lets the layout read from it.
            this.viewModel = viewModel
        }
    }
}
