/*
 * Single-method contract through which the dependency graph fills a WXEntryActivity's injected
 * fields.
 */
package com.torberex.app.wxapi;

public interface WXEntryActivity_GeneratedInjector {
  void injectWXEntryActivity(WXEntryActivity wXEntryActivity);
}
