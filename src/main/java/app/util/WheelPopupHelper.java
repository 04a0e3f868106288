/*
 * Builds and shows full-screen picker popups with one or two wheels from the popup_wheel_view
 * layout, and animates them closed. Each show method inflates the layout, wraps it in a focusable
 * PopupWindow, hands the overlay, content panel and window to listener objects, fills the wheels,
 * shows the window, and then fades in the overlay while the panel slides in. The listeners close
 * the popup through hidePopup, which plays the reverse animations and attaches a
 * PopupHideAnimationListener holding the window.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

import net.syvato.shanglv.R;
import net.syvato.shanglv.rewriteviews.WheelView;

public class WheelPopupHelper {
    /**
     * items fill the first wheel and items2 the second; selI and selII are the starting
     * selections, and confirmTag is passed back to confirmCallback on ok.
     */
    public static void showDoubleWheelPopup(final WheelConfirmCallback confirmCallback, final Context context, String[] items, String[] items2, String title, int selI, int selII, final int confirmTag) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_wheel_view, null, false);
        // MATCH_PARENT in both directions makes rl_all cover the whole screen, so taps outside the
        // panel land on the overlay listener.
        final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, false);
        // The window is given a background drawable and made outside-touchable and focusable, so
        // it holds input focus while shown.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        final LinearLayout ll_main = (LinearLayout) contentView.findViewById(R.id.main);
        final RelativeLayout rl_all = (RelativeLayout) contentView.findViewById(R.id.all);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView tv_title = (TextView) contentView.findViewById(R.id.title);
        TextView ok = (TextView) contentView.findViewById(R.id.ok);
        final WheelView wv_first = (WheelView) contentView.findViewById(R.id.wheel_view);
        final WheelView wv_second = (WheelView) contentView.findViewById(R.id.wheel_view2);
        LinearLayout ll_second = (LinearLayout) contentView.findViewById(R.id.layout_second);

        // Only this method makes the second column visible; the single and title popups never
        // touch layout_second.
        ll_second.setVisibility(View.VISIBLE);
        // Overlay and cancel taps both just animate the popup closed, without calling
        // confirmCallback.
        rl_all.setOnClickListener(new OverlayClickListener(context, rl_all, ll_main, popupWindow));
        cancel.setOnClickListener(new CancelClickListener(context, rl_all, ll_main, popupWindow));

        wv_first.setSeletion(selI);
        wv_second.setSeletion(selII);
        tv_title.setText(title);
        // The ok listener holds both wheels and reads their selections only when tapped.
        ok.setOnClickListener(new DoubleWheelConfirmListener(confirmCallback, confirmTag, wv_first, wv_second, context, rl_all, ll_main, popupWindow));

        wv_first.setOffset(1);
        wv_first.setItems(Arrays.asList(items));
        wv_second.setOffset(1);
        wv_second.setItems(Arrays.asList(items2));

        // Fade and slide both last 300 ms, overriding the duration in bottom_to_middle, so overlay
        // and panel finish together.
        AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
        aa.setDuration(300);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bottom_to_middle);
        animation.setDuration(300);
        // The window is shown before the animations start, so they run on views that are already
        // attached.
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        rl_all.startAnimation(aa);
        ll_main.startAnimation(animation);
    }

    /**
     * Same flow as the two-wheel popup but with one wheel; confirmCallback gets 0 and an empty
     * string for the second position.
     */
    public static void showSingleWheelPopup(final WheelConfirmCallback confirmCallback, final Context context, String[] items, String title, int selI, final int confirmTag) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_wheel_view, null, false);
        final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        final LinearLayout ll_main = (LinearLayout) contentView.findViewById(R.id.main);
        final RelativeLayout rl_all = (RelativeLayout) contentView.findViewById(R.id.all);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView tv_title = (TextView) contentView.findViewById(R.id.title);
        TextView ok = (TextView) contentView.findViewById(R.id.ok);
        final WheelView wv = (WheelView) contentView.findViewById(R.id.wheel_view);

        rl_all.setOnClickListener(new OverlayDismissListener(context, rl_all, ll_main, popupWindow));
        cancel.setOnClickListener(new SingleCancelClickListener(context, rl_all, ll_main, popupWindow));

        wv.setSeletion(selI);
        tv_title.setText(title);
        ok.setOnClickListener(new SingleWheelConfirmListener(items, confirmCallback, confirmTag, wv, context, rl_all, ll_main, popupWindow));

        wv.setOffset(1);
        wv.setItems(Arrays.asList(items));

        AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
        aa.setDuration(300);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bottom_to_middle);
        // 设置动画时间
        animation.setDuration(300);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        rl_all.startAnimation(aa);
        ll_main.startAnimation(animation);
    }

    /**
     * Unlike the other popups, no overlay listener is registered and cancel is hidden, so the ok
     * button is the only control this method wires to close it.
     */
    public static void showTitleWheelPopup(final WheelConfirmCallback confirmCallback,final  Context context, String[] items, String title, int selI, final int confirmTag) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_wheel_view, null, false);
        final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        final LinearLayout ll_main = (LinearLayout) contentView.findViewById(R.id.main);
        final RelativeLayout rl_all = (RelativeLayout) contentView.findViewById(R.id.all);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView tv_title = (TextView) contentView.findViewById(R.id.title);
        TextView ok = (TextView) contentView.findViewById(R.id.ok);
        final WheelView wv = (WheelView) contentView.findViewById(R.id.wheel_view);

        // INVISIBLE rather than GONE keeps the cancel button's space, so the header layout does
        // not shift.
        cancel.setVisibility(View.INVISIBLE);
        wv.setSeletion(selI);
        tv_title.setText(title);
        ok.setOnClickListener(new TitleWheelConfirmListener(items, confirmCallback, confirmTag, wv, context, rl_all, ll_main, popupWindow));

        wv.setOffset(1);
        wv.setItems(Arrays.asList(items));

        AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
        aa.setDuration(300);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bottom_to_middle);
        // 设置动画时间
        animation.setDuration(300);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        rl_all.startAnimation(aa);
        ll_main.startAnimation(animation);
    }

    /**
     * Starts a 300 ms fade of the overlay from opaque to clear and the middle_to_bottom slide of
     * the panel; context is used only to load that animation. This method does not dismiss the
     * window itself; the window is passed only to the PopupHideAnimationListener set on the slide.
     */
    public static void hidePopup(Context context, View overlayLayout, View contentLayout, PopupWindow popupWindow) {
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
        aa.setDuration(300);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.middle_to_bottom);
        animation.setDuration(300);
        animation.setAnimationListener(new PopupHideAnimationListener(popupWindow));
        overlayLayout.startAnimation(aa);
        contentLayout.startAnimation(animation);
    }
}
