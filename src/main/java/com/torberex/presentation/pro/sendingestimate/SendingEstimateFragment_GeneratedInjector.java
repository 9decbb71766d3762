/*
 * Declares one method through which a SendingEstimateFragment receives its injected members.
 */
package com.torberex.presentation.pro.sendingestimate;

public interface SendingEstimateFragment_GeneratedInjector {
  void injectSendingEstimateFragment(SendingEstimateFragment sendingEstimateFragment);
}
