/*
 * Shows the archive filter screen with three radio groups for status, service and request type,
 * and turns every user action into an intent sent to ArchiveFilterViewModel. The view model
 * answers with a state whose radio ids are checked into the groups, and the state also decides
 * whether the Selected status option is shown. When NavigateToArchive arrives, the fragment posts
 * the options as a fragment result under FILTER_REQUEST_KEY and pops back, so the previous screen
 * receives the filter. The screen starts by sending Setup with the options and feed type passed in
 * through navigation arguments.
 */
package com.torberex.presentation.archive.filter

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.core.mvi.MVIFragment
import com.torberex.domain.enums.FeedStatus
import com.torberex.domain.enums.RequestServiceType
import com.torberex.domain.enums.RequestType
import com.torberex.presentation.archive.R
import com.torberex.presentation.archive.databinding.FragmentArchiveFilterBinding
import com.torberex.presentation.archive.ext.i18n
import com.torberex.presentation.common.ext.getColorByResource
import com.torberex.presentation.common.ext.foregroundColor
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.design.system.R as DesignR

class ArchiveFilterFragment :
    MVIFragment<FragmentArchiveFilterBinding, ArchiveFilterIntent, ArchiveFilterState, ArchiveFilterEffect>(
        FragmentArchiveFilterBinding::inflate
    ) {

    companion object {
        /**
         * Key the previous screen must listen on for the filter result; the bundle holds the
         * options under "data".
         */
        const val FILTER_REQUEST_KEY = "filterRequestKey"
    }

    private val args by navArgs<ArchiveFilterFragmentArgs>()
    override val viewModel: ArchiveFilterViewModel by viewModels()

    override fun initView() = with(binding) {
        toolbar.apply {
            title = LangSet.get("filter")
            menu.findItem(R.id.reset)
                ?.title = LangSet.get("pro_refresh_select").foregroundColor(
                requireContext().getColorByResource(DesignR.color.system_blue)
            )
            setNavigationOnClickListener { navPopBack() }
            setOnMenuItemClickListener {
                if (it.itemId == R.id.reset) {
                    setIntent(ArchiveFilterIntent.ResetClicked)
                }
                // Returning true marks every menu click as handled, including items other than
                // reset.
                true
            }
        }

        initLangSet()

        // Each listener forwards the raw view id of the checked button. Because RadioGroup.check
        // in processState also fires these listeners when the checked id changes, rendered state
        // ids are sent back to the view model as intents.
        rgStatusGroup.setOnCheckedChangeListener { _, id ->
            setIntent(ArchiveFilterIntent.StatusSelected(id))
        }
        rgServiceGroup.setOnCheckedChangeListener { _, id ->
            setIntent(ArchiveFilterIntent.ServiceSelected(id))
        }
        rgRequestGroup.setOnCheckedChangeListener { _, id ->
            setIntent(ArchiveFilterIntent.ContentSelected(id))
        }
        btnApply.setOnClickListener {
            setIntent(ArchiveFilterIntent.ApplyClicked)
        }

        // Seeds the view model with the options and feed type from the navigation arguments, after
        // all listeners are attached.
        setInitialIntent(ArchiveFilterIntent.Setup(args.options, args.feedType))
    }

    private fun initLangSet() = with(binding) {
        tvStatusTitle.text = LangSet.get("status_select")
        rbStatusAll.text = FeedStatus.All.i18n()
        rbStatusWaiting.text = FeedStatus.Waiting.i18n()
        rbStatusComplete.text = FeedStatus.Complete.i18n()
        rbStatusCancel.text = FeedStatus.Canceled.i18n()
        rbStatusSelected.text = FeedStatus.Selected.i18n()

        tvServiceTitle.text = LangSet.get("select_service")
        rbServiceAll.text = RequestServiceType.All.i18n()
        rbServiceCrowdRequest.text = RequestServiceType.Lite.i18n()
        rbServiceProTranslation.text = RequestServiceType.Pro.i18n()

        tvRequestTypeTitle.text = LangSet.get("select_type")
        rbRequestAll.text = RequestType.All.i18n()
        rbRequestTranslation.text = RequestType.Translation.i18n()
        rbRequestProofread.text = RequestType.Proofread.i18n()

        btnApply.text = LangSet.get("apply_filter")
    }

    override fun processState(state: ArchiveFilterState) = with(binding) {
        rgStatusGroup.check(state.statusId)
        rgServiceGroup.check(state.serviceId)
        rgRequestGroup.check(state.requestId)
        rbStatusSelected.isVisible = state.visibleSelected
    }

    override fun processEffect(effect: ArchiveFilterEffect) {
        when (effect) {
            is ArchiveFilterEffect.NavigateToArchive -> {
                // The result is set before popping so that the previous screen receives it once it
                // resumes.
                setFragmentResult(FILTER_REQUEST_KEY, bundleOf().apply {
                    putParcelable("data", effect.options)
                })
                navPopBack()
            }
        }
    }

}
