/*
 * Gives toast text for a failed identified-info request: the base exception's message when
 * available, otherwise the localized "disconnect_interval" string.
 */
package com.torberex.presentation.store.purchase

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.user.UserIdentifiedInfoEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

internal class IdentifiedInfoErrorMessage(
    private val apiResult: ApiResult<UserIdentifiedInfoEntity>
) : () -> String {
    override fun invoke(): String {
        // The cast throws for non-Error results; the shown collector only builds this in its Error
        // branch.
        return (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message
            ?: LangSet.get("disconnect_interval")
    }
}
