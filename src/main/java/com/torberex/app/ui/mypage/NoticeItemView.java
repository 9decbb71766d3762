/*
 * A collapsible row for one notice: tapping the title bar shows or hides the content text and
 * flips the arrow icon to match. Both constructors inflate the row_notice layout into this view
 * and then fill it, so the child views exist before any text is set; when there is no date, the
 * date label is removed from the layout.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.util.TimeUtils;

import java.util.Date;

public class NoticeItemView extends LinearLayout {
    private Date createdDate;
    private Context context;
    /**
     * Starts false, so the first tap shows the content and turns the arrow up.
     */
    public boolean contentShown = false;

    private String title, content;
    private TextView titleTV, dateTV, contentTV;
    private ImageView arrowIV;

    public RelativeLayout titleRL;

    /**
     * Leaves createdDate null, so setViewAttrs hides the date label.
     */
    public NoticeItemView(Context context, String title, String content) {
        super(context);

        this.context = context;
        this.title = title;
        this.content = content;

        drawView();
        setViewAttrs();
    }

    public NoticeItemView(Context context, String title, String content, Date createdDate) {
        super(context);

        this.context = context;
        this.title = title;
        this.content = content;
        this.createdDate = createdDate;

        drawView();
        setViewAttrs();
    }
    private void drawView() {
        LayoutInflater infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children become children of this LinearLayout,
        // which is why the findViewById calls below work on this.
        infalter.inflate(R.layout.row_notice, this, true);

        titleRL = (RelativeLayout) findViewById(R.id.noticeTitlePan);
        titleTV = (TextView) findViewById(R.id.noticeTitle);
        dateTV = (TextView) findViewById(R.id.noticeDate);
        contentTV = (TextView) findViewById(R.id.noticeContent);
        arrowIV = (ImageView) findViewById(R.id.noticeArrow);
    }

    private void setViewAttrs() {
        titleTV.setText(title);
        contentTV.setText(content);
        if (createdDate == null) {
            dateTV.setVisibility(View.GONE);
        } else {
            dateTV.setText(TimeUtils.getLocalizedDateFormat(createdDate));
        }

        titleRL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickView();
            }
        });
    }

    /**
     * Public so callers can toggle the row in code; each call flips contentShown and the content's
     * visibility together.
     */
    public void setClickView() {
        if(contentShown) {
            contentTV.setVisibility(View.GONE);
            arrowIV.setImageResource(R.drawable.ic_arrow_down_gray);
            contentShown = false;
        } else {
            contentTV.setVisibility(View.VISIBLE);
            arrowIV.setImageResource(R.drawable.ic_arrow_up_gray);

            contentShown = true;
        }
    }



}
