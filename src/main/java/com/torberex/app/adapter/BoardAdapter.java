/*
 * Lists a board's documents in DocumentItemView rows. Each row can remove its own document through
 * the Listener callback. The last document's id serves as the paging cursor, or -1 when the list
 * is empty.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.model.Board;
import com.torberex.app.model.Document;
import com.torberex.app.ui.social.board.DocumentItemView;

/**
 * 게시판(Board)의 Document 목록을 보여주는 Adapter
 */

public class BoardAdapter extends AbsAdapter<Document> {
	private static final String TAG = BoardAdapter.class.getSimpleName();
	
	private Board boardItem;

	public static interface Listener { 
	    public void onDelete();
	}

	public BoardAdapter(Context context, Board boardItem) {
		super(context);
		this.boardItem = boardItem;
	}

	@Override
	public long getItemId(int position) {
		return feedItems.get(position).getId();
	}

	@Override
	public long getLastId() {
		return getLastItem() == null ? -1 : getLastItem().getId();
	}

	@Override
	public View getView(int position, final View view, ViewGroup viewGroup) {
		DocumentItemView letterView = (DocumentItemView) view;
		if(letterView == null) {
			// A new view is bound in its constructor and again on the next line, while a recycled
			// view is bound only there.
			letterView = new DocumentItemView(context, feedItems.get(position), boardItem);
		}
		letterView.updateViews(feedItems.get(position));
		// The callback captures the position at bind time, so removal deletes whatever item sits
		// at that position when the callback fires.
		letterView.setOnLongClickListener(new Listener() {
			@Override
			public void onDelete() {
				removeItem(position);
			}
		}, boardItem.getId(), position);
	    return letterView;
	}
	
	/**
	 * 삭제된 Document는 Adapter에서 제거 
	 */
	public void removeItem(int position) {
		feedItems.remove(position);
		notifyDataSetChanged();
	}
}
