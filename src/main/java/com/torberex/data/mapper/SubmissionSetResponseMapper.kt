/*
 * Converts a submission set response into SubmissionSetEntity by turning its source, target and
 * final parts into the matching SubmissionEntity subtypes. Each part is checked and mapped on its
 * own.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.arcade.SubmissionSetResponse
import com.torberex.domain.model.arcade.SubmissionEntity
import com.torberex.domain.model.arcade.SubmissionSetEntity

internal object SubmissionSetResponseMapper : Mapper<SubmissionSetResponse, SubmissionSetEntity> {
    override fun mapDomain(input: SubmissionSetResponse): SubmissionSetEntity {
        return SubmissionSetEntity(
            source = input.source?.let {
                // A part maps to null when it is absent or its id or content is null. Because of
                // this check, the !! calls below run only after both fields are known to be set,
                // and the id is converted with toLong().
                if (it.id == null || it.content == null) return@let null
                SubmissionEntity.Source(
                    id = it.id!!.toLong(),
                    content = it.content!!
                )
            },
            target = input.target?.let {
                if (it.id == null || it.content == null) return@let null
                SubmissionEntity.Target(
                    id = it.id!!.toLong(),
                    content = it.content!!
                )
            },
            final = input.final?.let {
                if (it.id == null || it.content == null) return@let null
                SubmissionEntity.Final(
                    id = it.id!!.toLong(),
                    content = it.content!!
                )
            }
        )
    }
}
