/*
 * Decodes an attachment file record from remote JSON and maps it to the domain entity. Keys
 * missing from the JSON fall back to the defaults here, so decoding never needs every field.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import com.torberex.domain.model.pro.AttachmentFileEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * When decoding, file_id also accepts dt_req_file_id, file_size_str accepts size_str, and
 * char_count accepts file_size; encoding writes only the SerialName keys.
 */
@Serializable
data class AttachmentFileResponse(
    @SerialName("file_id")
    @JsonNames("dt_req_file_id")
    val file_id: Long = -1L,
    @SerialName("status")
    val status: String = "",
    @SerialName("content_url")
    val contentUrl: String = "",
    @SerialName("ext")
    val extension: String = "",
    @SerialName("file_size_str")
    @JsonNames("size_str")
    val file_size_str: String = "",
    @SerialName("char_count")
    @JsonNames("file_size")
    val char_count: Int? = 0,
    @SerialName("file_name")
    val fileName: String = ""
) : DataModel

/**
 * A JSON null for char_count arrives as null and becomes charLength 0.
 */
fun AttachmentFileResponse.toDomain(): AttachmentFileEntity {
    return AttachmentFileEntity(
        id = file_id,
        url = contentUrl,
        extension = extension,
        fileSize = file_size_str,
        charLength = char_count ?: 0,
        name = fileName
    )
}
