/*
 * Maps the decoded remote language entry onto the local LanguageInfo model.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.local.LanguageInfo

/**
 * Copies all thirteen fields unchanged by named argument, so the isProPf/isProTr order swap is
 * harmless and the flags stay strings.
 */
internal fun LanguageInfoResponse.toExternalModel() = LanguageInfo(
    id = this.id,
    name = this.name,
    code = this.code,
    origin = this.origin,
    local = this.local,
    isNativeLang = this.isNativeLang,
    isSupportLangSet = this.isSupportLangSet,
    isSupportTr = this.isSupportTr,
    isCrowdTr = this.isCrowdTr,
    isCrowdPf = this.isCrowdPf,
    isProPf = this.isProPf,
    isProTr = this.isProTr,
    isSupportArcade = this.isSupportArcade
)
