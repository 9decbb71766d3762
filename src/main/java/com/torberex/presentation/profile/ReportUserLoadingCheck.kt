/*
 * Reports whether a user-report result is still Loading when invoked.
 */
package com.torberex.presentation.profile

import com.torberex.domain.util.ApiResult

internal class ReportUserLoadingCheck(private val result: ApiResult<Unit>) : () -> Boolean {
    override fun invoke(): Boolean = result is ApiResult.Loading
}
