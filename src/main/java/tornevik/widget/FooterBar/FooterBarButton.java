/*
 * Footer bar whose items are laid out side by side as equal-width buttons, with an image divider
 * between neighbours. Setup fixes the item type and an item limit of two on the inherited
 * FooterBarView and stretches the content container to fill it. addItemView rebuilds the container
 * from the item list each time it is called.
 */
package tornevik.widget.FooterBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peldevo.editplus.R;

public class FooterBarButton extends FooterBarView {

	private static final int MAXITEMSIZE = 2;

    public FooterBarButton(Context context) {
		this(context, null);
	}

	public FooterBarButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setItemType(0);
		setMaxItemSize(MAXITEMSIZE);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		mContentView.setLayoutParams(params);
	}

    @Override
    protected void addItemView() {
        // Clearing first keeps repeated calls from stacking duplicate items and dividers.
        mContentView.removeAllViews();
        // Width 0 with weight 1 splits the width equally among items, while dividers use weight 0
        // and keep their own width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // The flag is false only for the first item, so n items get n-1 dividers; for example, two
        // items get one divider between them.
        boolean addDividerFlag = false;
        
        for (int index = 0; index < mItemList.size(); index++) {
            if (addDividerFlag) {
                addDivider();
            }
            FooterBarItem item = mItemList.get(index);
            item.setBackgroundResource(R.drawable.hw_btn_dialog);
            mContentView.addView(item, layoutParams);
            addDividerFlag = true;
        }
    }
    
    private void addDivider() {
        ImageView dividerImg = new ImageView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 0);
        dividerImg.setLayoutParams(lp);
        dividerImg.setBackgroundResource(R.drawable.hw_list_divider);
        
        mContentView.addView(dividerImg);
    }
}
