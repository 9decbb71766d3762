/*
 * Turns a failure from the result stream into either a warning or a request-limit action on the
 * home screen, using the Loaded snapshot given at construction as the base for the new state.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.core.exception.BaseException
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.util.LocalLangSet
import com.torberex.presentation.common.langset.LangSet
import java.net.SocketException
import java.net.UnknownHostException
import retrofit2.HttpException

class AiPlusResultErrorHandler(
    private val viewModel: AiPlusHomeViewModel,
    private val loaded: AiPlusHomeState.Loaded
) {
    suspend fun handle(throwable: Throwable) {
        // The server's error code comes in the body of an HTTP error.
        val e = if (throwable is HttpException) throwable.asBaseExceptionOrNull() ?: throwable else throwable
        if (e is BaseException) {
            when (e.code) {
                // request limit error codes
                24201,
                24202 -> {
                    viewModel.processRequestLimit()
                }

                else -> {
                    // Any other server code shows its message as a too-many-requests warning.
                    viewModel.setState(TooMuchRequestState(loaded, e))
                }
            }
        } else {
            // Only the cause is checked, so a network exception that is thrown directly, with no
            // cause, still gets the generic retry text.
            val errorMessage = e.cause?.let {
                when (it) {
                    is UnknownHostException, is SocketException -> {
                        LocalLangSet.getServerConnectFail()
                    }

                    else -> {
                        LangSet.get("toast_try_again")
                    }
                }
            } ?: LangSet.get("toast_try_again")
            viewModel.setState(EtcWarningState(loaded, errorMessage))
        }
    }
}
