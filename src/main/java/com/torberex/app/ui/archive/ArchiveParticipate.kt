/*
 * Shows a paged list of participation items: a view model supplies PagingData, which a lazily
 * built adapter renders in a RecyclerView. The adapter's load states drive the refresh spinner,
 * error toasts and an empty-state flag sent back through the view model's trigger. State LiveData
 * from the view model opens the filter screen, a user profile or a detail screen, or refreshes the
 * adapter. The filter screen is started for result with request code 6, and an OK result is passed
 * to the trigger.
 */
package com.torberex.app.ui.archive

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.paging.PagingData
import model.DetailScreen
import model.ParticipateItem
import com.torberex.app.R
import com.torberex.app.ext.MessageHandler
import com.torberex.app.ext.navigateToUserProfile
import com.torberex.app.ext.openDetailScreen
import com.torberex.app.ext.setupToolbar
import com.torberex.app.ext.viewScope
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.archive.adapter.ParticipateAdapter
import com.torberex.app.ui.archive.model.ArchiveParticipateFilterBundle
import com.torberex.app.ui.archive.viewmodel.ParticipateViewModel
import com.torberex.app.ui.common.ItemSpacingDecoration
import com.torberex.core.cache.StringCache
import util.showToast
import navigation.NavigationHelper
import api.ApiException
import base.BaseBindingFragment
import databinding.FragmentArchiveParticipateBinding
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.kodein.di.direct
import org.kodein.di.instance

class ArchiveParticipate : BaseBindingFragment<FragmentArchiveParticipateBinding>() {

    /**
     * The listener reacts only to errors of the source's refresh load, so append errors are
     * collected separately in initView.
     */
    private val adapterLazy = lazy {
        ParticipateAdapter().apply {
            addLoadStateListener {
                (it.source.refresh as? LoadState.Error)?.error?.let { error ->
                    handleError(error)
                }
            }
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var trigger: ParticipateViewModel.Trigger

    /**
     * Each LiveData is observed with viewLifecycleOwner, so callbacks stop once the view is
     * destroyed; each passes its payload to the matching private method.
     */
    private fun observeState(state: ParticipateViewModel.State) {
        with(state) {
            moveToFilter.observe(viewLifecycleOwner, ResultObserver { data ->
                this@ArchiveParticipate.moveToArchiveParticipateFilter(data)
            })
            refreshAdapter.observe(viewLifecycleOwner, ResultObserver {
                this@ArchiveParticipate.refreshAdapter()
            })
            moveToProfile.observe(viewLifecycleOwner, ResultObserver { userId ->
                this@ArchiveParticipate.moveToUserProfile(userId)
            })
            moveToDetail.observe(viewLifecycleOwner, ResultObserver { screen ->
                this@ArchiveParticipate.moveToDetail(screen)
            })
        }
    }

    /**
     * Only UnknownHostException, shown as the cached "request_fail" string, and ApiException with
     * a non-null message produce a toast; other errors are only printed.
     */
    private fun handleError(e: Throwable) {
        e.printStackTrace()
        when (e) {
            is UnknownHostException -> showToast(StringCache.get("request_fail"))
            is ApiException -> e.message?.let { message -> showToast(message) }
        }
    }

    private fun moveToDetail(screen: DetailScreen) {
        val context = requireContext()
        context.openDetailScreen(screen)
    }

    private fun moveToUserProfile(id: Long) {
        NavigationHelper.get(this).navigateToUserProfile(id)
    }

    private fun refreshAdapter() {
        adapter.refresh()
    }

    /**
     * Delegating to adapterLazy attaches the load-state listener once, on the first read of
     * adapter.
     */
    private val adapter: ParticipateAdapter by adapterLazy

    private fun initView(binding: FragmentArchiveParticipateBinding, participates: Flow<PagingData<ParticipateItem>>) = with(binding) {
        recyclerView.apply {
            addItemDecoration(ItemSpacingDecoration(R.dimen.space_16))
            adapter = this@ArchiveParticipate.adapter
        }

        viewScope.b {
            participates.collectLatest {
                adapter.submitData(it)
            }
        }

        viewScope.b {
            adapter.loadStateFlow.collectLatest {
                // The spinner follows only the refresh state: Loading shows it, while NotLoading
                // or Error hides it.
                refreshLayout.isRefreshing = it.refresh is LoadState.Loading
            }
        }

        viewScope.b {
            // The map only receives states whose append is Error, so the cast cannot fail.
            adapter.loadStateFlow.filter {
                it.append is LoadState.Error
            }.map {
                it.append as LoadState.Error
            }.collectLatest {
                handleError(it.error)
            }
        }
        viewScope.b {
            adapter.loadStateFlow.filter {
                it.append.endOfPaginationReached
            }.collectLatest {
                // Checked when append reports the end of pagination; for example, a filter that
                // matches nothing leaves itemCount at 0, giving setEmptyState(true).
                trigger.setEmptyState(adapter.itemCount == 0)
            }
        }
    }

    private fun moveToArchiveParticipateFilter(bundle: ArchiveParticipateFilterBundle) {
        val intent = Intent(requireContext(), ArchiveParticipateFilterActivity::class.java)
        // Stored under the key "data", the same key onActivityResult reads back.
        intent.putExtra("data", bundle)
        // request code 6: result comes back from the filter screen
        startActivityForResult(intent, 6)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            6 -> {
                // Results other than RESULT_OK are ignored; an OK result with no bundle skips the
                // filter change but still scrolls to the top.
                if (resultCode == Activity.RESULT_OK) {
                    val bundle: ArchiveParticipateFilterBundle? = data?.extras?.getParcelable("data")
                    if (bundle != null) {
                        trigger.onFilterChanged(bundle)
                    }
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this flag, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Removes any items already in the menu, so this screen shows no options.
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return setup(inflater, container, R.layout.fragment_archive_participate) {
            setupToolbar(StringCache.get("myact_history"))
            // The factory comes from Kodein, and scoping the provider to this fragment keeps one
            // view model per fragment instance.
            val vm = ViewModelProvider(
                this@ArchiveParticipate,
                direct.instance<ViewModelProvider.Factory>()
            ).get(ParticipateViewModel::class.java)

            vm.messages().observe(viewLifecycleOwner, ResultObserver(MessageHandler(this@ArchiveParticipate)))

            // initView runs before trigger is assigned; its empty-state collector reads trigger
            // only when a load state arrives.
            initView(this, vm.participates())

            trigger = vm.trigger()

            observeState(vm.state())

            viewModel = vm
        }
    }
}
