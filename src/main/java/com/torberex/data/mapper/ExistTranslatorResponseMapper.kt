/*
 * Renames the source and destination language ids to fromLanguageId and toLanguageId. fromYn turns
 * the exists flag into a boolean, giving one ExistTranslator per response.
 */
package com.torberex.data.mapper

import com.torberex.data.ext.fromYn
import com.torberex.data.model.remote.translate.ExistTranslatorResponse
import com.torberex.domain.model.translate.ExistTranslator

object ExistTranslatorResponseMapper : Mapper<ExistTranslatorResponse, ExistTranslator> {
    override fun mapDomain(input: ExistTranslatorResponse): ExistTranslator {
        return ExistTranslator(
            fromLanguageId = input.srcLangId,
            toLanguageId = input.dstLangId,
            exists = input.exists.fromYn()
        )
    }

}
