/*
 * Effect factory pairing a translated result's content with a short link.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.domain.model.util.ShortUrlEntity
import com.torberex.presentation.lite.UserTranslateResultUiModel

internal class ShareTranslatedSentenceEffect(
    private val item: UserTranslateResultUiModel,
    private val shortUrl: ShortUrlEntity,
) : () -> ReqTranslationDetailEffect {
    override fun invoke(): ReqTranslationDetailEffect {
        // Both values are read from the held objects when invoked, not when the factory is built,
        // and go into one ShareEffect.
        return ReqTranslationDetailEffect.ShareEffect(item.content, shortUrl.url)
    }
}
