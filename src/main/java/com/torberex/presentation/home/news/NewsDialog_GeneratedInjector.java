/*
 * Declares one hook that injects dependencies into a given NewsDialog.
 */
package com.torberex.presentation.home.news;

public interface NewsDialog_GeneratedInjector {
  void injectNewsDialog(NewsDialog newsDialog);
}
