/*
 * Holds popup data: id, typeCode and targetId are always set, while targetUrl, title, description
 * and imageUrl may be null.
 */
package com.torberex.domain.model.popup

import com.torberex.domain.model.DomainModel

data class PopupItem(
    val id: Long,
    val typeCode: String,
    val targetId: Long,
    val targetUrl: String?,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
): DomainModel
