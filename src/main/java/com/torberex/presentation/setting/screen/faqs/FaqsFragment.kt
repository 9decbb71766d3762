/*
 * Shows the FAQ list in a screen driven by its view model. Taps on a row and on retry become
 * intents sent to the view model, and each state it sends back is drawn by toggling the loading,
 * list and error views. On success the list is also handed to the adapter.
 */
package com.torberex.presentation.setting.screen.faqs

import android.view.View
import androidx.fragment.app.viewModels
import com.torberex.presentation.common.ext.addUnderDividerItemDecoration
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.setting.adapter.faqs.FaqListAdapter
import com.torberex.presentation.setting.databinding.FragmentFaqListBinding
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class FaqsFragment :
    Hilt_FaqsFragment<
            FragmentFaqListBinding,
            FaqsIntent,
            FaqsState,
            FaqsEffect>(FragmentFaqListBinding::inflate) {

    override val viewModel: FaqsViewModel by viewModels()

    /**
     * Built lazily so the click callback can post intents. It passes on the tapped row's position,
     * not the item.
     */
    private val adapter by lazy {
        FaqListAdapter(
            onItemClickListener = { position: Int ->
                setIntent(FaqsIntent.OnClickFaqItem(position))
            }
        )
    }

    override fun initView() {
        binding.apply {
            toolbar.apply {
                title = LangSet["faq"]
                setNavigationOnClickListener {
                    navPopBack()
                }
            }

            rvFaq.apply {
                adapter = this@FaqsFragment.adapter
                addUnderDividerItemDecoration()
                setHasFixedSize(true)
            }

            // Retry sends the same OnRefresh intent, so the view model alone decides how to
            // reload.
            viewNetworkError.setOnRetryClickListener {
                setIntent(FaqsIntent.OnRefresh)
            }
        }
    }

    /**
     * Visibility is set for every state, but only Success feeds the adapter. Loading and Error
     * therefore leave the last submitted list in place, hidden.
     */
    override fun processState(state: FaqsState) {
        renderInitializeState(state)

        when (state) {
            is FaqsState.Success -> {
                adapter.submitList(state.faqList)
            }
            else -> {}
        }
    }

    /**
     * Left empty because FaqsEffect declares no cases.
     */
    override fun processEffect(effect: FaqsEffect) {

    }

    /**
     * Exactly one of the three views is visible per state. For example, Error shows the error view
     * and hides the spinner and the list.
     */
    private fun renderInitializeState(state: FaqsState) {
        binding.apply {
            pbLoading.visibility = if (state is FaqsState.Loading) View.VISIBLE else View.GONE
            rvFaq.visibility = if (state is FaqsState.Success) View.VISIBLE else View.GONE
            viewNetworkError.visibility = if (state is FaqsState.Error) View.VISIBLE else View.GONE
        }
    }
}
