/*
 * Shows a requester's view of one proofreading request. It asks for the request's detail once,
 * using the navigation argument's id, then redraws the header, the cancellation or
 * auto-cancellation area and the proofreader list from each state the view model emits. User
 * actions such as pull to refresh, the summary button, the requester photo, list item taps and the
 * auto-cancel timeout are sent as intents. One-off effects come back as an alert dialog, a web
 * view, a move to the request summary or a profile deep link.
 */
package com.torberex.presentation.pro.request.pfdetail

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.enums.RequestType
import com.torberex.presentation.common.HELP_EMAIL
import com.torberex.presentation.common.decorator.DividerItemDecoratorWithPadding
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.showCircularProfileIfNotEmpty
import com.torberex.presentation.common.ext.showTextIfNotEmpty
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.pro.message
import com.torberex.presentation.pro.databinding.FragmentReqProProofreadDetailBinding
import com.torberex.presentation.pro.model.ProProofreadDetailHeader
import com.torberex.presentation.pro.request.pfdetail.ReqProProofreadDetailEffect.NavigateToProfile
import com.torberex.presentation.pro.request.pfdetail.ReqProProofreadDetailEffect.NavigateToRequestSummary
import com.torberex.presentation.pro.request.pfdetail.ReqProProofreadDetailEffect.OpenWithWeb
import com.torberex.presentation.pro.request.pfdetail.ReqProProofreadDetailEffect.ShowTimeoutDialog
import com.torberex.presentation.pro.request.pfdetail.ReqProProofreadDetailIntent.AutoCancellationTimeout
import com.torberex.presentation.pro.request.pfdetail.ReqProProofreadDetailIntent.FetchDetail
import com.torberex.presentation.pro.request.pfdetail.ReqProProofreadDetailIntent.OnClickRequestSummary
import com.torberex.presentation.pro.request.pfdetail.ReqProProofreadDetailIntent.OnClickRequesterProfile
import com.torberex.presentation.pro.request.pfdetail.ReqProProofreadDetailIntent.OnItemClicked
import com.torberex.presentation.pro.request.pfdetail.ReqProProofreadDetailIntent.Refresh
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
internal class ReqProProofreadDetailFragment :
    Hilt_ReqProProofreadDetailFragment<FragmentReqProProofreadDetailBinding, ReqProProofreadDetailIntent, ReqProProofreadDetailState, ReqProProofreadDetailEffect>(
        FragmentReqProProofreadDetailBinding::inflate
    ) {

    /**
     * Supplies the request id that the initial FetchDetail intent carries.
     */
    private val args: ReqProProofreadDetailFragmentArgs by navArgs()

    override val viewModel: ReqProProofreadDetailViewModel by viewModels()

    /**
     * Built lazily and kept by the fragment across view recreations. The first callback handles
     * item clicks and the second opens an assignee's profile directly, without passing through the
     * view model.
     */
    private val proofreaderAdapter by lazy {
        ProProofreaderAdapter(
            {
                // Sends no item data, so which item was tapped is not passed on to the view model.
                setIntent(OnItemClicked)
            },
            {
                // Assignees without a user have no profile to open
                it.user?.let { user -> deepLink(DeepLink.Profile(userId = user.id)) }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs from onCreate rather than initView, and is passed through setInitialIntent rather
        // than setIntent.
        setInitialIntent(
            intent = FetchDetail(id = args.id)
        )
    }

    override fun initView() {
        with(binding) {
            toolbar.title = LangSet["1to1_pf"]
            toolbar.setNavigationOnClickListener { navPopBack() }
            // Inserts the help email into the localized progress notice.
            tvHelp.text = LangSet["1to1_progress_noti"].replaceLangSet(HELP_EMAIL)
            rvProofreader.adapter = proofreaderAdapter
            rvProofreader.addItemDecoration(
                DividerItemDecoratorWithPadding()
            )
            // Only sends the intent; the spinner is turned off later by processState once the
            // state's loading flags clear.
            swipeRefreshLayout.setOnRefreshListener { setIntent(Refresh) }
            btnSummary.setOnClickListener { setIntent(OnClickRequestSummary) }
            ivProfile.setOnClickListener { setIntent(OnClickRequesterProfile) }

            tvSummary.text = LangSet["pro_req_summary"]
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter from the RecyclerView before the view goes away, since the lazily
        // built adapter lives as long as the fragment.
        binding.rvProofreader.adapter = null
        super.onDestroyView()
    }

    override fun processState(state: ReqProProofreadDetailState) {
        with(binding) {
            // The spinner shows for both the first load and a refresh, but the content group is
            // hidden only during the first load. During a refresh the old content stays visible.
            swipeRefreshLayout.isRefreshing = state.isLoading || state.isRefreshing
            groupContent.isVisible = state.isLoading.not()

            // While the first load runs, nothing is redrawn from state. Every state that is not
            // loading, refreshing ones included, redraws the header and content.
            if (state.isLoading.not()) {
                renderHeader(state.getHeader())
                renderContent(state)
            }
        }
    }

    private fun renderHeader(header: ProProofreadDetailHeader) {
        with(binding) {
            tvStatus.text = header.status
            ivDeadline.setImageResource(header.deadLine.icon)
            tvDeadlineDate.setText(header.deadLine.date)
            ivProfile.showCircularProfileIfNotEmpty(header.photoUrl)
            tvUserName.showTextIfNotEmpty(header.userName)
            tvLanguage.setText(header.language)
            tvCreatedTime.setText(header.createTime)
        }
    }

    private fun renderContent(state: ReqProProofreadDetailState) {
        with(binding) {
            // In the cancelled branch no list is submitted, so the adapter keeps whatever list it
            // last received. The auto-cancel countdown is hidden in favour of the cancellation
            // reason.
            if (state.detail.status.isCanceled) {
                tvCancel.setText(
                    state.detail.cancelledReason.message(
                        RequestType.Proofread
                    )
                )
                tvCancel.isVisible = true
                layProAutoCancellation.isVisible = false
            } else {
                // The countdown runs against the payment due date. When it expires, the
                // AutoCancellationTimeout intent is sent back to the view model.
                layProAutoCancellation.bind {
                    isRequester = true
                    deadLine = state.detail.paymentDueDateInMillis
                    onTimeout = { setIntent(AutoCancellationTimeout) }
                    status = state.detail.status
                }
                // Note that tvCancel is not hidden in this branch, so it keeps whatever visibility
                // it had before.
                proofreaderAdapter.submitList(state.getProofreaderList())
            }
        }
    }

    override fun processEffect(effect: ReqProProofreadDetailEffect) {
        when (effect) {
            // The dialog cannot be dismissed by back or outside taps. OK is the only way out, and
            // it pops this screen.
            ShowTimeoutDialog -> {
                val spec = Builder().apply {
                    message = LangSet["pro_pay_cancel"]
                    positiveText = LangSet["ok"]
                    positiveClicked = DialogButtonClickListener { navPopBack() }
                    cancelable = false
                }.build()
                showAlert(spec)
            }

            is OpenWithWeb -> deepLink(
                DeepLink.WebView(effect.url),
                moveInOutOption
            )

            is NavigateToRequestSummary -> {
                // The summary parameters come ready-made from the effect and are passed through
                // unchanged.
                navigate(ReqProProofreadDetailFragmentDirections.actionReqProPfDetailToRequestSummary(effect.params))
            }

            is NavigateToProfile -> {
                // Uses the user id chosen by the view model, while an assignee's profile is opened
                // straight from the adapter callback.
                deepLink(DeepLink.Profile(effect.userId))
            }
        }
    }
}
