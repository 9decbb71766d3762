/*
 * Supplies the captcha view model's key string as a Dagger Factory. One stateless instance is kept
 * in a holder class, created on first use of create. provide forwards to KeyModule.provide and
 * fails if that ever returns null.
 */
package com.torberex.presentation.auth.validation.captcha;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneNumberCaptchaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhoneNumberCaptchaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PhoneNumberCaptchaViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building INSTANCE until create first touches it, and class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final PhoneNumberCaptchaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneNumberCaptchaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
