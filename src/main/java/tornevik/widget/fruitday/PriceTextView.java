/*
 * TextView that prefixes every text it shows with a price symbol drawn at a reduced relative size,
 * optionally striking the whole string through. Both settings come from XML attributes during
 * construction, after which the current text is rebuilt. Numeric prices are formatted to at most
 * two decimals and then take the same path through setText.
 */
package tornevik.widget.fruitday;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hw.droid.common2.R;

import java.text.DecimalFormat;

/**
 * For display the price texts.
 */
public class PriceTextView extends TextView {

    private static final char PRICE_SYMBOL = '\u00a5';

    private boolean hasInit;
    private float proportion = 0.6f;
    private boolean strikeThough;

    public PriceTextView(Context context) {
        super(context);
        init(context, null);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private CharSequence buildText(CharSequence text) {
        // The TextView constructor can set text before init runs, so text passes through untouched
        // until hasInit is true.
        if (!hasInit) {
            return text;
        }
        SpannableString style = new SpannableString(String.valueOf(PRICE_SYMBOL)
                + text);
        // Only index 0, the symbol, is scaled; with the default 0.6 it draws at 60% of the text
        // size.
        style.setSpan(new RelativeSizeSpan(proportion), 0, 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (strikeThough) {
            style.setSpan(new StrikethroughSpan(), 0, style.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.PriceTextView);
            proportion = typedArray.getFloat(R.styleable.PriceTextView_customTypeface, proportion);
            strikeThough = typedArray.getBoolean(R.styleable.PriceTextView_strikeThrough, false);
            typedArray.recycle();
        }
        hasInit = true;
        // Calling super still dispatches to the overridden setText below, which now adds the
        // symbol to the existing text.
        super.setText(getText());
    }

    public void setText(double price) {
        // For example, 12.5 gives "12.5", 3.456 gives "3.46" and 7.0 gives "7"; DecimalFormat
        // rounds half-even by default.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        setText(decimalFormat.format(price));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        CharSequence displayText = buildText(text);
        super.setText(displayText, type);
    }
}
