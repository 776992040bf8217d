/*
 * Checks the EditNumber picker's minus and plus buttons, its Enter key and its bounds. A listener
 * reads the number back from the picker and records every reported change, so the tests can see
 * both the value and which actions report. setNumber sets the value without reporting; each click
 * that changes the number reports it, and a click stopped by a bound reports nothing.
 */
package tornevik.widget.fruitday;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditNumberTest {

    private EditNumber picker;
    private final List<Integer> reported = new ArrayList<Integer>();

    @Before
    public void setUp() {
        // The picker is built through EditNumber_.build rather than its constructor.
        picker = EditNumber_.build(RuntimeEnvironment.getApplication());
        picker.setOnNumberChangedListener(new EditNumber.OnNumberChangedListener() {
            @Override
            public int getNumber() {
                return picker.getNumber();
            }

            @Override
            public void onNumberChanged(int number) {
                reported.add(number);
            }
        });
    }

    @Test
    public void buttonsStepTheNumberAndEnterReportsIt() {
        assertEquals("-", picker.btnMinus.getText().toString());
        assertEquals("+", picker.btnPlus.getText().toString());
        picker.setNumber(5);
        picker.btnPlus.performClick();
        picker.btnPlus.performClick();
        picker.btnMinus.performClick();
        assertEquals(6, picker.getNumber());
        picker.etNumber.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        picker.etNumber.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // 5 plus gives 6, plus gives 7, minus gives 6; the Enter press and release together add a
        // single report of 6.
        assertEquals(List.of(6, 7, 6, 6), reported);
    }

    @Test
    public void minusStopsAtOne() {
        picker.setNumber(1);
        // Minus stops at 1 and leaves a lower value such as 0 as it is; neither stopped click
        // reports.
        picker.btnMinus.performClick();
        assertEquals(1, picker.getNumber());
        picker.setNumber(0);
        picker.btnMinus.performClick();
        assertEquals(0, picker.getNumber());
        assertEquals(List.of(), reported);
    }

    @Test
    public void plusStopsAtTheMaximum() {
        picker.setMaxValue(3);
        picker.setNumber(2);
        picker.btnPlus.performClick();
        // From 2, the first plus reaches the maximum 3 and reports it; the second changes and
        // reports nothing.
        picker.btnPlus.performClick();
        assertEquals(3, picker.getNumber());
        assertEquals(List.of(3), reported);
    }

    @Test
    public void nonNumericTextReadsZeroAndPlusMakesItOne() {
        picker.etNumber.setText("abc");
        // Text that is not a number reads as 0, and plus then counts up from there to 1.
        assertEquals(0, picker.getNumber());
        picker.btnPlus.performClick();
        assertEquals(1, picker.getNumber());
    }
}
