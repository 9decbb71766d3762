/*
 * Shows the arcade history as a paged list and turns the view model's one-shot events into
 * dialogs, screen launches and toasts. The view model is fetched from the host activity's store,
 * so the fragment shares it with the activity. Its trigger handle receives every user choice:
 * objection reasons, a language, filter results and free-text reasons returned from other screens.
 * Data flows back through the view model's event bundle and paging flow, which subscribeUi binds
 * to the view lifecycle. trigger must be assigned before any event can open a dialog or callback
 * that uses it.
 */
package com.torberex.app.ui.arcade.history

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import arcade.ArcadeHistoryEvent
import arcade.FilterData
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.viewLifecycleScope
import com.torberex.app.manager.AnalyticsManager
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.arcade.history.paging.ArcadeHistoryPagingAdapter
import com.torberex.app.ui.arcade.history.viewmodels.ArcadeHistoryViewModel
import com.torberex.app.ui.arcade.play.ArcadeGalleryActivity
import com.torberex.app.ui.arcade.report.ArcadeEtcReasonActivity
import com.torberex.app.viewv2.dialog.SingleChoiceDialog
import com.torberex.app.viewv2.viewholder.SpaceItemDecoration
import com.torberex.core.cache.StringCache
import databinding.ArcadeHistoryListBinding
import gallery.GalleryItem
import kotlinx.coroutines.flow.collectLatest
import model.Objection
import model.ObjectionStatus
import org.kodein.di.direct
import org.kodein.di.instance
import util.isValidId
import util.showToast

class ArcadeHistoryList : BaseBindingFragment<ArcadeHistoryListBinding>() {
    /**
     * Lazy so the adapter is built on first use, when the recycler view is set up or an observer
     * touches it.
     */
    private val adapter: ArcadeHistoryPagingAdapter by lazy {
        ArcadeHistoryPagingAdapter(this@ArcadeHistoryList)
    }

    /**
     * Set in onCreateView before subscribeUi runs; every dialog and result callback dereferences
     * it.
     */
    private lateinit var trigger: ArcadeHistoryViewModel.ArcadeHistoryViewModelState

    private fun showObjectionDialog(messageId: Long, selectReasons: List<Objection>) {
        // Labels and the picked reason are taken from the same ordering
        val sortedReasons = selectReasons.sortedBy { it.order }
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle(StringCache.get("file_objection"))
            .setItems(sortedReasons.map {
                StringCache.get(it.langKey)
            }.toTypedArray()) { dialog, index ->
                trigger.submitObjection(
                    messageId = messageId,
                    type = sortedReasons[index].type,
                    requireEtcReason = (index == (sortedReasons.size - 1))
                )
                dialog.dismiss()
            }
            .setNegativeButton(StringCache.get("cancel"), null)
            .create().takeIf {
                it.isShowing.not()
            }?.show()
    }

    /**
     * Result launchers are registered as property initializers because registration must happen
     * before the fragment reaches the started state.
     */
    private val etcReasonLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        activityResult.data?.let {
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // A missing extra yields -1, which isValidId decides on; only an id that passes is
                // submitted.
                val messageId = it.getLongExtra("input", -1L)
                if (messageId.isValidId()) {
                    trigger.submitEtcReason(messageId = messageId)
                }
            }
        }
    }

    private val filterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        activityResult.data?.let {
            // Cancelled results or results without data are ignored, so the current filter stays
            // unchanged.
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val data = it.getParcelableExtra<FilterData>("data")
                data?.let {
                    trigger.applyFilter(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflateBinding(
        inflater,
        container,
        R.layout.fragment_arcade_history_list
    ) {
        // Scoped to requireActivity(), so the same view model instance outlives this fragment's
        // views.
        val vm = ViewModelProvider(
            requireActivity(),
            (this@ArcadeHistoryList).direct.instance<ViewModelProvider.Factory>()
        ).get(ArcadeHistoryViewModel::class.java)

        // The adapter is attached before subscribeUi starts feeding it paging data.
        setupRecyclerView(this)
        trigger = vm.trigger
        subscribeUi(vm)

        viewModel = vm
    }

    private fun setupRecyclerView(binding: ArcadeHistoryListBinding) = with(binding) {
        listHistory.apply {
            adapter = this@ArcadeHistoryList.adapter
            addItemDecoration(SpaceItemDecoration(space = R.dimen.space_8))
            // Without an animator, in-place item updates such as a changed objection status redraw
            // without a change animation.
            itemAnimator = null
        }
    }

    private fun openGallery(item: GalleryItem) {
        startActivity(ArcadeGalleryActivity.createIntent(requireContext(), item))
    }

    private fun showLanguageDialog(languageData: ArcadeHistoryEvent.LanguageDialog) {
        val languageList = languageData.languages
        // Each choice's id is its index in languageList, which the listener uses to look up the
        // real language id.
        SingleChoiceDialog.newInstance(languageList.mapIndexed { index, language ->
            SingleChoiceDialog.ChoiceItem(index, language.origin)
        }.toTypedArray()).apply {
            setOnItemSelectedListener(object : SingleChoiceDialog.OnItemSelectedListener {
                override fun onItemSelected(item: SingleChoiceDialog.ChoiceItem) {
                    trigger.selectLanguage(languageId = languageList[item.id].id)
                }
            })
            show(childFragmentManager, "dialog.select.item")
        }
    }

    private fun subscribeUi(vm: ArcadeHistoryViewModel) {
        // A refresh event makes the adapter reload from its paging source.
        vm.bundle.refreshEvent.observe(viewLifecycleOwner, ResultObserver {
            adapter.refresh()
        })

        vm.bundle.objectionSubmittedEvent.observe(viewLifecycleOwner, ResultObserver {
            // The item at the reported index is marked pending locally, so the row updates without
            // a reload.
            adapter.updateObjectionStatus(
                messageIndex = it,
                status = ObjectionStatus.ObjectionPending
            )
            showToast(
                this@ArcadeHistoryList,
                StringCache.get("objection_submitted")
            )
        })

        // Each event type maps to exactly one UI action; the filter and free-text screens report
        // back through the launchers above.
        vm.bundle.historyEvent.observe(viewLifecycleOwner, ResultObserver {
            when (it) {
                is ArcadeHistoryEvent.LanguageDialog -> showLanguageDialog(it)
                is ArcadeHistoryEvent.Gallery -> openGallery(it.item)
                is ArcadeHistoryEvent.Objection -> showObjectionDialog(it.messageId, it.reasons)
                is ArcadeHistoryEvent.EtcReason -> {
                    etcReasonLauncher.launch(
                        ArcadeEtcReasonActivity.createIntent(
                            context = requireContext(),
                            messageId = it.messageId
                        )
                    )
                }

                is ArcadeHistoryEvent.OpenFilter -> {
                    filterLauncher.launch(
                        ArcadeHistoryFilterActivity.newIntent(
                            context = requireContext(),
                            bundle = it.filter
                        )
                    )
                }
            }
        })

        vm.logEvent
            .observe(viewLifecycleOwner, ResultObserver {
                AnalyticsManager.log(it)
            })

        viewLifecycleScope.b {
            // collectLatest cancels submission of older paging data once a newer emission arrives.
            vm.bundle.pagingData.collectLatest {
                adapter.submitData(it)
            }
        }

        viewLifecycleScope.b {
            // Each load state change is passed, together with the fragment and view model, to
            // LoadStateCollector.
            adapter.loadStateFlow.collectLatest {
                LoadStateCollector(
                    fragment = this@ArcadeHistoryList,
                    viewModel = vm,
                    loadState = it
                )
            }
        }
    }
}
