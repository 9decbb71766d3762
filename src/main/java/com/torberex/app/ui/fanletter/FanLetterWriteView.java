/*
 * A screen for composing a fan letter on a board. It inflates write_layout, wires the OK button to
 * hide the keyboard and submit, and writeDocument trims the text, rejects empty input with a
 * toast, or posts it through DocumentController.write in a background handler. On success it asks
 * the timeline that opened it to load newer letters and pops itself off the navigation stack; the
 * back key asks for confirmation only when typed text would be lost.
 */
package com.torberex.app.ui.fanletter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.api.controller.DocumentController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.main.NaviController;
import com.torberex.app.main.iMainEvent;
import com.torberex.app.model.Board;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.util.DialogUtil;
import com.torberex.app.widgets.CustomDialog;

/**
 * @usage This class is for fan letter write view
 */
public class FanLetterWriteView extends LinearLayout implements iActionBar, iMainEvent.OnBackClickListener {
	
	private String TAG = "DocumentWriteView";
	
	private Activity activity;
	private Context context;
	private NaviController navigationController;

	private EditText writeEdit;
	private Button okBtn;

	private Board board;
	private FanLetterTimelineView documentsTimelineView;
	
	private String content;

	private String pageName;
	
	public FanLetterWriteView(Activity _activity, Context _context, NaviController _navigationController, Board _board, FanLetterTimelineView _documentsTimelineView) {
		super(_context);
		this.activity = _activity;
		this.context = _context;
		this.navigationController = _navigationController;
		this.board = _board;
		this.documentsTimelineView = _documentsTimelineView;
		this.pageName = this.board.getBoardName();
		
		drawView();
		setContent();
	}

	private void drawView() {
		this.setBackgroundColor(getResources().getColor(R.color.white));
		
		LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching to this layout makes the inflated views its children, so the findViewById
		// calls below can find them.
		inflater.inflate (R.layout.write_layout, this, true);

		this.writeEdit = (EditText)findViewById(R.id.fanletter_edit);
		this.okBtn = (Button)findViewById(R.id.fanletter_send_btn);
	}
	
	private void setContent() {
		okBtn.setText(AppGlobalContainer.getLangSet("ok"));
		okBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm=(InputMethodManager)FanLetterWriteView.this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			    // The keyboard is closed before submitting so it does not stay over the screen
			    // after the pop.
			    imm.hideSoftInputFromWindow(FanLetterWriteView.this.getWindowToken(),0);
			    
				writeDocument();
			}
		});
	}
	
	private void writeDocument() {
		// The dialog is shown before the empty check, so the empty branch has to dismiss it
		// itself.
		final ProgressDialog progressDialog = CustomDialog.makeLoadingDialog(activity, TAG, AppGlobalContainer.getLangSet("msg_wait"));
		progressDialog.show();

		// Trimming turns "  hi \n" into "hi", and whitespace-only input into an empty string that
		// gets the toast.
		this.content= this.writeEdit.getText().toString().trim();
		if(this.content.length() <= 0) {
			Toast.makeText(getContext(), AppGlobalContainer.getLangSet("input_text"), Toast.LENGTH_SHORT).show();
			progressDialog.dismiss();
		} else {
			DocumentController.invokeLater(new APIInfo.EasyHandler(getContext()) {
				@Override
				public Object requestData() throws Exception {
					// The trimmed text is read from the field saved just before the request began.
					DocumentController.write(FanLetterWriteView.this.board.getBoardID(), FanLetterWriteView.this.content);
					return null;
				}
				
				@Override
				public void setData(Object item) {
					// The timeline reloads before this view is popped; with no timeline passed in,
					// only the pop happens.
					if(documentsTimelineView != null) {
						documentsTimelineView.loadNewNewsfeed();
					}
					
					FanLetterWriteView.this.navigationController.pop();
				}
				
				@Override
				public void endData(Throwable e) {
					// The dialog is dismissed here rather than in setData, and an error's message
					// is shown as a toast.
					progressDialog.dismiss();

					if(e != null){
						Toast.makeText(FanLetterWriteView.this.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}


	@Override
	public String getPageName() {
		return this.pageName;
	}

	@Override
	public void onBackClick() {
		// Uses the same trimming as writeDocument, so a whitespace-only draft leaves without a
		// prompt.
		if(this.writeEdit.getText().toString().trim().length() > 0) {
			DialogUtil.showCancelInputDialog(this.activity, this.navigationController);
		} else {
			this.navigationController.pop();
		}
	}
}
