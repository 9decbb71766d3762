/*
 * Builds a Field from a FieldResponse: a null id becomes -1 and a null name becomes an empty
 * string.
 */
package com.torberex.data.mapper.archive

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.archive.FieldResponse
import com.torberex.domain.model.request.Field

val FieldResponseMapper = Mapper<FieldResponse, Field> {
    Field(id = it.id ?: -1, name = it.name ?: "")
}
