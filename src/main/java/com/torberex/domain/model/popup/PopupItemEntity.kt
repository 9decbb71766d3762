package com.torberex.domain.model.popup

import com.torberex.domain.model.DomainModel

/**
 * 팝업 아이템 엔티티
 *
 * @property id 식별값
 * @property typeCode D-디테일페이지 / L-외부 링크
 * @property targetId typeCode = D 일 때, 특정 페이지 식별값
 * @property title 제목
 * @property description 설명
 * @property imageUrl 이미지 url
 */

data class PopupItemEntity(
    val id: Long,
    val typeCode: String,
    val targetId: Long,
    val targetUrl: String?,
    val title: String?,
    val description: String?,
    val imageUrl: String?
) : DomainModel
