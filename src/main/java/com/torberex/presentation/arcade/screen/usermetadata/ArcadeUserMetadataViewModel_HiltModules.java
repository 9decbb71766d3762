/*
 * Registers ArcadeUserMetadataViewModel with Dagger multibindings. BindsModule binds it into a map
 * of ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a set
 * of String. The two string literals are identical, so the set entry names the map key.
 */
package com.torberex.presentation.arcade.screen.usermetadata;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArcadeUserMetadataViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two nested modules and is not
   * instantiated.
   */
  private ArcadeUserMetadataViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.usermetadata.ArcadeUserMetadataViewModel")
    public abstract ViewModel binds(ArcadeUserMetadataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.usermetadata.ArcadeUserMetadataViewModel";
    }
  }
}
