/*
 * Shows a paged list of archived requests and lets the user refine it through a separate filter
 * activity. onCreateView builds an ArchiveViewModel from the navigation argument's filter bundle,
 * starts collectors for the paging data and the adapter's load state, and observes the view
 * model's results. Those results route to a list refresh, launching the filter screen, toasts and
 * navigation to a request. A filter chosen in the activity returns through filterLauncher and goes
 * to the view model's trigger. Errors from the adapter's refresh loads become toasts.
 */
package com.torberex.app.ui.archive

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.paging.PagingData
import api.ApiException
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.ToastObserver
import com.torberex.app.ext.openDetailScreen
import com.torberex.app.ext.openRequest
import com.torberex.app.ext.setTitle
import com.torberex.app.ext.showMessage
import com.torberex.app.ext.viewScope
import com.torberex.app.manager.AnalyticsManager
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.archive.adapter.ArchiveAdapter
import com.torberex.app.ui.archive.model.ArchiveFilterBundle
import com.torberex.app.ui.archive.viewmodel.ArchiveViewModel
import com.torberex.app.ui.common.SpacingDecoration
import com.torberex.core.cache.StringCache
import databinding.FragmentArchiveRequestBinding
import java.net.UnknownHostException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import model.ArchiveRequestItem
import model.DetailScreen
import model.UiMessage
import navigation.findNavController
import org.kodein.di.direct
import org.kodein.di.instance
import util.makeToast

class ArchiveRequest : BaseBindingFragment<FragmentArchiveRequestBinding>() {

    /**
     * Set in onCreateView after initView. The collectors that use it only start once the fragment
     * reaches STARTED, which comes later.
     */
    private lateinit var trigger: ArchiveViewModel.Trigger

    private val args: ArchiveRequestArgs by navArgs()
    /**
     * The listener reacts only to errors in the source's refresh load. Append and prepend errors
     * are not handled here.
     */
    private val adapter: ArchiveAdapter by lazy {
        ArchiveAdapter().apply {
            addLoadStateListener { loadState ->
                (loadState.source.refresh as? LoadState.Error)?.error?.let { handleError(it) }
            }
        }
    }

    /**
     * Returns the Job of the empty-state collector so a caller could cancel it.
     */
    private fun initView(
        binding: FragmentArchiveRequestBinding,
        requests: Flow<PagingData<ArchiveRequestItem>>
    ): Job {
        binding.recyclerView.apply {
            addItemDecoration(SpacingDecoration(R.dimen.space_16))
            adapter = this@ArchiveRequest.adapter
        }
        viewScope.launchWhenStarted {
            // collectLatest cancels a pending submitData when a newer PagingData arrives, for
            // example after a filter change.
            requests.collectLatest {
                adapter.submitData(it)
            }
        }
        viewScope.launchWhenStarted {
            adapter.loadStateFlow.collectLatest {
                // The swipe spinner is shown only while a refresh is loading, not while later
                // pages append.
                binding.swipeRefresh.isRefreshing = it.refresh is LoadState.Loading
            }
        }
        // Reports whether the list is empty each time the load state changes
        return viewScope.launchWhenStarted {
            // Refreshes that are still loading or have failed are skipped. A refresh that finishes
            // with 0 items sends true, and any other count sends false.
            adapter.loadStateFlow.filter { it.refresh is LoadState.NotLoading }
                .collectLatest {
                    trigger.setEmptyState(adapter.itemCount == 0)
                }
        }
    }

    private fun showToast(msg: UiMessage) {
        requireContext().showMessage(msg)
    }

    /**
     * Declared as a property initializer so the launcher is registered before the fragment is
     * created, as the Activity Result API requires.
     */
    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A result with no data or extras, such as a cancelled filter screen, leaves the list
            // unchanged.
            it.data?.extras?.let { bundle ->
                trigger.update(
                    bundle.getParcelable("data") as ArchiveFilterBundle
                )
                // Jumps back to the top, since the old scroll position has no meaning in the newly
                // filtered list.
                binding.recyclerView.scrollToPosition(0)
            }
        }

    private fun launchFilter(bundle: ArchiveFilterBundle) {
        filterLauncher.launch(Intent(requireActivity(), ArchiveFilterActivity::class.java).apply {
            // Uses the same "data" key that filterLauncher reads back.
            putExtra("data", bundle)
        })
    }

    private fun refreshList() {
        adapter.refresh()
    }

    /**
     * All observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
     * and attached again when it is recreated.
     */
    private fun ArchiveViewModel.State.observe() {
        refreshResult.observe(viewLifecycleOwner, ResultObserver { refreshList() })
        filterResult.observe(viewLifecycleOwner, ResultObserver(::launchFilter))
        userProfileResult.observe(
            viewLifecycleOwner,
            ResultObserver(
                ::showToast
            )
        )
        detailResult.observe(viewLifecycleOwner, ResultObserver(::openRequest))
    }

    private fun handleError(e: Throwable) {
        e.printStackTrace()
        // Any other exception type is only printed and shows the user nothing.
        when (e) {
            is UnknownHostException -> makeToast(StringCache.get("request_fail"))
            is ApiException -> e.message?.let { makeToast(it) }
        }
    }

    private fun openRequest(reqId: Long) {
        findNavController().openRequest(reqId)
    }

    fun moveToDetail(screen: DetailScreen) {
        requireContext().openDetailScreen(screen)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears every item already in the menu, including items added by the host or other
        // fragments.
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = setup(inflater, container, R.layout.fragment_archive_request) {
        setTitle(StringCache.get("my_requests"))

        val filterBundle = args.filterBundle
        val directDI = direct

        // ViewModelProvider reuses an existing ArchiveViewModel, for example after a rotation. The
        // factory, and so args.filterBundle, is used only when none exists yet.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ArchiveViewModel(directDI.instance(), filterBundle) as T
        }
        val viewModel = ViewModelProvider(this@ArchiveRequest, factory).get(ArchiveViewModel::class.java)

        viewModel.toastMessage.observe(
            viewLifecycleOwner,
            ResultObserver(ToastObserver(this@ArchiveRequest))
        )

        initView(this, viewModel.requests)
        trigger = viewModel.trigger
        viewModel.state.observe()

        vm = viewModel
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs it again.
        AnalyticsManager.logScreen("LITE_my_requests", "ArchiveRequest")
    }
}
