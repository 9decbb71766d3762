/*
 * Shows one received proofread request and turns the view model's one-shot events into navigation,
 * dialogs, toasts, browser links and file downloads. onCreateView builds the fragment-scoped view
 * model, subscribes to its events, then asks it to load the request named by the navigation
 * argument; the loaded request is pushed into the list adapter. User actions go back through the
 * view model's trigger functions, and a broadcast receiver registered only while resumed asks the
 * view model to refresh.
 */
package com.torberex.app.ui.pro.proofread

import adapter.ProofreadAdapter
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.ErrorHandler
import com.torberex.app.ext.NavOptionsFactory
import com.torberex.app.ext.download
import com.torberex.app.ext.loadAD
import com.torberex.app.ext.navigate
import com.torberex.app.ext.navigateWithOptions
import com.torberex.app.ext.showAlert
import com.torberex.app.ext.showToast
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.common.SpaceItemDecoration
import com.torberex.app.ui.pro.proofread.viewmodel.ProProofreadViewModel
import com.torberex.app.ui.pro.translate.adapter.RejectReasonAdapter
import com.torberex.core.AlertDialogSpec
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.request.AttachmentFile
import com.torberex.core.data.remote.model.request.ProProofreadRequest
import com.torberex.core.data.remote.model.request.RejectReason
import com.torberex.core.data.remote.model.request.SignedFile
import databinding.FragmentProProofreadReceiveDetailBinding
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Acts as the adapter's attachment listener, so row actions in the list reach the view model
 * through this fragment.
 */
class ProProofreadReceiveDetail : BaseBindingFragment<FragmentProProofreadReceiveDetailBinding>(),
    ProofreadAdapter.AttachmentUploadListener {

    private val args by navArgs<ProProofreadReceiveDetailArgs>()

    /**
     * Created once per fragment instance and reattached to each new RecyclerView, so it outlives
     * view recreation.
     */
    private val adapter by lazy { ProofreadAdapter(this) }

    private val refreshReceiver by lazy { ProofreadRefreshReceiver(this) }

    /**
     * Assigned in onCreateView; the dialog click handler, uploadAttachment and the refresh
     * receiver all read it and would throw if it were used before the first view is created.
     */
    private lateinit var trigger: ProProofreadViewModel.TriggerFunctions

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return setup(inflater, container, R.layout.fragment_pro_proofread_receive_detail) {
            loadAD(StringCache.get("1to1_pf"))

            // Scoped to the fragment rather than its view, so the same view model is returned when
            // the view is rebuilt.
            val proofViewModel = ViewModelProvider(
                this@ProProofreadReceiveDetail,
                direct.instance<ViewModelProvider.Factory>()
            ).get(ProProofreadViewModel::class.java)
            proofViewModel.errorEvent.observe(
                viewLifecycleOwner,
                ResultObserver(ErrorHandler(this@ProProofreadReceiveDetail))
            )

            trigger = proofViewModel.trigger

            // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed and added again on the next onCreateView without piling up.
            proofViewModel.events.run {
                requestEvent.observe(viewLifecycleOwner) { setItem(it) }
                openUrlEvent.observe(viewLifecycleOwner, ResultObserver(::openUrlLink))
                alertEvent.observe(viewLifecycleOwner, ResultObserver(this@ProProofreadReceiveDetail::showAlert))
                rejectReasonsEvent.observe(viewLifecycleOwner, ResultObserver(::showRejectReasonDialog))
                moveToChatEvent.observe(viewLifecycleOwner, ResultObserver(::moveToProProofreadChat))
                moveToEstimateEvent.observe(viewLifecycleOwner, ResultObserver(::moveToProProofreadEstimate))
                moveToRejectMemoEvent.observe(viewLifecycleOwner, ResultObserver(::moveToProProofreadRejectMemo))
                popBackStackEvent.observe(viewLifecycleOwner, ResultObserver<Unit> { popBackStack() })
                toastEvent.observe(viewLifecycleOwner, ResultObserver(this@ProProofreadReceiveDetail::showToast))

                downloadFileEvent.observe(viewLifecycleOwner, ResultObserver(::downloadFile))
                downloadAlertEvent.observe(viewLifecycleOwner, ResultObserver(this@ProProofreadReceiveDetail::showAlert))
            }

            // Runs on every view creation, so returning from the back stack reloads the request.
            trigger.loadRequest(args.requestId)

            setupRecyclerView(this)
            setVm(proofViewModel)
        }
    }

    /**
     * Must stay paired with the registration in onResume; unregistering a receiver that is not
     * registered makes the platform throw.
     */
    override fun onPause() {
        requireActivity().unregisterReceiver(refreshReceiver)
        super.onPause()
    }

    /**
     * Registering here rather than in onCreateView means refresh broadcasts are only handled while
     * the fragment is in the foreground.
     */
    override fun onResume() {
        requireActivity().registerReceiver(
            refreshReceiver, IntentFilter().apply {
                addAction("refresh_pro_proofread")
            }
        )

        super.onResume()
    }

    private fun setupRecyclerView(binding: FragmentProProofreadReceiveDetailBinding) = with(binding) {
        recyclerView.run {
            adapter = this@ProProofreadReceiveDetail.adapter
            addItemDecoration(SpaceItemDecoration(R.dimen.space_16))
        }
    }

    private fun moveToProProofreadChat(item: ProProofreadRequest) {
        // Pops up to and including this detail screen, so pressing back from the chat skips this
        // screen.
        navigateWithOptions(
            NavigationHelper.actionToChat(item.id),
            NavOptionsFactory.defaultBuilder()
                .setPopUpTo(R.id.pro_proofread_receive_detail, true)
                .build()
        )
    }

    private fun moveToProProofreadEstimate(item: ProProofreadRequest) {
        navigate(NavigationHelper.actionToEstimate(item.id))
    }

    private fun moveToProProofreadRejectMemo(item: ProProofreadRequest) {
        navigate(NavigationHelper.actionToRejectMemo(item.id))
    }

    private fun openUrlLink(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun setItem(item: ProProofreadRequest) {
        adapter.updateItem(item)
    }

    private fun showRejectReasonDialog(
        rejectReasonList: List<RejectReason>
    ) {
        val rejectReasonAdapter = RejectReasonAdapter(rejectReasonList)

        // Tapping a row passes that reason's key to the view model's reject call, and a null key
        // is sent as an empty string; the cancel button only closes the dialog.
        AlertDialog.Builder(context).apply {
            setTitle(StringCache.get("pro_reject_reason"))
            setNegativeButton(
                StringCache.get("cancel")
            ) { dialog, _ ->
                dialog.dismiss()
            }
            setAdapter(rejectReasonAdapter) { _, which ->
                trigger.reject(rejectReasonAdapter.getItem(which).rejectReasonKey ?: "")
            }
        }.create().show()
    }

    private fun popBackStack() {
        findNavController().popBackStack()
    }

    private fun downloadFile(attachment: SignedFile) {
        // The saved name joins the file name and extension with a dot, for example fileName
        // "report" and ext "pdf" give "report.pdf".
        requireContext().download(attachment.signedUrl, "${attachment.fileName}.${attachment.ext}")
    }

    override fun showAlertDialog(alertDialogSpec: AlertDialogSpec) {
        showAlert(alertDialogSpec)
    }

    /**
     * Forwards to the view model's download request with this screen's request id, the attachment
     * id, the attachment name (or an empty string when it is null) and its extension.
     */
    override fun uploadAttachment(attachmentFile: AttachmentFile) {
        trigger.requestDownload(
            args.requestId,
            attachmentFile.id, attachmentFile.name ?: "", attachmentFile.extension
        )
    }

    // Reloads the request when a refresh broadcast arrives
    class ProofreadRefreshReceiver(private val fragment: ProProofreadReceiveDetail) :
        BroadcastReceiver() {
        /**
         * Other actions are ignored; the filter only admits "refresh_pro_proofread", and trigger
         * is already set because onResume runs after onCreateView.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "refresh_pro_proofread" -> {
                    fragment.trigger.refresh()
                }
            }
        }
    }
}
