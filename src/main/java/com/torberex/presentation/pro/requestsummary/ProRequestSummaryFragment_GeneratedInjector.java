/*
 * Declares one method that hands a ProRequestSummaryFragment over for member injection.
 */
package com.torberex.presentation.pro.requestsummary;

public interface ProRequestSummaryFragment_GeneratedInjector {
  void injectProRequestSummaryFragment(ProRequestSummaryFragment proRequestSummaryFragment);
}
