/*
 * Passes a Done machine result's text to detail.machineAdapter.showText; every other
 * MachineTranslateResult variant does nothing.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.presentation.lite.MachineTranslateResult

class MachineResultTextAction(private val detail: ReqTranslationDetail) {
    operator fun invoke(it: MachineTranslateResult) {
        if (it is MachineTranslateResult.Done) detail.machineAdapter.showText(
            it.text
        )
    }
}
