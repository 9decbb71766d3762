package com.torberex.domain.model.service

import com.torberex.domain.model.DomainModel

/**
 * The app version the server announces and whether this install must or may update.
 */
data class VersionInfo(
    val currentVersionName: String,
    val updateState: UpdateState,
    val updateDownloadUrl: String
) : DomainModel {
    enum class UpdateState {
        Force, Recommend, Latest
    }
}
