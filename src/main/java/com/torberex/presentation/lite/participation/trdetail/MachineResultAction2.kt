package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.lite.MachineTranslateResult

/**
 * Reports a machine result to the detail by id, not by object.
 */
class MachineResultAction2(
    private val detail: PartTranslationDetail
) : Function1<MachineTranslateResult, Unit> {
    override fun invoke(it: MachineTranslateResult) {
        // Only the id of the machine result is passed on
        detail.onEvent(LiteEvent.ReportMachineResult(it.id))
    }
}
