/*
 * Checks InputUtil against Robolectric's input method manager shadow: showing the keyboard for a
 * field, hiding it from the activity's focused view, and collapsing it from the field.
 * hideInputMethod depends on the activity having a focused view, so without one it returns false.
 */
package tornevik.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInputMethodManager;

import tornevik.app.HWActivity;

@RunWith(RobolectricTestRunner.class)
public class InputUtilTest {

    private final HWActivity activity = Robolectric.buildActivity(HWActivity.class).setup().get();
    private final ShadowInputMethodManager keyboard = shadowOf(
            (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));

    @Test
    public void keyboardIsShownHiddenAndCollapsed() {
        EditText field = new EditText(activity);
        activity.setContentView(field);
        // Without this current focus, hideInputMethod would have no view to hide from and return
        // false, as the second test shows.
        shadowOf(activity).setCurrentFocus(field);

        InputUtil.showSoftInputMethod(field);
        // Showing twice must leave the keyboard simply visible.
        InputUtil.showSoftInputMethod(field);
        assertTrue(keyboard.isSoftInputVisible());
        assertTrue(InputUtil.hideInputMethod(activity));
        assertFalse(keyboard.isSoftInputVisible());

        InputUtil.showSoftInputMethod(field);
        // Collapsing from the field must hide a keyboard opened from that same field.
        InputUtil.collapseSoftInputMethod(field);
        assertFalse(keyboard.isSoftInputVisible());
    }

    @Test
    public void hideReturnsFalseWithoutFocus() {
        assertFalse(InputUtil.hideInputMethod(activity));
    }
}
