/*
 * Registers SttQcMissionGuideViewModel through two Dagger modules. KeyModule adds the class's
 * fully qualified name to a multibound set of strings. BindsModule puts the view model into a
 * multibound ViewModel map under that same name as its key.
 */
package com.torberex.presentation.arcade.screen.sttqc.missionguide;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SttQcMissionGuideViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class, which only groups the two modules, from being
   * instantiated.
   */
  private SttQcMissionGuideViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey in BindsModule character for character, since the set entry and
      // the map key name the same view model.
      return "com.torberex.presentation.arcade.screen.sttqc.missionguide.SttQcMissionGuideViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.sttqc.missionguide.SttQcMissionGuideViewModel")
    public abstract ViewModel binds(SttQcMissionGuideViewModel vm);
  }
}
