/*
 * Handles the result of loading the service info together with a language id. On Error it picks a
 * language id from the device locale and requests the network error dialog. On Success it stores a
 * Loaded state, requests the layout direction change and then calls navigateToNext. Loading
 * results are ignored.
 */
package com.torberex.presentation.splash

import com.torberex.domain.LanguageConst
import com.torberex.domain.ext.systemLocaleLanguage
import com.torberex.domain.model.service.ServiceInfoEntity
import com.torberex.domain.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class ServiceInfoCollector(
    private val viewModel: SplashViewModel
) : FlowCollector<ApiResult<Pair<ServiceInfoEntity, Int>>> {
    override suspend fun emit(result: ApiResult<Pair<ServiceInfoEntity, Int>>) {
        when (result) {
            is ApiResult.Error -> {
                // No language id came back, so it is taken from the default Locale. Each of the
                // four listed language codes maps to its own id.
                val systemLanguageId = when (Locale.getDefault().systemLocaleLanguage()) {
                    LanguageConst.Korean.code -> {
                        LanguageConst.Korean.id
                    }
                    LanguageConst.English.code -> {
                        LanguageConst.English.id
                    }
                    LanguageConst.SimplifiedChinese.code -> {
                        LanguageConst.SimplifiedChinese.id
                    }
                    LanguageConst.TraditionalChinese.code -> {
                        LanguageConst.TraditionalChinese.id
                    }
                    else -> {
                        // Any other locale language falls back to the English id.
                        LanguageConst.English.id
                    }
                }
                viewModel.setEffect(NetworkErrorDialogEffect(systemLanguageId))
            }
            is ApiResult.Loading -> Unit
            is ApiResult.Success -> {
                val (serviceInfo, systemLanguageId) = result.data

                // The state is stored and the layout effect is set before navigateToNext is
                // called.
                viewModel.setState(LoadedStateReducer(serviceInfo, systemLanguageId))
                viewModel.setEffect(ChangeLayoutDirectionEffect(systemLanguageId))
                viewModel.navigateToNext()
            }
        }
    }
}
