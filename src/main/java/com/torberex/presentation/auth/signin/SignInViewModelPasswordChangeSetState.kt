package com.torberex.presentation.auth.signin

/**
 * ui에서 사용자가 입력한 PASSWORD가 변경되었을 때 invoke 함수
 */
class SignInViewModelPasswordChangeSetState(private val changedPassword: String) :
    Function1<SignInState, SignInState> {

    /**
     * Replaces only the password; id and other fields keep their values.
     */
    override fun invoke(signInState: SignInState) =
        signInState.copy(password = changedPassword)
}
