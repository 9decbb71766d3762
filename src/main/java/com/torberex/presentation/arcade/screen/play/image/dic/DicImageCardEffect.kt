/*
 * Declares the sealed set of view effects for this image card screen, such as opening a
 * BoxingImage full-screen.
 */
package com.torberex.presentation.arcade.screen.play.image.dic

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.model.BoxingImage

sealed interface DicImageCardEffect : ViewEffect {

    /**
     * 이미지 전체 보기로 이동
     */
    data class NavigateToImageViewer(val image: BoxingImage) : DicImageCardEffect

}
