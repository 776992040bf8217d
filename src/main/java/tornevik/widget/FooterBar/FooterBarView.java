package tornevik.widget.FooterBar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar that holds a row of items; subclasses lay the items out in addItemView.
 */
public abstract class FooterBarView extends LinearLayout {

    protected LinearLayout mContentView;
    protected List<FooterBarItem> mItemList = new ArrayList<FooterBarItem>();
    protected int mItemType;
    protected int mMaxItemSize;

    public FooterBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContentView = new LinearLayout(context);
        addView(mContentView);
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    public void setMaxItemSize(int maxItemSize) {
        mMaxItemSize = maxItemSize;
    }

    /**
     * Items beyond the max item size are not added.
     */
    public void addItem(FooterBarItem item) {
        if (mItemList.size() < mMaxItemSize) {
            mItemList.add(item);
            addItemView();
        }
    }

    protected abstract void addItemView();
}
