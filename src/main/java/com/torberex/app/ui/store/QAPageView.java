/*
 * A question-and-answer screen in a scroll view: the user picks a product, types a question and
 * sees their own past questions. Construction inflates the layout, fetches the product list into
 * commerceItems and loads the first page of the user's questions, then wires three click handlers.
 * computeScroll pulls more pages while isLoading is false and lastQuestionId has not reached
 * NO_MORE_LOAD, and that flag and cursor keep page requests to one at a time. A sent question goes
 * through DealsController and, on success, is inserted at the top of both the view list and
 * qaItems.
 */
package com.torberex.app.ui.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.DealsController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.Commerce;
import com.torberex.app.model.QAItem;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.widgets.AutoScaleTextView;
import com.torberex.app.widgets.OverScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QAPageView extends OverScrollView implements iActionBar {
	private static final String TAG = "QAPageView";
	
	/**
	 * Page size sent with every question-list request.
	 */
	private static final int FETCH_ROW_COUNT = 20;
	/**
	 * Stored in lastQuestionId once a page comes back empty, after which setMyQAList makes no more
	 * requests.
	 */
	private static final long NO_MORE_LOAD = -1;
	
	private Context context;
	
	private RelativeLayout itemSelectRL;
	private LinearLayout askListLL;
	private FrameLayout askEditPan;
	
	private TextView askItemTxt, myListTxt;
	private EditText askEditTxt;
	private AutoScaleTextView askBtn;	
	
	/**
	 * Filled by setItemList in response order, and the picker dialog builds its names from it in
	 * the same order, so a dialog index maps straight back to an entry here.
	 */
	private List<Commerce> commerceItems = new ArrayList<Commerce>();
	/**
	 * Kept in the same order as the child views of askListLL: addMyQA appends to both and
	 * addMyNewQA prepends to both.
	 */
	private List<QAItem> qaItems = new ArrayList<QAItem>();
	
	/**
	 * Null until a product is chosen in the picker or passed to the second constructor; preAskSend
	 * refuses to send while it is null.
	 */
	private Commerce selectedQAItem = null; 
	/**
	 * True while a question-list page request is in flight, which stops computeScroll and
	 * setMyQAList from starting a second one.
	 */
	private boolean isLoading = false;
	/**
	 * Paging cursor: 0 for the first request, then the last received question id minus one, or -1
	 * once an empty page arrives.
	 */
	private int lastQuestionId = 0;
	
	public QAPageView(NaviController navigation, Context _context) {
		super(_context);
		context = _context;
				
		drawView();
		setContent();
	}
	
	/**
	 * setQAItem runs after drawView so the given deal's title replaces the select placeholder;
	 * _deals must not be null because setQAItem reads its title.
	 */
	public QAPageView(NaviController navigation, Context _context, Commerce _deals) {
		super(_context);
		context = _context;
		selectedQAItem = _deals;
				
		drawView();
		setContent();
		setQAItem(selectedQAItem);
	}
	
	private void drawView(){
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	// Inflated with this view as parent and attached to it, so the returned root is this view
    	// and the lookups below search the inflated children.
    	View qaPageLL = (View)inflater.inflate(R.layout.deals_ask_layout, this, true);
    	
    	itemSelectRL = (RelativeLayout)qaPageLL.findViewById(R.id.dealAskItemSelect);    	
    	askListLL = (LinearLayout)qaPageLL.findViewById(R.id.dealAskList);
    	askEditPan = (FrameLayout)qaPageLL.findViewById(R.id.dealAskTextPan);
    	
    	askItemTxt = (TextView)qaPageLL.findViewById(R.id.dealAskItem);
    	myListTxt = (TextView)qaPageLL.findViewById(R.id.dealAskListTxt);
    	askEditTxt = (EditText)qaPageLL.findViewById(R.id.dealAskText);
    	
    	askBtn = (AutoScaleTextView)qaPageLL.findViewById(R.id.dealAskOk);
    	
    	myListTxt.setText(AppGlobalContainer.getLangSet("my_list"));
    	askEditTxt.setHint(AppGlobalContainer.getLangSet("input_text"));
    	askItemTxt.setText(AppGlobalContainer.getLangSet("select") + "...");
    	
    	changeTopPadding(0);
	}

	/**
	 * Runs repeatedly while the view scrolls; once the content is near the bottom and no page is
	 * loading, the next page of questions is requested.
	 */
	public void computeScroll() {
		super.computeScroll();
		if(!isLoading) {		
			if(nearBottom()) {
				setMyQAList();
			}
		}
	}
	
	private void setContent() {
		LogUtil.d("setContent");
		
		setItemList();
		setMyQAList();
		
		itemSelectRL.setOnClickListener(getItemSelectL());
		askEditPan.setOnClickListener(getAskEditL());
		askBtn.setOnClickListener(getAskL());
	}
	
	private void setQAItem(Commerce item) {
		selectedQAItem = item;
		askItemTxt.setText(selectedQAItem.getTranslatedTitleIfExists());
	}
	
	private void setItemList() {
		//get list
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONArray jsonArray = new JSONArray(response);
					if (jsonArray != null) {
						int jl = jsonArray.length();
						for (int i=0; i < jl; i++) {
							JSONObject jsono = jsonArray.getJSONObject(i);							
							Commerce item = new Commerce();							
							item.setProductId(jsono.optInt("product_id"));
							item.setTitle(jsono.optString("title"));
							item.setTranslatedTitle(jsono.optString("title_tr"));
							commerceItems.add(item);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				TorberexException exception = new TorberexException(error);
				Toast.makeText(context, "" + exception.getMessage(), Toast.LENGTH_SHORT).show();
				Log.e(TAG, "error : " + exception.getCode() + " , " + exception.getMessage());
			}
		};

		try {
			DealsController.getQAItemList(context, listener, errorListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void setMyQAList(){
		// Same as !isLoading; both the in-flight flag and the end sentinel must allow the request.
		if(!isLoading == true && lastQuestionId != NO_MORE_LOAD) {
			isLoading = true;
			
			Response.Listener<String> listener = new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {				
					try {						
						JSONArray jsonArray = new JSONArray(response);
						if (jsonArray != null && jsonArray.length() > 0) {
							int jl = jsonArray.length();
							for (int i=0; i < jl; i++) {								
								JSONObject jsonObject = jsonArray.getJSONObject(i);
								QAItem qaItem = new QAItem(jsonObject);
								// Example: a page whose last question id is 31 leaves the cursor
								// at 30, which the next getMyQAList call sends along with
								// FETCH_ROW_COUNT.
								addMyQA(qaItem);
								lastQuestionId = qaItem.getQuestion_id() - 1;	// 기존 QA추가 처리시 - 1 처리
							}						
							// Cleared only after a non-empty page has been added, so computeScroll
							// can then fetch the following page.
							isLoading = false; 
						} else {
							// An empty page marks the end of the list; the cast turns the long
							// sentinel into the int -1.
							lastQuestionId = (int)NO_MORE_LOAD;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			};
		
			Response.ErrorListener errorListener = new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					// Cleared on failure so a later scroll can retry with the same cursor.
					isLoading = false;
					TorberexException exception = new TorberexException(error);
					Toast.makeText(context, "" + exception.getMessage(), Toast.LENGTH_SHORT).show();
					Log.e(TAG, "error : " + exception.getCode() + " , " + exception.getMessage());
				}
			};
		
			try {
				DealsController.getMyQAList(context, listener, errorListener, FETCH_ROW_COUNT, lastQuestionId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void addMyQA(QAItem qaItem) {
		QAItemView qaItemView = new QAItemView(context, qaItem);
		askListLL.addView(qaItemView);
		qaItems.add(qaItem);
	}

	private void addMyNewQA(QAItem qaItem) {
		QAItemView qaItemView = new QAItemView(context, qaItem);
		// Index 0 places the new question above the older ones in both the layout and qaItems.
		askListLL.addView(qaItemView, 0);
		qaItems.add(0, qaItem);
	}
	
	private void preAskSend() {
		downKeyboard();
		
		// A product id below zero counts the same as no selection.
		if(selectedQAItem == null || selectedQAItem.getProductId() < 0) {
			Toast.makeText(context, AppGlobalContainer.getLangSet("sel_deal_for_qa"), Toast.LENGTH_SHORT).show();
		}
		else if(askEditTxt.getText().toString().trim().length() <= 0) {
			Toast.makeText(context, AppGlobalContainer.getLangSet("input_text"), Toast.LENGTH_SHORT).show();
		}
		else {
			sendQA();
		}
	}
	
	private void sendQA() {
		final ProgressDialog progressDialog = new ProgressDialog(context);
		// Not cancelable, so the dialog stays up until one of the two listeners below dismisses
		// it.
		progressDialog.setCancelable(false);
		progressDialog.setMessage(AppGlobalContainer.getLangSet("msg_wait"));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
		
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {				
				try {
					// Dismissed before parsing, so a malformed response still closes the dialog;
					// the question is then not added to the list.
					if(progressDialog.isShowing()) progressDialog.dismiss();
					
					JSONObject jsonObject = new JSONObject(response);
					QAItem qaItem = new QAItem(jsonObject);
					// Attaches the product that is selected when the response arrives.
					qaItem.setProduct(selectedQAItem);
					addMyNewQA(qaItem);
					// The input is cleared only on success, so the typed text remains if the
					// request fails.
					askEditTxt.setText("");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
	
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if(progressDialog.isShowing()) progressDialog.dismiss();
				TorberexException exception = new TorberexException(error);
				Toast.makeText(context, "" + exception.getMessage(), Toast.LENGTH_SHORT).show();
				Log.e(TAG, "error : " + exception.getCode() + " , " + exception.getMessage());
			}
		};
	
		try {
			// The product id is sent as a decimal string together with the raw, untrimmed input
			// text.
			DealsController.setQA(context, listener, errorListener, String.valueOf(selectedQAItem.getProductId()), askEditTxt.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private DialogInterface.OnClickListener productSelectListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			// which is the position in the names array built by getItemSelectL, and that array
			// follows commerceItems order.
			Commerce commerceItem = commerceItems.get(which); 
			setQAItem(commerceItem);
		}
	};
	
	private View.OnClickListener getItemSelectL() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If the product list has not arrived or its request failed, the dialog opens with
				// no entries.
				int size = commerceItems.size();
				String[] productNames = new String[size];
				for (int i=0; i<size; i++) {
					productNames[i] = commerceItems.get(i).getTranslatedTitleIfExists();
				}
				AlertDialog.Builder productDialog = new AlertDialog.Builder(context).setTitle(AppGlobalContainer.getLangSet("select")).setItems(productNames, productSelectListener);
				productDialog.show();
			}
		};
	}
	
	private View.OnClickListener getAskEditL() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogUtil.d("clicked edit");
				askEditTxt.requestFocus();
				openKeyboard(askEditTxt);
			}
		};
	}
	
	private View.OnClickListener getAskL() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				preAskSend();
			}
		};
	}
	
	private void openKeyboard(EditText editText) {
		// The context must be an Activity, otherwise this cast throws ClassCastException.
		InputMethodManager keyboard = (InputMethodManager)((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
	}
	
	private void downKeyboard() {
		InputMethodManager keyboard = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (keyboard != null) keyboard.hideSoftInputFromWindow(askEditTxt.getWindowToken(), 0);
	}
	
	/**
	 * Resolved once when the view is created, so getPageName keeps returning the text from that
	 * moment.
	 */
	private String pageName = AppGlobalContainer.getLangSet("ask_question");
	
	public String getPageName() {
		return pageName;
	};
	
}
