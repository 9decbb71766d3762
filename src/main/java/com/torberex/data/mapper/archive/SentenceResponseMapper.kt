/*
 * Builds a Sentence from a SentenceResponse. It copies index and content and derives isEditable
 * from the editable value through fromYn.
 */
package com.torberex.data.mapper.archive

import com.torberex.data.ext.fromYn
import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.archive.SentenceResponse
import com.torberex.domain.model.request.Sentence

val SentenceResponseMapper = Mapper<SentenceResponse, Sentence> {
    Sentence(
        index = it.index,
        content = it.content,
        isEditable = fromYn(it.editable)
    )
}
