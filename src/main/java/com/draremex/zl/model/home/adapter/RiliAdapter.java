/*
 * Renders day cells for a travel date picker. A selected cell gets an orange background, each cell
 * shows its day number or a yesterday/today/tomorrow label, and prices appear only for today and
 * later. The two Calendar fields are reused across binds, but every convert resets both from the
 * item's date and the current time before reading them, so no value carries over from the previous
 * row.
 */
package com.draremex.zl.model.home.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.utils.NumberFormatUtils;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.DateInfo;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RiliAdapter extends BaseQuickAdapter<DateInfo, BaseViewHolder> {
    private Calendar calendar;
    /**
     * Holds the current time and is refreshed on each bind, so rows bound later compare against a
     * later "now".
     */
    private Calendar calendarNow;

    public RiliAdapter(List<DateInfo> data) {
        super(R.layout.item_rili_travel, data);
        calendar = Calendar.getInstance(Locale.CANADA);
        calendarNow = Calendar.getInstance(Locale.CANADA);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateInfo item) {
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        if (item.isSelect()) {
            ll_bg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.orange_dft));
        } else {
            ll_bg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        }
        calendar.setTime(item.getDate());
        calendarNow.setTime(new Date());
        // An item dated earlier today is still before now, so the same-day test here keeps today's
        // price visible. Earlier days hide the price and grey the number. If both instants are
        // exactly equal, neither branch runs and the recycled cell keeps its previous visibility
        // and colour.
        if (calendarNow.after(calendar)) {
            if (calendar.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR)
                    && calendar.get(Calendar.MONTH) == calendarNow.get(Calendar.MONTH)
                    && calendar.get(Calendar.DAY_OF_MONTH) == calendarNow.get(Calendar.DAY_OF_MONTH)) {
                helper.setVisible(R.id.tv_price, true);
                helper.setTextColor(R.id.tv_days, ContextCompat.getColor(mContext, R.color.textColor));
                if (!TextUtils.isEmpty(item.getPrice())) {
                    helper.setText(R.id.tv_price, "¥" + NumberFormatUtils.getInteger(item.getPrice(), 0));
                } else {
                    helper.setText(R.id.tv_price, "");
                }
            } else {
                helper.setVisible(R.id.tv_price, false);
                helper.setTextColor(R.id.tv_days, ContextCompat.getColor(mContext, R.color.tv_color));
            }
        } else if (calendarNow.before(calendar)) {
            helper.setVisible(R.id.tv_price, true);
            helper.setTextColor(R.id.tv_days, ContextCompat.getColor(mContext, R.color.textColor));
            if (!TextUtils.isEmpty(item.getPrice())) {
                helper.setText(R.id.tv_price, "¥" + NumberFormatUtils.getInteger(item.getPrice(), 0));
            } else {
                helper.setText(R.id.tv_price, "");
            }
        }


        int days = calendarNow.get(Calendar.DAY_OF_MONTH);
        // The plain day number is set first. The three checks below may overwrite it, and at most
        // one of them can match.
        helper.setText(R.id.tv_days, calendar.get(Calendar.DAY_OF_MONTH) + "");

        // These checks compare only within the same year and month. On the 1st, days - 1 is 0,
        // which no day equals, so no cell gets 昨天 (yesterday). Likewise the 1st of next month
        // never gets 明天 (tomorrow).
        if (calendar.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == calendarNow.get(Calendar.MONTH)
                && calendar.get(Calendar.DAY_OF_MONTH) == days - 1) {
            helper.setText(R.id.tv_days, "昨天");
        }

        if (calendar.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == calendarNow.get(Calendar.MONTH)
                && calendar.get(Calendar.DAY_OF_MONTH) == calendarNow.get(Calendar.DAY_OF_MONTH)) {
            helper.setText(R.id.tv_days, "今天");
        }

        if (calendar.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == calendarNow.get(Calendar.MONTH)
                && calendar.get(Calendar.DAY_OF_MONTH) == days + 1) {
            helper.setText(R.id.tv_days, "明天");
        }
    }
}
