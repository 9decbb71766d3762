/*
 * Help contact email addresses, with one chosen by build region.
 */
package com.torberex.presentation.common

import com.torberex.presentation.common.util.BuildUtil

object Link {
    const val GLOBAL_HELP_EMAIL = "help@helpdesk.example"
    const val CHINA_HELP_EMAIL = "help@helpdesk-cn.example"

    /**
     * Computed once when Link is first initialized, not on each read.
     */
    val HELP_EMAIL: String = if (BuildUtil.isChina()) CHINA_HELP_EMAIL else GLOBAL_HELP_EMAIL
}
