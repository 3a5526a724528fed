/*
 * Keeps a Calendar for the chosen time and one NumberPicker for each field switched on in the
 * builder's type array. Each wheel change writes the wheels into that Calendar and pulls it back
 * inside the start and end bounds. It also narrows each finer wheel to those bounds while the
 * coarser shown fields sit on them. In the library, setLabel, setDividerColor, setContentSize and
 * setDecorView change the look or the parent view. Here these setters only return the builder.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview) TimePickerView: a bottom dialog with one wheel per
 * field switched on by setType (year, month, day, hours, minutes, seconds), kept inside the range given by
 * setRangDate; "确定" hands the chosen date to the OnTimeSelectListener. Colours, text size and labels are not
 * applied.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    private TimePickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        start = builder.startDate != null ? (Calendar) builder.startDate.clone() : yearStart(1900);
        end = builder.endDate != null ? (Calendar) builder.endDate.clone() : yearStart(2100);
        date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        date.set(Calendar.MILLISECOND, 0);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type[i]) {
                pickers[i] = addWheel();
                pickers[i].setOnValueChangedListener(onChange);
            }
        }
        refresh();
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        return c;
    }

    /** 滚轮上显示的值（月份从 1 开始） */
    private static int offset(int field) {
        return field == Calendar.MONTH ? 1 : 0;
    }

    /** 设置一个字段，年月变化时把日限制在当月天数内 */
    private static void setField(Calendar c, int field, int value) {
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = c.get(Calendar.DAY_OF_MONTH);
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(field, value);
            c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            c.set(field, value);
        }
    }

    /** 按显示的字段比较 */
    private int compareShown(Calendar a, Calendar b) {
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null && a.get(FIELDS[i]) != b.get(FIELDS[i])) {
                return a.get(FIELDS[i]) < b.get(FIELDS[i]) ? -1 : 1;
            }
        }
        return 0;
    }

    private void copyShown(Calendar from) {
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null) {
                setField(date, FIELDS[i], from.get(FIELDS[i]));
            }
        }
    }

    private void readWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null) {
                setField(date, FIELDS[i], pickers[i].getValue() - offset(FIELDS[i]));
            }
        }
        refresh();
    }

    /** 把选择限制在范围内，并按上一级字段更新每个滚轮的取值范围 */
    private void refresh() {
        if (compareShown(date, start) < 0) {
            copyShown(start);
        } else if (compareShown(date, end) > 0) {
            copyShown(end);
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            if (pickers[i] != null) {
                int min = atStart ? start.get(field) : date.getActualMinimum(field);
                int max = atEnd ? end.get(field) : date.getActualMaximum(field);
                int off = offset(field);
                setRange(pickers[i], min + off, Math.max(min, max) + off);
                pickers[i].setValue(date.get(field) + off);
                atStart &= date.get(field) == start.get(field);
                atEnd &= date.get(field) == end.get(field);
            }
        }
    }

    @Override
    protected void onSubmit(View v) {
        readWheels();
        if (listener != null) {
            listener.onTimeSelect(date.getTime(), v);
        }
    }

    /** 选中时间回调 */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /** 时间选择器的构建者 */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** 显示哪些字段：年、月、日、时、分、秒 */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setContentSize(int textSizeContent) {
            return this;
        }

        /** 初始选中的时间 */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** 可选的起止时间 */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** 原库把选择器加到这个容器上；这里总是用对话框显示 */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
