/*
 * Supplies the mode-change completion effect as a reusable function object.
 */
package com.torberex.presentation.mypage.screen

object ChangeModeCompleteEffect : () -> MyPageEffect {
    override fun invoke(): MyPageEffect = MyPageEffect.ChangeModeComplete
}
