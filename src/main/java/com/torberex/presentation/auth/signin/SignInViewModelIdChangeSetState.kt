package com.torberex.presentation.auth.signin

/**
 * ui에서 사용자가 입력한 ID 값이 변경되었을 때 invoke 함수
 */
class SignInViewModelIdChangeSetState(
    private val changedId: String
) : Function1<SignInState, SignInState> {

    /**
     * Replaces only the id; an empty string is stored as given.
     */
    override fun invoke(signInState: SignInState) =
        signInState.copy(id = changedId)
}
