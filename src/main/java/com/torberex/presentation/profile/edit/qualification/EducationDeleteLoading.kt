/*
 * Turns the loading effect on for a Loading result and off for any other result.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.domain.util.ApiResult

private fun EditQualificationViewModel.setEducationDeleteLoading(result: ApiResult<Unit>) {
    setLoadingEffect { result is ApiResult.Loading }
}
