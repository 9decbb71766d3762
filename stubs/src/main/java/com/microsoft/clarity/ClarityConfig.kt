/*
 * Stand-in for Microsoft Clarity's Android SDK (com.microsoft.clarity), an analytics
 * (session-recording) service that the registry does not serve. Only the members that the app calls.
 */
package com.microsoft.clarity

/**
 * The settings of a Clarity session: the project that recordings go to.
 */
class ClarityConfig(val projectId: String)
