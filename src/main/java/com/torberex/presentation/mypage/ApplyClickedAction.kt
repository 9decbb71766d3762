/*
 * Forwards an apply click to the page as the ApplyClicked effect.
 */
package com.torberex.presentation.mypage

class ApplyClickedAction(private val page: MyPage) : () -> Unit {
    override fun invoke() = page.dispatch(AccountInfoEffect.ApplyClicked)
}
