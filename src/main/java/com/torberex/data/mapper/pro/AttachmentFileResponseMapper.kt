package com.torberex.data.mapper.pro

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.archive.AttachmentFileResponse
import com.torberex.domain.model.pro.AttachmentFile

/**
 * A null char_count becomes 0, so charLength is never null; every other field is copied as is.
 */
val AttachmentFileResponseMapper = Mapper<AttachmentFileResponse, AttachmentFile> { res ->
    AttachmentFile(
        id = res.file_id,
        url = res.contentUrl,
        extension = res.extension,
        fileSize = res.file_size_str,
        charLength = res.char_count ?: 0,
        name = res.fileName
    )
}
