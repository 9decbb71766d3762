/*
 * Registers TutorialEndViewModel through two Dagger modules. KeyModule adds the class's fully
 * qualified name to a multibound string set. BindsModule maps that same name to the view model in
 * a multibound ViewModel map.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorialend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TutorialEndViewModel_HiltModules {
  /**
   * The private constructor keeps this class, which only groups the two modules, from being
   * instantiated.
   */
  private TutorialEndViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey in BindsModule character for character, since both name the same
      // view model.
      return "com.torberex.presentation.arcade.screen.sttqc.tutorialend.TutorialEndViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.sttqc.tutorialend.TutorialEndViewModel")
    public abstract ViewModel binds(TutorialEndViewModel vm);
  }
}
