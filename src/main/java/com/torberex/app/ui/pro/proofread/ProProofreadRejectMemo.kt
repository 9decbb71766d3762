/*
 * Collects a rejection reason for a proofread request. The request id from the navigation
 * arguments is handed to the ViewModel's trigger. When the ViewModel reports completion, the
 * screen posts a rejection event on the event bus and then leaves by popping the back stack.
 */
package com.torberex.app.ui.pro.proofread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.baseEventHandler
import com.torberex.app.ext.setTitle
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.pro.proofread.viewmodel.ProProofreadRejectViewModel
import com.torberex.core.cache.StringCache
import databinding.FragmentProProofreadRejectMemoBinding
import event.BusEvent
import event.EventBus
import org.kodein.di.direct
import org.kodein.di.instance

class ProProofreadRejectMemo : BaseBindingFragment<FragmentProProofreadRejectMemoBinding>() {

    private val args: ProofreadRejectMemoArgs by navArgs()

    private fun popBackStack() {
        // The event is posted before the pop, so bus subscribers learn of the rejection while the
        // navigation away is still happening.
        EventBus.post(BusEvent.ProofreadRejected)
        findNavController().popBackStack()
    }

    private fun observeResult(vm: ProProofreadRejectViewModel) {
        vm.output.completeEvent.observe(viewLifecycleOwner, ResultObserver {
            popBackStack()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = setup(
        inflater, container, R.layout.fragment_pro_proofread_reject_memo
    ) {
        setTitle(StringCache.get("pro_reject_reason"))
        val vm = ViewModelProvider(
            this@ProProofreadRejectMemo,
            direct.instance<ViewModelProvider.Factory>()
        ).get(ProProofreadRejectViewModel::class.java)
        // General ViewModel events go to the shared base handler. Only completion is handled
        // specially on this screen.
        vm.baseEvent.observe(viewLifecycleOwner, ResultObserver(this@ProProofreadRejectMemo.baseEventHandler()))
        observeResult(vm)
        // The id is passed after the observers are attached, so any completion that follows is
        // observed.
        vm.trigger.setRequestId(args.requestId)
        setVm(vm)
    }
}
