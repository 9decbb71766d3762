/*
 * Lets a component inject a SignInFragment's fields through one method.
 */
package com.torberex.presentation.auth.signin;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment fragment);
}
