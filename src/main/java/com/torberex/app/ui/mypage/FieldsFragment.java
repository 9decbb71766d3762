/*
 * Lets the user pick related fields from a list fetched from the server, either one at a time or
 * several at once. newInstance stores the mode and the fields already chosen in the arguments, and
 * onCreate reads them back. onActivityCreated prefers any saved state, builds the FieldAdapter and
 * starts the fetch, which shows a loading footer until the response or error arrives. In
 * single-choice mode a tap is forwarded to onDataChangeListener and the screen then pops itself.
 * In multi-choice mode onPause sends the choices to the server, and the listener receives them
 * once that call succeeds.
 */
package com.torberex.app.ui.mypage;

import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.UserController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.Field;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.mypage.FieldAdapter.TYPE;
import com.torberex.app.util.LoadingFactory;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class FieldsFragment extends AbsFragment{
	private static final String TAG = FieldsFragment.class.getSimpleName();
	public static final String SELECT_TYPE = "select_type";
	public static final String FIELDS = "fields";
	
	
	private ListView mainList;
	private LinearLayout footView;
	private FieldAdapter.TYPE selectType;
	private FieldAdapter adapter;
	private ArrayList<Field> fieldItems;
	
	/**
	 * items are the fields chosen so far; the adapter pre-checks any fetched field whose ID
	 * matches one of them.
	 */
	public static FieldsFragment newInstance(final FieldAdapter.TYPE selectType, final ArrayList<Field> items){
		FieldsFragment instance = new FieldsFragment();
		
		Bundle args = new Bundle();
		args.putSerializable(SELECT_TYPE, selectType);
		args.putParcelableArrayList(FIELDS, items);
		instance.setArguments(args);
		
		return instance;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle bundle = getArguments();
		// The mode drives every later step, from onActivityCreated through getTitle to onPause.
		selectType = (FieldAdapter.TYPE) bundle.get(SELECT_TYPE);
		
		fieldItems = bundle.getParcelableArrayList(FIELDS);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the fields given at creation, read from the arguments, not the boxes currently
		// ticked.
		ArrayList<Field> fieldItems = getArguments().getParcelableArrayList(FIELDS);
		outState.putSerializable(SELECT_TYPE, selectType);
		outState.putParcelableArrayList(FIELDS, fieldItems);
		
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainList = new ListView(getActivity().getApplicationContext());
		mainList.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mainList.setBackgroundColor(Color.WHITE);
		mainList.setDividerHeight(0);
		// A cache colour hint of 0 and a PaintDrawable of colour 0 make both the list and the
		// pressed-row selector transparent.
		mainList.setCacheColorHint(0);
		mainList.setSelector(new PaintDrawable(0));
        
		// The header is an empty white strip one standard padding tall, which gives the list its
		// top spacing.
		LinearLayout headerView = new LinearLayout(getActivity().getApplicationContext());
		headerView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, getActivity().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding)));
		headerView.setBackgroundColor(Color.WHITE);
		mainList.addHeaderView(headerView);
		
        // Built here but attached only by showLoading.
        footView = LoadingFactory.makeLoadingPanOfList(getActivity().getApplicationContext());
		return mainList;
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Saved state, when present, replaces what onCreate read from the arguments.
		if(savedInstanceState != null){
			selectType = (TYPE) savedInstanceState.get(SELECT_TYPE);
			fieldItems = savedInstanceState.getParcelableArrayList(FIELDS);
		}
		
		// A null list becomes an empty one so that the adapter's constructor can iterate over it.
		if(fieldItems == null){
			fieldItems = new ArrayList<Field>();
		}
		
		// The adapter must exist before reqUpdateModel runs, because its response handler calls
		// adapter.addAll.
		adapter = new FieldAdapter(getActivity(), selectType, fieldItems);
		mainList.setAdapter(adapter);
		
		reqUpdateModel();
		if(selectType.equals(TYPE.ONE_SELECT)){
			adapter.setOnDataChangeListener(new OnDataChangeListener<Field>() {
				
				@Override
				public void onChanged(Field data) {
					if(onDataChangeListener != null){
						onDataChangeListener.onChanged(data);
						// Close this screen shortly after a single choice is made
						new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								// The fragment may be detached during the 300 ms delay;
								// getActivity then returns null and nothing is popped.
								if(getActivity() != null){
									getActivity().getSupportFragmentManager().popBackStack();
								}
							}
						}, 300);
					}
				}
			});
		}
	}
	
	private void showLoading() {
		mainList.addFooterView(footView);
	}

	private void hideLoading() {
		// Both the response and the error path call this, and the count check makes it harmless
		// when no footer is attached.
		if(mainList.getFooterViewsCount() > 0){
			mainList.removeFooterView(footView);
		}
	}

	@Override
	public String getTitle() {
		return AppGlobalContainer.getLangSet(selectType.equals(TYPE.MUTI_SELECT) ? "spcls" : "related_field");
	}

	@Override
	protected String getScreenName() {
		return "Setting_Related_Field";
	}

	@Override
	public void updateModelViews(BaseFeedItem model) {
		
	}

	@Override
	public void reqUpdateModel() {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideLoading();

                try {
                    // The response body is parsed as a JSON array, giving one Field per element in
                    // order.
                    JSONArray fieldJA = new JSONArray(response);
                    ArrayList<Field> fieldItems = new ArrayList<Field>();
                    for(int i=0; i<fieldJA.length(); i++){
                        Field fieldItem = new Field();
                        fieldItem.setModel(fieldJA.getJSONObject(i));
                        fieldItems.add(fieldItem);
                    }

                    // Single-choice lists get an extra item built by initAll, placed first ahead
                    // of the fetched fields.
                    if(selectType.equals(TYPE.ONE_SELECT)){
                        Field allItem = new Field();
                        allItem.initAll();
                        fieldItems.add(0, allItem);
                    }

                    adapter.addAll(fieldItems);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
                LogUtil.e(TAG, error);
            }
        };

        showLoading();

        UserController.getFields(getActivity(), listener, errorListener);
	}
	
	@Override
	public void onPause() {
		// Only multi-choice mode saves on pause; in single-choice mode the result was already
		// reported on tap.
		if(selectType.equals(TYPE.MUTI_SELECT)){
			setSelectedFields();
		}
		super.onPause();
	}
	
	private void setSelectedFields(){
		Response.Listener<String> callbackListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// The listener receives the adapter's selection as it stands when the server
				// replies, not the list that was sent.
				if(onDataChangeListener != null){
					onDataChangeListener.onChanged(adapter.getSelectedItems());
				}
			}
		};
		
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtil.e(TAG, error);
			}
		};

		// Sends every checked field; an empty list is passed when nothing is ticked.
		ArrayList<Field> selectedFields = adapter.getSelectedItems();
		UserController.setFields(getActivity(), callbackListener, errorListener, selectedFields);
	}
}
