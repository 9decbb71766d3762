/*
 * Registers SplashViewModel with Hilt through two Dagger modules grouped in a class that cannot be
 * instantiated. BindsModule binds SplashViewModel into a String-keyed ViewModel map. KeyModule
 * contributes the same fully qualified name to a String set.
 */
package com.torberex.presentation.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Returns a constant, so every call adds the same single entry to the set.
      return "com.torberex.presentation.splash.SplashViewModel";
    }
  }
}
