/*
 * Forwards a content type selection to the page as ContentTypeSelected.
 */
package com.torberex.presentation.mypage

class ContentTypeSelectedAction(private val page: MyPage) : () -> Unit {
    override fun invoke() = page.dispatch(AccountInfoEffect.ContentTypeSelected)
}
