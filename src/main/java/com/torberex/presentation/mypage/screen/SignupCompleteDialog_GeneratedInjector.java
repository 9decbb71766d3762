/*
 * Declares the hook through which a SignupCompleteDialog receives its injected members.
 */
package com.torberex.presentation.mypage.screen;

public interface SignupCompleteDialog_GeneratedInjector {
  void injectSignupCompleteDialog(SignupCompleteDialog signupCompleteDialog);
}
