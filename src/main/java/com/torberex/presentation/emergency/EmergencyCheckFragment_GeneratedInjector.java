/*
 * Declares the single method through which an EmergencyCheckFragment receives its injected
 * dependencies.
 */
package com.torberex.presentation.emergency;

public interface EmergencyCheckFragment_GeneratedInjector {
  void injectEmergencyCheckFragment(EmergencyCheckFragment fragment);
}
