/*
 * Registers ParticipateIntroViewModel with the ViewModel multibindings. BindsModule puts the
 * ViewModel into a map keyed by its fully qualified class name. KeyModule adds that same name to a
 * set of strings, so the two literals must stay identical for a lookup by key to find the map
 * entry.
 */
package com.torberex.presentation.participate.intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ParticipateIntroViewModel_HiltModules {
  private ParticipateIntroViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.participate.intro.ParticipateIntroViewModel")
    public abstract ViewModel binds(ParticipateIntroViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.participate.intro.ParticipateIntroViewModel";
    }
  }
}
