/*
 * Shows the FAQ list and lets the user toggle single entries. The view model's item list goes into
 * the adapter through submitList. A tap on a row calls the view model trigger's toggle and then
 * redraws that row. Toast messages from the view model are passed to the error observer.
 */
package com.torberex.app.ui.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.ErrorObserver
import com.torberex.app.ext.ListObserver
import com.torberex.app.ext.setTitle
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.mypage.adapter.FaqAdapter
import com.torberex.app.ui.mypage.viewmodel.FaqViewModel
import com.torberex.core.cache.StringCache
import databinding.FaqListBinding
import org.kodein.di.direct
import org.kodein.di.instance

class FaqList : BaseBindingFragment<FaqListBinding>() {

    /**
     * Built lazily so that the bound reference to onClickItemPosition is created only when the
     * adapter is first used.
     */
    private val adapter: FaqAdapter by lazy {
        FaqAdapter(::onClickItemPosition)
    }

    /**
     * Set in onCreateView before the adapter is attached, so every tap finds it initialized.
     */
    private lateinit var trigger: FaqViewModel.FaqTrigger

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return setup(inflater, container, R.layout.fragment_faq_list) {
            setTitle(StringCache.get("faq"))

            // The view model factory comes from the Kodein container
            val viewModel = ViewModelProvider(
                this@FaqList,
                this@FaqList.direct.instance<ViewModelProvider.Factory>()
            ).get(FaqViewModel::class.java)
            // Toast results are routed to ErrorObserver through ResultObserver.
            viewModel.toastMessage.observe(
                viewLifecycleOwner,
                ResultObserver(
                    ErrorObserver(this@FaqList)
                )
            )

            trigger = viewModel.faqTrigger
            observeItems(viewModel)
            this.viewModel = viewModel
            // The adapter is attached after the observers are registered.
            recyclerView.adapter = this@FaqList.adapter
        }
    }

    private fun onClickItemPosition(position: Int) {
        trigger.toggle(position)
        // notifyItemChanged redraws only the tapped row, whether or not a new list is submitted.
        adapter.notifyItemChanged(position)
        binding.recyclerView.u1(position)
    }

    private fun observeItems(viewModel: FaqViewModel) {
        val event = viewModel.items
        event.observe(
            viewLifecycleOwner,
            ListObserver {
                // Each list the view model emits replaces what the adapter shows.
                adapter.submitList(it)
            }
        )
    }
}
