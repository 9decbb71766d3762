/*
 * Feeds a RecyclerView with one AR translation row at position 0, followed by square grid cells
 * for nearby translation requests. The list holds mixed objects: index 0 must be a
 * RealtimeImageTranslation and every later index a TrRequest, because view types are chosen by
 * position alone and onBindViewHolder casts to match. showTranslation stores the display mode and
 * puts the translation at index 0, and addItems appends the nearby requests after it. The holders
 * read the adapter's context, listener, spanCount, containerHeight and resultMode. User actions
 * such as flagging, nearby search and camera retry are handed back through ActionListener.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torberex.app.R;
import com.torberex.app.network.model.RealtimeImageTranslation;
import com.torberex.app.network.model.TrRequest;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.request.RequestFragmentFactory;
import com.torberex.app.util.DisplayUtil;
import com.torberex.app.util.FragmentNavigator;
import com.torberex.app.util.StringUtil;
import com.torberex.app.util.TrRequestCache;
import com.torberex.app.util.ViewUtil;
import com.torberex.app.widgets.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RecommendTranslationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = RecommendTranslationAdapter.class.getSimpleName();

    private Context context;
    private ActionListener listener;
    /**
     * Mixed list in which the type of each element is fixed by its index, as getItemViewType
     * shows.
     */
    protected List<Object> items;
    /**
     * Number of grid columns; each near cell's side is the screen width divided by this value, so
     * it must not be zero.
     */
    private int spanCount;
    /**
     * Height that the AR row's spacer fills; it is read when an AR holder is created and again
     * after each bound row is laid out.
     */
    private int containerHeight;
    /**
     * When true, the AR row shows only the text result and hides the image, divider and flag
     * panels.
     */
    private boolean resultMode;

    public RecommendTranslationAdapter(Context context, int spanCount, ActionListener listener) {
        this.context = context;
        this.spanCount = spanCount;
        this.listener = listener;
        this.items = new ArrayList<>();

        // Ids are plain positions, as getItemId shows.
        setHasStableIds(true);
    }

    public void setContainerHeight(int containerHeight) {
        this.containerHeight = containerHeight;
    }

    public void showTranslation(RealtimeImageTranslation translation, boolean resultMode) {
        this.resultMode = resultMode;
        setTranslationItem(translation);
    }

    private void setTranslationItem(RealtimeImageTranslation translation) {
        // Index 0 is overwritten whatever it holds, so a second translation replaces the first
        // without shifting the near items; on an empty list the translation is appended instead.
        if (items.size() > 0) {
            items.set(0, translation);
        } else {
            items.add(translation);
        }

        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items, so showTranslation must run first; otherwise index 0 would
     * hold a TrRequest and the cast in onBindViewHolder would fail.
     */
    public void addItems(List<Object> objects) {
        items.addAll(objects);
        notifyDataSetChanged();
    }

    /**
     * Uses the same test as getItemViewType, so callers can treat the AR row differently from the
     * grid cells.
     */
    public boolean isHeaderPosition(int pos) {
        return pos == 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position and never on the item's class: 0 for the AR row and 1
        // for every near cell.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder vh = null;

        switch (viewType) {
            case 0:
                View arView = inflater.inflate(R.layout.row_ar, parent, false);
                vh = new ARViewHolder(arView, containerHeight);
                break;
            case 1:
            // Any other type falls through to the near cell layout.
            default: {
                View NearView = inflater.inflate(R.layout.row_near_image_tr, parent, false);
                vh = new NaearViewHolder(NearView, spanCount);
                break;
            }
        }

        return vh;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // No default branch is needed because getItemViewType only returns 0 or 1.
        switch (getItemViewType(position)) {
            case 0:
                RealtimeImageTranslation translation = (RealtimeImageTranslation) items.get(position);
                ((ARViewHolder) holder).bindTranslation(translation);
                break;
            case 1:
                TrRequest request = (TrRequest) items.get(position);
                ((NaearViewHolder) holder).bindNearTranslation(request);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the AR row: translation text, source image, flag panels, a nearby-search button and a
     * camera retry notice, together with a spacer view sized from the container height.
     */
    public class ARViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ar_empty_view)
        View emptyView;
        @BindView(R.id.ar_tr_pan)
        LinearLayout trPan;
        @BindView(R.id.ar_title_tr_pan)
        LinearLayout titleTrPan;
        @BindView(R.id.ar_title_tr_txt)
        TextView titleTrTxt;
        @BindView(R.id.ar_tr_txt)
        TextView trTxt;
        @BindView(R.id.ar_flag_tr_pan)
        LinearLayout flagTrPan;
        @BindView(R.id.ar_flag_tr_txt)
        TextView flagTrTxt;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.ar_title_img_pan)
        LinearLayout titleImgPan;
        @BindView(R.id.ar_title_img_txt)
        TextView titleImgTxt;
        @BindView(R.id.ar_img)
        ImageView arImg;
        @BindView(R.id.ar_img_desc_txt)
        TextView imgDescTxt;
        @BindView(R.id.ar_flag_img_pan)
        LinearLayout flagImgPan;
        @BindView(R.id.ar_flag_img_txt)
        TextView flagImgTxt;
        @BindView(R.id.near_info_txt)
        TextView nearInfoTxt;
        @BindView(R.id.near_tr_btn)
        Button nearTrBtn;

        @BindView(R.id.ar_camera_retry_pan)
        RelativeLayout retryCameraPan;
        @BindView(R.id.ar_camera_retry_txt)
        TextView retryCameraTxt;

        /**
         * Only forwards to the listener; the tap target is the retry image, which is bound by id
         * without a field.
         */
        @OnClick(R.id.ar_camera_retry_img)
        void retryCameraOnClick() {
            listener.onRetryCamera();
        }
        @OnClick(R.id.near_tr_btn)
        void nearOnClick() {
            // The button is disabled and greyed before the listener runs, so further taps do
            // nothing; no code in this class enables it again, even on rebind.
            nearTrBtn.setEnabled(false);
            nearTrBtn.setBackgroundResource(R.drawable.custom_btn_darkgray_round_stoke);
            nearTrBtn.setTextColor(context.getResources().getColor(R.color.black_level3));

            listener.onNearSearch();
            Toast.makeText(context, LangSet.getInstance().get("searching_near_trs"), Toast.LENGTH_SHORT).show();
        }

        /**
         * The spacer first takes the adapter's whole containerHeight as it is at creation, until
         * bindTranslation resizes it after layout.
         */
        ARViewHolder(View itemView, int containerHeight) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, containerHeight));

            // These labels are fixed text from LangSet, so they are set once per holder rather
            // than on every bind.
            titleTrTxt.setText(LangSet.getInstance().get("translation"));
            titleImgTxt.setText(LangSet.getInstance().get("source"));
            flagTrTxt.setText(LangSet.getInstance().get("ar_wrong_tr"));
            flagImgTxt.setText(LangSet.getInstance().get("ar_report_img"));
            nearTrBtn.setText(LangSet.getInstance().get("ar_tr_near"));
            retryCameraTxt.setText(LangSet.getInstance().get("ar_notice"));
        }

        /**
         * Three spaces are prepended so that the icon can replace the first one: the ImageSpan
         * covers index 0 to 1, is drawn at micro_icon_size and tinted white, and leaves two spaces
         * of gap before the text. With an empty txt the view still shows the icon.
         */
        private void showNearInfo(String txt) {
            int iconSize = context.getResources().getDimensionPixelSize(R.dimen.micro_icon_size);
            SpannableString str = new SpannableString("   " + txt);

            Drawable alert = context.getResources().getDrawable(R.drawable.ic_alert_white);
            alert.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            alert.setBounds(0, 0, iconSize, iconSize);
            ImageSpan imageSpan = new ImageSpan(alert, DynamicDrawableSpan.ALIGN_BASELINE);
            str.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            nearInfoTxt.setText(str);
        }

        public void bindTranslation(final RealtimeImageTranslation translation) {
            // Collects the notice shown in nearInfoTxt; its wording depends on the mode and on
            // whether translation text exists.
            StringBuilder nearInfoBuilder = new StringBuilder("");
            if (resultMode) {
                // Result mode with text: the text is shown under its title and the notice combines
                // the two keyed messages with a space.
                if (StringUtil.isNotEmpty(translation.getTrContent())) {
                    //역번역
                    trTxt.setText(translation.getTrContent());
                    titleTrPan.setVisibility(View.VISIBLE);
                    //근접 뜨레
                    nearInfoBuilder.append(LangSet.getInstance().get("ar_mt_no_result"));
                    nearInfoBuilder.append(" ");
                    nearInfoBuilder.append(LangSet.getInstance().get("ar_mt_new_req"));
                } else {
                    // With no text, a fallback message is shown instead and the translation title
                    // is hidden.
                    trTxt.setText(LangSet.getInstance().get("ar_not_exists"));
                    titleTrPan.setVisibility(View.GONE);

                    nearInfoBuilder.append(LangSet.getInstance().get("ar_mt_recog_fail"));
                    nearInfoBuilder.append(" ");
                    nearInfoBuilder.append(LangSet.getInstance().get("ar_new_req"));
                }

                // Result mode shows text only, so every image and flag element is hidden.
                titleImgPan.setVisibility(View.GONE);
                imgDescTxt.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                arImg.setVisibility(View.GONE);
                flagTrPan.setVisibility(View.GONE);
                flagImgPan.setVisibility(View.GONE);
            } else {
                //번역 요청 이미지
                if (StringUtil.isNotEmpty(translation.getContentUrl())) {
                    ImageLoader.loadImage(context, arImg, translation.getContentUrl());
                    // Tapping the image opens the request screen for this translation's id.
                    arImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FragmentNavigator.showFragment(context, RequestFragmentFactory.newInstance(translation.getId()));
                        }
                    });
                    arImg.setVisibility(View.VISIBLE);
                } else {
                    arImg.setVisibility(View.GONE);
                }
                //번역
                trTxt.setText(translation.getTrContent());
                imgDescTxt.setText(LangSet.getInstance().get("ar_desc"));
                titleTrPan.setVisibility(View.VISIBLE);
                titleImgPan.setVisibility(View.VISIBLE);
                imgDescTxt.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                flagTrPan.setVisibility(View.VISIBLE);
                flagImgPan.setVisibility(View.VISIBLE);

                nearInfoBuilder.append(LangSet.getInstance().get("ar_new_req"));

                //틀린 번역 신고
                flagTrPan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both flag panels report by rudId, not by the id that is used to open the
                        // request screen.
                        listener.onFlagTranslation(translation.getRudId());
                    }
                });
                //틀린 이미지 신고
                flagImgPan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onFlagImage(translation.getRudId());
                    }
                });
            }

            // Runs in both modes, so every bind replaces the notice text.
            showNearInfo(nearInfoBuilder.toString());

            // Once the translation panel is laid out, let the spacer fill the remaining height
            ViewUtil.runAfterLayout(trPan, new Runnable() {
                @Override
                public void run() {
                    // The spacer height is containerHeight minus the laid-out panel height, but
                    // never less than the retry panel's height. With containerHeight 1200, a 500
                    // panel and a 300 retry panel, it is max(700, 300) = 700; with an 1100 panel
                    // it is max(100, 300) = 300. Real heights exist only after layout.
                    emptyView.setLayoutParams(new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, Math.max(containerHeight - trPan.getHeight(), retryCameraPan.getHeight())));
                }
            });
        }
    }

    /**
     * Square grid cell that shows one nearby request's image.
     */
    class NaearViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.near_img)
        ImageView trImg;

        NaearViewHolder(View itemView, int spanCount) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cell side is the screen width divided by the column count, for example 1080 / 3
            // = 360 pixels; integer division drops any remainder, and a spanCount of 0 would throw
            // ArithmeticException.
            int size = DisplayUtil.getScreenWidth(context) / spanCount;
            itemView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        }

        public void bindNearTranslation(final TrRequest request) {
            // Without an image URL the image is hidden and the click listener removed, so a
            // recycled holder does not open the previous request.
            if (StringUtil.isNotEmpty(request.getContentUrl())) {
                ImageLoader.loadImage(context, trImg, request.getContentUrl());
                trImg.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the tapped request in the shared cache, then opens the request
                        // screen by its reqId.
                        TrRequestCache.getInstance().setRequest(request);
                        FragmentNavigator.showFragment(context, RequestFragmentFactory.newInstance(request.getReqId()));
                    }
                });
            } else {
                trImg.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
            }
        }
    }

    /**
     * Callbacks for row actions, each called from the click that triggers it; the two flag reports
     * pass the row's rudId.
     */
    public interface ActionListener {
        void onFlagTranslation(long rudId);
        void onFlagImage(long rudId);
        void onNearSearch();
        void onRetryCamera();
    }
}
