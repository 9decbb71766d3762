/*
 * Callback that wraps a machine translation result in a SelectMachineResult event and passes the
 * whole result to the detail screen.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.lite.MachineTranslateResult

class MachineResultAction1(
    private val detail: PartTranslationDetail
) : Function1<MachineTranslateResult, Unit> {
    override fun invoke(it: MachineTranslateResult) {
        detail.onEvent(LiteEvent.SelectMachineResult(it))
    }
}
