/*
 * Shows Twitter and RequestTwitter entries in a ListView, sorted by the first letter of their
 * names, with A–Z fast-scroll sections and a text search. setItems must run first: it splits the
 * entries into names starting with A–Z and the rest, sorts each group, puts the lettered group
 * first, and builds the letter-to-position index read by getSections and getPositionForSection. A
 * filter's results are stored in filteredList while itemList keeps the full sorted list. getCount,
 * getItem and the other accessors read filteredList whenever it is non-null.
 */
package com.torberex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.SectionIndexer;

import com.torberex.app.model.RequestTwitter;
import com.torberex.app.model.Twitter;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.social.SocialAccountView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Twitter / RequestTwitter 계정 목록을 알파벳 섹션별로 보여주고 검색 필터를 제공하는 Adapter
 */
public class AddAdapter extends BaseAdapter implements SectionIndexer{
	private static final String TAG = AddAdapter.class.getSimpleName();

	/**
	 * The 26 uppercase letters that get their own section; names starting with anything else go
	 * into the trailing "?" section.
	 */
	private static String[] emptySection = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
	private static List<String> defaultSections = Arrays.asList(emptySection);

	private Context context;
	private List<Object> itemList = new ArrayList<Object>(1);
	/**
	 * Null means no filter result has been published, and reads then fall back to itemList.
	 */
	private List<Object> filteredList = null;
	private Filter filter;
	/**
	 * Number of entries whose name does not start with A–Z; when it is positive, a "?" section is
	 * appended.
	 */
	private int itemALLSize;
	HashMap<String, Integer> alphaIndexer;
	String[] sections = new String[0];
	
	public AddAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return filteredList==null? itemList.size() : filteredList.size();
	}

	@Override
	public Object getItem(int position) {
		return filteredList==null? itemList.get(position) : filteredList.get(position);
	}

	/**
	 * Only Twitter entries carry a follow flag; RequestTwitter rows are left unchanged.
	 */
	public void setFollowing(int position, boolean isFollowing) {
		if(getItem(position).getClass().equals(Twitter.class)) {
			((Twitter)getItem(position)).setFollowing(isFollowing);
		}
	}

	@Override
	public long getItemId(int position) {
		// The row id is the Twitter id or the RequestTwitter request id, and the position itself
		// for any other type.
		return getItem(position).getClass().equals(Twitter.class) ? 
				((Twitter)getItem(position)).getTwitterId() 
				: getItem(position).getClass().equals(RequestTwitter.class) ? ((RequestTwitter)getItem(position)).getTwReqId() : position;
	}

	public void updateTwitterItem(Object object) {
		// Replaces the first RequestTwitter with the same request id in whichever list is
		// currently shown; the argument must be a RequestTwitter for the cast to succeed.
		for(int i=0; i<(filteredList==null? itemList : filteredList).size(); i++) {
			if((filteredList==null? itemList : filteredList).get(i) instanceof RequestTwitter 
					&& ((RequestTwitter) (filteredList==null? itemList : filteredList).get(i)).getTwReqId() == ((RequestTwitter)object).getTwReqId()) {
				(filteredList==null? itemList : filteredList).set(i, object);
				break;
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		Object item = getItem(position);
		if (v == null) {
			// Both constructors already bind the item, so only a recycled row is updated.
			if (item instanceof Twitter) {
				v = new SocialAccountView(context, (Twitter) item);
			} else {
				v = new SocialAccountView(context, (RequestTwitter) item);
			}
		} else {
			((iViewUpdate)v).updateViews(item);
		}
		if(v instanceof SocialAccountView){
		}
		return v;
	}

	public void setItems(List<Object> objects) {
		itemList = objects;
		// Drops any earlier filter so the new list is shown unfiltered.
		filteredList = null;
		List<Object> itemAZ = new ArrayList<Object>();
		List<Object> itemALL = new ArrayList<Object>();
		Object followObject;
		String name;
		for (int i = 0, is = objects.size(); i < is; i++) {
			followObject = objects.get(i);
			name = getObjectName(followObject);
			// Each entry's name must be non-empty, because its first character is taken here.
			if (defaultSections.contains(name.substring(0, 1).toUpperCase())) {
				itemAZ.add(objects.get(i));
			} else {
				itemALL.add(objects.get(i));
			}
		}
		itemAZ = listSort(itemAZ);
		itemALL = listSort(itemALL);
		itemALLSize = itemALL.size();
		// Lettered entries go in front: with 3 lettered and 2 other entries, positions 0–2 hold
		// A–Z names and 3–4 the rest.
		itemALL.addAll(0, itemAZ);
		itemList = itemALL;
		alphaIndexer = new HashMap<String, Integer>();
		String str;

		// Walks backwards so the last put for each letter is its lowest position, the first row of
		// that section. Example: Adam, Anna and Bob at 0, 1 and 2 give A→0 and B→2.
		for (int i = itemList.size() - 1, li = 0; i >= li; i--) {
			followObject = itemList.get(i);
			name = getObjectName(followObject);
			str = name.substring(0, 1).toUpperCase();

			if (defaultSections.indexOf(str) > -1) {
				alphaIndexer.put(str, i);
			}
		}
		Set<String> keys = alphaIndexer.keySet();
		Iterator<String> it = keys.iterator();
		ArrayList<String> keyList = new ArrayList<String>();
		while (it.hasNext()) {
			String key = it.next();
			keyList.add(key);
		}
		// HashMap key order is undefined, so the letters are sorted to present the sections
		// alphabetically.
		Collections.sort(keyList);

		if (itemALLSize > 0) {
			sections = new String[keyList.size()+1];
			keyList.toArray(sections);
			// The "?" section starts right after the last lettered entry, at position
			// itemAZ.size().
			alphaIndexer.put("?", itemAZ.size());
			sections[sections.length - 1] = "?";
		} else {
			sections = new String[keyList.size()];
			keyList.toArray(sections);
		}
	}

	/**
	 * 각 리스트 아이템안의 name 을 받아오는 메서드
	 * Name value(String) 형태로 리턴
	 */
	private String getObjectName(Object object) {
		String name = "";
		if (object.getClass().equals(Twitter.class)) {
			Twitter twitter = (Twitter) object;
			name += twitter.getTwitterName();
		} else if (object.getClass().equals(RequestTwitter.class)) {
			RequestTwitter requestTwitter = (RequestTwitter) object;
			name += requestTwitter.getName();
		}
		return name;
	}

	/**
	 * 사용자 이름의 첫 글자 순으로 소팅하기 위한 메서드
	 */
	private List<Object> listSort(List<Object> data) {
		Comparator<Object> comparator = new Comparator<Object>() {
			@Override
			public int compare(Object left, Object right) {
				//정렬을 위하여 각 리스트 아이템에서 이름을 받아옴
				String leftName = getObjectName(left);
				String rightName = getObjectName(right);
				// Compares only the first letter, ignoring case. Collections.sort is stable, so
				// entries that share a first letter keep their input order.
				return leftName!=null && rightName!=null ? leftName.substring(0, 1).compareToIgnoreCase(rightName.substring(0, 1)):0;
			}
		};
		Collections.sort(data, comparator);
		return data;
	}
	
	
	public Filter getFilter() {
		// A new Filter is built on each call, and it always searches the full itemList rather than
		// the previous results.
		filter = new Filter() {
			@SuppressWarnings("unchecked")
			@Override
			protected FilterResults performFiltering(CharSequence charSequence) {
				FilterResults ret = new FilterResults();
				// Matching is case-insensitive because both the key and the fields are
				// upper-cased; a blank key returns the full list.
				String key = charSequence.toString().trim().toUpperCase();
				List<Object> hits;
				
				if(key.length()==0) {
					hits = itemList;
				} else {
					hits = new ArrayList<Object>();
					String name;
					// Twitter 등 계정아이디로 검색할 경우 대응하기 위한 변수
					String account;
					
					itemLoop:
					for (Object f : itemList) {
						name = "";
						account = "";
						if(f.getClass().equals(Twitter.class)) {
							Twitter twitter = (Twitter) f;
							name += twitter.getTwitterName();
							account += twitter.getNameOnSocialMedia();

							List<String> tagNameList = twitter.getTagNameList();
							// 만약 tag 이름이 검색키워드와 일치할 경우 hits리스트에 추가
							for (int i = 0, tagLength = tagNameList.size(); i < tagLength; i++) {
								String tag = tagNameList.get(i);
								if (tag.toUpperCase().contains(key)) {
									hits.add(f);

									// 이미 추가된 아이템이므로 바로 다음 아이템으로 넘어감
									continue itemLoop;
								}
							}
						} else if(f.getClass().equals(RequestTwitter.class)) {
							RequestTwitter requestTwitter = (RequestTwitter) f;
							name += requestTwitter.getName();
							account += requestTwitter.getNameOnSns();
						}
						// 이름이나 계정아이디에 키워드가 포함된 경우 hits리스트에 추가함
						if(name.toUpperCase().contains(key) || (account!=null && account.toUpperCase().contains(key))) {
							hits.add(f);
						}
					}
				}
				ret.values = hits;
				ret.count = hits.size();
				return ret;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence charSequence,
					FilterResults filterResults) {
				// Publishing swaps the list that is shown; a blank query publishes itemList
				// itself.
				filteredList = (List<Object>) filterResults.values;
				notifyDataSetChanged();
			}
		};
		return filter;
	}
	
	@Override
	public Object[] getSections() {
		return sections;
	}
	@Override
	public int getPositionForSection(int section) {
		// Depends on setItems having run, because before that sections is empty and alphaIndexer
		// is null.
		String letter = sections[section];
		return alphaIndexer.get(letter);
	}
	@Override
	public int getSectionForPosition(int pos) {
		// Every position reports section 0.
		return 0;
	}
}
