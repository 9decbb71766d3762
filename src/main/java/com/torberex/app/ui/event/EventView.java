/*
 * Renders one event row inflated from row_event and binds an Event to it through updateViews. The
 * default background and text colors are captured once at inflation. Each bind restores them
 * before applying the event's own colors, so a view rebound to another event does not keep the
 * previous event's custom colors. Tapping a row either shows a refusal dialog or caches the event
 * and opens the join screen for it.
 */
package com.torberex.app.ui.event;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Event;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.TimeUtils;
import com.torberex.app.widgets.ImageProgressView;

public class EventView extends LinearLayout implements iViewUpdate<Event> {

    private static final String TAG = EventView.class.getSimpleName();
    private ImageProgressView eventImg;
    private ImageView typeIcon;
    private TextView statusTxt;
    private LinearLayout contentPan;
    private TextView joinTxt;
    private TextView titleTxt;
    private TextView termTxt;
    /**
     * These defaults are captured in initView from the inflated layout and restored on every bind
     * before any per-event color is applied.
     */
    private Drawable defaultBg;
    private ColorStateList defaultJoinColors;
    private ColorStateList defaultTitleColors;
    private ColorStateList defaultTermColors;

    /**
     * Each constructor leads to the three-argument one, so initView inflates the layout once per
     * instance.
     */
    public EventView(Context context) {
        this(context, null);
    }

    public EventView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the row layout becomes a child of this LinearLayout and the
        // lookups below find its children.
        final View view = LayoutInflater.from(context).inflate(R.layout.row_event, this, true);

        eventImg = (ImageProgressView) view.findViewById(R.id.event_img);
        typeIcon = (ImageView) view.findViewById(R.id.event_type_img);
        statusTxt = (TextView) view.findViewById(R.id.event_status_txt);
        contentPan = (LinearLayout) view.findViewById(R.id.event_content_pan);
        joinTxt = (TextView) view.findViewById(R.id.event_join_txt);
        titleTxt = (TextView) view.findViewById(R.id.event_title_txt);
        termTxt = (TextView) view.findViewById(R.id.event_term_txt);

        defaultBg = contentPan.getBackground();
        defaultJoinColors = joinTxt.getTextColors();
        defaultTitleColors = titleTxt.getTextColors();
        defaultTermColors = termTxt.getTextColors();

        eventImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Applies one parsed color to all three text views at once.
     */
    private void setTextColor(int color) {
        this.joinTxt.setTextColor(color);
        this.titleTxt.setTextColor(color);
        this.termTxt.setTextColor(color);
    }

    @Override
    public void updateViews(final Event eventItem) {
        // A null event changes nothing, so the row keeps its previous content and click listener.
        if (eventItem != null) {
            // Any exception is logged. The steps after it are skipped, so the row may be only partly
            // updated; a malformed color is caught on its own below.
            try {
                eventImg.loadImage(eventItem.getThumbImage());

                // Only CLOSE shows the status label. Every other status hides it, which also
                // clears a label left over from an earlier bind.
                switch (eventItem.getStatus()) {
                    case CLOSE:
                        statusTxt.setVisibility(View.VISIBLE);
                        statusTxt.setText(AppGlobalContainer.getLangSet("e_end_events"));
                        break;
                    default:
                        statusTxt.setVisibility(View.GONE);
                        break;
                }

                titleTxt.setText(eventItem.getTitle());
                termTxt.setText(TimeUtils.getPeriodString(eventItem.getStartDate(), eventItem.getEndDate()));

                // VOICE gets the microphone icon and any other type gets the text icon.
                switch (eventItem.getType()) {
                    case VOICE:
                        typeIcon.setImageResource(R.drawable.ic_mic_white);
                        break;
                    default:
                        typeIcon.setImageResource(R.drawable.ic_txt_white);
                        break;
                }

                // YES and DENY have their own strings, and any other join value falls back to
                // e_can_participate.
                switch (eventItem.getJoined()) {
                    case YES:
                        joinTxt.setText(AppGlobalContainer.getLangSet("e_participation"));
                        break;
                    case DENY:
                        joinTxt.setText(AppGlobalContainer.getLangSet("e_denial_participate"));
                        break;
                    default:
                        joinTxt.setText(AppGlobalContainer.getLangSet("e_can_participate"));
                        break;
                }

                // Resetting to the defaults first matters for events with no custom colors;
                // otherwise a reused row would keep the last event's colors.
                contentPan.setBackgroundDrawable(defaultBg);
                joinTxt.setTextColor(defaultJoinColors);
                titleTxt.setTextColor(defaultTitleColors);
                termTxt.setTextColor(defaultTermColors);

                //If bg color or text color is valid, use it
                try {
                    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException otherwise. For example, a valid background with an
                    // unparsable text color gives a custom background but default text colors.
                    if (CharUtil.isValidString(eventItem.getBgColor())) {
                        contentPan.setBackgroundDrawable(new ColorDrawable(Color.parseColor(eventItem.getBgColor())));
                    }

                    if (CharUtil.isValidString(eventItem.getTextColor())) {
                        setTextColor(Color.parseColor(eventItem.getTextColor()));
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                }

                // The listener is replaced on each bind and captures this eventItem, so a tap
                // always acts on the event bound last.
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A denied event only shows the e_events_drop dialog. Any other event is
                        // put into DataCache before the join fragment is added, and that fragment
                        // is given only the event id.
                        if (eventItem.getJoined() == Event.JOIN.DENY) {
                            showMessageDialog(AppGlobalContainer.getLangSet("e_events_drop"));
                        } else {
                            DataCache.getInstance().put(eventItem);
                            NaviUtil.addFragment(getContext(), EventJoinFragment.newInstance(eventItem.getId()));
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        }
    }

    @Override
    public void reqUpdateModel() {

    }

    private void showMessageDialog(String msg) {
        AlertDialog.Builder msgBox = new AlertDialog.Builder(getContext());
        msgBox.setTitle(AppGlobalContainer.getLangSet("event"));
        msgBox.setMessage(msg);
        // The close button has no listener; AlertDialog buttons dismiss the dialog anyway, so this
        // dialog is message-only.
        msgBox.setNegativeButton(AppGlobalContainer.getLangSet("close"), null);
        msgBox.create().show();
    }

}
