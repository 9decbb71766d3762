/*
 * Contract a component implements to inject fields into an InAppBillingFragment.
 */
package com.torberex.presentation.billing;

public interface InAppBillingFragment_GeneratedInjector {

  void injectInAppBillingFragment(InAppBillingFragment inAppBillingFragment);
}
