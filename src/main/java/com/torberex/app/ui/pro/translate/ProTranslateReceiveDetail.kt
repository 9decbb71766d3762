/*
 * Shows one received professional translation request as a list and turns the view model's events
 * into dialogs, toasts, downloads and navigation. During view creation the fragment gets its view
 * model from a factory supplied through Kodein and attaches observers to every stream on the data
 * side. Only then does it hand the navigation-argument request to the trigger side, so the first
 * results reach observers that are already in place. Adapter callbacks start downloads or show
 * alerts. A broadcast receiver, registered only between onResume and onPause, asks the trigger to
 * refresh.
 */
package com.torberex.app.ui.pro.translate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.data.remote.model.translate.pro.ProTranslateRequest
import com.torberex.app.ext.LiveDataObserver
import com.torberex.app.ext.NavOptionsProvider
import com.torberex.app.ext.download
import com.torberex.app.ext.navigate
import com.torberex.app.ext.navigateWithOptions
import com.torberex.app.ext.setTitle
import com.torberex.app.ext.showAlert
import com.torberex.app.ext.showToast
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.common.SpaceItemDecoration
import com.torberex.app.ui.pro.translate.adapter.ProTranslateReceiveDetailAdapter
import com.torberex.app.ui.pro.translate.adapter.RejectReasonAdapter
import com.torberex.app.ui.pro.translate.viewmodel.ProTranslateReceiveDetailViewModel
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.request.AttachmentFile
import com.torberex.core.data.remote.model.request.RejectReason
import core.AlertDialogSpec
import databinding.FragmentProTranslateReceiveDetailBinding
import org.kodein.di.direct
import org.kodein.di.instance

class ProTranslateReceiveDetail : BaseBindingFragment<FragmentProTranslateReceiveDetailBinding>(),
    ProTranslateReceiveDetailAdapter.Listener {

    /**
     * Assigned in onCreateView, so the refresh receiver and the reject-reason dialog can use it
     * only after the view has been created.
     */
    private lateinit var trigger: ProTranslateReceiveDetailViewModel.Trigger

    private val navArgs: ProTranslateReceiveDetailArgs by navArgs()
    /**
     * Lazy and owned by the fragment rather than the view, so the same adapter instance is reused
     * when the view is recreated; the fragment is its click listener.
     */
    private val adapter by lazy {
        ProTranslateReceiveDetailAdapter(this)
    }
    private val refreshReceiver by lazy {
        RefreshReceiver()
    }

    /**
     * Inner class so it can reach trigger; an intent with any other action, or a null intent, is
     * ignored.
     */
    private inner class RefreshReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "refresh_pro_translate" -> {
                    trigger.refresh()
                }
            }
        }

    }

    private fun downloadFile(url: String, name: String) {
        requireContext().download(url, name)
    }

    private fun setupRecyclerView(binding: FragmentProTranslateReceiveDetailBinding): RecyclerView {
        return binding.rvProTranslateReceiveDetail.apply {
            // The qualified reference is needed because inside apply a bare adapter would resolve
            // to the RecyclerView's own adapter property.
            adapter = this@ProTranslateReceiveDetail.adapter
            addItemDecoration(SpaceItemDecoration(R.dimen.space_16))
        }
    }

    /**
     * popUpTo with inclusive true removes this detail screen from the back stack, so leaving the
     * chat does not come back here.
     */
    private fun moveToProTranslateChat(request: ProTranslateRequest) {
        navigateWithOptions(
            ProTranslateReceiveDetailDirections.actionToProTranslateChat(request),
            NavOptionsProvider.defaultBuilder()
                .setPopUpTo(R.id.pro_translate_receive_detail, true)
                .build()
        )
    }

    private fun moveToProTranslateEstimate(request: ProTranslateRequest) {
        navigate(ProTranslateReceiveDetailDirections.actionToProTranslateEstimate(request))
    }

    private fun moveToProTranslateRejectMemo(request: ProTranslateRequest) {
        navigate(ProTranslateReceiveDetailDirections.actionToProTranslateRejectMemo(request))
    }

    private fun openUrlLink(url: String) {
        val openURL = Intent(Intent.ACTION_VIEW)
        openURL.data = Uri.parse(url)
        startActivity(openURL)
    }

    private fun popBackStack() {
        findNavController().navigateUp()
    }

    private fun setItem(request: ProTranslateRequest) {
        adapter.setItem(request)
    }

    /**
     * The local adapter shadows the fragment's list adapter. Picking a row sends that row's
     * rejectReasonKey to the trigger, with a null key sent as an empty string, and Cancel only
     * dismisses the dialog.
     */
    private fun showRejectReasonDialog(list: List<RejectReason>) {
        val adapter = RejectReasonAdapter(list)
        AlertDialog.Builder(requireContext())
            .setTitle(StringCache.get("pro_reject_reason"))
            .setNegativeButton(StringCache.get("cancel")) { dialog, _ ->
                dialog.dismiss()
            }
            .setAdapter(adapter) { _, which ->
                trigger.setRejectReason(adapter.getItem(which).rejectReasonKey ?: "")
            }
            .create()
            .show()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so observers stop with the view and are
     * attached again each time the view is recreated. Three streams (invokeReason, commonError and
     * exception) all end in showAlert.
     */
    private fun observeViewModel(vm: ProTranslateReceiveDetailViewModel.Data) {
        vm.requestFlow.observe(
            viewLifecycleOwner,
            LiveDataObserver(::setItem)
        )
        vm.attachUrlLink.observe(
            viewLifecycleOwner,
            ResultObserver(::openUrlLink)
        )
        vm.invokeReason.observe(
            viewLifecycleOwner,
            ResultObserver {
                showAlert(it)
            }
        )
        vm.rejectReason.observe(
            viewLifecycleOwner,
            ResultObserver(::showRejectReasonDialog)
        )
        vm.translateMove.observe(
            viewLifecycleOwner,
            ResultObserver(::moveToProTranslateChat)
        )
        vm.estimateMove.observe(
            viewLifecycleOwner,
            ResultObserver(::moveToProTranslateEstimate)
        )
        vm.rejectMemoMove.observe(
            viewLifecycleOwner,
            ResultObserver(::moveToProTranslateRejectMemo)
        )
        vm.finishEvent.observe(
            viewLifecycleOwner,
            ResultObserver { popBackStack() }
        )
        vm.toast.observe(
            viewLifecycleOwner,
            ResultObserver(this::showToast)
        )
        vm.commonError.observe(
            viewLifecycleOwner,
            ResultObserver {
                showAlert(it)
            }
        )
        vm.exception.observe(
            viewLifecycleOwner,
            ResultObserver {
                showAlert(it)
            }
        )
    }

    /**
     * Balanced with onResume, because unregistering a receiver that is not registered throws; keep
     * register and unregister paired in these two callbacks.
     */
    override fun onPause() {
        requireActivity().unregisterReceiver(refreshReceiver)
        super.onPause()
    }

    override fun onResume() {
        requireActivity().registerReceiver(
            refreshReceiver,
            IntentFilter().apply {
                addAction("refresh_pro_translate")
            }
        )
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = setup(
        inflater,
        container,
        R.layout.fragment_pro_translate_receive_detail
    ) {
        setTitle(StringCache.get("1to1"))

        // Scoped to this fragment, so the view model and its state outlive recreation of the view.
        val viewModel = ViewModelProvider(
            this@ProTranslateReceiveDetail,
            direct.instance<ViewModelProvider.Factory>()
        ).get(ProTranslateReceiveDetailViewModel::class.java)
        trigger = viewModel.trigger

        observeViewModel(viewModel.data)
        // Runs on every view creation, including a return from the back stack, so the same
        // argument request is committed again each time.
        trigger.commit(navArgs.request)
        setupRecyclerView(this)
        // Hands the view model to the binding, which keeps vm on the layout side.
        vm = viewModel
    }

    /**
     * The saved name joins name and extension, so a file named report with extension pdf is
     * downloaded from contentUrl as report.pdf.
     */
    override fun onDownloadClicked(proTranslateFile: AttachmentFile) {
        downloadFile(proTranslateFile.contentUrl, "${proTranslateFile.name}.${proTranslateFile.extension}")
    }

    /**
     * Lets adapter rows show alerts through the fragment's own showAlert.
     */
    override fun showAlertDialog(alertDialogSpec: AlertDialogSpec) {
        showAlert(alertDialogSpec)
    }

}
