/*
 * A DatePickerDialog for choosing only a year and a month. Its title shows the year and month in
 * 年/月 form and is refreshed on each change. After the dialog shows, the day column is hidden by
 * reading the DatePicker's private mDaySpinner field through reflection. Month arguments are
 * zero-based, as in Calendar, so the title adds one.
 */
package net.syvato.shanglv.rewriteviews;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class YearMonthDatePickerDialog extends DatePickerDialog {

    public YearMonthDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear) {
        // The day value is fixed, since the day column is hidden once the dialog shows.
        super(context, callBack, year, monthOfYear, 3);
        setTitle(String.valueOf(year) + "年" + (monthOfYear+1) + "月");
    }

    public YearMonthDatePickerDialog(Context context, int theme, OnDateSetListener callBack, int year, int monthOfYear) {
        super(context, theme, callBack, year, monthOfYear, 1);
        setTitle(String.valueOf(year) + "年" + (monthOfYear+1) + "月");
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
        // Set after the superclass call so that this title replaces any title the superclass set;
        // month 0 gives 1月.
        setTitle(String.valueOf(year) + "年" + (month+1) + "月");
    }

    @Override
    public void show() {
        // The picker is looked up only after super.show(), because it is attached under the decor
        // view once the dialog has been shown.
        super.show();

        // hide the day column so that only year and month can be picked
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
        DatePicker datePicker = findDatePicker(viewGroup);
        if (datePicker != null) {
            Class<?> cl = datePicker.getClass();

            try {
                // If the DatePicker class has no such field, or access is refused, the exception
                // is printed and the day column stays visible.
                Field mDatePickerField = cl.getDeclaredField("mDaySpinner");
                mDatePickerField.setAccessible(true);
                LinearLayout view = (LinearLayout) mDatePickerField.get(datePicker);
                view.setVisibility(View.GONE);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Depth-first search that returns the first DatePicker in child order, or null when none is
     * found or group is null.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        DatePicker datePicker = null;

        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    datePicker = (DatePicker)child;
                    break;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup)child);
                    if (result != null) {
                        datePicker = result;
                        break;
                    }
                }
            }
        }

        return datePicker;
    }
}
