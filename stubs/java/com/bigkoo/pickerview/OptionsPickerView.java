/*
 * Keeps the chosen index of each column in selected and rebuilds every wheel from it in refresh,
 * which runs after each wheel change, each setter and each submit. In linked mode a change resets
 * every column to its right to index 0.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview) OptionsPickerView: a bottom dialog with up to three
 * wheels of options, either linked (setPicker: the second and third level depend on the choice above) or
 * independent (setNPicker); "确定" hands the chosen indices to the OnOptionsSelectListener.
 * Colours and text size are not applied.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private final int[] selected = new int[3];
    private boolean linked;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private List<T> nOptions2;
    private List<T> nOptions3;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        tvTitle.setText(builder.title);
        for (int i = 0; i < pickers.length; i++) {
            final int column = i;
            pickers[i] = addWheel();
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[column] = newVal;
                    if (linked) {
                        for (int j = column + 1; j < selected.length; j++) {
                            selected[j] = 0;
                        }
                    }
                    refresh();
                }
            });
        }
        refresh();
    }

    /** 单级选择 */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /** 三级联动选择 */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        refresh();
    }

    /** 不联动的多列选择 */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        options1 = options1Items;
        nOptions2 = options2Items;
        nOptions3 = options3Items;
        refresh();
    }

    public void setSelectOptions(int option1, int option2) {
        selected[0] = option1;
        selected[1] = option2;
        refresh();
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** 按当前选择更新每列的内容 */
    private void refresh() {
        List<?>[] columns = new List<?>[3];
        columns[0] = options1;
        if (linked) {
            columns[1] = options2 == null ? null : emptyIfNull(at(options2, selected[0]));
            columns[2] = options3 == null ? null : emptyIfNull(at(at(options3, selected[0]), selected[1]));
        } else {
            columns[1] = nOptions2;
            columns[2] = nOptions3;
        }
        for (int i = 0; i < pickers.length; i++) {
            List<?> items = columns[i];
            if (items == null) {
                pickers[i].setVisibility(View.GONE);
                selected[i] = 0;
                continue;
            }
            String[] labels = new String[Math.max(1, items.size())];
            labels[0] = "";
            for (int k = 0; k < items.size(); k++) {
                labels[k] = String.valueOf(items.get(k));
            }
            selected[i] = Math.max(0, Math.min(selected[i], labels.length - 1));
            pickers[i].setDisplayedValues(null);
            setRange(pickers[i], 0, labels.length - 1);
            pickers[i].setDisplayedValues(labels);
            pickers[i].setValue(selected[i]);
            pickers[i].setVisibility(View.VISIBLE);
        }
    }

    private static <E> List<E> emptyIfNull(List<E> list) {
        return list != null ? list : Collections.<E>emptyList();
    }

    @Override
    protected void onSubmit(View v) {
        for (int i = 0; i < pickers.length; i++) {
            if (pickers[i].getVisibility() == View.VISIBLE) {
                selected[i] = pickers[i].getValue();
            }
        }
        refresh();
        if (listener != null) {
            listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
        }
    }

    /** 选中回调，参数是各列选中项的下标 */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /** 选项选择器的构建者 */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) {
            title = text;
            return this;
        }

        /**
         * Ignored by the stub, which returns the builder unchanged; the library applies this
         * colour to the wheel dividers.
         */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        /**
         * Ignored here; the library uses it as the text colour of the centred item.
         */
        public Builder setTextColorCenter(int textColorCenter) {
            return this;
        }

        /**
         * Ignored here; the library sets the text size of the wheel items from it.
         */
        public Builder setContentTextSize(int textSizeContent) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
