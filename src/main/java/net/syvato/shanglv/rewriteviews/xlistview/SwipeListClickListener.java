/*
 * Forwards every click on the view it is registered with to handleClick on the XSwipeListView
 * passed to the constructor.
 */
package net.syvato.shanglv.rewriteviews.xlistview;

import android.view.View;

class SwipeListClickListener
  implements View.OnClickListener
{
  final XSwipeListView listView;

  SwipeListClickListener(XSwipeListView paramXSwipeListView)
  {
    this.listView = paramXSwipeListView;
  }

  public void onClick(View paramView)
  {
    this.listView.handleClick();
  }
}
