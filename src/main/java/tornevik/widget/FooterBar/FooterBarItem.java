package tornevik.widget.FooterBar;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One button of a footer bar: its title is centred.
 */
public class FooterBarItem extends TextView {

    public FooterBarItem(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }
}
