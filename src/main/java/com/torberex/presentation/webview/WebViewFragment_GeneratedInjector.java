/*
 * Declares the one hook through which a WebViewFragment receives its dependencies.
 */
package com.torberex.presentation.webview;

public interface WebViewFragment_GeneratedInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
