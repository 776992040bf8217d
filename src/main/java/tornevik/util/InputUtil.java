package tornevik.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputUtil {

	/** Force to hide the virtual input. */
	public static boolean hideInputMethod(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Returns false without hiding anything when no view in the activity has focus.
		return activity.getCurrentFocus() != null
				&& imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                        .getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/** Show the soft input method for edit text. */
	public static void showSoftInputMethod(EditText inputText) {
		if (inputText != null) {
			InputMethodManager imm = (InputMethodManager) inputText
					.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// Shows the keyboard when hidden and leaves it shown when it already is.
			imm.showSoftInput(inputText, 0);
		}
	}

	/** Hide the soft input method for edit text. */
	public static void collapseSoftInputMethod(EditText inputText) {
		if (inputText != null) {
			InputMethodManager imm = (InputMethodManager) inputText
					.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// Flags 0 hide the keyboard even if it was shown explicitly.
			imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
		}
	}
}
