/*
 * Renders one event as a dialog row: an image sized to the screen width, plus a type icon and
 * label, title and date period over a colored panel. The constructor chain inflates the row layout
 * into this view and records the panel's background and each label's colors before any event is
 * shown. updateViews then sizes and loads the image, fills the texts, restores those recorded
 * defaults and lays any per-event colors on top. A view reused for another event therefore never
 * keeps the previous event's colors.
 */
package com.torberex.app.ui.event;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.ImageProgressView;

public class EventDialogRowView extends LinearLayout implements iViewUpdate<Event> {
    private static final String TAG = EventDialogRowView.class.getSimpleName();

    private ImageProgressView eventImg;
    private LinearLayout contentPan;
    private ImageView typeIcon;
    private TextView typeTxt;
    private TextView titleTxt;
    private TextView termTxt;
    /**
     * Layout defaults captured once in initView; updateViews restores them before applying an
     * event's own colors.
     */
    private Drawable defaultBg;
    private ColorStateList defaultTypeColors;
    private ColorStateList defaultTitleColors;
    private ColorStateList defaultTermColors;

    /**
     * Four standard paddings in pixels, subtracted from the screen width to get the image width
     * and passed on to the image loader.
     */
    private int PADDING;
    /**
     * Image height in pixels, recomputed on each updateViews call.
     */
    private int CONTENT_HEIGHT;

    public EventDialogRowView(Context context) {
        this(context, null);
    }

    public EventDialogRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventDialogRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_event_dialog, this, true);
        eventImg = (ImageProgressView) view.findViewById(R.id.event_dialog_back_img);
        contentPan = (LinearLayout) view.findViewById(R.id.event_dialog_content_pan);

        typeIcon = (ImageView) view.findViewById(R.id.event_dialog_type_img);
        typeTxt = (TextView) view.findViewById(R.id.event_dialog_type_txt);
        titleTxt = (TextView) view.findViewById(R.id.event_dialog_title_txt);
        termTxt = (TextView) view.findViewById(R.id.event_dialog_term_txt);
        defaultBg = contentPan.getBackground();
        defaultTypeColors = typeTxt.getTextColors();
        defaultTitleColors = titleTxt.getTextColors();
        defaultTermColors = termTxt.getTextColors();

        PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding) * 4;
        // Example: a 1080 px screen and a 12 px standard padding give PADDING 48 and
        // CONTENT_HEIGHT (1080 - 48) * 2 / 3 = 688.
        CONTENT_HEIGHT = (UIUtil.getScreenWidth(context) - PADDING) * 2 / 3;
    }

    private void setTextColor(int color) {
        // SRC_ATOP keeps the icon's shape and alpha and paints its pixels in the given color, so
        // the icon matches the text.
        typeIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        typeTxt.setTextColor(color);
        titleTxt.setTextColor(color);
        termTxt.setTextColor(color);
    }

    @Override
    public void reqUpdateModel() {

    }

    @Override
    public void updateViews(Event item) {
        if (item != null) {
            try {
                // fill item
                if (item.getThumbImage().getHeight() > 0) {
                    // Height follows the thumbnail's aspect ratio, and multiplying before dividing
                    // keeps integer precision: a 600x400 thumbnail on a 1032 px wide area gives
                    // 1032 * 400 / 600 = 688.
                    CONTENT_HEIGHT = ((UIUtil.getScreenWidth(getContext()) - PADDING) * item.getThumbImage().getHeight()) / item.getThumbImage().getWidth();
                } else {
                    CONTENT_HEIGHT = (UIUtil.getScreenWidth(getContext()) - PADDING) * 2 / 3;
                }
                eventImg.loadImage(item.getThumbImage(), false, CONTENT_HEIGHT, PADDING);

                titleTxt.setText(item.getTitle());
                termTxt.setText(TimeUtils.getPeriodString(item.getStartDate(), item.getEndDate()));

                // VOICE rows get the microphone icon and the audio label; every other type is
                // shown as text.
                switch (item.getType()) {
                    case VOICE:
                        typeIcon.setImageResource(R.drawable.ic_mic_white);
                        typeTxt.setText(AppGlobalContainer.getLangSet("audio"));
                        break;
                    default:
                        typeIcon.setImageResource(R.drawable.ic_txt_white);
                        typeTxt.setText(AppGlobalContainer.getLangSet("text"));
                        break;
                }

                // A reused row first gets back the layout's own colors.
                contentPan.setBackgroundDrawable(defaultBg);
                typeIcon.clearColorFilter();
                typeTxt.setTextColor(defaultTypeColors);
                titleTxt.setTextColor(defaultTitleColors);
                termTxt.setTextColor(defaultTermColors);

                // Custom colors apply only when the event gives a string that CharUtil accepts;
                // otherwise the defaults just restored stay.
                if (CharUtil.isValidString(item.getBgColor())) {
                    contentPan.setBackgroundDrawable(new ColorDrawable(Color.parseColor(item.getBgColor())));
                }

                if (CharUtil.isValidString(item.getTextColor())) {
                    setTextColor(Color.parseColor(item.getTextColor()));
                }
            } catch (Exception e) {
                // Any failure, such as a color string Color.parseColor cannot read, is logged and
                // leaves the row with whatever was set before it.
                LogUtil.e(TAG, e);
            }

        }
    }
}
