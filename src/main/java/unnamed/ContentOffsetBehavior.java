/*
 * A CoordinatorLayout behavior for a scrolling child that sits under an AppBarLayout header, the
 * header being the view returned by AppBarLayout.ScrollingViewBehavior.B. onMeasureChild gives a
 * match_parent or wrap_content child the available height plus the header's total scroll range.
 * layoutChild places the child below the header's bottom, moves it up by computeHeaderOffset and
 * records lastOffset. No upward shift happens while maxOffset is 0.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

public abstract class ContentOffsetBehavior extends OffsetBehaviorBase
{
	public final Rect tempRect;
	public final Rect outRect;
	public int lastOffset;
	public int maxOffset;
	
	public ContentOffsetBehavior()
	{
		this.tempRect = new Rect();
		this.outRect  = new Rect();
		this.lastOffset = 0;
	}
	
	public ContentOffsetBehavior(int unused)
	{
		super(0);
		this.tempRect = new Rect();
		this.outRect  = new Rect();
		this.lastOffset = 0;
	}
	
	// Offset derived from how far the AppBarLayout has scrolled, clamped to maxOffset.
	public final int computeHeaderOffset(final View header)
	{
		// A maxOffset of 0 turns the shift off and also skips the header queries.
		if (this.maxOffset == 0) return 0;
		
		float i;
		
		if (header instanceof AppBarLayout)
		{
			int totalScrollRange = ((AppBarLayout) header).getTotalScrollRange();
			int downNestedPreScrollRange = ((AppBarLayout) header).getDownNestedPreScrollRange();
			CoordinatorBehavior behavior = ((CoordinatorLayoutParams) ((AppBarLayout) header).getLayoutParams()).behavior;
			// Only an AppBarLayout.BaseBehavior supplies a value through A(); any other behavior
			// counts as 0.
			int scrollToTopRange = behavior instanceof AppBarLayout.BaseBehavior ? ((AppBarLayout.BaseBehavior) behavior).A() : 0;
			
			// When the down pre-scroll range covers the whole scroll range plus that value, the
			// ratio is 0.
			if (downNestedPreScrollRange != 0 && totalScrollRange + scrollToTopRange <= downNestedPreScrollRange)
				i = 0.0F;
			else
			{
				int preScrollDown = totalScrollRange - downNestedPreScrollRange;
				
				// Example: totalScrollRange 300, downNestedPreScrollRange 100 and A() at -100 give
				// preScrollDown 200 and a ratio of 1 + (-100 / 200) = 0.5. The zero test keeps the
				// division from running when both ranges are equal.
				i = (preScrollDown != 0) ? (1F + (float) scrollToTopRange / (float) preScrollDown) : 0.0F;
			}
		}
		else
			i = 0;
		
		// Continuing the example, 0.5 * 40 gives an offset of 20. A ratio of 1.5 would give 60,
		// which is clamped down to 40.
		return NumberUtils.clamp((int) (i * this.maxOffset), 0, this.maxOffset);
	}
	
	@Override
	public final boolean onMeasureChild(CoordinatorLayout layoutParent, View child, int widthMeasureSpec, int widthUsed, int heightMeasureSpecS)
	{
		int heightMeasureSpec = heightMeasureSpecS;
		int childLpHeight = child.getLayoutParams().height;
		
		// Only heights of -1 (MATCH_PARENT) and -2 (WRAP_CONTENT) are handled; a fixed height
		// returns false and leaves measuring to CoordinatorLayout.
		if (childLpHeight == -1 || childLpHeight == -2)
		{
			AppBarLayout header = AppBarLayout.ScrollingViewBehavior.B(layoutParent.k(child));
			
			if (header != null)
			{
				int availableHeight = View.MeasureSpec.getSize(heightMeasureSpec);
				
				// A size of 0 means the spec gives no height, so the parent's current height is
				// used. A header that fits system windows adds the top and bottom insets back.
				if (availableHeight > 0)
				{
					if (header.getFitsSystemWindows())
					{
						SystemInsets lastWindowInsets = layoutParent.getLastWindowInsets();
						
						if (lastWindowInsets != null) availableHeight += lastWindowInsets.getTopInset() + lastWindowInsets.getBottomInset();
					}
				}
				else
					availableHeight = layoutParent.getHeight();
				
				// Example: available height 800, scroll range 200 and header height 150 give 850
				// for a plain child. A SearchBar behavior keeps 1000 and instead moves the child
				// up by 150 so that it overlaps the header.
				int totalScrollHeight = availableHeight + header.getTotalScrollRange();
				int headerHeight = header.getMeasuredHeight();
				
				if (this instanceof SearchBar.ScrollingViewBehavior)
					child.setTranslationY(-headerHeight);
				else
				{
					child.setTranslationY(0.0F);
					totalScrollHeight -= headerHeight;
				}
				
				// MATCH_PARENT is measured EXACTLY (1073741824) and WRAP_CONTENT AT_MOST
				// (Integer.MIN_VALUE) with the computed height.
				layoutParent.s(child, widthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(totalScrollHeight, childLpHeight == -1 ? 1073741824 : Integer.MIN_VALUE));
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection)
	{
		View header = AppBarLayout.ScrollingViewBehavior.B(parent.k(child));
		
		if (header != null)
		{
			CoordinatorLayoutParams lp = (CoordinatorLayoutParams) child.getLayoutParams();
			int left = parent.getPaddingLeft() + lp.leftMargin;
			int top = header.getBottom() + lp.topMargin;
			int right = parent.getWidth() - parent.getPaddingRight() - lp.rightMargin;
			// The bottom adds the parent's full height to the header's bottom, so the frame has
			// room for the extra height measured in onMeasureChild.
			int bottom = header.getBottom() + parent.getHeight() - parent.getPaddingBottom() - lp.bottomMargin;
			this.tempRect.set(left, top, right, bottom);
			
			SystemInsets lastWindowInsets = parent.getLastWindowInsets();
			// Horizontal insets shrink the frame only when the parent fits system windows and the
			// child does not handle them itself.
			if (lastWindowInsets != null && parent.getFitsSystemWindows() && !child.getFitsSystemWindows())
			{
				this.tempRect.left += lastWindowInsets.getLeftInset();
				this.tempRect.right -= lastWindowInsets.getRightInset();
			}
			
			int gravity = lp.gravity;
			// An unset gravity of 0 is replaced by the fixed value 8388659 before Gravity.apply
			// positions the child inside tempRect.
			if (gravity == 0) gravity = 8388659;
			
			Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), this.tempRect, this.outRect, layoutDirection);
			
			int headerOffset = this.computeHeaderOffset(header);
			// The child keeps its size and is moved up by the header offset.
			child.layout(this.outRect.left, this.outRect.top - headerOffset, this.outRect.right, this.outRect.bottom - headerOffset);
			
			// lastOffset uses outRect.top before the shift, so it is the gap that gravity and the
			// top margin leave below the header.
			this.lastOffset = this.outRect.top - header.getBottom();
		}
		else
		{
			// Without a header, layout goes to the parent's r and no offset is recorded.
			parent.r(child, layoutDirection);
			this.lastOffset = 0;
		}
	}
}
