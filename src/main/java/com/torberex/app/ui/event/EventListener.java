/*
 * Declares four callbacks: one takes an event id, three take a view.
 */
package com.torberex.app.ui.event;

import android.view.View;

public interface EventListener {

    void assign(long eventId);
    void translate(View v);
    void skip(View v);
    void modify(View v);
}
