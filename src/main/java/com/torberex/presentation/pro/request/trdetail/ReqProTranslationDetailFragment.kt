/*
 * Shows the detail of a one-to-one translation request, identified by the navigation argument
 * `id`, and sends user actions to the view model as intents. `onCreate` sends the setup intent.
 * `initView` wires the toolbar, pull-to-refresh, assignee list and summary button. `processState`
 * fills the views when a state arrives, and `processEffect` handles one-off navigation, web links
 * and the timeout dialog. The lazily built adapter lives as long as the fragment, while the
 * binding lives only as long as the view, so the adapter is detached when the view is destroyed.
 */
package com.torberex.presentation.pro.request.trdetail

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.HELP_EMAIL
import com.torberex.presentation.common.decorator.DividerItemDecorator
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.proOrigin
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.common.pro.message
import com.torberex.domain.enums.RequestType
import com.torberex.presentation.pro.databinding.FragmentReqProTranslationDetailBinding
import com.torberex.presentation.pro.request.trdetail.adapter.ReqProTranslationAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class ReqProTranslationDetailFragment :
    Hilt_ReqProTranslationDetailFragment<FragmentReqProTranslationDetailBinding, ReqProTranslationDetailIntent, ReqProTranslationDetailState, ReqProTranslationDetailEffect>(
        FragmentReqProTranslationDetailBinding::inflate
    ) {
    override val viewModel: ReqProTranslationDetailViewModel by viewModels()

    /**
     * Holds the request id. It is used for both the setup intent and every refresh intent.
     */
    private val args: ReqProTranslationDetailFragmentArgs by navArgs()

    /**
     * Built once per fragment instance. Its first callback sends the tapped assignee to the view
     * model, and its second opens that assignee's profile only when the assignee has a user id.
     */
    private val adapter: ReqProTranslationAdapter by lazy {
        ReqProTranslationAdapter({ assignee ->
            setIntent(ReqProTranslationDetailIntent.AssigneeItemClicked(assignee))
        }, { assignee ->
            assignee.user?.id?.let {
                deepLink(DeepLink.Profile(it))
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from `onCreate` rather than `initView`, so the setup intent goes out when the
        // fragment is created and not again each time its view is rebuilt.
        setInitialIntent(ReqProTranslationDetailIntent.Setup(args.id))
    }

    override fun onDestroyView() {
        binding {
            // The adapter outlives the view, so it is detached here to keep the old RecyclerView
            // from staying referenced by it.
            rvAssignee.adapter = null
        }
        super.onDestroyView()
    }

    override fun initView() {
        binding {
            toolbar.apply {
                title = LangSet["1to1"]
                setNavigationOnClickListener { navPopBack() }
            }

            swipeRefreshLayout.setOnRefreshListener {
                setIntent(ReqProTranslationDetailIntent.Refresh(args.id))
            }

            rvAssignee.adapter = adapter
            // `initView` runs with a fresh view, so each RecyclerView gets one divider decoration.
            rvAssignee.addItemDecoration(DividerItemDecorator())

            requestDetailContent.tvHelp.text =
                LangSet["1to1_progress_noti"].replaceLangSet(HELP_EMAIL)

            requestDetailContent.btnSummary.setOnClickListener {
                setIntent(ReqProTranslationDetailIntent.RequestInfoClicked)
            }
            requestDetailContent.tvSummary.text = LangSet["pro_req_summary"]
        }
    }

    /**
     * Only `Loaded` updates the content; any other state leaves the last shown values in place.
     * The refresh spinner stays on only while the state is `Loading`.
     */
    override fun processState(state: ReqProTranslationDetailState) {
        binding {
            (state as? ReqProTranslationDetailState.Loaded)?.let {
                requestDetailContent.tvStatus.text = it.getStatus()
                requestDetailContent.tvLanguageFrom.text = it.detail.fromLanguage.toUiModel()
                    .proOrigin
                requestDetailContent.tvLanguageTo.text = it.detail.toLanguage.toUiModel()
                    .proOrigin
                requestDetailContent.ivArrow.visibility =
                    if (it.detail.toLanguage.toUiModel().proOrigin.isEmpty().not()) View.VISIBLE else View.GONE
                requestDetailContent.tvCreatedDate.text = it.createdDate

                // A cancelled request shows its reason and hides the auto-cancellation block. Any
                // other status fills the assignee list and the payment countdown instead.
                if (it.detail.status.isCanceled) {
                    tvCancelMessage.text = it.detail.cancelledReason.message(
                        RequestType.Translation
                    )
                    tvCancelMessage.isVisible = true
                    layProAutoCancellation.isGone = true
                } else {
                    // The due date is set before the list is submitted, so the items are bound
                    // with the current due date.
                    adapter.setDueDate(it.detail.dueDate.timeInMillis)
                    adapter.submitList(it.getAssigneeList())

                    layProAutoCancellation.bind {
                        isRequester = it.detail.isMyRequest
                        deadLine = it.detail.paymentDueDate.value

                        // Runs when the payment deadline passes. The view model decides whether to
                        // answer with the timeout dialog effect.
                        onTimeout = {
                            setIntent(ReqProTranslationDetailIntent.AutoCancellationTimeout)
                        }
                        status = it.detail.status
                    }

                    // The waiting-estimate count is bound only when the current user made the
                    // request.
                    if (it.detail.isMyRequest) {
                        layWaitingEstimate.bind(it.getWaitingAssigneeCnt())
                    }
                }
            }
            swipeRefreshLayout.isRefreshing = state is ReqProTranslationDetailState.Loading
        }
    }

    override fun processEffect(effect: ReqProTranslationDetailEffect) {
        when (effect) {
            is ReqProTranslationDetailEffect.NavigateToRequestSummary -> navigate(
                ReqProTranslationDetailFragmentDirections.actionReqProTranslationDetailToRequestSummary(
                    effect.requestSummaryParams
                )
            )

            is ReqProTranslationDetailEffect.OpenWithWeb -> deepLink(
                DeepLink.WebView(effect.url),
                moveInOutOption
            )

            // The dialog is not cancelable, so the user can only leave it through OK, which pops
            // this screen off the back stack.
            ReqProTranslationDetailEffect.ShowTimeoutDialog -> build {
                message = LangSet["pro_pay_cancel"]
                positiveText = LangSet["ok"]
                positiveClicked = DialogButtonClickListener {
                    navPopBack()
                }
                cancelable = false
            }.also { setup -> showAlert(setup) }
        }
    }
}
