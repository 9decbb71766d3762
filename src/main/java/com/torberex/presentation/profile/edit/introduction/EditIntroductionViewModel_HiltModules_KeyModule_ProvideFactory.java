/*
 * Supplies the key string from KeyModule.provide through the Factory interface, throwing if that
 * string is null.
 */
package com.torberex.presentation.profile.edit.introduction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditIntroductionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditIntroductionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance on every call, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditIntroductionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class, so the shared instance is built only on the first create call, through lazy
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final EditIntroductionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditIntroductionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
