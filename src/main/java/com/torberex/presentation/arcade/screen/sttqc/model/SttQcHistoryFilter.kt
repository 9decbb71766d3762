/*
 * Lists the history filters, each paired with a string key.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

enum class SttQcHistoryFilter(val key: String) {
    ALL("all"),
    WAITING("ac_sttqc_qc_waiting"),
    PASSED("status_pass"),
    FAILED("status_fail");
}
