package com.torberex.app;

/**
 * Declares the one injection call for a TorberexApplication instance.
 */
public interface TorberexApplication_GeneratedInjector {
  void injectTorberexApplication(TorberexApplication torberexApplication);
}
