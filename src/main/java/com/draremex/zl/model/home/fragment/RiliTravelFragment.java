/*
 * Builds a one-month calendar grid for choosing a tour date. initData pads the month with trailing
 * days of the previous month and leading days of the next, so every row runs Sunday to Saturday.
 * Each cell gets the tour price for its date, if one is listed. Each cell is also marked selected
 * when its date matches the static TravelOrderDayActivitiy.selectData. Tapping a cell that is not
 * before today and has a price moves the single selection there and writes the date back to that
 * static field.
 */
package com.draremex.zl.model.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.utils.TimeUtils;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.model.home.activity.TravelOrderDayActivitiy;
import com.draremex.zl.model.home.adapter.RiliAdapter;
import com.draremex.zl.model.home.bean.DateInfo;
import com.draremex.zl.model.home.bean.TourDetailBean;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RiliTravelFragment extends BaseFragment {
    /**
     * Argument key for the Date whose month is shown; newInstance stores it and initData reads it
     * back.
     */
    public static final String KEY_DATE = "key_date";
    //  要展示的月份中的某一天
    private Date initialDate;
    /**
     * Grid cells in display order: previous-month padding (type 1), the month's days (type 2),
     * then next-month padding (type 3).
     */
    private List<DateInfo> dateList = new ArrayList<>();
    @BindView(R.id.rv)
    RecyclerView rv;
    private RiliAdapter riliAdapter;
    private TourDetailBean tourDetailBean;
    /**
     * Price dates as the tour data gives them; timeList is used for membership tests and priceMap
     * for lookups, and both are cleared and rebuilt in initData.
     */
    private List<String> timeList = new ArrayList<>();
    private Map<String, String> priceMap = new HashMap<>();
    //  记录今天的date 前面的日期不能被点击
    private Date zero;

    /**
     * Both values travel as Serializable arguments, and setupViews and initData read them back, so
     * the fragment must be created through this method.
     */
    public static RiliTravelFragment newInstance(Date date, TourDetailBean tourDetailBean) {

        Bundle args = new Bundle();
        args.putSerializable(KEY_DATE, date);
        args.putSerializable("travel_detail", tourDetailBean);
        RiliTravelFragment fragment = new RiliTravelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupViews(View view) {
        // Must run before initData, which loops over this bean's price list and would fail if it
        // were missing.
        tourDetailBean = (TourDetailBean) getArguments().getSerializable("travel_detail");
        initData();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_rili_travel;
    }


    /**
     * Fills dateList for the month of the KEY_DATE argument, then attaches the adapter and the
     * click handler. Each call clears dateList, timeList and priceMap first, so calling it again
     * rebuilds the grid instead of appending to it.
     */
    private void initData() {
        //初始化时间。初始化今天的时间
        Calendar cl = Calendar.getInstance(Locale.CHINA);
        // 今天的时间
        cl.setTime(new Date());
        cl.set(Calendar.HOUR_OF_DAY, 0);
        cl.set(Calendar.MINUTE, 0);
        cl.set(Calendar.SECOND, 0);
        // Today with hour, minute and second cleared; the click handler rejects any cell whose
        // date compares earlier than this.
        this.zero = cl.getTime();
        KLog.e("sss   " + TimeUtils.getTimeFromMilli(zero));
        timeList.clear();
        priceMap.clear();
        for (TourDetailBean.DataBean.PriceBean data : tourDetailBean.getData().getPrice()) {
            timeList.add(data.getDate());
            // If the same date appears twice, put replaces the earlier entry, so the last price
            // listed wins.
            priceMap.put(data.getDate(), data.getPrice());
        }
        dateList.clear();

        // 设置初始时间

        initialDate = (Date) getArguments().getSerializable(KEY_DATE);

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(initialDate);

        // 当前这个月一共有几天



        int maxDaysCountPerMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Cloned so that moving to the first and last day of the month to read their weekdays
        // leaves calendar where it was.
        Calendar calendar2 = (Calendar) calendar.clone();
        // 当前月第一天
        //计算出当月1号是周几，这样才能知道前面要补几天
        calendar2.set(Calendar.DAY_OF_MONTH, 1);

        // 当前月第一天是周几
        int weekDayNow = calendar2.get(Calendar.DAY_OF_WEEK);
        // 设置成当前月的最后一天
        calendar2.set(Calendar.DAY_OF_MONTH, maxDaysCountPerMonth);
        int weekDayEnd = calendar2.get(Calendar.DAY_OF_WEEK);

        // 上月需要添加的天数
        //上个月占的天数。我们这周从此排序，周日是第一天，因此计算下标从1开始需要减一
        int lastCount = weekDayNow - 1;


        Calendar calendarTemp = (Calendar) calendar.clone();
        calendarTemp.set(Calendar.DAY_OF_MONTH, 1);

        //  上个月补齐的多少天
        calendarTemp.add(Calendar.DAY_OF_MONTH, -lastCount);
        for (int i = 0; i < lastCount; i++) {
            DateInfo dateInfo = new DateInfo();
            dateInfo.setDate(calendarTemp.getTime());
            // A cell's date is formatted with TimeUtils.dateToStringMMtodd and gets a price only
            // if that string equals a listed price date exactly; otherwise the price is empty.
            if (timeList.contains(TimeUtils.dateToStringMMtodd(dateInfo.getDate()))) {
                dateInfo.setPrice(priceMap.get(TimeUtils.dateToStringMMtodd(dateInfo.getDate())));
            } else {
                dateInfo.setPrice("");
            }
            // Selection is taken from the static field on TravelOrderDayActivitiy, so whichever
            // page is built shows the date chosen on any other page.
            if (TimeUtils.dateToStringMMtodd(dateInfo.getDate()).equals(TimeUtils.dateToStringMMtodd(TravelOrderDayActivitiy.selectData))) {
                dateInfo.setSelect(true);
            } else {
                dateInfo.setSelect(false);
            }
            // 上月的天
            dateInfo.setType(1);
            dateList.add(dateInfo);
            calendarTemp.add(Calendar.DAY_OF_MONTH, 1);
        }

        // The current date, used in the branch below to compare day and month against today.
        Calendar calendar1 = Calendar.getInstance(Locale.CANADA);
        calendar1.setTime(new Date());


        //设置成当前月第一天
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < maxDaysCountPerMonth; i++) {
            DateInfo dateInfo = new DateInfo();
            dateInfo.setDate(calendar.getTime());


            // Both branches look the price up the same way, so every day of the month gets its
            // price whenever its date is listed.
            if (calendar.get(Calendar.DAY_OF_MONTH) >= calendar1.get(Calendar.DAY_OF_MONTH) && calendar.get(Calendar.MONTH) == calendar1.get(Calendar.MONTH)) {
                if (timeList.contains(TimeUtils.dateToStringMMtodd(dateInfo.getDate()))) {
                    dateInfo.setPrice(priceMap.get(TimeUtils.dateToStringMMtodd(dateInfo.getDate())));
                } else {
                    dateInfo.setPrice("");
                }
            } else {
                if (timeList.contains(TimeUtils.dateToStringMMtodd(dateInfo.getDate()))) {
                    dateInfo.setPrice(priceMap.get(TimeUtils.dateToStringMMtodd(dateInfo.getDate())));
                } else {
                    dateInfo.setPrice("");
                }
            }
            if (TimeUtils.dateToStringMMtodd(dateInfo.getDate()).equals(TimeUtils.dateToStringMMtodd(TravelOrderDayActivitiy.selectData))) {
                dateInfo.setSelect(true);
            } else {
                dateInfo.setSelect(false);
            }
            // 该月的天
            dateInfo.setType(2);
            dateList.add(dateInfo);
            // After the last pass, calendar sits on the 1st of the next month, which is where the
            // trailing padding starts.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // 下个月补齐的多少天
        int lastEndCount = 7 - weekDayEnd;

        Calendar calendarTemp2 = (Calendar) calendar.clone();

        for (int i = 0; i < lastEndCount; i++) {
            DateInfo dateInfo = new DateInfo();
            dateInfo.setDate(calendarTemp2.getTime());
            if (timeList.contains(TimeUtils.dateToStringMMtodd(dateInfo.getDate()))) {
                dateInfo.setPrice(priceMap.get(TimeUtils.dateToStringMMtodd(dateInfo.getDate())));
            } else {
                dateInfo.setPrice("");
            }
            if (TimeUtils.dateToStringMMtodd(dateInfo.getDate()).equals(TimeUtils.dateToStringMMtodd(TravelOrderDayActivitiy.selectData))) {
                dateInfo.setSelect(true);
            } else {
                dateInfo.setSelect(false);
            }
            // 下月的天
            dateInfo.setType(3);
            dateList.add(dateInfo);
            calendarTemp2.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Seven columns line up with the Sunday-first padding, so each row is one week.
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        riliAdapter = new RiliAdapter(new ArrayList<>());
        rv.setAdapter(riliAdapter);
        riliAdapter.setNewData(dateList);

        riliAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dates before today's zero give a negative result and the tap is ignored.
                int compare = riliAdapter.getData().get(position).getDate().compareTo(zero);
                KLog.e("sss   " + compare);
                if (compare < 0) {
                    return;
                }
                // An empty price means no tour is scheduled that day, so such cells cannot be
                // chosen.
                if (TextUtils.isEmpty(riliAdapter.getData().get(position).getPrice())) {
                    return;
                }
                // Clears every flag before setting one, so at most one cell in this grid is
                // selected.
                for (DateInfo data : riliAdapter.getData()) {
                    data.setSelect(false);
                }
                riliAdapter.getData().get(position).setSelect(true);
                riliAdapter.notifyDataSetChanged();
                // Publishes the choice through the shared static field so other pages and the
                // hosting activity see the same date.
                TravelOrderDayActivitiy.selectData = riliAdapter.getData().get(position).getDate();
            }
        });
        }

    }
