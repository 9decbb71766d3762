/*
 * Declares the one method that injects fields into a ProDetailRouterDialog.
 */
package com.torberex.presentation.pro.dialog;

public interface ProDetailRouterDialog_GeneratedInjector {
  void injectProDetailRouterDialog(ProDetailRouterDialog proDetailRouterDialog);
}
