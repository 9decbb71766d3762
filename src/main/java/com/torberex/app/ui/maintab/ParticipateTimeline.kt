/*
 * Shows the participation timeline as an endlessly scrolling list of requests backed by a
 * ParticipateViewModel scoped to this fragment. The view model's state streams are observed with
 * the view lifecycle: section lists replace the adapter's contents, request pages are appended,
 * and other events show toasts, dialogs or navigate. The InfiniteScrollListener calls back into
 * refreshTimeline, which forwards to the view model's refresh trigger; that trigger is lateinit
 * and only set in onCreateView, so refreshes must not arrive before the view exists. The menu
 * opens the archive or event screen behind a login check, and a bottom sheet prompts signed-in
 * users without a language to go to the main tab.
 */
package com.torberex.app.ui.maintab

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.torberex.app.R
import com.torberex.app.databinding.ArcadeLimitSheetBinding
import com.torberex.app.databinding.FragmentParticipateTimelineBinding
import com.torberex.app.domain.proofread.ReportProofreadRequestUseCase
import com.torberex.app.domain.translate.ReportTranslateRequestUseCase
import com.torberex.app.event.EventObserver
import com.torberex.app.network.api.TrAPI
import com.torberex.app.network.model.UserCache
import com.torberex.app.network.model.global.LangSet
import com.torberex.app.repository.LangListRepository
import com.torberex.app.ui.auth.AuthActivity
import com.torberex.app.ui.common.SpacingItemDecoration
import com.torberex.app.ui.event.EventActivity
import com.torberex.app.ui.main.MainDestinations
import com.torberex.app.ui.maintab.adapter.TimelineAdapter
import com.torberex.app.ui.maintab.viewmodel.ParticipateViewModel
import com.torberex.app.util.ActionObserver
import com.torberex.app.util.ContextUtils
import com.torberex.app.util.ToastUtils
import com.torberex.app.util.checkLogin
import com.torberex.app.util.createAlertDialog
import com.torberex.app.util.isValid
import com.torberex.app.util.navigate
import com.torberex.app.util.showView
import com.torberex.app.util.toUserProfile
import com.torberex.app.widget.recycler.scroll.InfiniteScrollListener
import com.torberex.base.mvvm.MVVMFragment
import com.torberex.entity.AlertDialogSpec
import com.torberex.entity.TypedItem
import com.torberex.entity.request.Request
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ParticipateTimeline : MVVMFragment<FragmentParticipateTimelineBinding>(),
    InfiniteScrollListener.Refreshable {

    /**
     * Injected through Kodein and used only to build the adapter.
     */
    private val langListRepository: LangListRepository by instance()
    private val reportTranslateRequestUseCase: ReportTranslateRequestUseCase by instance()
    private val reportProofreadRequestUseCase: ReportProofreadRequestUseCase by instance()

    /**
     * Lazy because requireActivity and requireContext throw before the fragment is attached; it is
     * first read in setupRecyclerView and then reused for the fragment's lifetime.
     */
    private val adapter: TimelineAdapter by lazy {
        TimelineAdapter(
            this,
            requireActivity(),
            requireContext().resources,
            langListRepository,
            reportTranslateRequestUseCase,
            reportProofreadRequestUseCase,
            direct.instance<TrAPI>()
        )
    }

    /**
     * The Lazy handle is kept apart from the delegated property so onDestroyView can ask
     * isInitialized without building the dialog just to dismiss it.
     */
    private val limitGuideDialogLazy = lazy {
        BottomSheetDialog(requireContext(), R.style.Theme_Torberex_BottomSheetDialog).apply {
            val sheetBinding =
                ArcadeLimitSheetBinding.inflate(ContextUtils.getLayoutInflater(requireContext()))
            setContentView(sheetBinding.root)

            sheetBinding.apply {
                tvTitle.text = LangSet["tr_limit_guide"]
                showView(callout)

                tvTranslate.setOnClickListener {
                    openMainTab()
                    dismiss()
                }

                tvCancel.setOnClickListener {
                    dismiss()
                }
            }

            // Opens fully expanded instead of at the peek height, so the whole sheet is visible at
            // once.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
    private val limitGuideDialog: BottomSheetDialog by limitGuideDialogLazy

    private lateinit var trigger: ParticipateViewModel.RefreshTrigger

    companion object {
        fun newInstance() = ParticipateTimeline()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Drops items already in the menu before inflating, so only participate_menu entries
        // remain even if another owner added some.
        menu.clear()
        inflater.inflate(R.menu.participate_menu, menu)
        // The icon is updated only when the inflated menu contains the event item.
        menu.findItem(R.id.menu_event)?.run {
            setIcon(getEventIconRes())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        inflateBinding(
            inflater,
            container,
            R.layout.fragment_participate_timeline
        ) {
            // Scoped to the fragment rather than the view, so the same view model and its state
            // survive view recreation.
            val viewModel =
                ViewModelProvider(
                    this@ParticipateTimeline,
                    direct.instance<ViewModelProvider.Factory>()
                )[ParticipateViewModel::class.java]

            observeState(viewModel.state)

            // Must be set here before the scroll listener can call refreshTimeline.
            trigger = viewModel.trigger

            setupRecyclerView(this)
            // Assigned last, after observers and the list are ready, for the layout's binding
            // expressions.
            vm = viewModel
        }

    /**
     * Returning true marks the item as handled; false lets other menu owners handle it.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_archive -> {
            openArchive()
            true
        }
        R.id.menu_event -> {
            openEvent()
            true
        }
        else -> false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guests never see the prompt; a signed-in user sees it on each view creation while the
        // cached info has no language.
        if (!UserCache.isGuest() && UserCache.info.hasLanguage.not()) {
            limitGuideDialog.show()
        }
    }

    /**
     * Called by the InfiniteScrollListener, which receives this fragment as its Refreshable.
     */
    override fun refreshTimeline() {
        trigger.refresh()
    }

    override fun onDestroyView() {
        // Dismissed before super so the dialog window does not outlive the view.
        if (limitGuideDialogLazy.isInitialized()) {
            limitGuideDialog.dismiss()
        }
        super.onDestroyView()
    }

    private fun showToast(message: String) {
        ToastUtils.show(requireActivity(), message)
    }

    /**
     * Appends a page to the existing items, whereas setRequests replaces the whole list.
     */
    private fun addRequests(requests: List<TypedItem<Request>>) {
        adapter.addRequests(requests as List<TypedItem<Any>>)
    }

    private fun setRequests(requests: List<TypedItem<Any>>) {
        adapter.setRequests(requests)
    }

    /**
     * A guest always gets ic_event, whatever eventIds holds; a signed-in user gets ic_event_new
     * only when the eventIds count passes isValid.
     */
    private fun getEventIconRes() =
        when (UserCache.isGuest() || UserCache.info.eventIds.size.isValid.not()) {
            true -> R.drawable.ic_event
            else -> R.drawable.ic_event_new
        }

    private fun setupRecyclerView(binding: FragmentParticipateTimelineBinding) =
        binding.recyclerView.apply {
            adapter = this@ParticipateTimeline.adapter
            // The same adapter instance is given to the listener alongside the RecyclerView's
            // layout manager.
            addOnScrollListener(
                InfiniteScrollListener(
                    this@ParticipateTimeline.adapter,
                    layoutManager,
                    this@ParticipateTimeline
                )
            )
            addItemDecoration(
                SpacingItemDecoration(
                    R.dimen.activity_common_margin
                )
            )
        }

    private fun openArchive() {
        // Navigation is passed as a block to checkLogin instead of being called directly.
        checkLogin {
            this.navigate(MainDestinations.Destinations.archive())
        }
    }

    private fun openEvent() {
        checkLogin {
            startActivity(Intent(requireContext(), EventActivity::class.java))
        }
    }

    private fun openMainTab() {
        this.navigate(MainDestinations.Destinations.mainTab())
    }

    private fun moveToLogin() {
        requireActivity().apply {
            // Launched from the activity, so the result is delivered to the activity's
            // onActivityResult, not this fragment's.
            startActivityForResult(Intent(this, AuthActivity::class.java), 9939)
        }
    }

    private fun moveToUserProfile() {
        // Always opens the cached current user's own profile.
        findNavController().toUserProfile(UserCache.info.userId)
    }

    private fun showDialog(ads: AlertDialogSpec) {
        createAlertDialog(ads, requireContext()).show()
    }

    private fun observeState(state: ParticipateViewModel.TimelineState) {
        with(state) {
            // Each LiveData carries events, so EventObserver wraps each handler; observing with
            // viewLifecycleOwner removes these observers when the view is destroyed.
            sections.observe(viewLifecycleOwner, EventObserver(::setRequests))
            requests.observe(viewLifecycleOwner, EventObserver(::addRequests))
            errorMsg.observe(viewLifecycleOwner, EventObserver(::showToast))
            // ActionObserver adapts the no-argument navigation function to the event observer.
            moveToLogin.observe(viewLifecycleOwner, EventObserver(ActionObserver(::moveToLogin)))
            moveToUserProfile.observe(
                viewLifecycleOwner,
                EventObserver(ActionObserver(::moveToUserProfile))
            )
            alertDialog.observe(viewLifecycleOwner, EventObserver(::showDialog))
        }
    }
}
