/*
 * Shows a searchable country picker dialog whose contents come from a network request. The
 * constructor first builds a vertical layout with a filter field above a list. It then requests
 * all countries while a loading dialog is showing. The adapter, the filter listener and the
 * AlertDialog are only created once the response arrives. If the request fails, only the loading
 * dialog closes and no picker ever appears.
 */
package com.torberex.app.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.adapter.CountryAdapter;
import com.torberex.app.api.UserController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Country;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectCountryDialog {
    public static final String TAG = "SelectCountryDialog";
    /**
     * Null until a successful response, so getCountryAdapter and getCountry return nothing useful
     * before the list loads.
     */
    private CountryAdapter countryAdapter;
    private ListView listView;
    private EditText filterView;
    private List<Country> countryList;
    private Context context;
    private AlertDialog.Builder builder;
    /**
     * Assigned only in setAttrs, so dismiss can be called only after the country list has loaded.
     */
    private AlertDialog dialog;
    private LinearLayout countrySelectLL;

    /**
     * The views must exist before setCountryList runs, because the response callback attaches the
     * adapter to listView and places countrySelectLL in the dialog.
     */
    public SelectCountryDialog(Context _context) {
        context = _context;
        drawView();
        setCountryList();
    }

    private void drawView() {
        int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);
        countrySelectLL = new LinearLayout(context);
        countrySelectLL.setOrientation(LinearLayout.VERTICAL);
        countrySelectLL.setBackgroundColor(Color.WHITE);

        filterView = new EditText(context);
        filterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_normal));
        // The filter field gets the full standard padding at the sides and half of it above and
        // below; with a 16 px standard padding that is 16 px and 8 px.
        filterView.setPadding(INNER_PADDING, INNER_PADDING / 2, INNER_PADDING, INNER_PADDING / 2);
        filterView.setHint(AppGlobalContainer.getLangSet("search"));

        filterView.setHintTextColor(context.getResources().getColor(R.color.black_level3));
        filterView.setSingleLine();
        listView = new ListView(context);
        listView.setItemsCanFocus(false);
        UIUtil.setLayout(filterView, true, false);
        countrySelectLL.addView(filterView);
        UIUtil.setLayout(listView, true, true);
        countrySelectLL.addView(listView);
    }

    private void setCountryList() {
        // Both the success and the error listener dismiss this loading dialog.
        final ProgressDialog progressDialog = DialogFactory.makeLoadingDialog(context, AppGlobalContainer.getLangSet("msg_wait"));
        progressDialog.show();
        Response.Listener<String> callbackListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // If a JSONException stops parsing partway through, the entries parsed before it
                // are kept and still shown; a response that is not a JSON array gives an empty
                // list.
                List<Country> countryItems = new ArrayList<>();
                JSONArray jsonArray;
                try {
                    jsonArray = new JSONArray(response);
                    JSONObject item;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        item = jsonArray.getJSONObject(i);
                        Country countryItem = new Country();
                        // A missing country_id becomes 0 through optInt, but a missing country or
                        // country_code throws and ends parsing at that entry.
                        countryItem.setId(item.optInt("country_id"));
                        countryItem.setName(item.getString("country"));
                        countryItem.setCode(item.getString("country_code"));
                        countryItems.add(countryItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                countryList = countryItems;
                countryAdapter = new CountryAdapter();
                countryAdapter.setItems(countryList);

                listView.setAdapter(countryAdapter);
                // The filter listener and the dialog are only set up here, so the picker appears
                // only after the data has arrived.
                setAttrs();

                progressDialog.dismiss();
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the error is only logged; the picker dialog is not built.
                TorberexException exception = new TorberexException(error);
                Log.e(TAG, "setCountryList : " + exception.getMessage());
                progressDialog.dismiss();
            }
        };

        try {
            // The cast requires the context to be an Activity; anything thrown here is only
            // printed.
            UserController.getAllCountries((Activity) context, callbackListener, errorListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAttrs() {
        filterView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit filters the adapter with the trimmed text, so leading or trailing
                // spaces do not affect the match.
                String keyword = editable.toString().trim();
                countryAdapter.getFilter().filter(keyword);
            }
        });

        builder = new AlertDialog.Builder(context);
        builder.setView(countrySelectLL);
        builder.setTitle(AppGlobalContainer.getLangSet("country"));
        builder.setNegativeButton(AppGlobalContainer.getLangSet("close"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Clears the filter before closing so the adapter is no longer narrowed by the
                // last search.
                countryAdapter.getFilter().filter("");
                dialogInterface.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    public void dismiss() {
        // Hides the soft keyboard for the filter field before the dialog closes.
        UIUtil.closeKeyBoard(context, filterView);
        dialog.dismiss();
    }

    public ListView getListView() {
        return listView;
    }

    public CountryAdapter getCountryAdapter() {
        return countryAdapter;
    }

    public Country getCountry(int position) {
        return countryAdapter.getItem(position);
    }

}
