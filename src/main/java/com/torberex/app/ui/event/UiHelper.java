/*
 * Declares callbacks that pass a response object, an error id with a code, or an error object back
 * to UI code.
 */
package com.torberex.app.ui.event;

public interface UiHelper {
	void uiCallBack(Object response);
	void uiCallBack(int errId, int code);
	void errorCallBack(Object error);
}
