/*
 * Registers AiPlusHomeViewModel with Hilt's view model multibindings: BindsModule puts the
 * instance into a map under the class name, and KeyModule adds the same name to a string set. The
 * two string literals must stay identical, or the key and the map entry no longer match.
 */
package com.torberex.presentation.aiplus.screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AiPlusHomeViewModel_HiltModules {
  private AiPlusHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.aiplus.screen.AiPlusHomeViewModel")
    public abstract ViewModel binds(AiPlusHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.aiplus.screen.AiPlusHomeViewModel";
    }
  }
}
