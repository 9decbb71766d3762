/*
 * A non-cancelable dialog that shows a waiting message while it loads a request's detail, turns
 * that detail's status into a deep link, opens the link and then closes itself. initView starts
 * the work on the view lifecycle scope and hands the lookup to getLinkUrl, which reads the request
 * type and id from the navigation args. Only errors that can be turned into a base exception
 * produce a toast.
 */
package com.torberex.presentation.pro.dialog

import androidx.navigation.fragment.navArgs
import com.torberex.core.base.BaseDialogFragment
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.ext.showToast
import com.torberex.core.ext.viewLifecycleScope
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.pro.ProStatus
import com.torberex.domain.repository.ProRepository
import com.torberex.presentation.common.deeplink.ProDeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.pro.proPfDestination
import com.torberex.presentation.common.pro.proTrDestination
import com.torberex.presentation.pro.databinding.DialogProRouterBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(BaseDialogFragment::class)
class ProDetailRouterDialog : Hilt_ProDetailRouterDialog<DialogProRouterBinding>(
    DialogProRouterBinding::inflate
) {

    private val args: ProDetailRouterDialogArgs by navArgs()

    @Inject
    lateinit var proRepository: ProRepository

    init {
        // Stops back presses and outside taps from closing the dialog before routing finishes, so
        // the dismiss call in initView is the exit.
        isCancelable = false
    }

    override fun getTheme() = com.torberex.design.system.R.style.BaseDialogFragmentStyle

    override fun initView() {
        super.initView()
        binding {
            tvMessage.text = LangSet["msg_wait"]
        }

        viewLifecycleScope.launch(Dispatchers.Main) {
            runCatching {
                getLinkUrl()
            }.onSuccess {
                deepLink(it)
            }.onFailure {
                // A failure that cannot be converted to a base exception is dropped without any
                // message.
                it.asBaseExceptionOrNull()?.let { baseException ->
                    showToast(baseException.message)
                }
            }
            // Runs after both success and failure, so the dialog closes whether or not a deep link
            // was opened.
            dismiss()
        }
    }

    // Loads the request detail and picks the deep link matching its current status.
    private suspend fun getLinkUrl(): ProDeepLink {
        return withContext(Dispatchers.IO) {
            // Only Translation loads the translate detail, and every other request type takes the
            // proofread branch.
            when (args.requestType) {
                RequestType.Translation -> {
                    with(proRepository.getTranslateDetail(args.requestId)) {
                        // The status subtype picks which proTrDestination overload builds the
                        // link, and both get the same requestId.
                        when (val status = this.status) {
                            is ProStatus.ProRequestStatus -> status.proTrDestination(
                                requestId
                            )
                            is ProStatus.ProParticipateStatus -> status.proTrDestination(
                                requestId
                            )
                        }
                    }
                }
                else -> {
                    with(proRepository.getProofreadDetail(args.requestId)) {
                        // Only the requester status also passes paymentInfo.isPaid, so that link
                        // can depend on payment; the participant status gets just the id.
                        when (val status = this.status) {
                            is ProStatus.ProRequestStatus -> status.proPfDestination(
                                requestId,
                                paymentInfo.isPaid
                            )
                            is ProStatus.ProParticipateStatus -> status.proPfDestination(
                                requestId
                            )
                        }
                    }
                }
            }
        }
    }
}
