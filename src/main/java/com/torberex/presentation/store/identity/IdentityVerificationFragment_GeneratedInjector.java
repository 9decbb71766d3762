/*
 * Declares one void method that receives an IdentityVerificationFragment so its dependencies can
 * be injected.
 */
package com.torberex.presentation.store.identity;

public interface IdentityVerificationFragment_GeneratedInjector {
  void injectIdentityVerificationFragment(
      IdentityVerificationFragment identityVerificationFragment);
}
