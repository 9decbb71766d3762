package com.torberex.presentation.translate.audio.result

import com.torberex.domain.usecase.translate.CheckAudioDeleteDialogVisibleUseCase
import com.torberex.domain.util.ApiResult

/**
 * 녹음을 삭제하기 위한 경고창 출력 여부를 알아오는 함수
 *
 * @param useCase CheckAudioDeleteDialogVisibleUseCase
 * @return 경고창 출력 여부 결과
 */
internal suspend fun checkAudioDeleteDialogVisibleAsync(
    useCase: CheckAudioDeleteDialogVisibleUseCase
): ApiResult<Boolean> =
    useCase(Unit)
