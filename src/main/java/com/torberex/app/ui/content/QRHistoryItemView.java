/*
 * Builds one row of a history list in code: a 64dp rounded thumbnail frame on the left and a
 * column with a bold title and a grey subtitle on the right. The frame stacks three layers in add
 * order: a background image, a translucent overlay, and a centred 24dp icon on top. updateViews
 * chooses the thumbnail look, the texts and the tap action from the model's runtime type
 * (TrRequest, Gallery or Browser). After that it shows or hides the subtitle based on the text it
 * then holds. A TrRequest row listens to the fragment it opens and re-binds itself when that
 * fragment reports a changed request.
 */
package com.torberex.app.ui.content;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.Browser;
import com.torberex.app.model.Gallery;
import com.torberex.app.model.TrRequest;
import com.torberex.app.model.Translation;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.common.media.MediaFactory;
import com.torberex.app.ui.request.LongTrRequestListFragment;
import com.torberex.app.ui.request.QRHistoryListFragment;
import com.torberex.app.ui.request.RequestDetailFragment;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.CustomRoundImageView;

public class QRHistoryItemView extends LinearLayout implements iViewUpdate {
    private static final String TAG = QRHistoryListFragment.class.getSimpleName();

    private CustomRoundImageView thumBgImg, transImg;
    private ImageView thumImg;
    private TextView titleTxt, subtitleTxt;

    public QRHistoryItemView(Context context) {
        super(context);
        final int PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
        final int THUMBNAIL_IMAGE_SIZE = UIUtil.getDpToPix(context, 64);
        final int INITIAL_IMAGE_SIZE = UIUtil.getDpToPix(context, 24);

        setOrientation(HORIZONTAL);
        setPadding(0, PADDING, 0, PADDING);
        setGravity(Gravity.CENTER_VERTICAL);

        // initialize item
        LayoutParams thumbImgParams = new LayoutParams(THUMBNAIL_IMAGE_SIZE, THUMBNAIL_IMAGE_SIZE);
        FrameLayout thumPan = new FrameLayout(context);
        thumPan.setLayoutParams(thumbImgParams);
        addView(thumPan);

        // thumbnail item
        thumbImgParams = new LayoutParams(THUMBNAIL_IMAGE_SIZE, THUMBNAIL_IMAGE_SIZE);
        thumBgImg = new CustomRoundImageView(context);
        thumBgImg.setLayoutParams(thumbImgParams);
        thumBgImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumBgImg.setBorderColor(getResources().getColor(R.color.border));
        thumBgImg.setBorderWidthDP(0.5f);
        thumBgImg.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.btn_radius));

        thumPan.addView(thumBgImg);

        // transparent
        transImg = new CustomRoundImageView(context);
        transImg.setLayoutParams(thumbImgParams);
        transImg.setBackgroundResource(R.drawable.bg_transparent_on_img);
        transImg.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.btn_radius));

        thumPan.addView(transImg);

        // icon
        thumImg = new ImageView(context);
        FrameLayout.LayoutParams thumImgParams = new FrameLayout.LayoutParams(INITIAL_IMAGE_SIZE, INITIAL_IMAGE_SIZE);
        thumImgParams.gravity = Gravity.CENTER;
        thumImg.setLayoutParams(thumImgParams);

        thumPan.addView(thumImg);

        // Content view
        LinearLayout contentView = new LinearLayout(context);
        // Zero width with weight 1 gives the text column all the width left after the thumbnail
        // and the left margin.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
        params.leftMargin = PADDING;

        contentView.setLayoutParams(params);
        contentView.setOrientation(LinearLayout.VERTICAL);

        addView(contentView);

        // title
        titleTxt = new TextView(context);
        titleTxt.setTextColor(getResources().getColor(R.color.black_level2));
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_normal));
        titleTxt.setMaxLines(1);
        // Single line with END ellipsize cuts a long title to one line ending in an ellipsis
        // instead of wrapping.
        titleTxt.setSingleLine();
        titleTxt.setTypeface(null, Typeface.BOLD);
        titleTxt.setEllipsize(TextUtils.TruncateAt.END);

        contentView.addView(titleTxt);

        // sub title
        subtitleTxt = new TextView(context);
        subtitleTxt.setTextColor(getResources().getColor(R.color.black_level3));
        subtitleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_normal));
        subtitleTxt.setMaxLines(1);
        subtitleTxt.setSingleLine();
        subtitleTxt.setEllipsize(TextUtils.TruncateAt.END);

        contentView.addView(subtitleTxt);
    }

    @Override
    public void updateViews(Object model) {
        if (model instanceof TrRequest) {
            final TrRequest requestItem = (TrRequest) model;

            // initialize view to default
            titleTxt.setText(AppGlobalContainer.getLangSet("trans_request"));

            // TEXT and AUDIO get a fixed coloured background and icon with the overlay hidden.
            // PHOTO loads the request's content image under the icon. Any other media type changes
            // no thumbnail layer.
            if (requestItem.getReqMediaType() == CodeBook.SOCIAL_MEDIA_TYPE.TEXT) {
                thumBgImg.setBackgroundResource(R.drawable.bg_random_5);
                thumImg.setImageResource(R.drawable.ic_gallery_t);
                transImg.setVisibility(GONE);
            } else if (requestItem.getReqMediaType() == CodeBook.SOCIAL_MEDIA_TYPE.AUDIO) {
                thumBgImg.setBackgroundResource(R.drawable.bg_random_2);
                thumImg.setImageResource(R.drawable.ic_gallery_v);
                transImg.setVisibility(GONE);
            } else if (requestItem.getReqMediaType() == CodeBook.SOCIAL_MEDIA_TYPE.PHOTO) {
                MediaFactory.loadImage(getContext(), thumBgImg, ImageUtil.getProfilePhotoUrlByType(requestItem.getContentUrl()), false);
                thumImg.setImageResource(R.drawable.ic_gallery_i);
            }

            // set sub title
            if (requestItem.getTraslationItems().size() > 0) {
                subtitleTxt.setText(((Translation) requestItem.getTraslationItems().get(0)).getContent());
            }

            // Each bind replaces the row's listener, and the new one captures the request bound
            // this time.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // LongTrRequestListFragment is built with no arguments, so for long requests
                    // this cache entry is the only way this listener passes the request on.
                    DataCache.getInstance().put(requestItem);

                    final AbsPullToRefreshFragment fragment;
                    if (requestItem.isLongTr()) {
                        fragment = new LongTrRequestListFragment();
                    } else {
                        fragment = RequestDetailFragment.newInstance(requestItem.getReqId());
                    }
                    // When the opened fragment reports a changed request, the row binds it again,
                    // which also installs a listener capturing the new data.
                    fragment.setOnDataChangeListener(new OnDataChangeListener<TrRequest>() {
                        @Override
                        public void onChanged(TrRequest data) {
                            updateViews(data);
                        }
                    });
                    NaviUtil.addFragment(getContext(), fragment);
                }
            });

        } else if (model instanceof Gallery) {
            final Gallery galleryItem = (Gallery) model;
            
            // Unlike the photo request case, the gallery thumbnail URL is used directly without
            // going through ImageUtil.
            MediaFactory.loadImage(getContext(), thumBgImg, galleryItem.getThumbItem().getMediaUrl(), false);
            titleTxt.setText(galleryItem.getTitleTr());
            thumImg.setImageResource(R.drawable.ic_gallery_g);

            this.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
                    Bundle args = new Bundle();
                    // The detail activity receives the gallery id as a long under the "id" key.
                    // That is the only data passed.
                    args.putLong("id", galleryItem.getId());

                    Intent intent = new Intent(getContext(), GalleryDetailActivity.class);
                    intent.putExtras(args);
                    getContext().startActivity(intent);
				}
			});
        } else if (model instanceof Browser) {
            final Browser browserItem = (Browser) model;

            titleTxt.setText(browserItem.getTitle());
            subtitleTxt.setText(browserItem.getUrl());

            // Browser rows always use the link icon on a fixed background with the overlay hidden;
            // the subtitle shows the raw URL.
            thumBgImg.setBackgroundResource(R.drawable.bg_random_3);
            transImg.setVisibility(GONE);
            thumImg.setImageResource(R.drawable.ic_gallery_link);

            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is parsed as given. If no installed app handles ACTION_VIEW for it,
                    // the tap is ignored.
                    try {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(browserItem.getUrl())));
                    } catch (ActivityNotFoundException e) {
                        // no installed app handles this link
                    }
                }
            });
        }

        // An empty subtitle is set to GONE rather than INVISIBLE, so it takes no height and the
        // title sits alone in the vertically centred row.
        if (subtitleTxt.getText().length() <= 0)
            subtitleTxt.setVisibility(GONE);
        else
            subtitleTxt.setVisibility(VISIBLE);
    }

    @Override
    public void reqUpdateModel() {
    }


}
