/*
 * Empty subclass that fixes the superclass type argument to TimelineItem.
 */
package com.torberex.app.ui.translate;

import com.torberex.app.data.TimelineItem;

import n.a.a.f0;

public final class TimelineItemTypeRef extends f0<TimelineItem> {
}
