/*
 * Holds the checkbox and three text views of one filter list row.
 */
package app.adapter2;

import android.widget.CheckBox;
import android.widget.TextView;

class FilterViewHolder {
    CheckBox checkBox;
    TextView hint;
    TextView subtitle;
    TextView title;
}
