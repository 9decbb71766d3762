package com.torberex.presentation.auth.signin

import com.torberex.presentation.auth.SignType

/**
 * 로그인 방식 목록을 설정할 때 invoke 함수
 */
class SignInViewModelSignTypeListSetState(private val signTypeList: List<SignType>) :
    Function1<SignInState, SignInState> {

    /**
     * The given list replaces the previous one wholesale; an empty list is kept.
     */
    override fun invoke(signInState: SignInState) =
        signInState.copy(signTypeList = signTypeList)
}
