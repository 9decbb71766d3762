/*
 * Copies the url, width and height of a remote picture info into OverseasItemPictureInfo, with no
 * conversion or defaults.
 */
package com.torberex.data.mapper.store

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.store.OverseasItemPictureInfoResponse
import com.torberex.domain.model.store.OverseasItemPictureInfo

object OverseasItemPictureInfoResponseMapper : Mapper<OverseasItemPictureInfoResponse, OverseasItemPictureInfo> {
    override fun mapDomain(input: OverseasItemPictureInfoResponse): OverseasItemPictureInfo {
        return with(input){
            // The arguments are positional, so their order must match the constructor's
            // parameters.
            OverseasItemPictureInfo(url, width, height)
        }
    }
}
