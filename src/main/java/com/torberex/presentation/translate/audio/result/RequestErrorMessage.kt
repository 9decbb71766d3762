package com.torberex.presentation.translate.audio.result

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.request.ValidRequestCheck
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

/**
 * 요청 결과가 에러인 경우 에러 메시지를 반환하는 함수
 * 메시지가 없으면 기본 메시지를 반환합니다.
 *
 * @param apiResult 요청에 관한 응답 데이터
 * @return 에러 메시지
 */
internal class RequestErrorMessage(
    private val apiResult: ApiResult<Pair<ValidRequestCheck, Boolean>>
) : () -> String {
    override fun invoke(): String {
        // Precondition: apiResult must be ApiResult.Error; any other result makes this cast throw.
        val e = (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()
        // Falls back to disconnect_interval when there is no base exception or no message.
        return e?.message ?: LangSet.get("disconnect_interval")
    }
}
