/*
 * Builds the web-page action for the FAQ entry, picking FAQ or support page by build type; the
 * language code comes from the state captured at construction, not from the state at the time of
 * invoke.
 */
package com.torberex.presentation.mypage.mypoint

import com.torberex.presentation.common.langset.LangSet
import kotlin.jvm.functions.Function0
import web.WebUrls

/**
 * FAQ 페이지 이동 액션
 */
internal class FaqPageAction(
    private val buildType: String,
    private val systemLangId: Int,
    private val currentState: MyPointState
) : Function0<MyPointAction> {
    override fun invoke(): MyPointAction {
        // Exact, case-sensitive match: only the "china" build uses the numeric language id, and
        // every other build opens the support page.
        return if (buildType == "china") {
            MyPointAction.OpenWebPage(
                url = WebUrls.faqUrl(systemLangId),
                title = LangSet.getString("faq")
            )
        } else {
            MyPointAction.OpenWebPage(
                url = WebUrls.supportUrl(currentState.systemLanguageCode),
                title = LangSet.getString("torberex_support_ttl")
            )
        }
    }
}
