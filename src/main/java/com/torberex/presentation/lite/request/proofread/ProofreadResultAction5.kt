/*
 * Turns a proofread result callback into a Share action and passes it to ReqProofreadDetail
 * through handleAction.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.presentation.lite.ProofreadResult

internal class ProofreadResultAction5(
    private val detail: ReqProofreadDetail
) : Function1<ProofreadResult, Unit> {
    override fun invoke(it: ProofreadResult) {
        detail.handleAction(ProofreadActions.Share(it))
    }
}
