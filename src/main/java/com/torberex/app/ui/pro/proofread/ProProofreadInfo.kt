/*
 * Shows one proofread request and its attached files, and lets the user open links or download
 * attachments. When the view is created, it gets its ViewModel from the injected factory,
 * subscribes to the ViewModel's outputs, and then asks the trigger to load the request named in
 * the navigation arguments. The loaded request is passed to the adapter. The adapter calls back
 * when a file is tapped, and the trigger turns that tap into a download request. The ViewModel
 * answers with either a URL to open or a signed file to save.
 */
package com.torberex.app.ui.pro.proofread

import adapter.ProofreadFileAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.downloadUrl
import com.torberex.app.ext.setTitle
import com.torberex.app.ext.showDialog
import com.torberex.app.ext.toObserver
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.common.SpaceItemDecoration
import com.torberex.app.ui.pro.proofread.viewmodel.ProProofreadViewModel
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.request.AttachmentFile
import com.torberex.core.data.remote.model.request.SignedFile
import databinding.FragmentProProofreadInfoBinding
import dialog.AlertDialogSpec
import org.kodein.di.direct
import org.kodein.di.instance

class ProProofreadInfo : BaseBindingFragment<FragmentProProofreadInfoBinding>(),
    ProofreadFileAdapter.FileAttachmentListener {

    private val args: ProofreadArgs by navArgs()

    /**
     * This is assigned only in onCreateView. If an attachment callback ran before then, reading it
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var trigger: ProProofreadViewModel.Trigger

    /**
     * Because this is lazy, one adapter is kept for the life of the fragment and reused when the
     * view is recreated. The fragment itself is passed in as the click listener.
     */
    private val adapter by lazy { ProofreadFileAdapter(this) }

    private fun configureRecycler(binding: FragmentProProofreadInfoBinding) {
        binding.recyclerView.apply {
            adapter = this@ProProofreadInfo.adapter
            addItemDecoration(SpaceItemDecoration(R.dimen.space_16))
        }
    }

    private fun observeViewModel(vm: ProProofreadViewModel) {
        vm.output.run {
            proofreadRequest.observe(viewLifecycleOwner, adapter::setItem.toObserver())
            openUrlEvent.observe(viewLifecycleOwner, ResultObserver(this@ProProofreadInfo::openUrlLink))
            downloadFileEvent.observe(viewLifecycleOwner, ResultObserver(this@ProProofreadInfo::downloadFile))
        }
    }

    override fun showAlertDialog(alertDialogSpec: AlertDialogSpec) {
        showDialog(alertDialogSpec)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu below would never be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears any items already placed in the menu, so this screen shows no option items.
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = setup(inflater, container, R.layout.fragment_pro_proofread_info) {
        setTitle(StringCache.get("pro_req_summary"))
        val vm = ViewModelProvider(
            this@ProProofreadInfo,
            direct.instance<ViewModelProvider.Factory>()
        ).get(ProProofreadViewModel::class.java)
        // The observers are registered before load is called, so results posted by the load reach
        // this screen.
        observeViewModel(vm)
        trigger = vm.trigger.also { it.load(args.requestId) }
        configureRecycler(this)
        setVm(vm)
    }

    override fun onAttachmentSelected(attachmentFile: AttachmentFile) {
        trigger.requestDownload(
            args.requestId,
            attachmentFile.id,
            attachmentFile.name.orEmpty(),
            attachmentFile.extension
        )
    }

    private fun downloadFile(file: SignedFile) {
        // The saved file name joins the name and extension with a dot: fileName "report" with ext
        // "pdf" gives "report.pdf".
        requireContext().downloadUrl(file.signedUrl, file.fileName + "." + file.ext)
    }

    private fun openUrlLink(url: String) {
        // Lets the system pick an app that can view the URL.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
