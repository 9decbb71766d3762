/*
 * Registers TutorialViewModel through two Dagger modules. KeyModule adds the class's fully
 * qualified name to a multibound string set. BindsModule binds the view model into a multibound
 * ViewModel map under that same name.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TutorialViewModel_HiltModules {
  /**
   * The private constructor keeps this grouping class from being instantiated.
   */
  private TutorialViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey in BindsModule exactly, because the two entries refer to the
      // same view model.
      return "com.torberex.presentation.arcade.screen.sttqc.tutorial.TutorialViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.sttqc.tutorial.TutorialViewModel")
    public abstract ViewModel binds(TutorialViewModel vm);
  }
}
