/*
 * Renders one chat message row, built entirely in code: an optional centered date header above a
 * frame that holds two alternative panels. Admin messages use a centered white rounded panel.
 * Other messages use a bubble aligned right for the user's own messages and left otherwise,
 * restyled by setMessageType. updateViews picks the panel for each DirectMessage and shows the
 * send time only for messages sent today. It sets every visibility on both branches, so the row
 * can be reused for another message.
 */
package com.torberex.app.ui.direct;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.model.DirectMessage;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.TimeUtils;
import com.torberex.app.util.UIUtil;

public class DirectMessageView extends LinearLayout implements iViewUpdate {
    private static final String TAG = DirectMessageView.class.getSimpleName();

    private TextView titleTxt;
    private LinearLayout messagePan;
    private TextView messageTxt;
    private TextView timeTxt;
    private LinearLayout adminMessagePan;
    private TextView adminMessageTxt;
    private TextView adminTimeTxt;

    private DirectMessage messageItem;


    public DirectMessageView(Context context) {
        this(context, null);
    }

    public DirectMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);
        int INNER_HALF_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
        // AbsListView.LayoutParams lets the row be returned as an item view for a list adapter.
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(VERTICAL);

        titleTxt = new TextView(context);
        titleTxt.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleTxt.setPadding(INNER_PADDING, INNER_HALF_PADDING, INNER_PADDING, INNER_HALF_PADDING);
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_micro));
        titleTxt.setTextColor(context.getResources().getColor(R.color.black_level4));
        titleTxt.setGravity(Gravity.CENTER);
        addView(titleTxt);

        // Content Layout
        FrameLayout contentPan = new FrameLayout(context);
        contentPan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(contentPan);

        // linearParams is shared by all four text views, and params at first by both panels;
        // setMessageType later gives the bubble its own params, so the admin panel keeps these
        // centered ones.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(INNER_PADDING, UIUtil.getDpToPix(context, 4.0), INNER_PADDING, INNER_HALF_PADDING);
        params.gravity = Gravity.CENTER;

        adminMessagePan = new LinearLayout(context);
        adminMessagePan.setLayoutParams(params);
        adminMessagePan.setOrientation(LinearLayout.VERTICAL);
        adminMessagePan.setPadding(INNER_PADDING, INNER_HALF_PADDING, INNER_PADDING, INNER_HALF_PADDING);
        adminMessagePan.setBackgroundResource(R.drawable.custom_view_white_round);
        contentPan.addView(adminMessagePan);

        adminMessageTxt = new TextView(context);
        adminMessageTxt.setLayoutParams(linearParams);
        adminMessageTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
        adminMessageTxt.setTextColor(getResources().getColor(R.color.black_level3));
        adminMessagePan.addView(adminMessageTxt);

        adminTimeTxt = new TextView(context);
        adminTimeTxt.setLayoutParams(linearParams);
        adminTimeTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_micro));
        adminTimeTxt.setTextColor(getResources().getColor(R.color.black_level4));
        adminMessagePan.addView(adminTimeTxt);

        messagePan = new LinearLayout(context);
        messagePan.setLayoutParams(params);
        messagePan.setOrientation(LinearLayout.VERTICAL);
        messagePan.setGravity(Gravity.RIGHT);
        messagePan.setBackgroundResource(R.drawable.msg_me);
        contentPan.addView(messagePan);

        messageTxt = new TextView(context);
        messageTxt.setLayoutParams(linearParams);
        messageTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
        messageTxt.setTextColor(getResources().getColor(R.color.black_level2));
        messagePan.addView(messageTxt);

        timeTxt = new TextView(context);
        timeTxt.setLayoutParams(linearParams);
        timeTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_micro));
        timeTxt.setTextColor(getResources().getColor(R.color.black_level4));
        messagePan.addView(timeTxt);
    }

    /**
     * Positions and styles the bubble for the sender: own messages sit right with a wide left
     * margin of four paddings, others sit left with the wide margin on the right. With a standard
     * padding of 16 px, an own bubble gets margins 64, 0, 16 and the half padding at the bottom.
     * The larger inner padding is on the right for own messages and on the left for others.
     */
    public void setMessageType(boolean isMe) {
        final int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
        final int INNER_HALF_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_half_padding);

        // A fresh params object on each call, so the one shared with the admin panel in initView
        // is not changed.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if(isMe) {
            params.setMargins(INNER_PADDING * 4, 0, INNER_PADDING, INNER_HALF_PADDING);
            params.gravity = Gravity.RIGHT;
            messagePan.setGravity(Gravity.RIGHT);
            messagePan.setBackgroundResource(R.drawable.msg_me);
            messagePan.setPadding(INNER_HALF_PADDING, INNER_HALF_PADDING, INNER_PADDING, INNER_HALF_PADDING);
        } else {
            params.setMargins(INNER_PADDING, 0, INNER_PADDING * 4, INNER_HALF_PADDING);
            params.gravity = Gravity.LEFT;
            messagePan.setGravity(Gravity.LEFT);
            messagePan.setBackgroundResource(R.drawable.talk_other);
            messagePan.setPadding(INNER_PADDING, INNER_HALF_PADDING, INNER_HALF_PADDING, INNER_HALF_PADDING);
        }
        messagePan.setLayoutParams(params);
        // Makes the bubble visible again, since an earlier admin message may have hidden it.
        messagePan.setVisibility(VISIBLE);
    }

    @Override
    public void updateViews(Object model) {
        // Anything other than a DirectMessage, including null, is ignored, and the row keeps its
        // previous content.
        if(model != null && model instanceof DirectMessage) {
            messageItem = (DirectMessage) model;

            // Rows flagged with isTitle show the year-month-day of the send date as a header;
            // other rows hide it.
            if(messageItem.isTitle()) {
                titleTxt.setText(TimeUtils.getTimeByType(TimeUtils.FORMAT_YEAR_MONTH_DAY, messageItem.getSendDate()));
                titleTxt.setVisibility(VISIBLE);
            } else {
                titleTxt.setVisibility(GONE);
            }

            if(messageItem.isAdmin()) {
                adminMessagePan.setVisibility(View.VISIBLE);
                adminMessageTxt.setText(messageItem.getMessage());
                // A time appears only for messages sent today; older messages show none.
                if(TimeUtils.isToday(messageItem.getSendDate())) {
                    adminTimeTxt.setText(TimeUtils.getLocalizedDateFormat(messageItem.getSendDate()));
                    adminTimeTxt.setVisibility(View.VISIBLE);
                } else {
                    adminTimeTxt.setVisibility(View.GONE);
                }

                // Hides the bubble so only the admin panel is shown.
                messagePan.setVisibility(GONE);
            } else {
                adminMessagePan.setVisibility(View.GONE);

                // setMessageType runs before the text is set and also makes the bubble visible
                // again after an admin row.
                setMessageType(messageItem.isMe());
                messageTxt.setText(messageItem.getMessage());
                if(TimeUtils.isToday(messageItem.getSendDate())) {
                    timeTxt.setText(TimeUtils.getLocalizedDateFormat(messageItem.getSendDate()));
                    timeTxt.setVisibility(View.VISIBLE);
                } else {
                    timeTxt.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Empty: the row only displays what updateViews receives.
     */
    @Override
    public void reqUpdateModel() {

    }
}
