/*
 * Shows one content item full screen: a dimmed background image of its curator, a top info bar, a
 * pager of pages and a 40dp bottom bar whose buttons change with the page. The constructor builds
 * the views, puts the bar in curator mode and asks the server for the item, and the response goes
 * through updateViews, which fills the bar and the pager. Pager positions map as 0 for the curator
 * page, 1 to n for the n cuts (cut index is position minus 1), n+1 for the last page and n+2 for
 * the recommend page, and processBottomPan picks the bar mode from that. Child views report clicks
 * through childClickListener, while likes, language changes and translation go back to the server
 * through reqContentItem and reqLikeContent.
 */
package com.torberex.app.ui.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.ContentController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.NaviController;
import com.torberex.app.manager.RequestManager;
import com.torberex.app.model.Content;
import com.torberex.app.model.ContentCut;
import com.torberex.app.model.Curator;
import com.torberex.app.model.Language;
import com.torberex.app.model.Translation;
import com.torberex.app.ui.common.TrObManager;
import com.torberex.app.ui.common.TrObserver;
import com.torberex.app.ui.common.TranslatePage;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.common.media.MediaFactory;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LangUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomBtnView;
import com.torberex.app.widgets.FloatingCommentListView;
import com.torberex.app.widgets.LoadingFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentDetailView extends RelativeLayout implements iViewUpdate, TrObserver {
    /**
     * Also the slide time for the comment list pushed from the bottom bar; the child listener's
     * comment branch passes the same 400 as a literal.
     */
    public static final int ANIM_DURATION = 400; // 컨텐츠 디테일의 Animation
    /**
     * Fixed id given to the pager; it is the only id set in this view.
     */
    private static final int PAGE_ID = 1;
    private static final String TAG = ContentDetailView.class.getSimpleName();
    private ImageView bgImg; // 배경 이미지
    private ContentDetailTopView topPan; // 맨 위의 info 바
    private ContentPager pager; // 컷 페이지를 표시하는 뷰 페이저
    private LinearLayout bottomPan; // 페이지모드 하단의 정보를 표시ing
    private CustomBtnView transBtn, viewBtn, commentBtn, pageNumTxt, likeBtn; // 하단 버튼들
    private ProgressBar loading; // loading
    /**
     * Outer listener, told only of load errors, whether from reqContentItem or from a child's
     * onError; null until setContentDetailListener is called.
     */
    private iContentDetailListener contentListener; // 리스너
    /**
     * Null until the first response arrives, so code that reads it must not run before then; each
     * reload replaces it with a new object.
     */
    private Content contentItem; // 컨첸츠 아이템
    /**
     * Id sent with every detail and like request; set at construction and reset from each loaded
     * item.
     */
    private long contentId;
    /**
     * True while translations are shown on the current cut; processShowTrans toggles it, and
     * moving onto a cut page or hiding translations clears it.
     */
    private boolean isModePressed = false;
    /**
     * Shared by the top bar and the pager, so a click from either is handled here by type; data
     * carries an Integer language id for CHANGE_LANG and a Curator for CURATOR_PAGE.
     */
    iContentDetailListener childClickListener = new iContentDetailListener() {

        @Override
        public void buttonClick(CLICK_MODE type, Object data) {
            if (type == CLICK_MODE.CHANGE_LANG) {
                // Reloads the whole item in the chosen language; false means the response goes to
                // updateViews.
                reqContentItem(false, (Integer) data);
            } else if (type == CLICK_MODE.NEXT) {
                // Position plus one, so from the last cut this lands on the last page.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else if (type == CLICK_MODE.MORE_TRANSLATE) {
                processShowTrans();
            } else if (type == CLICK_MODE.SHARE) {
                getShareString(contentItem);
            } else if (type == CLICK_MODE.COMMENT) {
                // Pushed from the bottom with a 400 ms slide, as the bottom bar's comment button
                // does.
                FloatingCommentListView commentListView = new FloatingCommentListView(getContext(), contentItem);
                navigation.push(commentListView, CodeBook.NAVI_ANI_DIRECTION.BOTTOM.getCode(), 400);
            } else if (type == CLICK_MODE.LIKE) {
                likeBtnClick();
            } else if (type == CLICK_MODE.CURATOR_PAGE) {
                // The cast below needs the context to be an Activity.
                Intent curator = new Intent(getContext(), CuratorPageActivity.class);
                curator.putExtra("curator", (Curator) data);
                getContext().startActivity(curator);
                ((Activity) getContext()).overridePendingTransition(R.anim.anim_translate_from_right,
                        R.anim.anim_translate_hold);
            }
        }

        // Forwards a child's error to the outer listener, if one is set.
        public void onError() {
            if (contentListener != null) {
                contentListener.onError();
            }
        }

    };

    private NaviController navigation;

    public ContentDetailView(final Context context, NaviController navi, long contentId) {
        super(context);
        this.navigation = navi;
        this.contentId = contentId;
        // 40 dp converted to pixels for the bottom bar height.
        final int BOTTOM_HEIGHT = UIUtil.getDpToPix(context, 40.0);

        FeedObManager.getInstance().registerObserver(this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.BLACK);

        // 배경이미지
        bgImg = new ImageView(context);
        bgImg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bgImg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(bgImg);

        // Half-transparent black layer over the background image, dimming it under the panels.
        LinearLayout transparentImg = new LinearLayout(context);
        transparentImg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        transparentImg.setBackgroundColor(0x88000000);
        addView(transparentImg);

        // 총판.
        LinearLayout mainPan = UIUtil.makeLinearLayout(context);
        topPan = new ContentDetailTopView(context);
        topPan.setOnContentDetailListener(childClickListener);
        mainPan.addView(topPan);

        LinearLayout midPan = new LinearLayout(context);
        // Height 0 with weight 1 lets the pager take all height left between the top bar and the
        // bottom bar.
        midPan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        pager = new ContentPager(context, this);
        pager.setId(PAGE_ID);
        pager.setOnContentDetailListener(childClickListener);
        midPan.addView(pager);
        mainPan.addView(midPan);

        bottomPan = UIUtil.makeLinearLayout(context, 0, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                BOTTOM_HEIGHT), 0);
        bottomPan.setBackgroundColor(0xff000000);
        bottomPan.setGravity(Gravity.CENTER_VERTICAL);
        // All bottom buttons are built in one try; if any constructor throws, the rest are skipped
        // and only a log line remains.
        try {
            transBtn = new CustomBtnView(context, R.drawable.ic_translate, R.color.white, AppGlobalContainer
                    .getLangSet("translate"));
            transBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The pager position minus 1 is the cut index; this button is shown only in
                    // cut and translate modes, where the position is 1..n.
                    ContentCut contentCutItem = contentItem.getContentCutItems().get(pager.getCurrentItem() - 1);

                    // A cut the user already translated gets a toast; a cut with blank original
                    // text does nothing.
                    if (contentCutItem.hasMyTranslation()) {
                        Toast.makeText(context, AppGlobalContainer.getLangSet("already_translated"), Toast.LENGTH_LONG)
                                .show();
                    } else if (contentCutItem.getOriTxt().trim().length() > 0) {
                        // 번역하기 버튼을 선택했을때
                        if (context instanceof ContentDetailActivity && ((ContentDetailActivity) context).getSupportActionBar() != null) {
                            ((ContentDetailActivity) context).getSupportActionBar().show();
                            ((ContentDetailActivity) context).getSupportActionBar().setTitle(
                                    AppGlobalContainer.getLangSet("translate"));
                        }

                        // A new manager per translate page, with this view registered on it as a
                        // TrObserver; the last argument passed is the cut index.
                        TrObManager obManager = new TrObManager();
                        obManager.registerObserver(ContentDetailView.this);
                        TranslatePage translatePage = new TranslatePage(context, navigation, CodeBook.NEWSFEED.CONTENT, obManager,
                                contentItem, false, false, pager.getCurrentItem() - 1);
                        navigation.push(translatePage, CodeBook.NAVI_ANI_DIRECTION.RIGHT.getCode(), 0);
                    }
                }
            });
            bottomPan.addView(transBtn);

            viewBtn = new CustomBtnView(context, R.drawable.ic_view, R.color.white_strong, 0);
            bottomPan.addView(viewBtn);

            commentBtn = new CustomBtnView(context, R.drawable.ic_white_comment, R.color.white_strong, 0);
            commentBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    FloatingCommentListView commentListView = new FloatingCommentListView(context, contentItem);
                    navigation.push(commentListView, CodeBook.NAVI_ANI_DIRECTION.BOTTOM.getCode(), ANIM_DURATION);
                }
            });
            bottomPan.addView(commentBtn);
            bottomPan.addView(UIUtil.makeEmptyLayout(context, 0));

            // Built as a bordered button but used as a label: updatePageNum writes "position /
            // total" into it.
            pageNumTxt = new CustomBtnView(context, R.drawable.ic_pages, R.color.white_low_alpha, 0);
            pageNumTxt.setBorder(true);
            bottomPan.addView(pageNumTxt);

            likeBtn = new CustomBtnView(context, R.drawable.ic_like, R.drawable.ic_like_pressed, R.color.white_strong, 0);
            bottomPan.addView(likeBtn);
        } catch (Exception e) {
            Log.e(TAG, "bottomPan exception:" + e.getMessage());
        }
        mainPan.addView(bottomPan);
        addView(mainPan);

        // Centered over everything; shown by reqUpdateModel and hidden by either response
        // listener.
        loading = LoadingFactory.createLoading(context);
        ((RelativeLayout.LayoutParams) loading.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(loading);

        // Curator mode reads neither the content nor the pager, so it can run before the first
        // response.
        changeMode(PAGE_MODE.CURATOR_PAGE);
        // Starts the first load in the user's language, since contentItem is still null.
        reqUpdateModel();
    }

    /**
     * Two-step helper for the current cut: with isFirst true and no translations yet it picks a
     * language and reloads, and the reload calls back with isFirst false and the new item. Once
     * the cut has a translation, it opens the feed request for the first one.
     */
    public void sendContentCutForTr(Context context, Content contentItem, boolean isFirst) {
        ContentCut contentCutItem = contentItem.getContentCutItems().get(pager.getCurrentItem() - 1);

        // Keeps language id 17 if the cut's translated languages contain it, else takes the first
        // listed; an empty list throws inside the try and 17 stays.
        if (isFirst && contentCutItem.getTredTranslationItems().size() <= 0) {
            int langId = 17;
            if (!LangUtil.containLang(contentCutItem.getTredLangItems(), 17)) {
                try {
                    langId = contentCutItem.getTredLangItems().get(0).getId();
                } catch (Exception e) {

                }
            }
            reqContentItem(true, langId);
        } else if (isFirst || contentCutItem.getTredTranslationItems().size() > 0) {
            Translation topTransItem = contentCutItem.getTredTranslationItems().get(0);

            // The cast needs an Activity context; the first translation's language and the user's
            // own language are sent with the cut and translation ids and text.
            RequestManager.showFeedRequest((Activity) context, topTransItem.getLangItem().getId(),
                    UserProfileModel.getMyLangId(), contentCutItem.getId(), contentCutItem.getSubId(),
                    topTransItem.getTredId(), topTransItem.getContent(), "CO");
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void updateViews(Object model) {
        // Anything that is not a Content, null included, is ignored.
        if (model != null && model instanceof Content) {
            contentItem = (Content) model;
            contentId = contentItem.getId();

            topPan.updateViews(contentItem);

            // The curator image is loaded only on the first call; reloads, such as a language
            // change, keep the image already set.
            if (bgImg.getDrawable() == null) {
                MediaFactory.loadImage(getContext(), bgImg, contentItem.getCuratorItem().getImageItem().getMediaUrl(),
                        false, false);
            }

            likeBtn.update(contentItem.getLikeHistory(), contentItem.getLikeCnt());
            commentBtn.update(contentItem.getCommentCnt());
            viewBtn.update(contentItem.getViewCnt());

            // Mode and page number follow the pager's current position, so a reload keeps the bar
            // in step with the page being shown.
            processBottomPan(pager.getCurrentItem());

            pager.addAll(contentItem);

            // A new listener replaces the old one on every call; besides the local like, it also
            // tells the last page's fragment when that page is showing.
            likeBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    likeBtnClick();

                    Fragment fragment = pager.getFragment(pager.getCurrentItem());
                    if (fragment != null && fragment instanceof ContentLastFragment) {
                        ((ContentLastFragment) fragment).likeBtnClick();
                    }
                }
            });
        }
    }

    /**
     * Changes the button at once and then sends the request; the item's like state changes only
     * when the server answers.
     */
    private void likeBtnClick() {
        likeBtn.clicked(true, true);
        reqLikeContent();
    }

    @Override
    public void reqUpdateModel() {
        loading.setVisibility(VISIBLE);
        // The first load uses the user's language; later reloads keep the language of the item on
        // screen.
        reqContentItem(false, contentItem == null ? UserProfileModel.getMyLangId() : contentItem.getLangItem().getId());
    }

    @Override
    public void update(boolean isModelUpdate) {
        // True refetches from the server; false redraws from the item already held.
        if (isModelUpdate) {
            reqUpdateModel();
        } else {
            updateViews(contentItem);
        }
    }

    @Override
    public int getResCount() {
        return 0;
    }

    /**
     * Maps a pager position to a bar mode: with n cuts, 0 is the curator page, n+1 the last page,
     * n+2 the recommend page and 1..n the cuts. For n = 5, position 3 shows cut index 2 as "3 /
     * 5", and position 6 opens the last page.
     */
    public void processBottomPan(int position) {
        if (position == 0) {
            changeMode(PAGE_MODE.CURATOR_PAGE);
        } else if (position == (contentItem.getContentCutItems().size() + 1)) {
            changeMode(PAGE_MODE.LAST_PAGE);
            // The last page fragment is given the current item each time that page is reached.
            Fragment fragment = pager.getFragment(pager.getCurrentItem());
            if (fragment != null && fragment instanceof ContentLastFragment) {
                ((ContentLastFragment) fragment).updateViews(contentItem);
            }
        } else if (position == (contentItem.getContentCutItems().size() + 2)) {
            changeMode(PAGE_MODE.RECOMMEND_PAGE);
        } else {
            changeMode(PAGE_MODE.CUT_PAGE);
            updatePageNum(position);
            // Moving onto a cut starts it with translations hidden, so both the flag and the
            // fragment's translation panel are reset.
            isModePressed = false;

            Fragment fragment = pager.getFragment(pager.getCurrentItem());
            if (fragment != null && fragment instanceof ContentCutFragment) {
                ((ContentCutFragment) fragment).removeTransPan();

                ContentCut contentCutItem = contentItem.getContentCutItems().get(pager.getCurrentItem() - 1);

                // Translation is offered only for a cut with non-blank original text whose
                // original language differs from the item's language; otherwise the button is
                // disabled and dimmed to 0.4.
                if (contentCutItem.getOriTxt().trim().length() > 0
                        && contentCutItem.getOrilangItem().getId() != contentItem.getLangItem().getId()) {
                    transBtn.setEnabled(true);

                    // setAlpha exists only from API 11, so older devices get no dimming.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        transBtn.setAlpha(1.0f);
                    }
                } else {
                    transBtn.setEnabled(false);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        transBtn.setAlpha(0.4f);
                    }
                }
            }
        }
    }

    // 페이지 번호
    private void updatePageNum(int position) {
        // For position 3 of 5 cuts this shows "3 / 5".
        pageNumTxt.setText(position + " / " + contentItem.getContentCutItems().size());
    }

    /**
     * Toggles translation display on the current cut: from off it goes to TRANSLATE_PAGE with the
     * flag set, from on back to CUT_PAGE with it cleared, then it passes the new state to the
     * fragment.
     */
    public void processShowTrans() {
        if (isModePressed) {
            changeMode(PAGE_MODE.CUT_PAGE);
            isModePressed = false;
        } else {
            changeMode(PAGE_MODE.TRANSLATE_PAGE);
            isModePressed = true;
        }
        clickedShowTranslations(isModePressed);

    }

    /**
     * Sets which bottom buttons show and the bar's background for a mode; the cut and translate
     * modes read the cut at the pager position minus 1, so they need a loaded item and a cut
     * position.
     */
    public void changeMode(PAGE_MODE mode) {
        if (mode == PAGE_MODE.CURATOR_PAGE || mode == PAGE_MODE.LAST_PAGE) {
            // Top buttons show on the curator page and hide on the last page.
            topPan.topButtonVisibility(mode == PAGE_MODE.CURATOR_PAGE ? VISIBLE : GONE);
            transBtn.setVisibility(GONE);
            pageNumTxt.setVisibility(GONE);
            likeBtn.setVisibility(VISIBLE);
            commentBtn.setVisibility(VISIBLE);
            viewBtn.setVisibility(VISIBLE);

            bottomPan.setBackgroundColor(0xff000000);
        } else if (mode == PAGE_MODE.CUT_PAGE || mode == PAGE_MODE.TRANSLATE_PAGE) {
            topPan.topButtonVisibility(VISIBLE);

            // Same enable rule for the translate button as in processBottomPan.
            ContentCut contentCutItem = contentItem.getContentCutItems().get(pager.getCurrentItem() - 1);
            if (contentCutItem.getOriTxt().trim().length() > 0
                    && contentCutItem.getOrilangItem().getId() != contentItem.getLangItem().getId()) {
                transBtn.setEnabled(true);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    transBtn.setAlpha(1.0f);
                }
            } else {
                transBtn.setEnabled(false);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    transBtn.setAlpha(0.4f);
                }
            }

            transBtn.setVisibility(VISIBLE);
            pageNumTxt.setVisibility(VISIBLE);
            likeBtn.setVisibility(VISIBLE);
            commentBtn.setVisibility(GONE);
            viewBtn.setVisibility(GONE);

            bottomPan.setBackgroundColor(0XFF000000);
        } else if (mode == PAGE_MODE.RECOMMEND_PAGE) {
            // Recommend mode hides every bar button and swaps the solid color for a gradient; the
            // other modes set a solid color again when they are entered.
            topPan.topButtonVisibility(GONE);
            transBtn.setVisibility(GONE);
            pageNumTxt.setVisibility(GONE);
            likeBtn.setVisibility(GONE);
            commentBtn.setVisibility(GONE);
            viewBtn.setVisibility(GONE);

            // 그레디언트
            GradientDrawable bottomGradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{
                    getResources().getColor(R.color.gradient_strong), getResources().getColor(R.color.transparent)});
            bottomGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            bottomGradient.setGradientCenter(0, 0.5f);
            bottomPan.setBackgroundDrawable(bottomGradient);
        }
    }

    /**
     * Builds the share text: the app name in brackets as header, the first cut's first translation
     * as title or the item's title when that cut has none, and a link made of the API domain plus
     * "/content/" and the id. It reads cut 0, so the item needs at least one cut.
     */
    private void getShareString(Content item) {
        String header = "[" + getResources().getString(R.string.app_name) + "]";
        ContentCut contentCutItem = item.getContentCutItems().get(0);
        String contentTitle = contentCutItem.getTredTranslationItems().size() > 0 ? contentCutItem
                .getTredTranslationItems().get(0).getContent() : item.getTitle();
        String callbackUrl = APIInfo.getDomain() + "/content/" + item.getId();

        Util.shareWithText(getContext(), header, contentTitle, callbackUrl);
    }

    /**
     * Passing false also clears the flag, while true leaves it as the caller set it; only a cut
     * fragment at the current position receives the state.
     */
    public void clickedShowTranslations(boolean isPressed) {
        // 현재 컷 프래그먼트에 번역 표시 상태를 전달
        if (!isPressed) {
            isModePressed = false;
        }

        Fragment fragment = pager.getFragment(pager.getCurrentItem());
        if (fragment != null && fragment instanceof ContentCutFragment) {
            ((ContentCutFragment) fragment).onClickedTrans(isPressed);
        }
    }

    public enum PAGE_MODE {
        CURATOR_PAGE, CUT_PAGE, TRANSLATE_PAGE, LAST_PAGE, RECOMMEND_PAGE,
    }

    /**
     * Loads the item in langId; isRequested true sends the result on to sendContentCutForTr for
     * the translate flow, while false redraws the view with it.
     */
    public void reqContentItem(final boolean isRequested, final int langId) {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.setVisibility(View.GONE);

                // A new object each time; on a JSON error it is still passed on, filled only as
                // far as setModel got.
                Content contentItem = new Content();
                try {
                    contentItem.setModel(new JSONObject(response), langId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (isRequested) {
                    sendContentCutForTr(getContext(), contentItem, false);
                } else {
                    updateViews(contentItem);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loading.setVisibility(View.GONE);
                TorberexException exception = new TorberexException(error);
                exception.printError(TAG);

                // Any load failure closes this view by popping the navigation stack before the
                // outer listener is told.
                navigation.pop();

                if (contentListener != null) {
                    contentListener.onError();
                }
            }
        };

        ContentController.getContentDetail(getContext(), listener, errorListener, langId, contentId);
    }

    /**
     * On success only the model's like history and count change; the button was already changed by
     * likeBtnClick.
     */
    private void reqLikeContent() {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject likeJO = new JSONObject(response);
                    contentItem.setLikeState(likeJO.optString("like_history"), likeJO.optInt("like_cnt"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TorberexException exception = new TorberexException(error);
                exception.printError(TAG);
            }
        };

        // The value sent is the opposite of the button's pressed state as read after clicked has
        // run.
        ContentController.likeContent(getContext(), listener, errorListener, !likeBtn.isPressed(), contentId);
    }

    /**
     * Null until the first response.
     */
    public Content getContentItem() {
        return contentItem;
    }

    public void setContentDetailListener(iContentDetailListener listener) {
        contentListener = listener;
    }
}
