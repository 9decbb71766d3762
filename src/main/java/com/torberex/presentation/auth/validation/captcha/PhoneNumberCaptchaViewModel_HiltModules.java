/*
 * Registers PhoneNumberCaptchaViewModel with Hilt under its fully qualified class name.
 * BindsModule adds the instance to a ViewModel map keyed by that string, and KeyModule adds the
 * identical string to a set of keys. Both strings must match exactly for the view model to be
 * found.
 */
package com.torberex.presentation.auth.validation.captcha;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PhoneNumberCaptchaViewModel_HiltModules {
  private PhoneNumberCaptchaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.auth.validation.captcha.PhoneNumberCaptchaViewModel")
    public abstract ViewModel binds(PhoneNumberCaptchaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      // Must stay identical to the StringKey on BindsModule.binds.
      return "com.torberex.presentation.auth.validation.captcha.PhoneNumberCaptchaViewModel";
    }
  }
}
