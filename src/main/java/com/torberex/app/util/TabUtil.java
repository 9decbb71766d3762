/*
 * Static helpers that pass an update message with two integer arguments down to the hosting
 * activity's main tab view, and switch tabs by a tab code. Each overload taking a Context or
 * Activity casts it to BaseActivity, so passing any other activity throws ClassCastException.
 */
package com.torberex.app.util;

import android.app.Activity;
import android.content.Context;

import com.torberex.app.global.CodeBook;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.main.BaseTabView;

public class TabUtil {

    public static void requestUpdate(Context context, int msg, int arg1, int arg2) {
        requestUpdate((BaseActivity) context, msg, arg1, arg2);
    }

    public static void requestUpdate(Activity context, int msg, int arg1, int arg2) {
        requestUpdate((BaseActivity) context, msg, arg1, arg2);
    }

    public static void requestUpdate(BaseActivity context, int msg, int arg1, int arg2) {
        requestUpdate(context.getMainView(), msg, arg1, arg2);
    }

    public static void requestUpdate(BaseTabView baseView, int msg, int arg1, int arg2) {
        baseView.update(msg, arg1, arg2);
    }

    /**
     * The enum constant is turned into its integer code before the activity moves to that tab.
     */
    public static void moveTab(Context context, CodeBook.MAIN_TAB code) {
        ((BaseActivity) context).moveTabTo(code.getCode());
    }

}
