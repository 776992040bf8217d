/*
 * Number stepper made of minus and plus labels around a text field, with the current value read
 * back by parsing the field's text. The views are not created here: a subclass must assign
 * btnMinus, btnPlus and etNumber and then call init() before any other method runs, because each
 * method dereferences them. Changes made by the buttons or by pressing Enter are reported to the
 * optional listener.
 */
package tornevik.widget.fruitday;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevo.editplus.R;

public class EditNumber extends LinearLayout {

    private int cacheNum = 1;
    /**
     * Only plus() checks this bound; setNumber and typed text are not compared against it.
     */
    private int mMaxValue = 99;
    private int mMinValue = 0;
    private OnNumberChangedListener mOnNumberChangedListener;

    TextView btnMinus;
    TextView btnPlus;
    EditText etNumber;

    InputMethodManager inputMethodManager;

    public EditNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EditNumber(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public EditNumber(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {

    }

    /**
     * Empty or unparseable text, such as "", "abc" or a value beyond int range, yields 0 rather
     * than an exception.
     */
    public int getNumber() {
        int number = 0;
        if (!TextUtils.isEmpty(etNumber.getText())) {
            try {
                number = Integer.parseInt(etNumber.getText().toString());
            } catch (NumberFormatException e) {
            }
        }
        return number;
    }

    void hiddenDisFocusEditText() {
        btnMinus.setText(getResources().getText(R.string.symbol_minus));
        btnPlus.setText(getResources().getText(R.string.symbol_plus));
    }

    void init() {
        // Report the current number when Enter is pressed
        etNumber.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Without the ACTION_DOWN check, the listener would fire twice per press, once for
                // the down event and once for the up event. Returning true consumes Enter, so the
                // field does not act on it.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mOnNumberChangedListener != null) {
                        mOnNumberChangedListener.onNumberChanged(getNumber());
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    void minus() {
        // The step is skipped when it would land below 1, e.g. 1 stays 1, 0 stays 0 and 5 becomes 4.
        if (getNumber() - 1 >= 1) {
            int num = getNumber() - 1;
            etNumber.setText(Integer.toString(num));
            if (mOnNumberChangedListener != null) {
                mOnNumberChangedListener.onNumberChanged(num);
            }
        }
    }

    void plus() {
        // With mMaxValue 99, 98 becomes 99, while 99 stays 99 and no callback fires.
        int num = getNumber() + 1;
        // The step is skipped when it would pass mMaxValue.
        if (num <= mMaxValue) {
            etNumber.setText(Integer.toString(num));
            if (mOnNumberChangedListener != null) {
                mOnNumberChangedListener.onNumberChanged(num);
            }
        }
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
    }

    /**
     * Writes the field without notifying the listener, unlike minus() and plus().
     */
    public void setNumber(int number) {
        etNumber.setText(String.valueOf(number));
        cacheNum = number;
    }

    public void setOnNumberChangedListener(
            OnNumberChangedListener onNumChangedListener) {
        mOnNumberChangedListener = onNumChangedListener;
    }

    void showFocusEditText() {
        btnMinus.setText(getResources().getText(R.string.symbol_minus));
        btnPlus.setText(getResources().getText(R.string.symbol_plus));
    }

    /**
     * Of these two methods, only onNumberChanged is called by this class.
     */
    public interface OnNumberChangedListener {

        int getNumber();

        void onNumberChanged(int number);
    }
}
