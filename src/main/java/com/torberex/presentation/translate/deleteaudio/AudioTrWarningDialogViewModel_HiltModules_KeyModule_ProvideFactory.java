/*
 * Supplies the view model's key string from KeyModule as a Factory, using one shared instance that
 * InstanceHolder creates lazily.
 */
package com.torberex.presentation.translate.deleteaudio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioTrWarningDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AudioTrWarningDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(AudioTrWarningDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AudioTrWarningDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudioTrWarningDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
