/*
 * Declares one entry point for injecting a ReportSelectFragment's members.
 */
package com.torberex.presentation.lite.participation.report;

public interface ReportSelectFragment_GeneratedInjector {
  void injectReportSelectFragment(ReportSelectFragment reportSelectFragment);
}
