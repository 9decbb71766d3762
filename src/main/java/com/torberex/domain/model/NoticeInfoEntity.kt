/*
 * Holds one notice: a numeric id, a publish type, a title and a URL.
 */
package com.torberex.domain.model

data class NoticeInfoEntity(
    val id: Int,
    val publishType: String,
    val title: String,
    val url: String
) : DomainModel
