package com.torberex.domain.model.pro

import com.torberex.domain.model.DomainModel

import java.io.Serializable

/**
 * 파일 엔티티
 *
 * @property id 식별값
 * @property url 파일 url
 * @property extension 확장자
 * @property fileSize 파일 사이즈
 * @property charLength 글자 수
 * @property name 파일명
 */

data class AttachmentFileEntity(
    val id: Long,
    val url: String,
    val extension: String,
    val fileSize: String,
    val charLength: Int,
    val name: String,
) : DomainModel, Serializable
