/*
 * Maps each abroad-delete result to the loading indicator. It is true only while Loading and false
 * once Success or Error arrives.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.domain.util.ApiResult
import kotlin.Unit

/**
 * [EditQualificationViewModel.deleteAbroadItem]
 */
internal class DeleteAbroadItemLoadingHandler(
    private val model: EditQualificationViewModel
) : suspend (ApiResult<Unit>) -> Unit {

    override suspend fun invoke(result: ApiResult<Unit>) {
        model.setLoadingEffect { result is ApiResult.Loading }
    }

}
