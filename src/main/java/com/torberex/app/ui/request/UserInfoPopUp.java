/*
 * A tooltip popup tied to an anchor view that shows one user's photo, name and grade plus rate and
 * counts. The constructor inflates the layout and captions, fills in the basic user data at once,
 * then starts a request for stats. Its success handler parses the JSON into trInfo and fills rate
 * and counts later. show centers the window, and after the first layout pass builds a ToolTip from
 * the measured size, picks the arrow image and narrows the three captions when the popup is wider
 * than the tooltip's maximum.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.UserController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.SimpleUser;
import com.torberex.app.model.UserTrInfo;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.tooltip.ToolTip;
import com.torberex.app.widgets.tooltip.ToolTipPopView;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPopUp extends ToolTipPopView{
	
	private final String TAG = "TrInfoPopUp";
	
	private View toolTipView;
	private TextView nameTV, levelTV, rateTV,
					translationTV, requestTV,
                    rateTextTV, translationTextTV, requestTextTV;
	private ImageView userIV, arrowIV;

    /**
     * Filled in place by setModel when the stats response arrives; setUserTrInfo reads this same
     * instance.
     */
    private UserTrInfo trInfo = new UserTrInfo();
    private SimpleUser user;

	public UserInfoPopUp(View anchor, SimpleUser user) {
		super(anchor, true);
        this.user = user;

		setViewAttrs();
        setUserInfo();
        requestTrInfo();
	}
	
	private void setViewAttrs() {
		LayoutInflater inflater 
			= (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the root's layout_ attributes are not applied until the base
		// class places it.
		toolTipView = inflater.inflate(R.layout.tr_info_layout, null);

		nameTV = (TextView)toolTipView.findViewById(R.id.trInfoName);
		levelTV = (TextView)toolTipView.findViewById(R.id.trInfoLevel);
		rateTV = (TextView)toolTipView.findViewById(R.id.trInfoRate);
		translationTV = (TextView)toolTipView.findViewById(R.id.trInfoTranslation);
		requestTV = (TextView)toolTipView.findViewById(R.id.trInfoRequest);
		userIV = (ImageView)toolTipView.findViewById(R.id.trInfoImg);
        arrowIV = (ImageView)toolTipView.findViewById(R.id.trInfoArrow);
        rateTextTV = (TextView)toolTipView.findViewById(R.id.trInfoRateTxt);
        translationTextTV = (TextView)toolTipView.findViewById(R.id.trInfoTranslationTxt);
        requestTextTV = (TextView)toolTipView.findViewById(R.id.trInfoRequestTxt);
		
        rateTextTV.setText(AppGlobalContainer.getLangSet("rate"));
        translationTextTV.setText(AppGlobalContainer.getLangSet("my_tr_cnt"));
        requestTextTV.setText(AppGlobalContainer.getLangSet("my_request_cnt"));

		// The base class uses this inflated view as the popup content.
		setToolTipView(toolTipView);
	}

    private void setUserInfo() {
        ImageLoader.getInstance().displayImage(ImageUtil.getProfilePhotoUrlByType(user.getPhotoUrl()), userIV, ImageUtil.getProfileRoundImageOptions(context));
        nameTV.setText(user.getName());
        levelTV.setText(user.getGrade());
    }

    private void setUserTrInfo() {
        // The guard avoids dividing by zero when there is no rating data. Otherwise the rate is
        // selected×100/(selected+not selected) in integer math: 2 selected and 1 not gives 200/3 =
        // 66%.
        if(trInfo.getRt_sel()==0 && trInfo.getRt_not_sel()==0) {
            rateTV.setText("0%");
        } else {
            rateTV.setText(trInfo.getRt_sel()*100/(trInfo.getRt_sel() + trInfo.getRt_not_sel()) + "%");
        }
        translationTV.setText(String.valueOf(trInfo.getReq_trs()));
        requestTV.setText(String.valueOf(trInfo.getRequests()));
        // Asks for a new layout so the popup re-measures to fit the longer text.
        toolTipView.requestLayout();
    }

    private void requestTrInfo() {
        Response.Listener<String> successCallBack = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    trInfo.setModel(jsonObject);
                    setUserTrInfo();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        Response.ErrorListener errCallBack = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged; the popup stays open without stats.
                TorberexException e = new TorberexException(error);
                Log.e(TAG, "error : " + e.getCode() + " , " + e.getMessage());
            }
        };

        // Anything thrown while sending the request is printed and swallowed, so the constructor
        // still finishes.
        try {
            UserController.getUserTrInfo(context, successCallBack, errCallBack, user.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	@Override
	public void show() {
		preShow();
		
		int [] location = new int[2];
		anchor.getLocationOnScreen(location);
		int xPos = 0;
		int yPos = 0;
		
		// Gravity.CENTER with offsets of 0 centers the window in the anchor's window; the ToolTip
		// built in showToolTipView is given the anchor.
		window.showAtLocation(this.anchor, Gravity.CENTER, xPos, yPos);
		showToolTipView();
	}

    private void showToolTipView() {
        // Waits for the first layout so width and height are real. The listener removes itself on
        // that first call, so the ToolTip is built and animated only once.
        toolTipView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The tooltip view's own height is passed to ToolTip as anchorHeight and used in
                // the arrow check below.
                int anchorHeight = toolTipView.getHeight();
                int toolTipWidth = toolTipView.getWidth();
                android.view.ViewTreeObserver obs = toolTipView.getViewTreeObserver();
                obs.removeGlobalOnLayoutListener(this);
                toolTip = new ToolTip(context, anchor, toolTipView, arrowIV, ToolTip.AnimationType.FROM_MASTER_VIEW, anchorHeight);
                // When the tooltip sits on top and the arrow margin is more than half that height,
                // the arrow switches to the left-pointing image.
                if(toolTip.isSetTop() == true && toolTip.getArrowMargin() > anchorHeight/2) {
                    arrowIV.setImageResource(R.drawable.guide_arrow_left);
                }

                if(toolTipWidth > toolTip.maxToolTipWidth) {
                    int arrowWidth = UIUtil.getDpToPix(context, 15.0);
                    int padding = UIUtil.getDpToPix(context, 16.0)*2;
                    int margin = UIUtil.getDpToPix(context, 4.0)*4;
                    // Splits the maximum width, minus a 15dp arrow, 2×16dp padding and 4×4dp
                    // margins, across three captions. At 1px per dp and a max of 300px:
                    // (300-15-32-16)/3 = 79px each.
                    int textWidth = (toolTip.maxToolTipWidth - arrowWidth - padding - margin)/3;
                    setTextViewWidth(rateTextTV, textWidth);
                    setTextViewWidth(translationTextTV, textWidth);
                    setTextViewWidth(requestTextTV, textWidth);
                }

                toolTip.startAnimation();
            }
        });
    }

    private void setTextViewWidth(TextView tv, int max) {
        // Only shrinks: a caption already within max keeps its params. The new params are
        // LinearLayout ones, so the caption must sit in a LinearLayout.
        if(tv.getWidth() > max) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(max, LinearLayout.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(params);
        }
    }

	@Override
	public void dismiss() {
        // Only hands off to the base class.
        super.dismiss();
    }
}
