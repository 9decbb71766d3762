/*
 * Lets a component inject a SignUpByEmailFragment's fields through one method.
 */
package com.torberex.presentation.auth.signup.email;

public interface SignUpByEmailFragment_GeneratedInjector {
  void injectSignUpByEmailFragment(SignUpByEmailFragment fragment);
}
