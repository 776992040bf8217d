package com.peldevo.util;

import android.text.TextUtils;

import java.util.List;

public class SafeFormat {

	/** True for null or an empty list. */
	public static boolean isEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}

	/** True for null or an empty string. */
	public static boolean isEmpty(String string) {
		return TextUtils.isEmpty(string);
	}
}
