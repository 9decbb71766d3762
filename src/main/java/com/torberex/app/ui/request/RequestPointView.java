/*
 * Builds a scrolling grid screen where the user picks how many points to spend on a request,
 * chooses a free request when one is allowed, and sees nearby items loaded page by page from the
 * network. All controls sit in a single header row above a three-column grid, with a loading
 * footer below it. The point selector's listener sets the shared fields points, isFreeReq,
 * freeType and snsType, and the share buttons can also set snsType and isShared. The host then
 * calls isEmptyPoint, canRequest and the getters to read the user's choice. Nearby results are
 * fetched by getNearTrans, first from notifyLocation and then again each time onScroll reaches the
 * end of the grid.
 */
package com.torberex.app.ui.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.adapter.NearTrAdapter;
import com.torberex.app.adapter.PointsCoverFlowAdapter;
import com.torberex.app.api.TrController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.RecoPointsContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Language;
import com.torberex.app.model.RecoPoints;
import com.torberex.app.model.TrRequest;
import com.torberex.app.ui.PointBuyActivity;
import com.torberex.app.ui.ShareSnsHelper;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.LoadingFactory;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CigarButton;
import com.torberex.app.widgets.HeaderGridView;
import com.torberex.app.widgets.PointSelectView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also listens to its own scrolling, so it can fetch the next page of nearby results when the last
 * row comes into view.
 */
public class RequestPointView extends HeaderGridView implements AbsListView.OnScrollListener {

    private static final String TAG = RequestPointView.class.getSimpleName();

    private Language fromLangItem;
    private Language toLangItem;

    /**
     * Stays null until a non-null array reaches notifyLocation, and the nearby search does not run
     * while it is null.
     */
    private float[] latLong;

    /**
     * The points value read by isEmptyPoint, canRequest and getPoints. In the free-request cases
     * it holds the recommended points, and it is 0 when no free request is available.
     */
    private int points;

    /**
     * Set only while a free request is selected: "S" when the request needs a share first, "R"
     * otherwise, and null in every other case.
     */
    private String freeType;
    /**
     * Filled in by a share button's click handler and cleared whenever the selection changes.
     */
    private String snsType;
    private boolean isFreeReq;
    /**
     * Becomes true once the share helper reports a completed share. canRequest checks it before
     * allowing an "S" free request.
     */
    private boolean isShared;

    protected LinearLayout loadingView;

    // UI
    private PointSelectView pointSelectView;

    private TextView descTxt;
    private TextView subDescTxt;
    private TextView availPointTitle;
    private TextView availPointTxt;
    private TextView nearTitle;

    private CheckBox resendChk;
    private CheckBox secretChk;

    private LinearLayout sharePan;

    /**
     * The recommended minimum points, picked once in initViews from the content type or the text
     * length.
     */
    private RecoPoints recoPoints;

    // Data for near TRs
    private boolean loadMore;
    /**
     * Page number sent to the nearby query. It starts at 1, is replaced by the server's after_page
     * value, and is incremented before a scroll-triggered fetch.
     */
    private int page;
    private NearTrAdapter adapter;

    /**
     * The fields are assigned before initViews runs because initViews ends by calling
     * notifyLocation, which starts the nearby search at once when latLong is non-null. A length of
     * -1 is passed, so only non-text types get a meaningful recommendation.
     */
    public RequestPointView(Context context, int type, float[] latLong, Language fromLangItem, Language toLangItem) {
        super(context);
        this.latLong = latLong;
        this.fromLangItem = fromLangItem;
        this.toLangItem = toLangItem;
        initViews(context, type, -1);
    }

    /**
     * No location or languages are stored here, so latLong stays null and the nearby search is
     * skipped, even after notifyLocation supplies coordinates, because it needs both languages.
     */
    public RequestPointView(Context context, int type, int length) {
        super(context);
        initViews(context, type, length);
    }

    /**
     * Builds every control, wires the listeners and picks the default points. The grid adapter is
     * created after the selector listener is registered, and that listener uses it.
     */
    private void initViews(final Context context, int type, int length) {
        page = 1;

        final int PADDING = UIUtil.getDpToPix(context, 25);
        final int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
        final int imgSize = UIUtil.getScreenWidth(context) / 3;

        // Text requests are priced by length and all other types by type. For example, a text
        // request of length 300 takes the recommendation from getMinPoints(300).
        if (type == CodeBook.REQUEST_CONTENT_TYPE.TEXT.getCode()) {
            recoPoints = RecoPointsContainer.getMinPoints(length);
        } else {
            recoPoints = RecoPointsContainer.getMinRecoPoints(type);
        }

        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnScrollListener(this);
        setDrawingCacheEnabled(false);
        setDrawingCacheBackgroundColor(0);
        setGravity(Gravity.CENTER);
        setColumnWidth(imgSize);
        setVerticalSpacing(5);
        setHorizontalSpacing(5);
        setNumColumns(3);
        setStretchMode(GridView.STRETCH_COLUMN_WIDTH);

        // A footer that onScroll's bottom check counts as part of totalItemCount. It is shown only
        // while a fetch is in flight.
        loadingView = LoadingFactory.makeLoadingPanOfList(context);
        loadingView.setVisibility(GONE);
        addFooterView(loadingView);

        LinearLayout rootView = new LinearLayout(context);
        rootView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        rootView.setOrientation(LinearLayout.VERTICAL);
        // The whole form is one header view, so it scrolls together with the nearby grid instead
        // of staying fixed above it.
        addHeaderView(rootView);

        // Points main pan
        final LinearLayout pointMainView = UIUtil.makeLinearLayout(context, LinearLayout.VERTICAL);
        pointMainView.setBackgroundResource(R.drawable.custom_btn_white_rect_shadow);
        pointMainView.setGravity(Gravity.CENTER_HORIZONTAL);

        // Points select view
        pointSelectView = new PointSelectView(context);
        ((LinearLayout.LayoutParams)pointSelectView.getLayoutParams()).setMargins(0, PADDING, 0, PADDING);
        pointMainView.addView(pointSelectView);

        // Availabe points title
        availPointTitle = new TextView(context);
        availPointTitle.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        availPointTitle.setText(AppGlobalContainer.getLangSet("avail_points"));
        availPointTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_normal));
        availPointTitle.setTextColor(getResources().getColor(R.color.black_level3));
        pointMainView.addView(availPointTitle);

        // Avaliable points
        availPointTxt = new TextView(context);
        availPointTxt.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        availPointTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        availPointTxt.setTextColor(getResources().getColor(R.color.color_primary_light));
        availPointTxt.setPadding(0, 0, 0, INNER_PADDING);
        pointMainView.addView(availPointTxt);

        // Description
        descTxt = makeDescTxt();
        pointMainView.addView(descTxt);
        subDescTxt = makeDescTxt();
        pointMainView.addView(subDescTxt);
        rootView.addView(pointMainView);

        // Social network pan
        sharePan = makeSharePan();

        // The share panel has children only when a matching share app is installed. In that case
        // the selector uses the FREE adapter, and it starts at the recommended points only if the
        // balance is at least 100. Otherwise it keeps its default position.
        if(sharePan.getChildCount() > 0) {
            pointSelectView.setAdapter(PointsCoverFlowAdapter.STATUS.FREE);

            if(UserProfileModel.availablePoints >= 100) {
                pointSelectView.setDefaultPoints(recoPoints.getPoints());
            }

        } else {
            pointSelectView.setAdapter(PointsCoverFlowAdapter.STATUS.NORMAL);
            pointSelectView.setDefaultPoints(recoPoints.getPoints());
        }

        pointMainView.addView(sharePan);

        // Normal option pan
        LinearLayout optionView = new LinearLayout(context);
        optionView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        optionView.setPadding(INNER_PADDING, 0, INNER_PADDING, INNER_PADDING);
        optionView.setOrientation(LinearLayout.VERTICAL);
        pointMainView.addView(optionView);

        resendChk = new CheckBox(context);
        resendChk.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        resendChk.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
        resendChk.setTextColor(context.getResources().getColor(R.color.black_level3));
        resendChk.setText(AppGlobalContainer.getLangSet("cr_option_resend"));
        resendChk.setChecked(true);
        // Starts checked and disabled, so the user cannot toggle it. The selection listener below
        // sets its checked state.
        resendChk.setEnabled(false);
        optionView.addView(resendChk);


        secretChk = new CheckBox(context);
        secretChk.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        secretChk.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
        secretChk.setTextColor(context.getResources().getColor(R.color.black_level3));
        secretChk.setText(AppGlobalContainer.getLangSet("cr_option_private"));
        // Hidden for now, but the selection listener still enables it, disables it and clears it
        // according to the chosen points.
        secretChk.setVisibility(View.GONE);
        optionView.addView(secretChk);

        // Buy points button
        CigarButton cigarButton = new CigarButton(context, AppGlobalContainer.getLangSet("buy_points"), R.drawable.ic_rightarrow);
        ((LinearLayout.LayoutParams)cigarButton.getLayoutParams()).setMargins(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
        rootView.addView(cigarButton);

        cigarButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the context to be an Activity, and the purchase result is
                // delivered to that activity's onActivityResult with the BUY_POINTS request code.
                Intent intent = new Intent(context, PointBuyActivity.class);
                ((Activity)context).startActivityForResult(intent, CodeBook.REQUEST_CODE.BUY_POINTS.getCode());
            }
        });

        // NEAR TRS Title
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        nearTitle = new TextView(context);
        nearTitle.setLayoutParams(titleParams);
        nearTitle.setPadding(INNER_PADDING, 0, INNER_PADDING, INNER_PADDING);
        nearTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
        nearTitle.setTextColor(context.getResources().getColor(R.color.black_level3));
        nearTitle.setVisibility(View.GONE);
        rootView.addView(nearTitle);

        pointSelectView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    boolean oldFreeStatus = isFreeReq;

                    // Position 0 counts as the free slot only when the adapter is in FREE mode.
                    // With the NORMAL adapter, position 0 is an ordinary point amount.
                    if(position == 0 && pointSelectView.getAdapter().getStatus() == PointsCoverFlowAdapter.STATUS.FREE) {
                        // Check the status of free
                        isFreeReq = true;

                        availPointTitle.setVisibility(View.GONE);
                        availPointTxt.setVisibility(View.GONE);
                        descTxt.setVisibility(View.VISIBLE);

                        resendChk.setChecked(true);

                        // Three outcomes. No free requests are left but shares are still allowed,
                        // so a share is required ("S"). Neither is left, so the request falls back
                        // to non-free with 0 points. Otherwise a plain free request ("R") applies.
                        if(UserProfileModel.freeAvailCnt <= 0 && UserProfileModel.freeShareLimit > 0) {
                            freeType = "S";

                            descTxt.setText(AppGlobalContainer.getLangSet("share_and_free_req"));
                            sharePan.setVisibility(View.VISIBLE);
                            subDescTxt.setVisibility(View.GONE);

                            points = recoPoints.getPoints();

                        } else if(UserProfileModel.freeAvailCnt <= 0 && UserProfileModel.freeShareLimit <= 0) {
                            isFreeReq = false;
                            freeType = null;
                            snsType = null;

                            descTxt.setText(AppGlobalContainer.getLangSet("not_avail_free_req"));
                            sharePan.setVisibility(View.GONE);
                            subDescTxt.setVisibility(View.GONE);

                            points = 0;

                        } else {
                            freeType = "R";

                            descTxt.setText(AppGlobalContainer.getLangSet("free_req_desc"));
                            sharePan.setVisibility(View.GONE);

                            if(Util.isChinaRelease()) {
                                // The count shown adds the share allowance only when share apps
                                // exist. For example, freeAvailCnt 2 and freeShareLimit 1 with
                                // share apps displays 3, and without share apps it displays 2.
                                subDescTxt.setText(AppGlobalContainer.getLangSet("free_req_counts") + " " + String.valueOf(UserProfileModel.freeAvailCnt + (sharePan.getChildCount() > 0 ? UserProfileModel.freeShareLimit : 0)));
                                subDescTxt.setVisibility(View.VISIBLE);
                            } else {
                                subDescTxt.setVisibility(View.GONE);
                            }

                            points = recoPoints.getPoints();
                        }

                    } else {
                        // Check the status of normal
                        isFreeReq = false;
                        freeType = null;
                        snsType = null;

                        descTxt.setVisibility(View.VISIBLE);
                        descTxt.setText(AppGlobalContainer.getLangSet("plz_sel_pt").replace("%%1", String.valueOf(recoPoints.getPoints())) + "\n" + AppGlobalContainer.getLangSet("cr_point_desc"));
                        subDescTxt.setVisibility(View.GONE);

                        availPointTitle.setVisibility(View.VISIBLE);
                        availPointTxt.setVisibility(View.VISIBLE);
                        sharePan.setVisibility(View.GONE);

                        // Uses the amount at the selected position, not the recommendation, so
                        // points may fall below the recommended minimum.
                        points = pointSelectView.getAdapter().getItem(position);

                        // Choosing at least the recommended amount checks resend and enables the
                        // secret option. Choosing less unchecks resend and also clears secret, so
                        // a smaller amount never carries the secret flag.
                        if(recoPoints.getPoints() <= points) {
                            resendChk.setChecked(true);
                            secretChk.setEnabled(true);
                        } else {
                            resendChk.setChecked(false);
                            secretChk.setEnabled(false);

                            if(secretChk.isChecked()) {
                                secretChk.setChecked(false);
                            }
                        }
                    }

                    // Refreshes the balance colour after every selection change, including the
                    // free cases.
                    updateMyPoints();

                    // Refreshes the nearby grid only for the first two positions, and only when
                    // the selector has at least two child views.
                    if(pointSelectView.getChildCount() >= 2 && position <= 1) {
                        adapter.notifyDataSetChanged();
                    }

                } catch(Exception e) {
                    // Any exception in the handler is logged and swallowed, so a failure can leave
                    // the fields only partly updated for this selection.
                    LogUtil.e(TAG, e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Set near TRs
        adapter = new NearTrAdapter(getContext(), 3);
        setAdapter(adapter);

        resendChk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Find the selectable position for the recommended points
                int pos = pointSelectView.getAdapter().getSelectablePos(recoPoints.getPoints());

                // Get selected points
                pointSelectView.getAdapter().getSelectedPoints(pos);

                updateMyPoints();
            }
        });


        notifyLocation(context, latLong);
    }

    /**
     * A null location is ignored, so the constructor's call with no coordinates does nothing. Each
     * non-null call shows a toast and fetches the current page.
     */
    public void notifyLocation(Context context, float[] latLong) {
        if(latLong != null) {
            this.latLong = latLong;

            Toast.makeText(context, AppGlobalContainer.getLangSet("searching_near_trs"), Toast.LENGTH_SHORT).show();
            getNearTrans(context);
        }
    }

    /**
     * Returns true and shows a message when points is zero or negative. A non-free request gets
     * the not-available text and a free one gets the must-be-positive text. In both free cases
     * that set recommended points, points is normally above zero.
     */
    public boolean isEmptyPoint() {
        boolean ret = false;

        if(points <= 0 && !isFreeReq) {
            Toast.makeText(getContext(), AppGlobalContainer.getLangSet("not_avail_free_req"), Toast.LENGTH_LONG).show();
            ret = true;

        } else if(points <= 0) {
            Toast.makeText(getContext(), AppGlobalContainer.getLangSet("pts_gt_zero"), Toast.LENGTH_LONG).show();
            ret = true;
        }

        return ret;
    }

    /**
     * The label always shows the full balance. Only the colour reflects what is left after the
     * selection: a balance of 150 with 200 selected gives -50 and turns red, while 150 with 100
     * selected gives 50 and uses the normal colour.
     */
    public void updateMyPoints() {
        int availPoints = UserProfileModel.availablePoints - pointSelectView.getSelectedPoints();

        availPointTxt.setText(Util.getFormattedNumberString(UserProfileModel.availablePoints) + getResources().getString(R.string.points_unit));

        if(availPoints < 0) {
            availPointTxt.setTextColor(getResources().getColor(R.color.red));

        } else {
            availPointTxt.setTextColor(getResources().getColor(R.color.torberex));
        }
    }


    public int getPoints() {
        return points;
    }


    private void getNearTrans(Context context) {
        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ArrayList<TrRequest> trRequestItems = new ArrayList<>();

                try {
                    JSONObject dataJO = response;
                    // Returns before loadMore is changed, so it stays false from the fetch setup
                    // and scrolling requests no more pages.
                    if(dataJO.isNull("list")) {
                        loadingView.setVisibility(GONE);
                        return;
                    }
                    if(!dataJO.isNull("after_page")) page = dataJO.optInt("after_page");

                    JSONArray listJA = dataJO.getJSONArray("list");
                    TrRequest trRequestItem;

                    for(int i = 0; i < listJA.length(); i++) {
                        trRequestItem = new TrRequest();
                        trRequestItem.setModel(listJA.getJSONObject(i).getJSONObject("data"));

                        // Entries without a valid content URL are skipped, and a page whose
                        // entries were all skipped sets loadMore false.
                        if(!CharUtil.isValidString(trRequestItem.getContentUrl())) continue;

                        trRequestItems.add(trRequestItem);
                    }

                    loadMore = trRequestItems.size() > 0 ?  true :  false;

                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                }

                // Runs even after a parse exception, adding whatever items were parsed before the
                // failure.
                adapter.addFeedItems(trRequestItems);

                // Redraw header view
                if(adapter.getCount() > 0) {
                    // The title count is the adapter's running total across all pages loaded so
                    // far, not the size of this page.
                    nearTitle.setText(AppGlobalContainer.getLangSet("found_trs_near_me").replace("%%1", String.valueOf(adapter.getCount())));
                    nearTitle.setVisibility(View.VISIBLE);
                } else {
                    nearTitle.setVisibility(View.GONE);
                }

                loadingView.setVisibility(GONE);
            }
        };

        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException e) {
                // A failed fetch hides the title even when earlier pages are still shown. loadMore
                // is left false, so scrolling does not retry.
                nearTitle.setVisibility(View.GONE);
                loadingView.setVisibility(GONE);
            }
        };

        // All three of location and both languages are required, so a view built with the length
        // constructor never queries.
        if(latLong != null && fromLangItem != null && toLangItem != null) {
            loadMore = false;
            loadingView.setVisibility(View.VISIBLE);

            TrController.getNearTr(context, listener, errorListener, latLong, fromLangItem.getId(), toLangItem.getId(), page);
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {}

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The bottom is reached when the first visible position plus the number of visible items
        // equals the total. The total includes the header and the footer.
        int lastItem = firstVisibleItem + visibleItemCount;

        // Skips the empty-list callback. loadMore is cleared before the fetch so later scroll
        // events wait for this response.
        if(loadMore && totalItemCount != 0 && totalItemCount == lastItem) {
            loadMore = false;
            page++;

            getNearTrans(getContext());
        }
    }


    /**
     * Checks are made in a fixed order. For a non-free request it rejects a share-based state when
     * the balance is under 100, then rejects a balance below points. For a free request it rejects
     * an "S" request until the share callback has fired. It returns true only if no check fails.
     */
    public boolean canRequest() {
        boolean canRequest = false;

        if(!isFreeReq) {
            if(UserProfileModel.availablePoints < 100 && freeType != null && snsType != null) {
                Toast.makeText(getContext(), AppGlobalContainer.getLangSet("buy_or_get_pts").replace("%%1", String.valueOf(100)), Toast.LENGTH_LONG).show();
                return canRequest;

            } else if(UserProfileModel.availablePoints < points) {
                Toast.makeText(getContext(), AppGlobalContainer.getLangSet("not_enough_pts"), Toast.LENGTH_LONG).show();
                return canRequest;
            }
        }

        // When isFreeReq is true the selector listener has already set freeType to "S" or "R", so
        // freeType is non-null here.
        if(isFreeReq && !isShared && freeType.equals("S")) {
            Toast.makeText(getContext(), AppGlobalContainer.getLangSet("share_and_free_req"), Toast.LENGTH_LONG).show();
            return canRequest;
        }

        canRequest = true;
        return canRequest;
    }


    public boolean isFreeReq() {
        return isFreeReq;
    }


    public String getFreeType() {
        return freeType;
    }


    public String getSnsType() {
        return snsType;
    }


    public boolean isResend() {
        return resendChk.isChecked();
    }


    public boolean isSecret() {
        return secretChk.isChecked();
    }


    private TextView makeDescTxt() {
        final int PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);

        TextView descTxt = new TextView(getContext());
        descTxt.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        descTxt.setPadding(PADDING, 0, PADDING, PADDING);
        descTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
        descTxt.setTextColor(getResources().getColor(R.color.black_level4));
        descTxt.setGravity(Gravity.CENTER);
        descTxt.setVisibility(View.GONE);

        return descTxt;
    }


    private LinearLayout makeSharePan() {
        // Starts hidden. The selection listener shows it only in the share-required free case.
        final LinearLayout mainPan = UIUtil.makeLinearLayout(getContext(), LinearLayout.VERTICAL);
        mainPan.setVisibility(View.GONE);

        final List<String> packageNames = new ArrayList<>();
        packageNames.add("com.twitter.android");
        packageNames.add("com.facebook.katana");
        packageNames.add("com.google.android.apps.plus");
        packageNames.add("com.sina.weibo");
        packageNames.add("com.tencent.mobileqq");
        packageNames.add("com.tencent.mm");
        packageNames.add("com.qzone");

        // Share helper for the installed SNS apps
        final ShareSnsHelper shareSnsHelper = new ShareSnsHelper(getContext(), packageNames, UserProfileModel.freeShareUrl, AppGlobalContainer.getLangSet("share_for_free_req_" + UserProfileModel.freeShareLangSetNo), new ShareSnsHelper.Share() {
            @Override
            public void onShared() {
                isShared = true;
            }
        });

        // The number of distinct installed apps sets the grid size: rows are the count divided by
        // 3, rounded up. For example, 7 apps give 2 plus 1, so 3 rows.
        final List<ResolveInfo> appItems = shareSnsHelper.getDistinctAppItems();

        LinearLayout mainRowPan;
        LinearLayout shareBtn;
        int subRowLi = appItems.size() / 3;

        if(appItems.size() % 3 != 0) subRowLi++;

        final int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
        int subColLi;

        for(int i = 0; i < subRowLi; i++) {
            mainRowPan = UIUtil.makeLinearLayout(getContext(), LinearLayout.HORIZONTAL);
            mainRowPan.setPadding(INNER_PADDING, 0, INNER_PADDING, INNER_PADDING);

            subColLi = 3;

            // Control item count
            if(i == subRowLi - 1) {
                // The last row holds the remainder, or a full three when the count divides evenly.
                // With 7 apps the last row has 1 button, and with 6 apps it has 3.
                subColLi = appItems.size() % 3;

                if(subColLi == 0) subColLi = 3;
            }

            for(int j = 0; j < subColLi; j++) {
                // Items fill the rows left to right, so row i, column j maps to item i times 3
                // plus j. With 7 apps, the single button in row 2 is item 6.
                final ResolveInfo appItem = appItems.get(i * 3 + j);

                shareBtn = makeShareBtn(appItem);
                shareBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share starts first and snsType is set afterwards. A package not
                        // listed in the switch leaves the previous snsType unchanged.
                        shareSnsHelper.shareSns(appItem.activityInfo.packageName);

                        switch (appItem.activityInfo.packageName) {
                            case "com.twitter.android":
                                snsType = "t";
                                break;

                            case "com.facebook.katana":
                                snsType = "f";
                                break;

                            case "com.google.android.apps.plus":
                                snsType = "g";
                                break;

                            case "com.sina.weibo":
                                snsType = "w";
                                break;

                            case "com.tencent.mobileqq":
                                snsType = "q";
                                break;

                            case "com.tencent.mm":
                                snsType = "c";
                                break;

                            case "com.qzone":
                                snsType = "z";
                                break;
                        }
                    }
                });

                mainRowPan.addView(shareBtn);
            }

            if(subColLi != 3) {
                LinearLayout emptyPan = new LinearLayout(getContext());
                // A spacer weighted by the number of missing slots keeps each button at one third
                // of the row. One button gets a spacer of weight 2.
                emptyPan.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3 - subColLi));
                mainRowPan.addView(emptyPan);
            }

            mainPan.addView(mainRowPan);
        }

        return mainPan;
    }

    private LinearLayout makeShareBtn(ResolveInfo appItem) {
        LinearLayout colPan = new LinearLayout(getContext());
        // Zero width with weight 1, so the buttons in a row split its width evenly with any
        // spacer.
        colPan.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        colPan.setOrientation(LinearLayout.VERTICAL);
        colPan.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView iconImg = new ImageView(getContext());
        iconImg.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(getContext(), 45), UIUtil.getDpToPix(getContext(), 45)));
        iconImg.setImageResource(ImageUtil.getIconResByPackageName(appItem.activityInfo.packageName));
        ((LinearLayout.LayoutParams)iconImg.getLayoutParams()).bottomMargin = getResources().getDimensionPixelSize(R.dimen.standard_half_padding);

        colPan.addView(iconImg);

        return colPan;
    }

    /**
     * Returns the stored array itself, which is null until a location has been supplied.
     */
    public float[] getLatLong() {
        return latLong;
    }
}
