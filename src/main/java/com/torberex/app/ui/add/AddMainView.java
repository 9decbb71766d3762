/*
 * Shows the add tab: a list whose header holds a search box, a block of recent request rows and a
 * button that opens a request page, with list items loaded through AddController and filtered by
 * the search text. The constructor runs initViews, setContent and loadData in that order, because
 * the later two use the views initViews finds. When data arrives, the adapter gets every item, and
 * up to two RequestTwitter items become AddFollowView rows in the header. Any tab update calls
 * refresh, which clears that state and loads again. China mode hides the request parts.
 */
package com.torberex.app.ui.add;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.adapter.AddAdapter;
import com.torberex.app.api.controller.AddController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.main.NaviController;
import com.torberex.app.main.iMainEvent;
import com.torberex.app.main.iTabObserver;
import com.torberex.app.model.RequestTwitter;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.IndexableListView;

import java.util.ArrayList;
import java.util.List;

public class AddMainView extends RelativeLayout implements iActionBar, iTabObserver, iMainEvent.OnScrollToTopListener{



	private static final String TAG = "AddView";
	/**
	 * Cap on how many RequestTwitter entries addNewReqTwitterList keeps and setNewReqTwitter turns
	 * into header rows.
	 */
	private static final int MAX_RECOMMAND_COUNT = 2;
	private View header;
	private AddAdapter followAdapter;
	private LinearLayout topSearchFL;
	private IndexableListView listView;
	private Context context;
	private NaviController navigation;
	private LinearLayout nolistLL;

	private ProgressBar progressBar;

	/**
	 * Never holds more than MAX_RECOMMAND_COUNT entries; refresh clears it so a reload does not
	 * show the same requests twice.
	 */
	private List<RequestTwitter> newReqTwitterList = new ArrayList<RequestTwitter>();
	private LinearLayout addReqListBtnLL;
	private TextView addFollowTxt, notInTxt, reqQuestTxt;
	private ImageView topSearchClear;
	private String pageName;

	/**
	 * Static, so every instance shares the one reference, which points at the search box of the
	 * most recently built view.
	 */
	public static EditText topSearchEdit;
	/**
	 * Cached list items; getSNSList only fetches while this list is empty.
	 */
	private List<Object> snsItems = new ArrayList<Object>();

	//constructor
	public AddMainView(Context context, NaviController navigation){
		super(context);
		// With a null navigation nothing is inflated and no field of this class is set.
		if(navigation != null){
			this.context = context;
			this.navigation = navigation;
			pageName = AppGlobalContainer.getLangSet("add");

			initViews();
			setContent();
			loadData();
		}
	}
	
	private void initViews(){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.add_layout, this, true);
		// The header is inflated without a parent so it can be handed to addHeaderView and scroll
		// with the list rows.
		header = inflater.inflate(R.layout.add_header, null, false);
		topSearchFL = (LinearLayout) header.findViewById(R.id.addTopSearchFL);
		nolistLL = (LinearLayout) header.findViewById(R.id.addReqFew);
		addReqListBtnLL = (LinearLayout) header.findViewById(R.id.addReqListBtnLL);
		notInTxt = (TextView) header.findViewById(R.id.addRequestQuestion);
		reqQuestTxt = (TextView) header.findViewById(R.id.addRequest);
		topSearchClear = (ImageView) header.findViewById(R.id.addTopSearchClear);
		addFollowTxt = (TextView) header.findViewById(R.id.addFollowList);
		addFollowTxt.setText(AppGlobalContainer.getLangSet("add"));
		topSearchEdit = (EditText) header.findViewById(R.id.search_edit);
		topSearchEdit.setHint(AppGlobalContainer.getLangSet("search"));
		// Hides the request button while the box has text; the second watcher in setContent
		// handles the rest, and both run on every change.
		topSearchEdit.addTextChangedListener(
				new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						if(s.length() > 0) {
							addReqListBtnLL.setVisibility(View.GONE);
						}else{
							// In China mode the button stays hidden after clearing, matching
							// loadData.
							if(!Util.isChinaMode(context))
								addReqListBtnLL.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});
		progressBar = (ProgressBar) findViewById(R.id.addProgress);
		followAdapter = new AddAdapter(context, navigation);

		listView = new IndexableListView(context);
		listView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		listView.setFastScrollEnabled(true);
		listView.setDividerHeight(0);
		// The header is added here, before loadData calls setAdapter.
		listView.addHeaderView(header);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		FrameLayout addListFL = (FrameLayout) findViewById(R.id.addFL);
		// Index 0 places the list beneath any other child of addFL.
		addListFL.addView(listView, 0);
	}

	/**
	 * The search box is the header's own EditText, so Back is seen here before the keyboard takes
	 * it: closing the keyboard shows the index again, which a touch on the search box hid.
	 */
	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			listView.setmIndexVisible(true);
		}
		return super.dispatchKeyEventPreIme(event);
	}

	private void setContent() {
		topSearchEdit.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getActionMasked()) {
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						listView.setmIndexVisible(false);
						break;
				}
				// Returning false leaves the touch to the EditText, so it still gets focus and the
				// keyboard; hiding the index is the only side effect.
				return false;
			}
		});

		topSearchEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Every edit first hides the request rows and the clear button; afterTextChanged
				// then decides what to show again.
				nolistLL.setVisibility(View.GONE);
				topSearchClear.setVisibility(View.GONE);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The keyword is trimmed: "  ab " filters on "ab" and shows the clear button,
				// while "   " counts as empty, shows the request rows outside China mode and
				// filters with "".
				String keyword = s.toString().trim();
				if (keyword.length() <= 0) {
					if(!Util.isChinaMode(context))
						nolistLL.setVisibility(View.VISIBLE);
					topSearchClear.setVisibility(View.GONE);
				}
				followAdapter.getFilter().filter(keyword);

				if (keyword.length() > 0)
					topSearchClear.setVisibility(View.VISIBLE);
			}

		});

		topSearchClear.setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Setting empty text fires both watchers, so the filter resets and the
						// request rows come back.
						topSearchEdit.setText("");
						topSearchClear.setVisibility(View.GONE);
					}
				});

		String request = AppGlobalContainer.getLangSet("add_req_plz_req");
		SpannableStringBuilder sb = new SpannableStringBuilder();
		sb.append(request);
		// The underline spans the whole request string, from 0 to its length.
		sb.setSpan(new UnderlineSpan(), 0, request.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		notInTxt.setText(AppGlobalContainer.getLangSet("add_req_notin_torberex"));
		reqQuestTxt.setText(sb);

		addReqListBtnLL.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Toggles the keyboard, then pushes the request page onto the navigation stack.
				UIUtil.openKeyboardToggle(context);
				AddRequestPageView addRequestPageView = new AddRequestPageView(navigation, context);
				navigation.push(addRequestPageView);
			}
		});
	}


	private void loadData() {

		// The index is shown on every load, undoing the hide caused by a touch on the search box.
		listView.setmIndexVisible(true);


		// redrawSNSView detaches the adapter and shows the progress bar, so old rows are not shown
		// while getSNSList loads.
		redrawSNSView();
		getSNSList();

		// Runs after getSNSList and overrides the nolistLL visibility that redrawSNSView set.
		if(Util.isChinaMode(context)){
			addReqListBtnLL.setVisibility(View.GONE);
			addFollowTxt.setVisibility(View.GONE);
			nolistLL.setVisibility(View.GONE);
		}
		else {
			addReqListBtnLL.setVisibility(View.VISIBLE);
			addFollowTxt.setVisibility(View.VISIBLE);
			nolistLL.setVisibility(View.VISIBLE);
		}
		topSearchFL.setVisibility(View.VISIBLE);
	}

	
	private void redrawSNSView(){
		listView.setAdapter(null);
		progressBar.setVisibility(View.VISIBLE);
		topSearchFL.setVisibility(View.VISIBLE);
		nolistLL.setVisibility(LinearLayout.VISIBLE);
	}
	
	private void getSNSList(){
		progressBar.setVisibility(View.VISIBLE);
		// Fetches only when nothing is cached; otherwise the cached items are attached again with
		// no request.
		if(snsItems.size() <= 0){
			AddController.invokeLater(new APIInfo.EasyHandler(context){
	
				@Override
				public Object requestData() throws Exception {
					return  AddController.getAddList(context);
				}

				@SuppressWarnings("unchecked")
				@Override
				public void setData(Object item) {
					progressBar.setVisibility(View.GONE);
					// On a null result the progress bar is hidden but the list gets no adapter, so
					// only the header shows.
					if(item != null){
						snsItems = (List<Object>) item;
						followAdapter.setItems(snsItems);
						listView.setAdapter(followAdapter);
						for(Object snsItem : snsItems){
							// The class is compared exactly, so subclasses of RequestTwitter are
							// not collected.
							if(snsItem.getClass().equals(RequestTwitter.class)){
								addNewReqTwitterList((RequestTwitter) snsItem);
							}
						}
						// Rows are built only after every item has been scanned, so only the
						// requests that were kept get a view.
						setNewReqTwitter();
					}
				}
	
				@Override
				public void endData(Throwable e) {
					// A null e means no error, so nothing is shown.
					if(e != null) Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
				}
			});

		} else {
			followAdapter.setItems(snsItems);
			listView.setAdapter(followAdapter);
			followAdapter.notifyDataSetChanged();
			progressBar.setVisibility(View.GONE);
		}

	}
	
	// Keeps the requests with the highest IDs, at most MAX_RECOMMAND_COUNT of them
	private void addNewReqTwitterList(RequestTwitter requestTwitter){
		// Once the list is full, the new request replaces the first slot with a lower ID and
		// stops: IDs [4,3] with a new 5 give [5,3], and with a new 2 they stay [4,3].
		if(newReqTwitterList.size() >= MAX_RECOMMAND_COUNT){
			for(int i=0; i < MAX_RECOMMAND_COUNT; i++){
				if(newReqTwitterList.get(i).getTwReqID() < requestTwitter.getTwReqID()){
					newReqTwitterList.set(i, requestTwitter);
					return;
				}
			}
		}else {
			newReqTwitterList.add(requestTwitter);
		}
	}
	
	private void setNewReqTwitter() {

		// Bounded by both the cap and the list size, so one kept request gives one row.
		for (int i = 0; i < MAX_RECOMMAND_COUNT && i < newReqTwitterList.size(); i++) {
			RequestTwitter requestSnsItem = newReqTwitterList.get(i);
			AddFollowView requestSnsView = new AddFollowView(context, navigation);
			requestSnsView.updateViews(requestSnsItem);
			nolistLL.addView(requestSnsView);
		}
	}

	private void refresh() {
		// A fresh empty list makes getSNSList fetch again; rows and kept requests are cleared
		// first so the header does not duplicate them.
		snsItems = new ArrayList<Object>();
		nolistLL.removeAllViews();
		newReqTwitterList.clear();
		loadData();
	}

	public void listScrollToTop(){
		listView.smoothScrollToPosition(0);
	}

	@Override
	public void update(int tabCode, int updateCode, int targetId) {
		// The arguments are ignored; every tab update triggers a full reload.
		refresh();
	}

	@Override
	public String getPageName() {
		return pageName;
	}

	@Override
	public void scrollToTop() {
		listScrollToTop();
	}
}
