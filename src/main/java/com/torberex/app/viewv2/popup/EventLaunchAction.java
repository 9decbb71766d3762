/*
 * Deferred action that opens EventActivity: the intent is built with the main host activity as its
 * context and started through the popup dialog fragment.
 */
package com.torberex.app.viewv2.popup;

import android.content.Intent;

import com.torberex.app.ui.event.EventActivity;
import com.torberex.app.ui.main.MainHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EventLaunchAction extends Lambda implements Function0 {
    final PopUpDialog dialog;
    final MainHost host;

    EventLaunchAction(MainHost mainHost, PopUpDialog popUpDialog) {
        super(0);
        this.host = mainHost;
        this.dialog = popUpDialog;
    }

    public final void startEventActivity() {
        Intent intent = new Intent(this.host, EventActivity.class);
        this.dialog.startActivity(intent);
    }

    @Override
    public Object invoke() {
            startEventActivity();
            return Unit.INSTANCE;
    }
}
