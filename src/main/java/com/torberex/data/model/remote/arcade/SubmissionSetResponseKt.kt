/*
 * Converts a SubmissionSetResponse into a SubmissionSetEntity, wrapping each of its three
 * submissions in the matching SubmissionEntity subtype.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.domain.model.arcade.SubmissionEntity
import com.torberex.domain.model.arcade.SubmissionSetEntity

// Submissions without an id or content map to null.
fun SubmissionSetResponse.toDomain(): SubmissionSetEntity {
    // The takeIf checks ensure id and content are non-null before the !! assertions inside run are
    // reached.
    return SubmissionSetEntity(
        source = source?.takeIf { it.id != null && it.content != null }?.run {
            // Inside run, id and content refer to this submission, and id is converted with toLong
            // for the entity.
            SubmissionEntity.Source(id = id!!.toLong(), content = content!!)
        },
        target = target?.takeIf { it.id != null && it.content != null }?.run {
            SubmissionEntity.Target(id = id!!.toLong(), content = content!!)
        },
        final = final?.takeIf { it.id != null && it.content != null }?.run {
            SubmissionEntity.Final(id = id!!.toLong(), content = content!!)
        }
    )
}
