/*
 * Forwards a period selection to the page as PeriodSelected.
 */
package com.torberex.presentation.mypage

class PeriodSelectedAction(private val page: MyPage) : () -> Unit {
    override fun invoke() = page.dispatch(AccountInfoEffect.PeriodSelected)
}
