/*
 * Hands SendingEstimateViewModel's key string to Dagger from a factory with no fields. get
 * delegates to the static provide, which null-checks the string from KeyModule.
 */
package com.torberex.presentation.pro.sendingestimate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendingEstimateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SendingEstimateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SendingEstimateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building the instance until create first touches it.
     */
    private static final SendingEstimateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendingEstimateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
