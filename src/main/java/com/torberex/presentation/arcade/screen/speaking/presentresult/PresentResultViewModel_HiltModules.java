/*
 * Registers PresentResultViewModel with Hilt through two modules. KeyModule adds the class's fully
 * qualified name to a string set. BindsModule puts the view model into a ViewModel map under that
 * same name.
 */
package com.torberex.presentation.arcade.screen.speaking.presentresult;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PresentResultViewModel_HiltModules {
  private PresentResultViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.speaking.presentresult.PresentResultViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must equal the string KeyModule returns, or the set entry and the map entry
     * stop naming the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.speaking.presentresult.PresentResultViewModel")
    public abstract ViewModel binds(PresentResultViewModel vm);
  }
}
