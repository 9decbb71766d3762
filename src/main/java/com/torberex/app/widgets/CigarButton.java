/*
 * A full-width row inflated from view_cigar that shows the title and image given to the
 * constructor; setTitleTxt changes the title later.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;

public class CigarButton extends LinearLayout{
	private TextView titleTxt;
	private ImageView imageView;
	
	public CigarButton(Context context, String title, int res) {
		super(context);
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With this as root, the layout is attached to the button and inflate returns this, so the
		// lookups below search its children.
		View view = li.inflate(R.layout.view_cigar, this);
		
		titleTxt = (TextView) view.findViewById(R.id.cigar_txt);
		imageView = (ImageView) view.findViewById(R.id.cigar_img);
		
		titleTxt.setText(title);
		imageView.setImageResource(res);
		
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
	
	public void setTitleTxt(CharSequence title){
		titleTxt.setText(title);
	}
}
