/*
 * Declares an empty class with no fields or methods.
 */
package com.torberex.app.ui.mypage;

public class BadgeView {
	
}
