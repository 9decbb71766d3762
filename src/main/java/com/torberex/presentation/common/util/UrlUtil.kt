/*
 * Builds help desk and FAQ links by appending a language code as a path segment or a numeric
 * language id as a query parameter.
 */
package com.torberex.presentation.common.util

object UrlUtil {
    const val HELP_DESK = "https://helpdesk.example/hc"
    const val FAQ = "https://www.faqsite.example/faq"

    fun makeHelpDeskUrl(systemLangCode: String) = "$HELP_DESK/$systemLangCode"
    fun makeFaqUrl(systemLangId: Int) = "$FAQ?lang_id=$systemLangId"
    fun makeExpiredPointInfoUrl(systemLangCode: String) =
        "$HELP_DESK/$systemLangCode/articles/7540437772185"
}
