/*
 * Plain field holder for one item row's container, check box and three text labels.
 */
package app.adapter2;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 子项目ViewHolder。
 */
class ItemHolder {

    LinearLayout container;
    CheckBox checkBox;
    TextView titleText;
    TextView subtitleText;
    TextView valueText;
}
