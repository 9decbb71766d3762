/*
 * A screen for asking a question about a product and listing the questions already asked. A header
 * holding a product picker, a text field and a send button sits above the question list, with
 * pull-to-refresh turned off. The starting product comes from DataCache in onCreate. The picker's
 * choices arrive asynchronously through reqProductCategoryItems, which fills productItems. Sending
 * checks for a product and non-blank text, then posts through StoreController.askQNAItem behind a
 * progress dialog, clears the field and reloads the list. List pages come from
 * getQAItemsByProductId and are parsed into QNAItem objects in addListItems.
 */
package com.torberex.app.ui.store;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.adapter.QNAListAdapter;
import com.torberex.app.api.StoreController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Product;
import com.torberex.app.model.QNAItem;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.CigarButton;
import com.torberex.app.widgets.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ask customer care service
 *
 */
public class AskPageListFragment extends AbsPullToRefreshFragment implements iViewUpdate<Product> {
    private static final String TAG = AskPageListFragment.class.getSimpleName();
    /**
     * Filled only when the product list response arrives. Until then, the picker dialog opens with
     * no entries.
     */
    private List<Product> productItems = new ArrayList<Product>();
    private Product questionProductItem;
    private CigarButton productCategoryBtn;
    private EditText askEdit;
    private TextView sendBtn;
    private TextView qnaTitleHeaderView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onViewCreated reads this product's title right away, so the cache must hold a Product
        // before this fragment is shown.
        questionProductItem = (Product) DataCache.getInstance().get(Product.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEnablePullToRefresh(false);

        LinearLayout headerView = UIUtil.makeLinearLayout(getActivity(),
                LinearLayout.VERTICAL);
        headerView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        // The button is labelled with the cached product's title until the user picks another one.
        productCategoryBtn = new CigarButton(getActivity(),
                questionProductItem.getTranslatedTitleIfExists(),
                R.drawable.ic_rightarrow);
        LinearLayout.LayoutParams cParams = (LinearLayout.LayoutParams) productCategoryBtn
                .getLayoutParams();
        cParams.setMargins(INNER_PADDING, INNER_PADDING, INNER_PADDING,
                INNER_PADDING);
        headerView.addView(productCategoryBtn);

        //ask field
        askEdit = new EditText(getActivity());
        askEdit.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams)askEdit.getLayoutParams())
                .setMargins(INNER_PADDING, 0, INNER_PADDING, INNER_HALF_PADDING);
        askEdit.setBackgroundResource(R.drawable.custom_view_white_round);
        askEdit.setGravity(Gravity.TOP);
        // The minimum height is 30dp, converted to pixels for this device.
        askEdit.setMinimumHeight(UIUtil.getDpToPix(getActivity(), 30));
        askEdit.setTextColor(getResources().getColor(R.color.black_level2));
        // getDimension already returns pixels, so COMPLEX_UNIT_PX is used to avoid scaling the
        // font a second time.
        askEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimension(R.dimen.font_normal));
        askEdit.setHint(AppGlobalContainer.getLangSet("input_question"));
        askEdit.setHintTextColor(getResources().getColor(R.color.black_level4));
        askEdit.setPadding(INNER_PADDING, INNER_HALF_PADDING, INNER_PADDING,
                INNER_HALF_PADDING);
        headerView.addView(askEdit);

        //send button
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        sendBtn = new TextView(getActivity());
        sendBtn.setLayoutParams(btnParams);
        // The gravity and margins are set after the params are attached. This still takes effect
        // because the view holds this same params object.
        btnParams.gravity = Gravity.RIGHT;
        btnParams.setMargins(0, 0, INNER_PADDING, INNER_PADDING);
        sendBtn.setText(AppGlobalContainer.getLangSet("send"));
        sendBtn.setBackgroundResource(R.drawable.custom_btn_torberex_round);
        sendBtn.setTextColor(getResources().getColor(R.color.white));
        sendBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimension(R.dimen.font_normal));
        sendBtn.setIncludeFontPadding(false);
        sendBtn.setPadding(INNER_PADDING, INNER_HALF_PADDING,
                INNER_PADDING, INNER_HALF_PADDING);
        sendBtn.setGravity(Gravity.CENTER);

        headerView.addView(sendBtn);

        // Header views appear in the order they are added: the input block first, then the list
        // title.
        listView.addHeaderView(headerView);

        qnaTitleHeaderView = new TextView(getActivity());
        qnaTitleHeaderView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        qnaTitleHeaderView.setPadding(INNER_PADDING, 0, INNER_PADDING,
                INNER_PADDING);
        qnaTitleHeaderView.setText(AppGlobalContainer.getLangSet("my_list"));
        qnaTitleHeaderView.setTextColor(getResources().getColor(R.color.black_level3));
        qnaTitleHeaderView.setTypeface(Typeface.DEFAULT_BOLD);
        qnaTitleHeaderView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimensionPixelSize(R.dimen.font_normal));
        // Stays hidden until addListItems receives at least one question.
        qnaTitleHeaderView.setVisibility(View.GONE);
        listView.addHeaderView(qnaTitleHeaderView);


        // updateViews ignores its argument. It is called here, after every header view exists,
        // because it starts the product request and attaches listeners to productCategoryBtn and
        // sendBtn.
        updateViews(null);
    }

    @Override
    public void initAdapter() {
        adapter = new QNAListAdapter(getActivity());
        setListAdapter(adapter);
    }

    @Override
    protected void requestListItemsToServer(String beforeId) {
        // beforeId is passed through for paging. The response and error listeners come from the
        // base fragment.
        StoreController.getQAItemsByProductId(getActivity(),
                getResponseListener(), errorListener, beforeId);
    }

    @Override
    protected void addListItems(ACTION action, JSONArray listJA) {

        try {

            ArrayList<QNAItem> qnaItems = new ArrayList<QNAItem>();
            int li = listJA.length();
            // Each array element becomes one QNAItem through setModel.
            for (int i = 0; i < li; i++) {

                JSONObject qnaJO = listJA.getJSONObject(i);
                QNAItem qnaItem = new QNAItem();
                qnaItem.setModel(qnaJO);
                qnaItems.add(qnaItem);
            }

            // The adapter decides from the action how the new items combine with those already
            // listed.
            adapter.addItemsByAction(action, qnaItems);

            // Once the title is shown, no code here hides it again, even if a later page is empty.
            if(qnaItems.size() > 0)
                qnaTitleHeaderView.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            // A parse failure on any element skips the whole page, because items are only handed
            // to the adapter after the loop finishes.
            LogUtil.e(TAG, e);
        }
    }

    @Override
    public void reqUpdateModel() {
        //need to implement if needed
    }

    @Override
    public void updateViews(Product model) {
        reqProductCategoryItems();

        productCategoryBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The names are built at click time, so the dialog always reflects the latest
                // productItems. The list is empty if the request has not answered yet.
                final int size = productItems.size();
                String[] productNames = new String[size];
                for (int i = 0; i < size; i++)
                    productNames[i] = productItems.get(i)
                            .getTranslatedTitleIfExists();
                AlertDialog.Builder productDialog = new AlertDialog.Builder(getActivity())
                        .setTitle(AppGlobalContainer.getLangSet("select"))
                        .setItems(productNames,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // which indexes productNames, which was built in the same
                                        // order as productItems, so the chosen name maps back to
                                        // its Product.
                                        questionProductItem = productItems
                                                .get(which);
                                        productCategoryBtn
                                                .setTitleTxt(questionProductItem
                                                        .getTranslatedTitleIfExists());
                                    }
                                });
                productDialog.show();
            }
        });

        sendBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A negative id counts as no product selected. A product parsed without a
                // product_id gets 0 from optInt and passes this check.
                if (questionProductItem == null
                        || questionProductItem.getProductId() < 0) {
                    Toast.makeText(
                            getActivity(),
                            AppGlobalContainer.getLangSet("sel_deal_for_qa"),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Trimming rejects text made only of whitespace, but sendQNAItem sends the
                    // untrimmed text.
                    if (askEdit.getText().toString().trim().length() <= 0) {
                        Toast.makeText(getActivity(),
                                AppGlobalContainer.getLangSet("input_text"),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        sendQNAItem();
                    }
                }
            }
        });
    }


    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("ask_question");
    }

    @Override
    protected String getScreenName() {
        return "ST_QnA";
    }

    private void reqProductCategoryItems() {
        FLNetwork.ResponseListener<JSONObject> son = new FLNetwork.ResponseListener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getJSONArray throws if "list" is missing or is not an array. The catch below
                    // then leaves productItems as it was.
                    JSONArray listJA = response.getJSONArray("list");
                    // productItems is cleared first, so a refetch does not duplicate entries.
                    productItems.clear();
                    int li = listJA.length();
                    for (int i = 0; i < li; i++) {

                        JSONObject qaJO = listJA.getJSONObject(i);
                        Product productSimpleItem = new Product();
                        // optInt gives 0 and optString gives an empty string when a key is absent,
                        // so incomplete entries still produce a Product.
                        productSimpleItem.setProductId(qaJO
                                .optInt("product_id"));
                        productSimpleItem.setTitle(qaJO.optString("title"));
                        productSimpleItem.setTranslatedTitle(qaJO
                                .optString("title_tr"));
                        productItems.add(productSimpleItem);
                    }
                } catch (JSONException e) {
                    LogUtil.e(TAG, e);
                }

            }
        };
        // No error listener is passed, so a failed request leaves productItems unchanged without
        // any notice.
        StoreController.getQAItems(getActivity(), son, null);
    }

    /*
        * question text will be sent async. This creates a new QA object
    */
    private void sendQNAItem() {
        if (questionProductItem == null) {
            Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("questionProductItem"), Toast.LENGTH_LONG);
            return;
        }

        // start loading while we wait for the server
        final ProgressDialog progressDialog = DialogFactory.makeLoadingDialog(getActivity(),
                AppGlobalContainer.getLangSet("msg_wait"));
        // The dialog is dismissed in both the response and the error listener, so it closes
        // whichever way the request ends.
        progressDialog.show();

        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();

                // create the new object from the JSON result
                QNAItem newQnaItem = new QNAItem();
                newQnaItem.setModel(response);
                newQnaItem.setProduct(questionProductItem);

                // The field is cleared only on success. After an error the text stays, so the user
                // can send it again.
                askEdit.setText("");
                // The list is reloaded from the first page, so it includes the new question.
                refreshListView();

                // The keyboard is closed after the refresh is requested, using askEdit as the
                // focused view.
                UIUtil.closeKeyBoard(getActivity(), askEdit);
            }
        };
        FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException error) {
                progressDialog.dismiss();
            }
        };

        // The product id and text are read when the request is sent, so later edits do not affect
        // this request.
        StoreController.askQNAItem(getActivity(), listener, errorListener,
                questionProductItem.getProductId(), askEdit.getText().toString());
    }
}
