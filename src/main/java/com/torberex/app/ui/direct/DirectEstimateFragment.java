/*
 * Lets the user set a price estimate and an optional memo for a direct request, then asks for
 * confirmation before handing both to a listener. onCreate reads the price bounds from language
 * settings. onCreateView fills the view and, for a text request with an assignee, takes the
 * starting price and the dialog range from that assignee. Each accepted price starts a USD-to-RMB
 * exchange lookup whose result is shown beside it. The send button opens the price dialog while no
 * price is set, otherwise a confirmation dialog whose confirm button calls
 * OnSendButtonClickListener and then removes the fragment.
 */
package com.torberex.app.ui.direct;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.api.StoreController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.DirectRequest;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.widgets.SoftKeyboardHandledLinearLayout;

import org.json.JSONObject;

public class DirectEstimateFragment extends AbsFragment<DirectRequest> implements SoftKeyboardHandledLinearLayout.SoftKeyboardVisibilityChangeListener {
    private static final String TAG = DirectEstimateFragment.class.getSimpleName();

    /**
     * Currency codes passed as source and target to StoreController.getCurrencyExchange, so the
     * dollar estimate is converted for display in RMB.
     */
    private static final int CURRENCY_CODE_USD = 5;
    private static final int CURRENCY_CODE_RMB = 45;

    private OnSendButtonClickListener sendButtonClickListener;
    /**
     * Receives the chosen estimate, which is always above zero because confirmation is only
     * offered then, and the memo text with surrounding whitespace trimmed, which may be empty.
     */
    public interface OnSendButtonClickListener{
        public void OnClick(int estimate, String memo);
    }

    /**
     * Global price bounds: defaults here, overwritten in onCreate from language settings;
     * setEstimatePrice accepts only prices inside them.
     */
    private int MIN_PRICE = 5;
    private int MAX_PRICE = 2200;

    /**
     * Range offered in the price input dialog; it starts as the global bounds and is replaced by
     * the assignee's range in onCreateView for text requests.
     */
    private int minPrice;
    private int maxPrice;

    private ScrollView scrollView;
    private TextView priceTxt;
    private TextView exchangeTxt;
    private TextView sendBtn;
    private EditText memoEdit;

    /**
     * Currently chosen price in dollars; 0 means none chosen yet, which makes the send button open
     * the price dialog instead of the confirmation.
     */
    private int estimate;

    /**
     * Creates the fragment with the request id stored in its arguments under the key "id"; it must
     * be built this way or with setArguments for the id to be present.
     */
    public static DirectEstimateFragment newInstance(long id) {
        DirectEstimateFragment fragment = new DirectEstimateFragment();

        Bundle arg = new Bundle();
        arg.putLong("id", id);
        fragment.setArguments(arg);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any failure, including a missing or non-numeric setting (Integer.parseInt throws
        // NumberFormatException on null and on text like "abc"), falls back to the default bound.
        try{
            MIN_PRICE = Integer.parseInt(AppGlobalContainer.getLangSet("direct_min_price"));
        }catch (Exception e){
            MIN_PRICE = 5;
        }

        try{
            MAX_PRICE = Integer.parseInt(AppGlobalContainer.getLangSet("direct_max_price"));
        }catch (Exception e){
            MAX_PRICE = 2200;
        }

        // Resets the dialog range to the freshly read bounds; onCreateView may narrow it later.
        minPrice = MIN_PRICE;
        maxPrice = MAX_PRICE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_send_estimate, null);

        scrollView = (ScrollView) rootView.findViewById(R.id.estimate_scrollview);

        TextView descTxt = (TextView) rootView.findViewById(R.id.estimate_desc_txt);
        TextView titleTxt = (TextView) rootView.findViewById(R.id.estimate_title_txt);
        priceTxt = (TextView) rootView.findViewById(R.id.estimate_price_txt);
        LinearLayout pricePan = (LinearLayout) rootView.findViewById(R.id.estimate_price_pan);
        ImageView priceModifyImg = (ImageView) rootView.findViewById(R.id.estimate_price_modify_img);
        exchangeTxt = (TextView) rootView.findViewById(R.id.estimate_price_change_txt);
        TextView infoTitleTxt = (TextView) rootView.findViewById(R.id.estimate_info_title_txt);
        TextView infoContentTxt = (TextView) rootView.findViewById(R.id.estimate_info_content_txt);
        TextView memoTitleTxt = (TextView) rootView.findViewById(R.id.estimate_memo_title_txt);
        memoEdit = (EditText) rootView.findViewById(R.id.estimate_memo_edit);
        sendBtn = (TextView) rootView.findViewById(R.id.estimate_send_btn);
        ((SoftKeyboardHandledLinearLayout) rootView.findViewById(R.id.estimate_content_layout)).setOnSoftKeyboardVisibilityChangeListener(this);

        descTxt.setText(AppGlobalContainer.getLangSet("dt_estimate_desc1"));
        titleTxt.setText(AppGlobalContainer.getLangSet("dt_estimate_desc2"));
        infoTitleTxt.setText(AppGlobalContainer.getLangSet("1to1_price_info"));
        infoContentTxt.setText("∙ " + AppGlobalContainer.getLangSet("1to1_price_desc1") + "\n∙ " + AppGlobalContainer.getLangSet("1to1_price_desc2"));
        memoTitleTxt.setText(AppGlobalContainer.getLangSet("memo"));
        memoEdit.setHint(AppGlobalContainer.getLangSet("input_memo_tr"));
        sendBtn.setText(AppGlobalContainer.getLangSet("send"));

        // Update recommend estimate price
        if(feedItem == null || feedItem.getContentType() != DirectRequest.CONTENT_TYPE.TEXT || feedItem.getMyAssignee() == null) {
            // Without a text request that has an assignee there is no suggested price: passing 0
            // leaves estimate at 0 as long as MIN_PRICE is positive, because setEstimatePrice
            // ignores values below MIN_PRICE. This must run after priceTxt is found, since
            // setEstimatePrice writes to it.
            setEstimatePrice(0);
            minPrice = MIN_PRICE;
            maxPrice = MAX_PRICE;
        } else {
            // The assignee's acknowledged price is truncated to int, e.g. 12.9 becomes 12, and is
            // applied only if it lies within the global bounds; the assignee's range becomes the
            // dialog range.
            setEstimatePrice((int) feedItem.getMyAssignee().getAckPrice());
            minPrice = feedItem.getMyAssignee().getRangeMin();
            maxPrice = feedItem.getMyAssignee().getRangeMax();
        }

        pricePan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPriceDialog();
            }
        });

        // Focuses the memo field at start; tapping it scrolls the ScrollView down by its maximum
        // scroll amount, toward the bottom where the field and send button are.
        memoEdit.requestFocus();
        memoEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.smoothScrollBy(0, scrollView.getMaxScrollAmount());
            }
        });

        return rootView;
    }

    @Override
    public void onSoftKeyboardShow() {
        // Scrolls toward the bottom when the keyboard appears, then repeats the scroll 200 ms
        // later; an exception in the delayed run is only logged.
        scrollView.smoothScrollBy(0, scrollView.getMaxScrollAmount());
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    scrollView.smoothScrollBy(0, scrollView.getMaxScrollAmount());
                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                }
            }
        }, 200);
    }

    @Override
    public void onSoftKeyboardHide() {

    }

    /**
     * Opens the price input dialog limited to minPrice..maxPrice. Whatever button the dialog
     * reports, the value goes through setEstimatePrice, so a value outside the global bounds is
     * dropped and the previous estimate stays.
     */
    private void showPriceDialog() {
        InputDirectPriceDialog inputDialog = new InputDirectPriceDialog(getContext());
        inputDialog.setPriceRange(minPrice, maxPrice);
        inputDialog.setButtonOnClickListener(new InputDirectPriceDialog.OnButtonClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int buttonId, int inputValue) {
                setEstimatePrice(inputValue);
            }
        });
        inputDialog.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The click listener is attached here rather than in onCreateView; sendBtn is already set
        // because onCreateView runs before onViewCreated.
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a price chosen, builds the confirmation dialog in code: a warning message
                // above the price in red, e.g. "$ 120" for an estimate of 120. Cancel only closes
                // the dialog.
                if(estimate > 0) {
                    Context context = getContext();
                    int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);
                    int INNER_HALF_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
                    LinearLayout rootView = new LinearLayout(context);
                    rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    rootView.setOrientation(LinearLayout.VERTICAL);

                    TextView titleTxt = new TextView(context);
                    titleTxt.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
                    titleTxt.setTextColor(context.getResources().getColor(R.color.black_level3));
                    titleTxt.setPadding(INNER_PADDING + INNER_HALF_PADDING, INNER_HALF_PADDING, INNER_PADDING + INNER_HALF_PADDING, INNER_HALF_PADDING);
                    titleTxt.setText(AppGlobalContainer.getLangSet("pro_est_wrnmsg"));
                    rootView.addView(titleTxt);

                    TextView priceTxt = new TextView(context);
                    priceTxt.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    priceTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_large));
                    priceTxt.setTextColor(context.getResources().getColor(R.color.red));
                    priceTxt.setPadding(0, INNER_PADDING, 0, 0);
                    priceTxt.setGravity(Gravity.CENTER);
                    priceTxt.setText("$ " + estimate);
                    rootView.addView(priceTxt);

                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                    alert.setTitle(AppGlobalContainer.getLangSet("pro_est_check"));
                    alert.setView(rootView);
                    alert.setNegativeButton(AppGlobalContainer.getLangSet("cancel"), null);
                    alert.setPositiveButton(AppGlobalContainer.getLangSet("confirm"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The listener reads estimate and memo when confirm is pressed, not
                            // when the dialog was built. The fragment is removed even when no
                            // listener is set, in which case nothing is delivered.
                            if(sendButtonClickListener != null) {
                                sendButtonClickListener.OnClick(estimate, memoEdit.getText().toString().trim());
                            }
                            NaviUtil.removeFragment(getActivity());
                        }
                    });
                    alert.show();
                } else {
                    // No price yet, so the user is asked for one instead of confirming.
                    showPriceDialog();
                }
            }
        });
    }

    /**
     * Accepts only prices within the global bounds MIN_PRICE..MAX_PRICE, not the dialog range.
     * With the defaults 5..2200, 3 and 2500 are ignored, while 150 shows "$ 150" and starts an
     * exchange lookup. Call only after onCreateView has found priceTxt and exchangeTxt.
     */
    private void setEstimatePrice(int price) {
        if(price >= MIN_PRICE && price <= MAX_PRICE) {
            estimate = Math.max(price, MIN_PRICE);
            priceTxt.setText("$ " + estimate);

            reqCurExchange(getContext(), exchangeTxt);
        }
    }

    /**
     * Requests the RMB value of the current estimate and shows it in textView, skipping the
     * request when estimate is not positive. Each call sends its own request, and every response
     * overwrites the text, so with several lookups in flight the last to arrive decides what is
     * shown.
     */
    private void reqCurExchange(Context context, final TextView textView) {
        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Cuts the "rhs" value to one digit after the point without rounding: "123.456"
                // has its point at index 3, so it is cut to "123.4", while "123.4" and "123" stay
                // as they are. A missing key gives an empty string, shown as "(¥ )".
                String exchangedPrice = response.optString("rhs");
                if(exchangedPrice.contains(".") && exchangedPrice.length() > exchangedPrice.indexOf(".") + 2) {
                    exchangedPrice = exchangedPrice.substring(0, exchangedPrice.indexOf(".") + 2);
                }
                exchangedPrice = "(¥ " + exchangedPrice + ")";
                textView.setText(exchangedPrice);
                textView.setVisibility(View.VISIBLE);
            }
        };
        if(estimate > 0) {
            StoreController.getCurrencyExchange(context, listener, null, CURRENCY_CODE_USD, CURRENCY_CODE_RMB, estimate);
        }
    }

    /**
     * Both model hooks are empty; the view reads feedItem only once, in onCreateView.
     */
    @Override
    public void updateModelViews(DirectRequest model) {

    }

    @Override
    public void reqUpdateModel() {

    }

    public void setSendButtonClickListener(OnSendButtonClickListener sendButtonClickListener) {
        this.sendButtonClickListener = sendButtonClickListener;
    }

    @Override
    protected String getScreenName() {
        return "DTR_Estimate";
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("dt_estimate_send");
    }
}
