/*
 * Declares the single method that injects an ArchiveFragment's dependencies.
 */
package com.torberex.presentation.archive;

public interface ArchiveFragment_GeneratedInjector {
  void injectArchiveFragment(ArchiveFragment archiveFragment);
}
