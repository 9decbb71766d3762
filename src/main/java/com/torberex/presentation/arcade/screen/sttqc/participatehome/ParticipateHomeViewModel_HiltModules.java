/*
 * Contributes ParticipateHomeViewModel to two Dagger multibindings. An abstract binding inserts
 * the instance into a String-keyed ViewModel map, and a static provider adds a String to a set.
 * Both use the view model's fully qualified class name.
 */
package com.torberex.presentation.arcade.screen.sttqc.participatehome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ParticipateHomeViewModel_HiltModules {
  private ParticipateHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey literal must equal the string KeyModule returns, so the map entry and set
     * entry refer to this view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.sttqc.participatehome.ParticipateHomeViewModel")
    public abstract ViewModel binds(ParticipateHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.sttqc.participatehome.ParticipateHomeViewModel";
    }
  }
}
