/*
 * The three constructors pass straight to GridView; only measurement differs, keeping the width
 * spec and replacing the height spec.
 */
package net.syvato.shanglv.rewriteviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

//解决ScrollView里嵌套GridView 的只显示一行的问题
//实现方式 ：让GridView的高度为包裹里容内容AT_MOST，这样就可以完全显示items
public class GridViewNoScroll extends GridView {

	public GridViewNoScroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GridViewNoScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewNoScroll(Context context) {
		super(context);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 fits the 30 bits a MeasureSpec leaves for size after its two mode
		// bits. AT_MOST lets the grid take as much height as its rows need.
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
