/*
 * Builds a reducer that puts the given detail into the captured loaded state and takes isBlind
 * from that detail's content flag, so each page shows its own blind setting.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.domain.model.lite.LongTranslateRequestDetail

internal fun ChangePageUpdateState(
    loaded: PartLongTranslationDetailState.Loaded,
    detail: LongTranslateRequestDetail
): PartLongTranslationDetailState.() -> PartLongTranslationDetailState = {
    loaded.copy(
        detail = detail,
        isBlind = detail.content.isBlind
    )
}
