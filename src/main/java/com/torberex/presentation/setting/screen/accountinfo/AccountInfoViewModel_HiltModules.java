/*
 * Registers AccountInfoViewModel with Hilt through two Dagger modules that must agree on one key
 * string. BindsModule puts the view model into a map of ViewModels keyed by the class's fully
 * qualified name. KeyModule adds the same name to a set of strings.
 */
package com.torberex.presentation.setting.screen.accountinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountInfoViewModel_HiltModules {
  private AccountInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match exactly the string in KeyModule.provide; the two literals are kept
     * identical.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.setting.screen.accountinfo.AccountInfoViewModel")
    public abstract ViewModel binds(AccountInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the view model's fully qualified name as one element of a set of strings.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.setting.screen.accountinfo.AccountInfoViewModel";
    }
  }
}
