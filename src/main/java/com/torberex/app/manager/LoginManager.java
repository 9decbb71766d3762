/*
 * Connects login screens to three SNS sign-in managers for Weibo, QQ and Weixin, each reached
 * through its singleton. Sign-in replays a stored access token, while sign-up and button clicks
 * dispatch on the sign type. Activity results are forwarded to all three managers, and the start
 * and stop hooks are empty.
 */
package com.torberex.app.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.torberex.app.global.CodeBook;
import com.torberex.app.main.AppIntroActivity;
import com.torberex.app.manager.login.AbsLoginManager;
import com.torberex.app.manager.login.SignDataStorage;
import com.torberex.app.ui.login.LoginFragment;
import com.torberex.app.ui.login.SignUpListener;

public class LoginManager extends AbsLoginManager {

    @Override
    public boolean signInSNS(Context context) {
        // Tokens are checked in the order Weibo, QQ, Weixin, and only the first non-empty one is
        // used; false means no stored SNS login exists.
        if (!SignDataStorage.wbAcToken.equals("")) {
            SignWeiboManager.getInstance().processSignIn(context, SignDataStorage.wbId, SignDataStorage.wbAcToken);
        } else if (!SignDataStorage.qqAcToken.equals("")) {
            SignQQManager.getInstance().processSignIn(context, SignDataStorage.qqId, SignDataStorage.qqAcToken);
        } else if (!SignDataStorage.wxAcToken.equals("")) {
            SignWeixinManager.getInstance().processSignIn(context, SignDataStorage.wxId, SignDataStorage.wxAcToken);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public boolean signUpSNS(Activity activity, int signType, SignUpListener callback, EditText nameEdit, EditText emailEdit) {
        // Compares signType against the numeric codes of SIGN_TYPE; any other code returns false
        // without starting sign-up.
        if (signType == CodeBook.SIGN_TYPE.WEIBO.getCode()) {
            SignWeiboManager.getInstance().processSignUp(activity, callback, nameEdit);
        } else if (signType == CodeBook.SIGN_TYPE.QQ.getCode()) {
            SignQQManager.getInstance().processSignUp(activity, callback, nameEdit);
        } else if (signType == CodeBook.SIGN_TYPE.WEIXIN.getCode()) {
            SignWeixinManager.getInstance().processSignUp(activity, callback, nameEdit);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void onStart(AppCompatActivity activity) {
    }

    @Override
    public void onStop(AppCompatActivity activity) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result is handed to all three managers whatever the requestCode.
        SignWeiboManager.getInstance().onActivityResult(requestCode, resultCode, data);
        SignQQManager.getInstance().onActivityResult(requestCode, resultCode, data);
        SignWeixinManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClicked(FragmentActivity activity, CodeBook.SIGN_TYPE signType) {
        // Non-SNS sign types replace the intro screen with the login form for that type, which
        // requires the activity to be an AppIntroActivity.
        if (signType == CodeBook.SIGN_TYPE.WEIBO) {
            SignWeiboManager.getInstance().openActiveSession(activity);
        } else if (signType == CodeBook.SIGN_TYPE.QQ) {
            SignQQManager.getInstance().openActiveSession(activity);
        } else if (signType == CodeBook.SIGN_TYPE.WEIXIN) {
            SignWeixinManager.getInstance().openActiveSession(activity);
        } else {
            ((AppIntroActivity) activity).replaceFragment(LoginFragment.newInstance(signType.getCode()));
        }
    }
}
