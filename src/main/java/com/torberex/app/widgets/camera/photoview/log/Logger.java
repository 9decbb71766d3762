/*
 * Logging contract with verbose, debug, info, warning and error levels, each taking a tag and a
 * message, optionally a Throwable, and returning an int.
 */
package com.torberex.app.widgets.camera.photoview.log;

/**
 * Generic interface for logging.
 */
public interface Logger {

	public int v(String tag, String msg);

	public int v(String tag, String msg, Throwable tr);

	public int d(String tag, String msg);

	public int d(String tag, String msg, Throwable tr);

	public int i(String tag, String msg);

	public int i(String tag, String msg, Throwable tr);

	public int w(String tag, String msg);

	public int w(String tag, String msg, Throwable tr);

	public int e(String tag, String msg);

	public int e(String tag, String msg, Throwable tr);

}
