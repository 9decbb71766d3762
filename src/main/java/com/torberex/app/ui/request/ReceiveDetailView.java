/*
 * Builds the detail screen for a received item: the request on top, a collapsible panel of other
 * users' responses with a toggle text, and a translate input panel when translating is still
 * allowed. `updateViews` decides, from the response count, completion, attendance and open type,
 * whether responses start expanded and whether the keyboard opens. The `shudResOpened` flag is
 * shared by the toggle click, the keyboard listener and `updateViews`, and `updateResControlPan`
 * is what renders it. A global layout listener is registered only while the view is attached, and
 * it collapses the responses when the soft keyboard appears.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.AbsTrRequest;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.TrRequest;
import com.torberex.app.ui.common.TrObManager;
import com.torberex.app.util.UIUtil;

public class ReceiveDetailView extends AbsTrDetailView {
	private static final String TAG = ReceiveDetailView.class.getSimpleName();
	
	/**
	 * True when `responsePan` is expanded; every change must be followed by `updateResControlPan`
	 * for the screen to reflect it.
	 */
	private boolean shudResOpened = false;
	private LinearLayout responseMainPan;
	private TextView controlTxt;
	private TranslateView translatePan;
	/**
	 * Remembers the last keyboard state so the collapse in the layout listener runs only on the
	 * hidden-to-shown transition, not on every layout pass.
	 */
	private boolean isShowKeyboard = false;
	private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
	
	public ReceiveDetailView(Context context,
			NaviController navigation,
			TrObManager obManager,
			AbsTrRequest trItem,
			OPEN_TYPE openType) {
		super(context, navigation, obManager, trItem, openType);
		
		// This constructor always passes true, so a server refresh is requested even when the item
		// already has a state.
		initView(context, navigation, trItem, true);
	}
	
	public ReceiveDetailView(Context context,
			NaviController navigation,
			TrObManager obManager,
			AbsTrRequest trItem,
			OPEN_TYPE openType,
			boolean shouldUpdateModel) {
		super(context, navigation, obManager, trItem, openType);
		
		initView(context, navigation, trItem, shouldUpdateModel);
	}
	
	private void initView(Context context, NaviController navigation, AbsTrRequest trItem, boolean shouldUpdateModel){
		// 번역해야할 요청
		requesterInfoView = new ReceiveView(context, navigation, null, (TrReceive)trItem, true, false);
		mainPan.addView(requesterInfoView);
		
		// 다른사람들의 응답
		responseMainPan = UIUtil.makeLinearLayout(context);
		// The returned toggle text sits at the top of `responseMainPan`, above `responsePan`, so
		// hiding `responsePan` keeps the toggle visible.
		controlTxt = addResControlPanToMain();
		responseMainPan.addView(controlTxt);
		responsePan = UIUtil.makeLinearLayout(context);
		responseMainPan.addView(responsePan);
		responseMainPan.addView(UIUtil.makeBoarder(context));
		mainPan.addView(responseMainPan);
		
		// 번역 수행을 위한 pan
		toggleTranslatePan();
		
		// Treats a gap of more than 100 px between the root view height and the visible window
		// frame as an open keyboard; e.g. root 1920, frame 0..1100 gives 820, so responses
		// collapse once.
		keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect(); 
				getWindowVisibleDisplayFrame(r);
				int heightDiff = getRootView().getHeight() - (r.bottom - r.top);
				if (heightDiff > 100 && !isShowKeyboard) {
					// 기타 다른 번역 보이기 버튼 상태 초기화 
					shudResOpened = false;
					updateResControlPan();	
					
					isShowKeyboard = true;
				} else if (heightDiff <= 100) {
					isShowKeyboard = false;
				}
			}
		};

		// update model
		if(trItem.getReqState() != null) {
			updateViews(trItem);
			
			if(shouldUpdateModel) {
				reqUpdateModel();	
			}
			
		} else {
			reqUpdateModel();
		}
	}

	

	/* (non-Javadoc)
	 * @see com.torberex.app.ui.request.AbsTrDetailView#updateViews(java.lang.Object)
	 */
	@Override
	public void updateViews(Object model) {
		if (model == null || !(model instanceof AbsTrRequest)) return;
		trItem = (AbsTrRequest)model;
		
		updateParent(trItem);
		// With no responses, both the toggle and the response panel are hidden, and in TRANSLATE
		// mode the input takes focus with the keyboard open.
		if(trItem.getResCount() <= 0) {
			controlTxt.setVisibility(View.GONE);
			responseMainPan.setVisibility(View.GONE);
			if(openType == OPEN_TYPE.TRANSLATE && translatePan != null) {
				translatePan.getInputEdit().requestFocus();
				UIUtil.openKeyboard(getContext(), translatePan.getInputEdit());
			}
		} else {
			// Completed or attended items show responses expanded with the toggle hidden, so they
			// cannot be collapsed.
			if(trItem.isReqCompleted() || ((TrReceive)trItem).isAttended()) {
				shudResOpened = true;
				controlTxt.setVisibility(View.GONE);
				responseMainPan.setVisibility(View.VISIBLE);				
			} else {
				// DETAIL opens expanded with a working toggle; any other open type starts
				// collapsed and opens the keyboard on the translate input.
				if(openType == OPEN_TYPE.DETAIL) {
					shudResOpened = true;					
					controlTxt.setVisibility(View.VISIBLE);
					responseMainPan.setVisibility(View.VISIBLE);					
				} else {
					shudResOpened = false;
					controlTxt.setVisibility(View.VISIBLE);
					responseMainPan.setVisibility(View.VISIBLE);					
					translatePan.getInputEdit().requestFocus();
					UIUtil.openKeyboard(getContext(), translatePan.getInputEdit());
				}
			}
			
			updateResControlPan();
			
			// Drops the translate panel once the refreshed item no longer allows translating, e.g.
			// after it becomes completed.
			if(shouldNotTranslate() && translatePan != null) {
				mainPan.removeView(translatePan);
			}
			
			requestLayout();
		}
	}
	
	private TextView addResControlPanToMain(){
		final int INNER_PADDING = (int) getResources().getDimension(R.dimen.standard_padding);
		final int INNER_HALF_PADDING = (int) getResources().getDimension(R.dimen.standard_half_padding);
		
		TextView controlTxt= new TextView(getContext());
		controlTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)); 
		controlTxt.setPadding(INNER_PADDING, INNER_HALF_PADDING, INNER_PADDING, INNER_PADDING);
		controlTxt.setTextColor(getResources().getColor(R.color.torberex));
		controlTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
		// Starts hidden; only `updateViews` makes it visible, once responses exist.
		controlTxt.setVisibility(View.GONE);
		controlTxt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 기타 다른 번역 보이기 버튼 상태 변경 
				shudResOpened = !shudResOpened;
				updateResControlPan();
			}
		});
		
		return controlTxt;
	}

	private void updateResControlPan() {
		if (shudResOpened) {
			// Expanded text substitutes the response count for "%%1" (3 responses gives "3");
			// collapsed text appends it in parentheses, as "(3)".
			controlTxt.setText(AppGlobalContainer.getLangSet("close_more_trans").replace("%%1", String.valueOf(responseViews.size())));
			responsePan.setVisibility(View.VISIBLE);
		} else {
			controlTxt.setText(AppGlobalContainer.getLangSet("see_other_trans") + " (" + String.valueOf(responseViews.size()) + ")");
			responsePan.setVisibility(View.GONE);
		}
	}
	
	private void toggleTranslatePan() {
		// The translate panel is created only when translating is allowed, which is why other
		// methods check `translatePan` for null.
		if(shouldNotTranslate()) {
			return;

		} else {
			translatePan = new TranslateView(getContext(), obManager, trItem.getReqId());
			mainPan.addView(translatePan);
		}
	}

	private boolean shouldNotTranslate() {
		// True for a `TrRequest`, for an attended `TrReceive`, or for any completed item.
		return (trItem instanceof TrRequest || (trItem instanceof TrReceive && ((TrReceive)trItem).isAttended()) || trItem.isReqCompleted());
	}

	@Override
	public int getResCount() {
		return trItem.getResCount();
	}

	@Override
	public void pop() {
		// Only stops model notifications from `obManager`; the keyboard listener is removed
		// separately on detach.
		obManager.removeObserver(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registered on attach and removed on detach, so the listener runs only while this view
		// has a window.
		getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
	}

	@Override
	protected void onDetachedFromWindow() {
		getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
		super.onDetachedFromWindow();
	}

	@Override
	public String getPageName() {
		return AppGlobalContainer.getLangSet("translate");
	}
}
