/*
 * Registers MyPointViewModel with Hilt under its fully qualified class name. BindsModule puts the
 * view model into a string-keyed map of ViewModel, and KeyModule adds the same string to a set of
 * strings.
 */
package com.torberex.presentation.mypage.screen.mypoint;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyPointViewModel_HiltModules {
  private MyPointViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string that KeyModule.provide returns; changing one without the
     * other leaves the map entry and the set entry out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.mypage.screen.mypoint.MyPointViewModel")
    public abstract ViewModel binds(MyPointViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.mypage.screen.mypoint.MyPointViewModel";
    }
  }
}
