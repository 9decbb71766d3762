/*
 * Pairs an SttQc card with popup info; either field may be null.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class SttQcPlayEntity(
    val sttQcCard: SttQcCardEntity?,
    val playPopupInfo: PlayPopupInfoEntity?
) : DomainModel
