package com.torberex.app.ui.common;

/**
 * Interface for the main fragments.
 */
public interface MainFragment {
}
