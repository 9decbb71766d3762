/*
 * Callback that receives the email and password after a successful sign-up.
 */
package com.torberex.app.ui.login;

public interface SignUpListener {
    public void onSuccess(String email, String password);

}
