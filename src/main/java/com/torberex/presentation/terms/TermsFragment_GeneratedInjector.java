/*
 * Declares the single method through which a TermsFragment instance receives its injected members.
 */
package com.torberex.presentation.terms;

public interface TermsFragment_GeneratedInjector {
  void injectTermsFragment(TermsFragment termsFragment);
}
