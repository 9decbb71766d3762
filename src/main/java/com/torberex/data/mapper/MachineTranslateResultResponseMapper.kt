package com.torberex.data.mapper

import com.torberex.data.model.remote.lite.MachineTranslateResultListResponse
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.lite.MachineTranslateResult
import java.util.Locale

object MachineTranslateResultResponseMapper : Mapper<MachineTranslateResultListResponse, DomainListModel<MachineTranslateResult>> {

    override fun mapDomain(input: MachineTranslateResultListResponse): DomainListModel<MachineTranslateResult> {
        return DomainListModel(input.mtList.map {
            // isTranslated picks the variant; only Supported carries the translated text,
            // didUserLike and the list-level canRecommend and canUseMt flags.
            if (it.isTranslated) {
                // mtServiceText uppercases mtType with the default locale; under a Turkish locale
                // "i" becomes dotted "İ".
                MachineTranslateResult.Supported(
                    mtId = it.id,
                    mtServiceName = it.mtType,
                    mtServiceText = it.mtType.uppercase(Locale.getDefault()),
                    mtFillIconUrl = it.mtColorLight,
                    mtOutlineIconUrl = it.mtColorDark,
                    likeCount = it.likeCount,
                    translatedText = it.mtContent,
                    didUserLike = it.didUserLike,
                    canLike = input.canRecommend,
                    canUse = input.canUseMt
                )
            } else {
                MachineTranslateResult.NotSupported(
                    mtId = it.id,
                    mtServiceName = it.mtType,
                    mtServiceText = it.mtType.uppercase(Locale.getDefault()),
                    mtFillIconUrl = it.mtColorLight,
                    mtOutlineIconUrl = it.mtColorDark,
                    likeCount = it.likeCount
                )
            }
        })
    }
}
