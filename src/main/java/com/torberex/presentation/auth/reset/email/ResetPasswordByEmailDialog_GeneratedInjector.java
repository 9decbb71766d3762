/*
 * Declares the hook through which the dependency graph injects a ResetPasswordByEmailDialog.
 */
package com.torberex.presentation.auth.reset.email;

public interface ResetPasswordByEmailDialog_GeneratedInjector {
  void injectResetPasswordByEmailDialog(ResetPasswordByEmailDialog resetPasswordByEmailDialog);
}
