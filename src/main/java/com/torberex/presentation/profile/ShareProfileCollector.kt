/*
 * Handles each result of the share-link request: success sets a share effect with the description
 * and short URL, error sets a toast, and loading does nothing.
 */
package com.torberex.presentation.profile

import com.torberex.domain.model.util.ShortUrlEntity
import com.torberex.domain.util.ApiResult

import kotlinx.coroutines.flow.FlowCollector

internal class ShareProfileCollector(
    private val viewModel: ProfileViewModel,
    private val description: String
) : FlowCollector<ApiResult<ShortUrlEntity>> {

    override suspend fun emit(value: ApiResult<ShortUrlEntity>) {
        when (value) {
            is ApiResult.Loading -> {}
            is ApiResult.Success -> {
                viewModel.setEffect(
                    ShareProfileSuccessEffect(description, value)
                )
            }
            is ApiResult.Error -> {
                // The message builder casts its result to Error, so it must only receive Error
                // results.
                viewModel.setToastEffect(ShareProfileErrorMessage(value))
            }
        }
    }
}
