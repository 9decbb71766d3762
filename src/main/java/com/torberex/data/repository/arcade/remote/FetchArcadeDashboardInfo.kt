/*
 * Fetches the arcade dashboard info from the API and returns the response unchanged.
 */
package com.torberex.data.repository.arcade.remote

import com.torberex.data.model.remote.arcade.ArcadeDashboardResponse

suspend fun ArcadeRemoteDateSourceImpl.fetchArcadeDashboardInfo(): ArcadeDashboardResponse {
    return arcadeApi.getArcadeDashboardInfo()
}
