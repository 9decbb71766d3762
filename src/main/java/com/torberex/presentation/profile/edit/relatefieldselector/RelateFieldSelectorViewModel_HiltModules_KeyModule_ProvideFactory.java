/*
 * Supplies the view model's key string for the set contributed by KeyModule, through one shared
 * stateless factory instance.
 */
package com.torberex.presentation.profile.edit.relatefieldselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RelateFieldSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the holder's single instance, which the nested class creates only on first access.
   */
  public static RelateFieldSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of letting a null from KeyModule.provide reach the string set.
    return Preconditions.checkNotNullFromProvides(RelateFieldSelectorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RelateFieldSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RelateFieldSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
