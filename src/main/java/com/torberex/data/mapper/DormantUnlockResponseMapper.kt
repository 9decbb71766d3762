/*
 * Maps the dormant-unlock response to DormantUnlock. fromYn converts the promotion flag, and
 * points passes through unchanged as point.
 */
package com.torberex.data.mapper

import com.torberex.data.ext.fromYn
import com.torberex.data.model.remote.DormantUnlockResponse
import com.torberex.domain.model.auth.DormantUnlock

object DormantUnlockResponseMapper : Mapper<DormantUnlockResponse, DormantUnlock> {
    override fun mapDomain(input: DormantUnlockResponse): DormantUnlock {
        return DormantUnlock(
            isInPromotion = input.isInPromotion.fromYn(),
            point = input.points,
        )
    }

}
