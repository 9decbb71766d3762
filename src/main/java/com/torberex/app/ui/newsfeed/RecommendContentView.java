/*
 * Builds a recommendation card in code: a vertical frame with a center-cropped thumbnail above a
 * two-line title, which opens the content's detail screen when tapped. The constructor only lays
 * out empty views. The image, title and click handler appear once updateViews receives a Content.
 * setSize resizes the card through the LayoutParams kept in fields.
 */
package com.torberex.app.ui.newsfeed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.model.Content;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.common.media.MediaFactory;
import com.torberex.app.ui.content.ContentDetailActivity;

public class RecommendContentView extends LinearLayout implements iViewUpdate {

    private static final String TAG = RecommendContentView.class.getSimpleName();

    // 컨텐츠 아이템
    private Content contentItem;

    // 메인
    private LinearLayout mainPan;
    /**
     * These are kept as fields because setSize edits these same LayoutParams objects after they
     * are attached to mainPan and thumbImg, so new sizes apply on the next layout pass.
     */
    private LinearLayout.LayoutParams params;
    private LinearLayout.LayoutParams thumbParams;

    // 컬럼
    private ImageView thumbImg;
    private TextView titleTxt;

    public RecommendContentView(Context context, Content content) {
        super(context);
        this.contentItem = content;
        int PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);

        // frame
        mainPan = new LinearLayout(context);
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mainPan.setLayoutParams(params);
        mainPan.setOrientation(LinearLayout.VERTICAL);
        mainPan.setBackgroundResource(R.drawable.torberex_view_recommand_lightgray);
        addView(mainPan);

        // 썸네일 이미지
        thumbParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int BORDER_SIZE = getResources().getDimensionPixelSize(R.dimen.card_border_size);
        thumbImg = new ImageView(context);
        thumbImg.setLayoutParams(thumbParams);
        thumbImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Padding the image by the card border width on every side leaves a border-sized strip of
        // the frame's background around the picture.
        thumbImg.setPadding(BORDER_SIZE, BORDER_SIZE, BORDER_SIZE, BORDER_SIZE);
        mainPan.addView(thumbImg);

        // title
        titleTxt = new TextView(context);
        titleTxt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleTxt.setPadding(PADDING, PADDING, PADDING, PADDING);
        titleTxt.setTextColor(getResources().getColor(R.color.black_level2));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension because it returns
        // pixels. Two fixed lines with an end ellipsis give every card the same title height.
        titleTxt.setTextSize(0, getResources().getDimension(R.dimen.font_normal));
        titleTxt.setLines(2);
        titleTxt.setEllipsize(TextUtils.TruncateAt.END);
        mainPan.addView(titleTxt);
    }

    /**
     * 사이즈를 조정
     */
    public void setSize(int width, int height) {
        params.width = width;
        params.height = height;

        // The thumbnail height is nine tenths of the card width with integer division, so a width
        // of 500 gives 450. The height argument only sizes the outer frame.
        int thumbHeight = width * 9 / 10;
        thumbParams.height = thumbHeight;
    }

    @Override
    public void updateViews(Object item) {
        if (item instanceof Content) {
            contentItem = (Content) item;

            MediaFactory.loadImage(getContext(), thumbImg, ((Content) item).getThumbItem().getMediaUrl(), false, false);
            titleTxt.setText(contentItem.getTitle());

            // The listener is attached again on each update. It reads contentItem when tapped and
            // passes its id as the content_id extra. NEW_TASK lets the activity start from a
            // non-activity Context, and CLEAR_TOP removes activities above an existing
            // ContentDetailActivity instead of stacking another.
            mainPan.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ContentDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("content_id", contentItem.getId());
                    getContext().startActivity(intent);
                }
            });
        }
    }

    @Override
    public void reqUpdateModel() {
    }

}
