/*
 * Declares the common shape of archive feed entries: an id, an optional user, a field entity and a
 * creation time.
 */
package com.torberex.domain.model.archive

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.request.FieldEntity
import com.torberex.domain.model.request.SimpleUserInfoEntity

sealed interface ArchiveFeed : DomainModel {
    val id: Long
    /**
     * Nullable, so an entry may have no user.
     */
    val user: SimpleUserInfoEntity?
    val fieldEntity: FieldEntity
    val createTime: LocalTimeStamp
}
