/*
 * Copies the url, width and height of a remote thumbnail info into OverseasItemThumbnailInfo, with
 * no conversion or defaults.
 */
package com.torberex.data.mapper.store

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.store.OverseasItemThumbnailInfoResponse
import com.torberex.domain.model.store.OverseasItemThumbnailInfo

object OverseasItemThumbnailInfoResponseMapper : Mapper<OverseasItemThumbnailInfoResponse, OverseasItemThumbnailInfo> {
    override fun mapDomain(input: OverseasItemThumbnailInfoResponse): OverseasItemThumbnailInfo {
        return with(input){
            // The arguments are positional, so their order must match the constructor's
            // parameters.
            OverseasItemThumbnailInfo(url, width, height)
        }
    }
}
