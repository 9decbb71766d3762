/*
 * Click handler for the email verification snackbar. It turns the cached user's email into a web
 * address and opens it.
 */
package com.torberex.app.ui.arcade.intro;

import android.app.Activity;
import android.view.View;

import com.torberex.app.ext.NavigationUtils;
import com.torberex.app.network.model.UserCache;
import com.torberex.app.util.StringUtils;

final class VerifyEmailClickListener implements View.OnClickListener {
    final Activity activity;

    VerifyEmailClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View p0) {
        // Reads the email from UserCache when clicked, not when the snackbar was created.
        String urlFromEmailAddress = StringUtils.toUrl(UserCache.INSTANCE.getInfo().getEmail());
        // Prefix a scheme when the mail host URL has none
        boolean invalidUrl = !urlFromEmailAddress.startsWith("http://") && !urlFromEmailAddress.startsWith("https://");
        Activity activity = this.activity;
        String url = invalidUrl ? "http://" + urlFromEmailAddress : urlFromEmailAddress;
        // Opens the address in the given activity.
        NavigationUtils.openUrl(activity, url, null, 2, null);
    }
}
