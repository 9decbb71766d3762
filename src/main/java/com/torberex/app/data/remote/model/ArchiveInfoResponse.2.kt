/*
 * Converts an ArchiveInfoResponse into an ArchiveInfo that carries only its count.
 */
package com.torberex.app.data.remote.model

import l4.ArchiveInfo

fun ArchiveInfoResponse.toArchiveInfo(): ArchiveInfo {
    return ArchiveInfo(
        this.count
    )
}
