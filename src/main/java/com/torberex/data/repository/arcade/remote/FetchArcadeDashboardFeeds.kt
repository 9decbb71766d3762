/*
 * Fetches the arcade dashboard feeds from the API, giving an empty list when the response is null.
 */
package com.torberex.data.repository.arcade.remote

import com.torberex.data.model.remote.arcade.ArcadeDashboardFeedResponse

suspend fun ArcadeRemoteDateSourceImpl.fetchArcadeDashboardFeeds(): List<ArcadeDashboardFeedResponse> {
    return arcadeApi.getArcadeDashboardFeeds().orEmpty()
}
