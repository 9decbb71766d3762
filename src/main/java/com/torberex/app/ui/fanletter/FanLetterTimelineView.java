/*
 * Shows a board's fan letters as a scrolling timeline with a floating write button in the
 * bottom-right corner. The inner TimelineView owns a FanLetterList, loads pages through an
 * EasyHandler and turns each returned Document into a FanLetterView; the user's own letters get a
 * long-press delete menu. The write button pushes a FanLetterWriteView that is handed this view,
 * so after a successful post it can call loadNewNewsfeed to fetch newer letters.
 */
package com.torberex.app.ui.fanletter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.torberex.app.R;
import com.torberex.app.api.controller.DocumentController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.Board;
import com.torberex.app.model.Document;
import com.torberex.app.ui.common.TimelineTemplateView;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.CustomDialog;

import java.util.List;

public class FanLetterTimelineView extends RelativeLayout  implements iActionBar {

	private final String TAG = FanLetterTimelineView.class.getSimpleName();
	private String pageName;

	private Activity activity;
	private Context context;
	private NaviController navigationController;
	private Board board;
	/**
	 * Holds this same instance so the anonymous click listener can pass it to the write view.
	 */
	private FanLetterTimelineView documentsTimelineView;

	private TimelineView timelineView;

	public FanLetterTimelineView(Activity _activity, Context _context, NaviController _navigationController, Board _board) {
		super(_context);
		this.activity = _activity;
		this.context = _context;
		this.navigationController = _navigationController;
		this.board = _board;
		this.documentsTimelineView = this;
		// The timeline's constructor already starts the first fetch, before drawView attaches it.
		this.timelineView = new TimelineView(this.context, this.navigationController, this.board.getBoardID());
		this.pageName = this.board.getBoardName();

		drawView();
	}
	
	private void drawView() {
		addView(this.timelineView);
		// Added after the timeline so the button is drawn on top of the list.
		addView(getWriteButton());
	}

	private Button getWriteButton() {
		// A 15 dp margin and a 48 dp square button, converted to pixels for the device density.
		int margin = UIUtil.getDpToPix(this.context, 15);
		LayoutParams writeButtonLP = new LayoutParams(UIUtil.getDpToPix(this.context, 48), UIUtil.getDpToPix(this.context, 48));
		writeButtonLP.addRule(ALIGN_PARENT_BOTTOM);
		writeButtonLP.addRule(ALIGN_PARENT_RIGHT);
		writeButtonLP.bottomMargin = margin;
		writeButtonLP.rightMargin = margin;
		
		Button writeButton = new Button(this.context);
		writeButton.setBackgroundResource(R.drawable.request_button);
		writeButton.setLayoutParams(writeButtonLP);
		writeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				FanLetterWriteView documentWriteView  = new FanLetterWriteView(FanLetterTimelineView.this.activity, FanLetterTimelineView.this.context, FanLetterTimelineView.this.navigationController, FanLetterTimelineView.this.board, FanLetterTimelineView.this.documentsTimelineView);
				// The write view pops itself after a successful post, returning to this timeline.
				FanLetterTimelineView.this.navigationController.push(documentWriteView);
			}
		});
		return writeButton;
	}


	public void loadNewNewsfeed() {
		this.timelineView.loadNewNewsfeed();
	}

	/**
	 * This is a view for showing the Fan letter lists
	 */
	private class TimelineView extends TimelineTemplateView {
		private FanLetterList documentsList;
		private long boardID;

		public TimelineView(Context _context, NaviController _navigationController, long _boardID) {
			super(_context, _navigationController);
			this.tabMenu = CodeBook.MAIN_TAB.SNS;
			this.boardID = _boardID;

			drawView();

			//get newsfeed
			getNewsfeed(true);
		}

		@Override
		protected void getNewsfeed(final Object obj) {
			// loading blocks overlapping requests, and stopLoading ends paging once an older-page
			// fetch comes back empty. The list is created once and reused so its paging state
			// carries across calls.
			if (!this.loading && !this.stopLoading) {
				this.loading = true;

				if (this.documentsList == null) {
					this.documentsList = new FanLetterList(this.boardID);
				}

				FanLetterList.invokeLater(new APIInfo.EasyHandler(this.context) {
					@Override
					public Object requestData() throws Exception {
						// The request runs with the current newFeed flag, which selects newer
						// letters or the next older page.
						TimelineView.this.documentsList.getNext(TimelineView.this.newFeed);
						return null;
					}

					@Override
					public void setData(Object items) {
						// The loading indicator is removed whether or not any items arrived.
						TimelineView.this.progressView.removeLoadingView(TimelineView.this.scrollpanel);

						if (TimelineView.this.documentsList.nextIndexOffset > 0) {
							if (TimelineView.this.newFeed) {
								// For a refresh, the first nextIndexOffset entries of itemsList
								// are the ones shown.
								setFeedView(TimelineView.this.newFeed, TimelineView.this.documentsList.itemsList.subList(0, TimelineView.this.documentsList.nextIndexOffset));
							} else {
								// For an older page the slice starts one past newIndex unless
								// newIndex is 0: newIndex 10 and offset 5 give subList(11, 15),
								// newIndex 0 and offset 5 give subList(0, 5).
								int startIndex = TimelineView.this.documentsList.newIndex;

								if (TimelineView.this.documentsList.newIndex != 0) {
									startIndex++;
								}

								setFeedView(TimelineView.this.newFeed, TimelineView.this.documentsList.itemsList.subList(startIndex, TimelineView.this.documentsList.newIndex + TimelineView.this.documentsList.nextIndexOffset));

							}
						} else {
							// Only an empty older-page fetch stops paging; an empty refresh leaves
							// it open.
							if (!TimelineView.this.newFeed) {
								TimelineView.this.stopLoading = true;
							}
						}

						if (TimelineView.this.isFirstLoad) {
							TimelineView.this.isFirstLoad = false;

						}

						// endData resets this flag as well, so the guard in getNewsfeed can admit
						// the next request.
						TimelineView.this.loading = false;
					}

					@Override
					public void endData(Throwable e) {
						TimelineView.this.loading = false;
					}
				});
			}
		}

		@Override
		protected void setFeedView(boolean newFeed, List<Object> newItemsList) {
			// create new view
			for (int i = 0; i < newItemsList.size(); i++) {
				// New-feed items are taken back to front and each is inserted at index 0, so [A,
				// B, C] is inserted C, B, A and ends up A, B, C from the top; older pages are
				// appended in order at the bottom.
				Object newItem = newItemsList.get(newFeed ? (newItemsList.size() - 1) - i : i);
				final Document newDocument  = (Document) newItem;
				final FanLetterView newDocumentView = new FanLetterView(TimelineView.this.context, newDocument);

				if (newDocumentView != null && newFeed) {
					TimelineView.this.scrollpanel.addView(newDocumentView, 0);
				} else if (newDocumentView != null && !newFeed) {
					TimelineView.this.scrollpanel.addView(newDocumentView);
				} else
					continue;

				// Only letters whose writer matches the logged-in user get the delete menu.
				if(newDocumentView.isMyLetter()){
					newDocumentView.setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View v) {
							AlertDialog.Builder actTypeBuilder = new AlertDialog.Builder(TimelineView.this.context);
							actTypeBuilder.setItems(new String[]{AppGlobalContainer.getLangSet("delete"), AppGlobalContainer.getLangSet("cancel")}, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Index 0 is the "delete" entry; any other choice just
									// dismisses the dialog.
									switch (which) {
										case 0:
											deleteFanLetter(newDocument, newDocumentView);
											break;
										default:
											if(dialog == null) break;
											dialog.dismiss();
											break;
									}
								}
							});
							actTypeBuilder.show();
							// The long press is reported as not consumed.
							return false;
						}
					});
				}
			}
		}

		private void deleteFanLetter(final Document newDocument, final FanLetterView newDocumentView){
			// The wait dialog is dismissed in both setData and endData.
			final ProgressDialog progressDialog = CustomDialog.makeLoadingDialog(FanLetterTimelineView.this.activity, FanLetterTimelineView.this.TAG, AppGlobalContainer.getLangSet("msg_wait"));
			progressDialog.show();

			DocumentController.invokeLater(new APIInfo.EasyHandler(context) {
				@Override
				public Object requestData() throws Exception {
					DocumentController.delete(newDocument.getBoardID(),newDocument.getDocumentID());
					return null;
				}

				@Override
				public void setData(Object items) {
					progressDialog.dismiss();
					// On success the letter's card is removed from the scroll panel and the panel
					// is laid out again.
					TimelineView.this.scrollpanel.removeView(newDocumentView);
					TimelineView.this.scrollpanel.requestLayout();
					TimelineView.this.scrollpanel.invalidate();
				}

				@Override
				public void endData(Throwable e) {
					progressDialog.dismiss();
					if(e == null){
						return;
					}
					TimelineView.this.removeView(newDocumentView);
					TimelineView.this.requestLayout();
					TimelineView.this.invalidate();
				}
			});

		}

		public void loadNewNewsfeed() {
			// Marks the next fetch as a refresh so results go to the top; if a load is already
			// running, the guard in getNewsfeed skips this call.
			this.newFeed = true;
			getNewsfeed(true);
		}
	}

	@Override
	public String getPageName() {
		// The board name captured at construction, returned as this page's title.
		return this.pageName;
	}
}
