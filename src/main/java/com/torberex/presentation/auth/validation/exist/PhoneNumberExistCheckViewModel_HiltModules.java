/*
 * Registers PhoneNumberExistCheckViewModel with Hilt under its fully qualified class name.
 * BindsModule contributes the view model to a string-keyed ViewModel map, and KeyModule
 * contributes the same string to a key set. Lookup depends on both strings matching exactly.
 */
package com.torberex.presentation.auth.validation.exist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PhoneNumberExistCheckViewModel_HiltModules {
  private PhoneNumberExistCheckViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.auth.validation.exist.PhoneNumberExistCheckViewModel")
    public abstract ViewModel binds(PhoneNumberExistCheckViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      // Must stay identical to the StringKey on BindsModule.binds.
      return "com.torberex.presentation.auth.validation.exist.PhoneNumberExistCheckViewModel";
    }
  }
}
