/*
 * Lays out a list of text tags left to right and wraps to a new row when the next tag would pass
 * the available width. setTextViews rebuilds the tags and wires each one to the item-click
 * listener by its index. onMeasure and onLayout walk the children with the same wrapping rule, so
 * the rows that are measured are the rows that are placed.
 */
package com.dravotor.property.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravotor.property.customer.R;

import java.util.List;

/**
 * 多个文字标签，按行自动换行排列
 */
public class MultipleTextViewGroup extends ViewGroup {

	public interface OnMultipleTVItemClickListener {
		void onMultipleTVItemClick(View view, int position);
	}

	private OnMultipleTVItemClickListener listener;
	/**
	 * The gap in pixels between tags and between rows, also the base of each tag's padding: 8 dp,
	 * for example 16 px at density 2.
	 */
	private final int spacing;

	public MultipleTextViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
	}

	public void setOnMultipleTVItemClickListener(OnMultipleTVItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * @param selectFirst 是否一开始就选中第一个标签
	 */
	public void setTextViews(List<String> texts, boolean selectFirst) {
		removeAllViews();
		for (int i = 0; i < texts.size(); i++) {
			final int position = i;
			TextView textView = new TextView(getContext());
			textView.setText(texts.get(i));
			textView.setPadding(spacing, spacing / 2, spacing, spacing / 2);
			textView.setBackgroundResource(R.drawable.goods_item_selector);
			textView.setTextColor(getResources().getColor(R.color.color_textview_hint));
			textView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onMultipleTVItemClick(v, position);
					}
				}
			});
			addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
		// The first tag is selected by performing a real click, which calls the listener with
		// position 0. The listener must be set before this call to see that selection.
		if (selectFirst && getChildCount() > 0) {
			getChildAt(0).performClick();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
		// With no width limit, every tag stays on the first row.
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			maxWidth = Integer.MAX_VALUE;
		}
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		int widest = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			// A tag wider than the row still goes first on its own row, because no wrap happens
			// while x is 0. Example: width 100, spacing 10, three tags 40 wide and 30 high. x goes
			// from 0 to 50 to 100; the third tag would end at 140, so it starts a new row at y 40,
			// and the total height is 70.
			if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
				x = 0;
				y += rowHeight + spacing;
				rowHeight = 0;
			}
			// x carries a trailing gap after each tag, so widest includes that gap, for example
			// 100 rather than 90 in the example above.
			x += child.getMeasuredWidth() + spacing;
			widest = Math.max(widest, x);
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		setMeasuredDimension(resolveSize(widest, widthMeasureSpec), resolveSize(y + rowHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Wraps against the laid-out width with the same rule as onMeasure. Both must change
		// together, or a tag measured on one row may be placed on another.
		int maxWidth = r - l;
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (x > 0 && x + w > maxWidth) {
				x = 0;
				y += rowHeight + spacing;
				rowHeight = 0;
			}
			child.layout(x, y, x + w, y + h);
			x += w + spacing;
			rowHeight = Math.max(rowHeight, h);
		}
	}
}
