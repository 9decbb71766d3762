package com.torberex.data.mapper

import com.torberex.data.model.remote.lite.MachineTranslateResultListResponse
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.lite.MachineTranslateResult
import java.util.Locale

object MachineTranslateResultResponseMapper : Mapper<MachineTranslateResultListResponse, DomainListModel<MachineTranslateResult>> {

    override fun mapDomain(input: MachineTranslateResultListResponse): DomainListModel<MachineTranslateResult> {
        return DomainListModel(input.mtList.map {
            // isTranslated picks the variant; only Supported carries the translated text,
            // hasLike and the list-level canRecommend and canUseMt flags.
            if (it.isTranslated) {
                // name uppercases mtType with the root locale, so the result does not
                // depend on the device locale.
                MachineTranslateResult.Supported(
                    id = it.id,
                    type = it.mtType,
                    name = it.mtType.uppercase(Locale.ROOT),
                    mtColorLight = it.mtColorLight,
                    mtColorDark = it.mtColorDark,
                    likeCount = it.likeCount,
                    content = it.mtContent,
                    hasLike = it.didUserLike,
                    canRecommend = input.canRecommend,
                    canUseMT = input.canUseMt
                )
            } else {
                MachineTranslateResult.NotSupported(
                    id = it.id,
                    type = it.mtType,
                    name = it.mtType.uppercase(Locale.ROOT),
                    mtColorLight = it.mtColorLight,
                    mtColorDark = it.mtColorDark,
                    likeCount = it.likeCount
                )
            }
        })
    }
}
