/*
 * Forwards a card type selection to the page as CardTypeSelected.
 */
package com.torberex.presentation.mypage

class CardTypeSelectedAction(private val page: MyPage) : () -> Unit {
    override fun invoke() = page.dispatch(AccountInfoEffect.CardTypeSelected)
}
