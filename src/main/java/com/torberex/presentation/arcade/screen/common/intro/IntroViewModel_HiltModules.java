/*
 * Registers IntroViewModel with Hilt's view model multibindings. KeyModule contributes the class's
 * full name to a set of strings, and BindsModule places the view model in a ViewModel map under
 * that same name.
 */
package com.torberex.presentation.arcade.screen.common.intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntroViewModel_HiltModules {
  private IntroViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.common.intro.IntroViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to the KeyModule literal if the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.common.intro.IntroViewModel")
    public abstract ViewModel binds(IntroViewModel vm);
  }
}
