/*
 * Checks how FooterBarButton lays out items through FooterBarView.addItem, which keeps only as
 * many items as the maximum size allows. Each kept item goes into mContentView, with an image
 * divider between two items; weights share the width between the items only. Clicks are recorded
 * by title to show that the items' listeners still work once placed in the bar.
 */
package tornevik.widget.FooterBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FooterBarButtonTest {

    /**
     * The application context is enough because the bar is never attached to a window.
     */
    private final FooterBarButton bar = new FooterBarButton(RuntimeEnvironment.getApplication());
    private final List<String> clicked = new ArrayList<String>();

    private FooterBarItem item(final String title) {
        FooterBarItem item = new FooterBarItem(RuntimeEnvironment.getApplication());
        item.setText(title);
        // Recording the title tells which item received a click.
        item.setOnClickListener(v -> clicked.add(title));
        return item;
    }

    @Test
    public void twoItemsSitSideBySideWithADivider() {
        FooterBarItem ok = item("OK");
        FooterBarItem cancel = item("Cancel");
        bar.addItem(ok);
        bar.addItem(cancel);
        LinearLayout row = bar.mContentView;
        // Two items give three children: item, divider, item.
        assertEquals(3, row.getChildCount());
        assertSame(ok, row.getChildAt(0));
        assertTrue(row.getChildAt(1) instanceof ImageView);
        assertSame(cancel, row.getChildAt(2));
        assertEquals(1f, ((LinearLayout.LayoutParams) ok.getLayoutParams()).weight, 0f);
        assertEquals(1f, ((LinearLayout.LayoutParams) cancel.getLayoutParams()).weight, 0f);
        // Items have weight 1 and the divider weight 0, so the two items split the width equally
        // around the divider.
        assertEquals(0f, ((LinearLayout.LayoutParams) row.getChildAt(1).getLayoutParams()).weight, 0f);
        cancel.performClick();
        assertEquals(List.of("Cancel"), clicked);
    }

    @Test
    public void aThirdItemIsNotAdded() {
        bar.addItem(item("1"));
        bar.addItem(item("2"));
        FooterBarItem third = item("3");
        bar.addItem(third);
        // The third item is refused by the size check in addItem, so it reaches neither the list
        // nor the content row, which keeps its three children.
        assertEquals(2, bar.mItemList.size());
        assertEquals(3, bar.mContentView.getChildCount());
        assertTrue(bar.mContentView.indexOfChild(third) < 0);
    }
}
