/*
 * Collects the user private info result and reacts to its outcome. On success it maps the entity
 * to its UI model, derives an email provider address from the email and asks the view model to
 * open it in a web view. On error it shows a toast built from the error.
 */
package com.torberex.presentation.translate.home

import com.torberex.domain.model.user.UserPrivateInfoEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.common.util.EmailUtils
import kotlinx.coroutines.flow.FlowCollector

internal class EmailVerificationCollector(
    private val viewModel: TranslateHomeViewModel,
) : FlowCollector<ApiResult<UserPrivateInfoEntity>> {
    override suspend fun emit(apiResult: ApiResult<UserPrivateInfoEntity>) {
        // Loading is ignored, and a success whose email yields no provider address emits no
        // effect.
        when (apiResult) {
            is ApiResult.Loading -> return
            is ApiResult.Success -> apiResult.data.toUiModel()
                .email
                .let { email ->
                    EmailUtils.createEmailProviderAddressOrNull(email)?.let { emailAddress ->
                        viewModel.setEffect(
                            EmailVerificationWebViewEffect(emailAddress)
                        )
                    }
                }
            is ApiResult.Error -> {
                // The message is passed as a lambda; its Error cast holds because this branch only
                // sees errors.
                viewModel.setToastEffect(EmailVerificationErrorMessage(apiResult))
            }
        }
    }
}
