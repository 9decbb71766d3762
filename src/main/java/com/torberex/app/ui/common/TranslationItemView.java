/*
 * A list item view that inflates translation_box and fills it from one Translation through
 * setItem: author panel, vote buttons, content text and a long-press action menu. Touches on the
 * good and bad buttons switch their look at once and then send a vote through RequestController. A
 * successful vote asks MoreTransPage to reload its list, and error code 4101 resets both buttons.
 * Edit and delete go to MoreTransPage. Reports go through ReportManager, and their reply can blind
 * the text. drawView runs in the constructor so the child views exist before setItem, and every
 * listener is attached only by setItem.
 */
package com.torberex.app.ui.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.RequestController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.SimpleUser;
import com.torberex.app.model.Translation;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.widgets.ReportManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

public class TranslationItemView extends LinearLayout {

	private static final String TAG = "TranslationItemView";
	
	private TextView translationTV;
	private TextView bestRibonTV;
	private TextView userNameTV;
	private TextView userGradeTV;
	
	public TextView badStatus;
	public TextView goodStatus;
	
	private View lineView;
	
	private ImageView userImg;
	
	private RelativeLayout userBox;
	
	/**
	 * Reloads its list after each successful vote, and handles edit and delete for this item.
	 */
	private MoreTransPage moreTransPage;
	
	/**
	 * Set by setItem; every listener attached in this class reads it.
	 */
	private Translation translation;
	
	/**
	 * Each vote button has a drawable pair: the plain one shows not voted, the Press one shows
	 * voted or a press in progress.
	 */
	private int goodRes = R.drawable.trans_good_nor;
	private int goodResPress = R.drawable.trans_good_sel;
	
	private int badRes = R.drawable.trans_bad_nor;
	private int badResPress = R.drawable.trans_bad_sel;
		
	private Context context;
	private Activity activity;
	private NaviController naviController;
	
	/**
	 * Passed unchanged to RequestController.likeTranslation and ReportManager.showReportList.
	 */
	private CodeBook.NEWSFEED newsfeed;
	
	public TranslationItemView(NaviController _navigationController, Context _context, Activity _activity, MoreTransPage _moreTransPage, CodeBook.NEWSFEED _type)	{
		super(_context);

		naviController = _navigationController;
		context = _context;
		activity = _activity;
		moreTransPage = _moreTransPage;
		newsfeed = _type;

		drawView();
	}

	public void drawView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as root adds the layout's views under this LinearLayout, so the
		// findViewById calls below search them.
		inflater.inflate(R.layout.translation_box, this);

		//------------------------------
		// user name panel
		//------------------------------
		userBox = (RelativeLayout) findViewById(R.id.torberexUserBox);
		userImg = (ImageView)findViewById(R.id.torberexUserImg);
		
		userNameTV = (TextView)findViewById(R.id.torberexUserName);
		userGradeTV = (TextView)findViewById(R.id.torberexUserGrade);

		goodStatus = (TextView)findViewById(R.id.torberexGood);
		badStatus = (TextView)findViewById(R.id.torberexBad);
		translationTV = (TextView)findViewById(R.id.torberexCon);
		
		bestRibonTV = (TextView)findViewById(R.id.torberexBest);
		
		lineView = (View)findViewById(R.id.torberexLine);
	}

	// flags passed to likeTranslation(int): 1 good, 2 cancel good, 3 bad, 4 cancel bad
	private void setbutton(int isGood, int isBad)
	{
		// isGood and isBad are 0 for not voted and 1 for voted; any other value leaves that
		// button's look and listener unchanged.
		switch(isGood){
			case 0 :
				goodStatus.setBackgroundResource(goodRes);
				goodStatus.setTextColor(getResources().getColor(R.color.black_level3));
				// Not voted: DOWN previews the voted look, CANCEL restores the plain look, UP
				// keeps the voted look and sends flag 1.
				goodStatus.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getActionMasked()) {
							case MotionEvent.ACTION_DOWN :
								goodStatus.setBackgroundResource(goodResPress);
								goodStatus.setTextColor(getResources().getColor(R.color.torberex));
								break;
							case MotionEvent.ACTION_CANCEL :
								goodStatus.setBackgroundResource(goodRes);
								goodStatus.setTextColor(getResources().getColor(R.color.black_level3));
								break;
							case MotionEvent.ACTION_UP :
								goodStatus.setBackgroundResource(goodResPress);
								goodStatus.setTextColor(getResources().getColor(R.color.torberex));
								// The look changes before the server replies; only error 4101
								// resets it, and any other failure leaves it as shown.
								likeTranslation(1);
								break;
						}
						// Returning true consumes the whole gesture, so later events such as UP
						// reach this listener and no click listener fires.
						v.invalidate();
						return true;
					}
				});
				break;
			case 1 :
				goodStatus.setBackgroundResource(goodResPress);
				goodStatus.setTextColor(getResources().getColor(R.color.torberex));
				// Voted: the same pattern inverted, where UP returns to the plain look and sends
				// flag 2 to cancel.
				goodStatus.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getActionMasked()) {
							case MotionEvent.ACTION_DOWN :
								goodStatus.setBackgroundResource(goodRes);
								goodStatus.setTextColor(getResources().getColor(R.color.black_level3));
								break;
							case MotionEvent.ACTION_CANCEL :
								goodStatus.setBackgroundResource(goodResPress);
								goodStatus.setTextColor(getResources().getColor(R.color.torberex));
								break;
							case MotionEvent.ACTION_UP :
								goodStatus.setBackgroundResource(goodRes);
								goodStatus.setTextColor(getResources().getColor(R.color.black_level3));
								likeTranslation(2);
								break;
						}
						v.invalidate();
						return true;
					}
				});
				break;
		}
		
		// Same toggle scheme for the bad button, with red for the voted look and flags 3 and 4.
		switch(isBad){
			case 0 :
				badStatus.setBackgroundResource(badRes);
				badStatus.setTextColor(getResources().getColor(R.color.black_level3));
				badStatus.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getActionMasked()) {
							case MotionEvent.ACTION_DOWN :
								badStatus.setBackgroundResource(badResPress);
								badStatus.setTextColor(getResources().getColor(R.color.red));
								break;
							case MotionEvent.ACTION_CANCEL :
								badStatus.setBackgroundResource(badRes);
								badStatus.setTextColor(getResources().getColor(R.color.black_level3));
								break;
							case MotionEvent.ACTION_UP :
								badStatus.setBackgroundResource(badResPress);
								badStatus.setTextColor(getResources().getColor(R.color.red));
								likeTranslation(3);
								break;
						}
						v.invalidate();
						return true;
					}
				});
				break;
			case 1 :
				badStatus.setBackgroundResource(badResPress);
				badStatus.setTextColor(getResources().getColor(R.color.red));
				badStatus.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getActionMasked()) {
							case MotionEvent.ACTION_DOWN :
								badStatus.setBackgroundResource(badRes);
								badStatus.setTextColor(getResources().getColor(R.color.black_level3));
								break;
							case MotionEvent.ACTION_CANCEL :
								badStatus.setBackgroundResource(badResPress);
								badStatus.setTextColor(getResources().getColor(R.color.red));
								break;
							case MotionEvent.ACTION_UP :
								badStatus.setBackgroundResource(badRes);
								badStatus.setTextColor(getResources().getColor(R.color.black_level3));
								likeTranslation(4);
								break;
						}
						v.invalidate();
						return true;
					}
				});
				break;
		}
	}
	
	private void likeTranslation(int Flag)	{
		// Maps the flag to (like, cancel): 1 gives (true, false), 2 gives (true, true), 3 gives
		// (false, false), 4 gives (false, true); any other value sends nothing.
		switch(Flag)	{
			case 1:
				likeTranslation(true, false);
				break;
			case 2:
				likeTranslation(true, true);
				break;
			case 3:
				likeTranslation(false, false);
				break;
			case 4:
				likeTranslation(false, true);
				break;
		}
	}
	
	/**
	 * Sends one vote request; the counts shown here change only through the list reload on
	 * success.
	 */
	private void likeTranslation(boolean like, boolean cancel)	{
		
		// On success the page refreshes its whole list instead of patching this item's counts.
		Response.Listener<String> responseListener = new Response.Listener<String>()	{
			@Override
			public void onResponse(String response) {
				
				// update torberex list
				moreTransPage.setTorberexList();
			}
		};
		
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				TorberexException exception = new TorberexException(error);
				exception.printError(TAG);
				
				// Code 4101 resets both buttons to not voted and shows the server message; other
				// errors are only logged.
				if(exception.getCode() == 4101)	{
					setbutton(0, 0);
					Toast.makeText(context, exception.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		};
		
		// An exception while building the request is only printed, so nothing is sent and the
		// button keeps its new look.
		try	{
			RequestController.likeTranslation(activity, responseListener, errorListener, 
					newsfeed, translation.getId(), translation.getSecoundId(), translation.getTredId(), like, cancel);
		}	catch(Exception e)	{
			e.printStackTrace();
		}
	}

	/**
	 * Only ever made visible in this class; setItem does not hide it again.
	 */
	public void setBest() {
		bestRibonTV.setText("Best torberex");
		bestRibonTV.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides the separator line; nothing in this class shows it again.
	 */
	public void setFinal() {
		lineView.setVisibility(View.GONE);
	}

	public void setItem(Translation _translation) {
		// Assigned first because each setter below, and every listener they attach, reads it.
		translation = _translation;
		
		sestUserPan();
		setGoodBadButton();
		setTranslationPan();
		setLongClickListener();
	}

	private void setTranslationPan() {
		// Blinded items start covered by a gray notice that reveals the content on tap.
		if(translation.isBlinded()) {
			setBlindText();
		} else {
			setTranslationText();
		}
	}
	
	private void setBlindText() {
		translationTV.setTextColor(getResources().getColor(R.color.white));
        translationTV.setBackgroundResource(R.color.gray);
        translationTV.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        translationTV.setText(AppGlobalContainer.getLangSet("report_blind")); 
        translationTV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Restores normal styling; the view is then made unclickable so later taps do
				// nothing.
				setTranslationText();
				// prevent click event to make more event
				translationTV.setClickable(false);
			}
		});
	}
	
	private void setTranslationText() {
		translationTV.setTextColor(getResources().getColor(R.color.black_level2));
        translationTV.setGravity(Gravity.NO_GRAVITY);
        // Resource 0 clears the gray background left by setBlindText.
        translationTV.setBackgroundResource(0);
        translationTV.setText(translation.getContent());
	}

	private void setGoodBadButton() {
		goodStatus.setText(String.valueOf(translation.getLikeCnt()));
		badStatus.setText(String.valueOf(translation.getDislikeCnt()));
	
		// The user's own items get no vote listeners, so their buttons only show counts.
		if(!translation.isMyResponseItem()) {
			if (!translation.isLiked() && !translation.isDisliked()) {// neither liked nor disliked
				setbutton(0, 0);
			} else if (translation.isLiked()) {// liked
				setbutton(1, 0);
			} else if (translation.isDisliked()) {// disliked
				setbutton(0, 1);
			}
		}
	}

	private void sestUserPan() {
		SimpleUser user = translation.getUserItem();
		// The photo is loaded by the shared ImageLoader with round profile options, while name and
		// grade are set directly.
		ImageLoader.getInstance().displayImage(user.getPhotoUrl(), userImg, ImageUtil.getProfileRoundImageOptions(context));
		userNameTV.setText(user.getName());
		userGradeTV.setText(user.getGrade());
	}
	
	/**
	 * The count is appended in brackets and capped: 3 reports gives the label plus " (3)", 12
	 * gives " (10+)", and 0 gives the label alone.
	 */
	private String getReportStr() {
		String reportStr = AppGlobalContainer.getLangSet("report");
		int reportCount = translation.getReportCnt();
		if(reportCount > 0) {
			reportStr += " (";
			if(reportCount < 10) {
				reportStr += String.valueOf(reportCount);
			} else {
				reportStr += "10+";
			}
			reportStr += ")";
		}
		return reportStr;
	}
	
	private void showActionDialog(String[] typeArr, final int[] actionCodeArr) {
		AlertDialog.Builder actTypeBuilder = new AlertDialog.Builder(context);
        actTypeBuilder.setItems(typeArr, new DialogInterface.OnClickListener() {
 		   public void onClick(DialogInterface dialog, int which) {
			   // Guards against an index that has no action code when the label array is longer
			   // than the code array.
			   if(which < actionCodeArr.length) {
				   int actionCode = actionCodeArr[which];
				   processAction(actionCode);
			   }
 		   }
        }).show();
	}
	
	/**
	 * Codes are compared with CodeBook action codes; an unmatched code does nothing.
	 */
	private void processAction(int actionCode) {
		if(actionCode == CodeBook.CONTENT_ACTION_TYPE.EDIT.getCode()) {
			moreTransPage.editTranslation(translation);
		} else if(actionCode == CodeBook.CONTENT_ACTION_TYPE.DELETE.getCode()) {
			// Delete passes this view, while edit passes only its Translation.
			moreTransPage.deleteTranslation(this);
		} else if(actionCode == CodeBook.CONTENT_ACTION_TYPE.REPORT.getCode()) {
			Response.Listener<String> listener = new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						// optInt and optBoolean return 0 and false for absent keys, and those
						// defaults are still passed to setReportStatus.
						int reportCount = jsonObject.optInt("report_count");
						boolean blinded = jsonObject.optBoolean("blinded");
						// Checked before setReportStatus so the old state decides; an already
						// blinded item is not styled again.
						if(blinded && !translation.isBlinded()) {
							setBlindText();
						}
						translation.setReportStatus(blinded, reportCount);
						Toast.makeText(activity, AppGlobalContainer.getLangSet("reported"),Toast.LENGTH_SHORT).show();
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
			};
			ReportManager.getInstance().showReportList(
					context, 
					ReportManager.ReportType.RESPONSE, 
					newsfeed, 
					translation.getId(), 
					translation.getSecoundId(), 
					translation.getTredId(), 
					listener);
		}
	}

	private void setLongClickListener() {					
		this.setOnLongClickListener(new View.OnLongClickListener() {
			   @Override
			   public boolean onLongClick(View v) {
				   // Own items offer edit and delete; others offer only report, labelled with the
				   // current report count.
				   if(translation.isMyResponseItem()) {
					   showActionDialog(new String[] {AppGlobalContainer.getLangSet("edit"),AppGlobalContainer.getLangSet("delete")},
							   			new int[] {CodeBook.CONTENT_ACTION_TYPE.EDIT.getCode(), CodeBook.CONTENT_ACTION_TYPE.DELETE.getCode()});
				   } else {
					   showActionDialog(new String[] {getReportStr()}, new int[] {CodeBook.CONTENT_ACTION_TYPE.REPORT.getCode()});
				   }
				   // Returning false leaves the long press unhandled, so the view may also treat
				   // the gesture as a click.
				   return false;
			   }
		   });
	}

	public Translation getTranslation() {
		return translation;
	}
}
