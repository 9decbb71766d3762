/*
 * Declares one callback, SignUpCallBack, which receives a String id.
 */
package com.torberex.app.ui.login;

/**
 * login callback
 * 
 */
public interface SignCallback {

	void SignUpCallBack(String id);
}
