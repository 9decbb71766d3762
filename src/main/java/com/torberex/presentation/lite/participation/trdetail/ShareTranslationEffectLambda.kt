/*
 * Builds the share effect from the translation's content and the short URL's url, read each time
 * it is invoked.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.domain.model.util.ShortUrlEntity
import com.torberex.presentation.lite.UserTranslateResultUiModel

class ShareTranslationEffectLambda(
    private val item: UserTranslateResultUiModel,
    private val shortUrl: ShortUrlEntity
) : () -> PartTranslationDetailEffect {
    override fun invoke() =
        PartTranslationDetailEffect.ShareTranslation(item.content, shortUrl.url)
}
