/*
 * Turns a machine-translation result callback into a dispatch of Action.ResultDismiss on the
 * detail screen.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.presentation.lite.MachineTranslateResult

class MachineResultDismissAction(private val detail: ReqTranslationDetail) {
    operator fun invoke(it: MachineTranslateResult) = detail.dispatch(
        Action.ResultDismiss
    )
}
