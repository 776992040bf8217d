/*
 * Checks how PriceTextView spans a price: the leading symbol is shrunk by a relative size, and the
 * whole text can be struck through. The scale and strike come from the customTypeface and
 * strikeThrough layout attributes, and a view made in code falls back to a scale of 0.6 and no
 * strike.
 */
package tornevik.widget.fruitday;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

import com.hw.droid.common2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PriceTextViewTest {

    @Test
    public void layoutAttributesScaleTheSymbolAndStrikeThePrice() {
        // customTypeface carries the symbol's scale as text, here 0.5.
        PriceTextView price = new PriceTextView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet()
                        .addAttribute(R.attr.customTypeface, "0.5")
                        .addAttribute(R.attr.strikeThrough, "true")
                        .build());
        price.setText(12.5);
        Spanned text = (Spanned) price.getText();
        // 12.5 keeps its decimal, while 3.0 below is shown as 3.
        assertEquals("\u00a512.5", text.toString());
        // Spans over the range 0 to 1 are those covering the symbol alone.
        RelativeSizeSpan[] sizes = text.getSpans(0, 1, RelativeSizeSpan.class);
        assertEquals(0.5f, sizes[0].getSizeChange(), 0f);
        StrikethroughSpan[] strikes = text.getSpans(0, text.length(), StrikethroughSpan.class);
        assertEquals(1, strikes.length);
        // The strike must run to the end of the text, over the symbol and the whole amount.
        assertEquals(text.length(), text.getSpanEnd(strikes[0]));
    }

    @Test
    public void viewMadeInCodeScalesTheSymbolByDefaultWithoutStrike() {
        PriceTextView price = new PriceTextView(RuntimeEnvironment.getApplication());
        price.setText(3.0);
        Spanned text = (Spanned) price.getText();
        assertEquals("\u00a53", text.toString());
        assertEquals(0.6f, text.getSpans(0, 1, RelativeSizeSpan.class)[0].getSizeChange(), 0f);
        // With no attributes the price is not struck through.
        assertEquals(0, text.getSpans(0, text.length(), StrikethroughSpan.class).length);
    }
}
