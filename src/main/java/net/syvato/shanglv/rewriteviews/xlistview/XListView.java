/*
 * Extends ListView with a header that grows as the user pulls down at the top and a footer whose
 * bottom margin grows as the user pulls up at the end. onTouchEvent turns finger movement, divided
 * by OFFSET_RADIO, into header height or footer margin. On release it starts a refresh or a load
 * when the pull went far enough, and resetHeaderHeight or resetFooterHeight animates back. Both
 * resets share one Scroller, and scrollingHeader tells computeScroll whether its value is a header
 * height or a footer margin. pullRefreshing and pullLoading stop each callback from firing again
 * until stopRefresh or stopLoadMore.
 */
package net.syvato.shanglv.rewriteviews.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import net.syvato.shanglv.R;

/**
 * ListView with a pull-to-refresh header and a load-more footer. Pulling the header past its full
 * height and releasing calls onRefresh; pulling up at the end of the list, or tapping the footer,
 * calls onLoadMore. stopRefresh and stopLoadMore end those states.
 */
public class XListView extends ListView {
    /** Pull distance is the finger's distance divided by this. */
    private static final float OFFSET_RADIO = 1.8f;
    /** How far the footer must be pulled up to load more. */
    private static final int PULL_LOAD_MORE_DELTA = 50;
    private static final int SCROLL_DURATION = 400;
    /**
     * States shared by header and footer: NORMAL is idle, READY is armed for release, LOADING
     * waits for the matching stop call.
     */
    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_LOADING = 2;

    /**
     * -1 marks that no finger position is tracked yet; every release resets it.
     */
    private float lastY = -1;
    private final Scroller scroller;
    /**
     * Chooses what computeScroll applies the scroller's value to.
     */
    private boolean scrollingHeader;
    private XListViewListener listener;

    private final LinearLayout headerView;
    private final View headerContainer;
    private final View headerContent;
    private final View headerArrow;
    private final ProgressBar headerProgress;
    private final TextView headerHint;
    private final TextView headerTime;
    private boolean enablePullRefresh = true;
    /**
     * True from the release that fires onRefresh until stopRefresh.
     */
    boolean pullRefreshing = false;
    int headerState = STATE_NORMAL;

    final View footerView;
    private final View footerContent;
    private final ProgressBar footerProgress;
    private final TextView footerHint;
    boolean enablePullLoad;
    boolean pullLoading;
    int footerState = STATE_NORMAL;
    private boolean footerAdded;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        LayoutInflater inflater = LayoutInflater.from(context);

        // The header's container starts 0 high inside a wrapper, so only the pulled part shows.
        headerView = new LinearLayout(context);
        headerContainer = inflater.inflate(R.layout.xlistview_header, null, false);
        // The LinearLayout wrapper is the list row; the container's own height is what grows and
        // shrinks.
        headerView.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        headerContent = headerContainer.findViewById(R.id.xlistview_header_content);
        headerArrow = headerContainer.findViewById(R.id.xlistview_header_arrow);
        headerProgress = (ProgressBar) headerContainer.findViewById(R.id.xlistview_header_progressbar);
        headerHint = (TextView) headerContainer.findViewById(R.id.xlistview_header_hint_textview);
        headerTime = (TextView) headerContainer.findViewById(R.id.xlistview_header_time);
        // Added as a non-selectable header, so it sits at list position 0.
        addHeaderView(headerView, null, false);

        footerView = inflater.inflate(R.layout.xlistview_footer, null, false);
        footerContent = footerView.findViewById(R.id.xlistview_footer_content);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.xlistview_footer_progressbar);
        footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
        // The footer starts collapsed and without a click listener until loading is enabled.
        setPullLoadEnable(false);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, before the adapter, so it is always the last row.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        // INVISIBLE keeps the content's space, so the header can still be pulled open but shows
        // nothing and never arms a refresh.
        headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        ViewGroup.LayoutParams lp = footerContent.getLayoutParams();
        // Height 0 hides the footer content while the footer row stays in the list.
        lp.height = enable ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        footerContent.setLayoutParams(lp);
        if (enable) {
            // Clearing pullLoading means a load that was in progress no longer blocks
            // startLoadMore.
            pullLoading = false;
            setFooterState(STATE_NORMAL);
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        } else {
            footerView.setOnClickListener(null);
        }
    }

    public boolean getEnablePullLoad() {
        return enablePullLoad;
    }

    public void stopRefresh() {
        // Does nothing unless a refresh is running; with pullRefreshing now false,
        // resetHeaderHeight animates the header fully closed.
        if (pullRefreshing) {
            pullRefreshing = false;
            setHeaderState(STATE_NORMAL);
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        // Only the flag and the hint change here; the footer margin is not touched.
        if (pullLoading) {
            pullLoading = false;
            setFooterState(STATE_NORMAL);
        }
    }

    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    public void setXListViewListener(XListViewListener l) {
        listener = l;
    }

    void startLoadMore() {
        // Blocks a second onLoadMore while one is running or while loading is disabled; both the
        // footer tap and a pull-up come through here.
        if (!enablePullLoad || pullLoading) return;
        pullLoading = true;
        setFooterState(STATE_LOADING);
        if (listener != null) listener.onLoadMore();
    }

    private void setHeaderState(int state) {
        headerState = state;
        headerArrow.setVisibility(state == STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
        headerProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
        headerArrow.setRotation(state == STATE_READY ? 180 : 0);
        headerHint.setText(state == STATE_LOADING ? R.string.xlistview_header_hint_loading
                : state == STATE_READY ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
    }

    private void setFooterState(int state) {
        footerState = state;
        footerProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
        // While loading, the progress bar takes the hint's place.
        footerHint.setVisibility(state == STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
        footerHint.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
    }

    int getHeaderVisibleHeight() {
        // The layout height set by setHeaderVisibleHeight is the visible height, so it is current
        // even before the next layout pass.
        return headerContainer.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        // Clamped at 0, so pushing an open header up closes it and stops there.
        lp.height = Math.max(0, height);
        headerContainer.setLayoutParams(lp);
    }

    /** Full height of the header's content; pulling beyond it arms the refresh. */
    private int headerHeight() {
        int h = headerContent.getHeight();
        // before the first layout, the height the layout file gives it
        return h > 0 ? h : headerContent.getLayoutParams().height;
    }

    private int getFooterBottomMargin() {
        return ((ViewGroup.MarginLayoutParams) footerContent.getLayoutParams()).bottomMargin;
    }

    private void setFooterBottomMargin(int margin) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) footerContent.getLayoutParams();
        // Clamped at 0 in the same way.
        lp.bottomMargin = Math.max(0, margin);
        footerContent.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        // Example: header open 50, full height 60, pull delta 20 gives 70, which is more than 60,
        // so the state turns READY.
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        // While refreshing, the state stays LOADING however far the header is moved.
        if (enablePullRefresh && !pullRefreshing) {
            setHeaderState(getHeaderVisibleHeight() > headerHeight() ? STATE_READY : STATE_NORMAL);
        }
        // Keeps the list scrolled to the top so the growing header stays in view.
        setSelection(0);
    }

    private void updateFooterHeight(float delta) {
        int margin = getFooterBottomMargin() + (int) delta;
        if (enablePullLoad && !pullLoading) {
            // Example: margin 40 plus 15 is 55, beyond 50 pixels, so the footer shows READY.
            setFooterState(margin > PULL_LOAD_MORE_DELTA ? STATE_READY : STATE_NORMAL);
        }
        setFooterBottomMargin(margin);
    }

    /** Scrolls the header back to closed, or to its full height while refreshing. */
    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        // A closed header needs nothing; while refreshing, a header no taller than its full height
        // stays where it is.
        if (height == 0 || (pullRefreshing && height <= headerHeight())) return;
        // Example: refreshing at 90 with full height 60 scrolls by -30 over 400 ms; when not
        // refreshing it scrolls by -90 to closed.
        int finalHeight = pullRefreshing ? headerHeight() : 0;
        scrollingHeader = true;
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void resetFooterHeight() {
        int margin = getFooterBottomMargin();
        if (margin > 0) {
            scrollingHeader = false;
            // Animates the margin from its current value down to 0.
            scroller.startScroll(0, margin, 0, -margin, SCROLL_DURATION);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true while the animation runs; each frame applies the current
        // value, and postInvalidate asks for the next frame.
        if (scroller.computeScrollOffset()) {
            if (scrollingHeader) {
                setHeaderVisibleHeight(scroller.getCurrY());
            } else {
                setFooterBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A MOVE with no tracked position starts from the current point, so its delta is 0.
        if (lastY == -1) lastY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header changes when the header row is visible and either it is already open
                // or the finger moves down; an open header also shrinks as the finger moves up.
                if (getFirstVisiblePosition() == 0 && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    // Dividing makes the pull lag the finger: 90 pixels of movement open 50.
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (getLastVisiblePosition() == getCount() - 1 && (getFooterBottomMargin() > 0 || deltaY < 0)) {
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            // Every other action, including UP and CANCEL, ends the pull.
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // A header released taller than its full height starts the refresh once.
                    if (enablePullRefresh && !pullRefreshing && getHeaderVisibleHeight() > headerHeight()) {
                        pullRefreshing = true;
                        setHeaderState(STATE_LOADING);
                        if (listener != null) listener.onRefresh();
                    }
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == getCount() - 1) {
                    // startLoadMore still checks enablePullLoad and pullLoading.
                    if (getFooterBottomMargin() > PULL_LOAD_MORE_DELTA) startLoadMore();
                    resetFooterHeight();
                }
                break;
        }
        // The event always reaches ListView as well, so the list's own scrolling goes on.
        return super.onTouchEvent(ev);
    }

    /** Told when the header is pulled to refresh and when more rows are wanted at the end. */
    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The same listener under the other name callers use. */
    public interface IXListViewListener extends XListViewListener {
    }
}
