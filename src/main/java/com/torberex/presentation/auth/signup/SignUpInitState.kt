/*
 * Builds the first sign-up state from the navigation arguments and an optional verification
 * result. The email prefills both the email and ID fields, and the verification data is merged
 * into the sign-up params.
 */
package com.torberex.presentation.auth.signup

import com.torberex.presentation.auth.SignUpArguments
import com.torberex.presentation.common.ext.beforeDomain
import com.torberex.presentation.common.model.VerifyResult

class SignUpInitState(
    private val signUpArgument: SignUpArguments,
    private val verifyResult: VerifyResult?
) : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        // The ID comes from the email through beforeDomain. isEnableEmail is true only when a
        // non-blank email was passed, and the password falls back to "" when params has no
        // password key.
        return state.copy(
            socialType = signUpArgument.signType,
            id = signUpArgument.email.beforeDomain,
            email = signUpArgument.email,
            isEnableEmail = signUpArgument.email.isNotBlank(),
            password = signUpArgument.params["password"] ?: "",
            signUpParams = if (verifyResult != null) {
                // Copies params into a new mutable map so the argument's map is not changed. Only
                // the verification fields that are non-null are added.
                signUpArgument.params.toMutableMap().apply {
                    verifyResult.run {
                        phoneNumber?.let {
                            put("tel", it)
                        }
                        authCode?.let {
                            put("auth_code", it)
                        }
                        said?.let {
                            put("sa_id", it)
                        }

                        // Whenever a verification result exists, this fixed value is written,
                        // replacing any country_calling_code already in params.
                        put("country_calling_code", "86")
                    }
                }
            } else {
                // Without a verification result, the argument's params map is used as it is.
                signUpArgument.params
            },
        )
    }
}
