/*
 * Declares the single method through which a ResetPasswordByPhoneFragment receives its injected
 * dependencies.
 */
package com.torberex.presentation.auth.reset.phone;

public interface ResetPasswordByPhoneFragment_GeneratedInjector {
  void injectResetPasswordByPhoneFragment(ResetPasswordByPhoneFragment resetPasswordByPhoneFragment);
}
