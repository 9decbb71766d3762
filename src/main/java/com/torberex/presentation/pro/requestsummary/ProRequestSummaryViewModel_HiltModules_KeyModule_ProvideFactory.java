/*
 * Exposes the summary view model's key string as a Dagger Factory with no fields. create always
 * hands back one shared instance, and both get and the static provide return KeyModule's string
 * after a non-null check.
 */
package com.torberex.presentation.pro.requestsummary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProRequestSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProRequestSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProRequestSummaryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Java builds this instance the first time InstanceHolder is accessed, under its class
     * initialization rules.
     */
    private static final ProRequestSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProRequestSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
