/*
 * Shows a read-only summary of a translation request. The same info navigation argument is loaded
 * into an InfoViewModel and given to a TranslateAdapter that lists its attachments. Link events
 * from the view model open through an ACTION_VIEW intent. Taps on attachments come back through
 * the AttachmentListener callback and are saved as files. The options menu is cleared, so no menu
 * items from the host show on this screen.
 */
package com.torberex.app.ui.pro.translate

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
import com.torberex.app.ext.saveFile
import com.torberex.app.ext.showAlert as showAlertDialog
import com.torberex.app.ext.showMessage
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.common.SpaceItemDecoration
import com.torberex.app.ui.pro.translate.adapter.TranslateAdapter
import com.torberex.app.ui.pro.translate.viewmodel.InfoViewModel
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.request.AttachmentFile
import core.AlertDialogSpec
import databinding.ProTranslateInfoBinding
import org.kodein.di.direct
import org.kodein.di.instance

class ProTranslateInfo : BaseBindingFragment<ProTranslateInfoBinding>(),
    TranslateAdapter.AttachmentListener {
    private val args: InfoArgs by navArgs()

    /**
     * Created on first use in onCreateView, with this fragment as the listener for attachment
     * callbacks.
     */
    private val adapter: TranslateAdapter by lazy { TranslateAdapter(this) }

    private fun downloadFile(url: String, name: String) {
        requireContext().saveFile(url, name)
    }

    /**
     * The qualified reference is needed because inside apply a bare adapter means the
     * RecyclerView's own property.
     */
    private fun setupRecycler(binding: ProTranslateInfoBinding) = binding.recyclerView.apply {
        adapter = this@ProTranslateInfo.adapter
        addItemDecoration(SpaceItemDecoration(R.dimen.space_16))
    }

    private fun openUrlLink(url: String) {
        // The URL is parsed as given and handed to whichever activity handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun observeLinks(state: InfoViewModel.InfoState) {
        state.apply {
            link.observe(viewLifecycleOwner, ResultObserver(::openUrlLink))
        }
    }

    override fun showAlert(alertDialogSpec: AlertDialogSpec) {
        // The import alias keeps this override from calling itself recursively.
        showAlertDialog(alertDialogSpec)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes items already added by the host or other fragments, so this screen shows an
        // empty menu.
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateLayout(inflater, container, R.layout.fragment_pro_translate_info) {
        showMessage(StringCache.get("pro_req_summary"))

        val vm = ViewModelProvider(
            this@ProTranslateInfo,
            direct.instance<ViewModelProvider.Factory>()
        ).get(InfoViewModel::class.java)
        observeLinks(vm.state)
        vm.info.load(args.info)

        // The adapter gets the same info object the view model loaded, so the list and the view
        // model start from identical data.
        adapter.setItems(args.info)
        setupRecycler(this)

        viewModel = vm
    }

    override fun onAttachmentClick(attachmentFile: AttachmentFile) {
        // The saved name joins name and extension with a dot, so name "report" and extension "pdf"
        // give "report.pdf".
        downloadFile(attachmentFile.contentUrl, "${attachmentFile.name}.${attachmentFile.extension}")
    }
}
