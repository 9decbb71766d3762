/*
 * Checks text typed into input fields, shows a localized toast from AppGlobalContainer.getLangSet
 * for each rejected value, and moves focus back to that field. It also builds small styled or
 * rewritten strings: a grey 12sp "translated by" line, text with newline markers turned into line
 * breaks, and help text whose support address is swapped on some releases.
 */
package com.torberex.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.global.AppGlobalContainer;

public class CharUtil {
	@SuppressWarnings("unused")
	private static final String TAG = CharUtil.class.getSimpleName();

	/**
	 * verify email format
	 * 
	 * @param target email
	 * @return true: valid format, false: invalid format
	 */
	public static boolean isValidEmailFormat(CharSequence target) {
		if (TextUtils.isEmpty(target)) {
			return false;
		}
		// Non-empty text must match Android's built-in email pattern in full; a partial match does
		// not count.
		return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}
	
	public static boolean isValidEmail(Context context, EditText et) {
		// Surrounding whitespace is dropped first, so input of only spaces counts as empty and
		// gets the input prompt rather than the format error.
		String email = et.getText().toString().trim();
		if(email.length() == 0) {
			Toast.makeText(context, AppGlobalContainer.getLangSet("input_email"), Toast.LENGTH_SHORT).show();
		}
		else if(isValidEmailFormat(email)) {
			return true;
		}
		else {
			Toast.makeText(context, AppGlobalContainer.getLangSet("invalid_email_format"), Toast.LENGTH_SHORT).show();
		}
		// Reached on every failure path, so the user lands back in the field that needs fixing.
		et.requestFocus();
		return false;
	}

	/**
	 * Password must be at least 6 characters
	 * 
	 * @param context context for the toast
	 * @param et password input
	 * @return true: valid format, false: invalid format
	 */
	public static boolean isValidPassword(Context context, EditText et) {
		String pass = et.getText().toString().trim();
		if(pass.length() == 0) {
			Toast.makeText(context, AppGlobalContainer.getLangSet("input_password"), Toast.LENGTH_SHORT).show();
		}
		else if(pass.length() >= 6) {
			return true;
		}
		else {
			Toast.makeText(context, AppGlobalContainer.getLangSet("password_hint"), Toast.LENGTH_SHORT).show();
		}
		et.requestFocus();
		return false;
	}

	/**
	 * username: at least 4 characters, no spaces, starting with a letter
	 * 
	 * @param context context for the toast
	 * @param et username input
	 * @return true: valid format, false: invalid format
	 */
	public static boolean isValidName(Context context, EditText et) {
		String username = et.getText().toString().trim();
		if(username.length() == 0) {
			Toast.makeText(context, AppGlobalContainer.getLangSet("input_username"), Toast.LENGTH_SHORT).show();
		}

		// For an empty name this array is empty, but the length check below is taken before ch[0]
		// is ever read.
		char[] ch = username.toCharArray();

		if(username.length() < 4) {
			Toast.makeText(context,  AppGlobalContainer.getLangSet("username_hint"), Toast.LENGTH_SHORT).show();
		}
		else if(username.contains(" ")) {
			Toast.makeText(context,  AppGlobalContainer.getLangSet("username_inc_space"), Toast.LENGTH_SHORT).show();
		}
		else if((ch[0] >= 'a' && ch[0] <= 'z') || (ch[0] >= 'A' && ch[0] <= 'Z')) { 
			// valid username
			return true;
		}
		else {
			Toast.makeText(context,  
					AppGlobalContainer.getLangSet("username_with_number") 
					+ "\n" 
					+ AppGlobalContainer.getLangSet("username_hint"), 
					Toast.LENGTH_SHORT).show();
		}

		et.requestFocus();
		return false;

	}

	public static boolean isValidString(EditText editText) {
		String tmp = editText.getText().toString().trim();
		
		return isValidString(tmp);
	}
	
	public static boolean isValidString(String txt) {
		// Rejects null, the empty string, the literal text "null", and text made only of spaces,
		// since "   " with spaces removed equals "".
		return (txt != null && txt.length() > 0 && !txt.equals("null") && !txt.replace(" ", "").equals(""));
	}
	
	public static SpannableStringBuilder getTranslatedBy(Activity activity, String name, boolean dash) {
		
		String text = dash ? "- " : "";
		// The "tr_by" string carries a %%1 placeholder that is replaced literally by name; with
		// dash true the result is prefixed with "- ".
		text = text + AppGlobalContainer.getLangSet("tr_by").replace("%%1", name);
		
		SpannableStringBuilder str = new SpannableStringBuilder(text);
		DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        
		// scaledDensity includes the user's font scale, so this is 12sp; at a scaledDensity of 3.0
		// the span is 36 pixels.
		int pixel = (int)(12 * dm.scaledDensity);
		
		str.setSpan(new AbsoluteSizeSpan(pixel), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		int color = Color.rgb(144, 144, 144);
		ForegroundColorSpan fcs = new ForegroundColorSpan(color);

		// Both spans cover the whole text; this one is inclusive at both ends, so text later
		// inserted at either edge also turns grey.
		str.setSpan(fcs, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		
		return str;
	}
	
	/* China release uses its own help mail address */
	public static String getHelpMailText(Context context, String targetStr) {
		String resultStr = targetStr;
		// The address is swapped only when Util.isChinaRelease() is true and the regional address
		// is not already present, so a second call leaves the text unchanged.
		if ( Util.isChinaRelease() == true ) {
			if ( resultStr.contains("help@support-cn.example") == false ) {
				resultStr = targetStr.replaceAll("help@support.example", "help@support-cn.example");
			}
		}

		return resultStr;
	}
	
	public static String getTextWithNewline(String targetStr) {
		// Every "<n>" marker becomes a line break; replaceAll reads the pattern as a regex, but
		// "<n>" holds no special characters.
		return targetStr.replaceAll("<n>", "\n");
	}
	
	public static void setLangsetToTextView(View rootView, int targetViewID, String textValue) {
		// Looks the view up under rootView by id and casts it to TextView before setting the text.
		TextView tv = (TextView)rootView.findViewById(targetViewID);
		tv.setText(textValue);
	}
}
