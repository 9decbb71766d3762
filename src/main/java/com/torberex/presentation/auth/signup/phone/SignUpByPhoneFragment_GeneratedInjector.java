/*
 * Declares the single method a component uses to inject a SignUpByPhoneFragment.
 */
package com.torberex.presentation.auth.signup.phone;

public interface SignUpByPhoneFragment_GeneratedInjector {
  void injectSignUpByPhoneFragment(SignUpByPhoneFragment signUpByPhoneFragment);
}
