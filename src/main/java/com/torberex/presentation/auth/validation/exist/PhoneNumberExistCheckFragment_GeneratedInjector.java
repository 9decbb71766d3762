/*
 * Declares the single method a component uses to inject a PhoneNumberExistCheckFragment.
 */
package com.torberex.presentation.auth.validation.exist;

public interface PhoneNumberExistCheckFragment_GeneratedInjector {
  void injectPhoneNumberExistCheckFragment(
      PhoneNumberExistCheckFragment phoneNumberExistCheckFragment);
}
