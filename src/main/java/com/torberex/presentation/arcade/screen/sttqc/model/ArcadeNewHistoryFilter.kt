/*
 * History filter options, each paired with a string key used for lookup.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

enum class ArcadeNewHistoryFilter(val key: String)  {
    ALL("all"),
    WAITING("ac_sttqc_qc_waiting"),
    PASSED("status_pass"),
    FAILED("status_fail")
}
