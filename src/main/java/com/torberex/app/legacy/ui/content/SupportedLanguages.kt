/*
 * Returns the languages that the shared LanguageCache instance lists under
 * DomainModel.DISCOVERY_SUPPORT, queried again on each invocation.
 */
package com.torberex.app.legacy.ui.content

import com.torberex.core.cache.LanguageCache
import com.torberex.core.domain.model.Language
import languageset.DomainModel

class SupportedLanguages: () -> List<Language> {
    override fun invoke(): List<Language> {
        return LanguageCache.instance().getLanguages(DomainModel.DISCOVERY_SUPPORT)
    }
}
