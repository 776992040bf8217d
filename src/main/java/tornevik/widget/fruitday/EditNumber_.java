/*
 * Subclass that builds EditNumber's content by inflating widget_edit_number into itself, wiring
 * the minus and plus labels to minus() and plus(), and then running the parent's init(). Each
 * constructor fetches the input method service and inflates at once. The alreadyInflated_ flag
 * makes later onFinishInflate calls, whether from the build factories or from XML inflation, skip
 * re-inflating, so the child views are created once.
 */
package tornevik.widget.fruitday;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.peldevo.editplus.R;

public final class EditNumber_ extends EditNumber {

    /**
     * Set before inflating, so the first onFinishInflate call is the only one that inflates.
     */
    private boolean alreadyInflated_ = false;

    public static EditNumber build(Context context) {
        EditNumber_ instance = new EditNumber_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static EditNumber build(Context context, AttributeSet attrs) {
        EditNumber_ instance = new EditNumber_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static EditNumber build(Context context, AttributeSet attrs,
            int defStyle) {
        EditNumber_ instance = new EditNumber_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public EditNumber_(Context context) {
        super(context);
        init_();
    }

    public EditNumber_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public EditNumber_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    private void init_() {
        inputMethodManager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        onFinishInflate();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            View view = inflate(getContext(), R.layout.widget_edit_number, this);
            onViewChanged(view);
        }
        // The parent's onFinishInflate runs on every call, including repeats.
        super.onFinishInflate();
    }

    /**
     * The views are looked up from the inflated root and assigned to the parent's fields before
     * init(). init() registers the key listener on etNumber and would fail if that field were
     * still null.
     */
    public void onViewChanged(View hasViews) {
        btnPlus = (TextView) hasViews.findViewById(R.id.btnPlus);
        etNumber = (EditText) hasViews.findViewById(R.id.etNumber);
        btnMinus = (TextView) hasViews.findViewById(R.id.btnMinus);

        btnMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                minus();
            }
        });
        btnPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                plus();
            }
        });
        init();
    }

}
