/*
 * Declares the single method a component uses to inject a PhoneNumberCaptchaFragment.
 */
package com.torberex.presentation.auth.validation.captcha;

public interface PhoneNumberCaptchaFragment_GeneratedInjector {
  void injectPhoneNumberCaptchaFragment(PhoneNumberCaptchaFragment phoneNumberCaptchaFragment);
}
