// Stand-in for com.bigkoo.pickerview.TimePickerView: a dialog with a DatePicker (and a TimePicker when
// hours or minutes are asked for); OK hands the picked Date to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        // year, month, day, hours, minutes, seconds
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        // The platform pickers show their own labels.
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder builder;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Context c = builder.context;
        final boolean[] t = builder.type;
        final LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        final DatePicker date = new DatePicker(c);
        final TimePicker time = new TimePicker(c);
        if (t[0] || t[1] || t[2]) box.addView(date);
        if (t[3] || t[4]) box.addView(time);
        new AlertDialog.Builder(c)
                .setView(box)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar cal = Calendar.getInstance();
                        cal.clear();
                        cal.set(date.getYear(), date.getMonth(), date.getDayOfMonth());
                        if (t[3] || t[4]) {
                            cal.set(Calendar.HOUR_OF_DAY, time.getCurrentHour());
                            cal.set(Calendar.MINUTE, time.getCurrentMinute());
                        }
                        builder.listener.onTimeSelect(cal.getTime(), box);
                    }
                })
                .show();
    }
}
