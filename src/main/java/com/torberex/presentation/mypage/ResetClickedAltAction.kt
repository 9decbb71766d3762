/*
 * Also forwards a reset click to the page as ResetClicked.
 */
package com.torberex.presentation.mypage

class ResetClickedAltAction(private val page: MyPage) : () -> Unit {
    override fun invoke() = page.dispatch(AccountInfoEffect.ResetClicked)
}
