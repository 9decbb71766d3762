/*
 * Contract a component implements to inject fields into a SignUpBySnsFragment.
 */
package com.torberex.presentation.auth.signup.sns;

public interface SignUpBySnsFragment_GeneratedInjector {

  void injectSignUpBySnsFragment(SignUpBySnsFragment signUpBySnsFragment);
}
