/*
 * Lets the user pick a departure date from a tour's priced dates and set adult and child counts,
 * then opens the booking screen with the chosen price. initView reads the tour and any preselected
 * date from the intent, and corrects that date's year with yearOf. initData groups the price dates
 * by month into one pager page per month and opens the page that holds the selected date. The
 * static selectData is what the confirm button looks up a price for, so whatever sets it before
 * that press decides the price sent on.
 */
package com.draremex.zl.model.home.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.TimeUtils;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.baseadapter.BaseFragmentPagerAdapterWithoutTitle;
import com.draremex.zl.model.home.bean.TourDetailBean;
import com.draremex.zl.model.home.fragment.RiliTravelFragment;
import com.draremex.zl.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择出行日期和人数
 */
public class TravelOrderDayActivitiy extends BaseActivity {

    //当前选中的出行日期（日历页面共用）
    public static Date selectData;

    ImageView back;
    View viewLineTitle;
    RelativeLayout rlTitle;
    ViewPager vp;
    TextView tvYue;
    LinearLayout llLeft;
    TextView title;
    TextView ivSub;
    TextView tvCommodityShowNum;
    TextView ivAdd;
    LinearLayout rlEdit;
    TextView ivSub2;
    TextView tvCommodityShowNum2;
    TextView ivAdd2;
    TabLayout tablayout;
    LinearLayout llButton;

    /**
     * Read from the "travel_detail" intent extra; when it or its data is null, initData builds no
     * pages at all.
     */
    private TourDetailBean tourDetailBean;
    /**
     * Adults start at 1 and the minus button never takes them below 1; children start at 0 and
     * never go below 0.
     */
    private int adultNum = 1;
    private int childNum = 0;
    /**
     * Same order and length as the pager's fragments, so a page index can be used directly as an
     * index here.
     */
    private List<String> monthTitles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel_order_day;
    }

    @Override
    protected void initView() {
        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.red);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("选择出行日期");
        tourDetailBean = (TourDetailBean) getIntent().getSerializableExtra("travel_detail");
        selectData = (Date) getIntent().getSerializableExtra("selectDate");
        if (selectData != null) {
            //调用方按今年拼的日期，按团期的规则换成正确的年份
            String day = TimeUtils.dateToStringMMtodd(selectData);
            // yearOf is applied to the month-day text and the result is parsed back; for example,
            // a date in month 3 picked while today is in month 10 is moved to next year.
            selectData = TimeUtils.stringToDate(day + "/" + yearOf(day));
        }
        showNum();
    }

    @Override
    protected void initData() {
        // Returning here leaves the pager without an adapter, so no tabs or month label appear.
        if (tourDetailBean == null || tourDetailBean.getData() == null) {
            return;
        }
        //按月份分组有价格的日期，每个月一页日历
        Map<String, Date> months = new LinkedHashMap<>();
        for (TourDetailBean.DataBean.PriceBean price : tourDetailBean.getData().getPrice()) {
            // The key is the text before the first slash, so "03/15" gives the key "03".
            String month = price.getDate().split("/")[0];
            if (!months.containsKey(month)) {
                months.put(month, TimeUtils.stringToDate(price.getDate() + "/" + yearOf(price.getDate())));
            }
        }
        List<Fragment> fragments = new ArrayList<>();
        int current = 0;
        Calendar calendar = Calendar.getInstance();
        for (Map.Entry<String, Date> entry : months.entrySet()) {
            // The page index is taken before this month's fragment is added, so fragments.size()
            // is this page's position; a selected "03/15" matches the key "03".
            if (selectData != null && TimeUtils.dateToStringMMtodd(selectData).startsWith(entry.getKey())) {
                current = fragments.size();
            }
            calendar.setTime(entry.getValue());
            // Calendar.MONTH counts from 0, hence the +1; the title is the year, the 年 sign, the
            // month and the 月 sign.
            monthTitles.add(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
            fragments.add(RiliTravelFragment.newInstance(entry.getValue(), tourDetailBean));
        }
        vp.setAdapter(new BaseFragmentPagerAdapterWithoutTitle(getSupportFragmentManager(), monthTitles.toArray(new String[monthTitles.size()]), fragments));
        tablayout.setupWithViewPager(vp);
        // An empty price list gives no pages, and monthTitles.get(current) would throw without
        // this check.
        if (fragments.size() > 0) {
            vp.setCurrentItem(current);
            tvYue.setText(monthTitles.get(current));
        }
    }

    @Override
    protected void initListener() {
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the label above the calendar in step with both swipes and tab taps, since
                // the tabs drive the same pager.
                tvYue.setText(monthTitles.get(position));
            }
        });
    }

    /**
     * 团期 MM/dd 的年份：早于本月的月份属于明年
     */
    private static int yearOf(String monthDay) {
        // Example: if today is in month 6, a month of 5 gets next year and a month of 6 or later
        // gets this year.
        Calendar today = Calendar.getInstance();
        int month = Integer.parseInt(monthDay.split("/")[0]);
        return today.get(Calendar.YEAR) + (month < today.get(Calendar.MONTH) + 1 ? 1 : 0);
    }

    private void showNum() {
        tvCommodityShowNum.setText(adultNum + "");
        tvCommodityShowNum2.setText(childNum + "");
    }

    /**
     * 选中日期的价格
     */
    private TourDetailBean.DataBean.PriceBean getSelectPrice() {
        // Without a selected date or a tour there is nothing to price, and the confirm button
        // shows a warning.
        if (selectData == null || tourDetailBean == null) {
            return null;
        }
        String day = TimeUtils.dateToStringMMtodd(selectData);
        // Matches on month and day text only, so the year in selectData plays no part in finding
        // the price.
        for (TourDetailBean.DataBean.PriceBean price : tourDetailBean.getData().getPrice()) {
            if (day.equals(price.getDate())) {
                return price;
            }
        }
        return null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.iv_sub:
                if (adultNum > 1) {
                    adultNum--;
                    showNum();
                }
                break;
            case R.id.iv_add:
                adultNum++;
                showNum();
                break;
            case R.id.iv_sub2:
                if (childNum > 0) {
                    childNum--;
                    showNum();
                }
                break;
            case R.id.iv_add2:
                childNum++;
                showNum();
                break;
            case R.id.ll_button:
                // Returns early when isClickAllowed refuses the press, so a quick second tap does
                // not open the booking screen twice.
                if (!ButtonUtils.isClickAllowed()) {
                    return;
                }
                TourDetailBean.DataBean.PriceBean price = getSelectPrice();
                if (price == null) {
                    ToastUtils.warning("请选择出行日期");
                    return;
                }
                //下一步：填写订单
                Bundle bundle = new Bundle();
                bundle.putString(TravelBookingActivity.TRAVEL_ID, tourDetailBean.getData().getInfo().getId() + "");
                bundle.putString(TravelBookingActivity.TRAVEL_TITLE, tourDetailBean.getData().getInfo().getTour_name());
                bundle.putString(TravelBookingActivity.TRAVEL_PRICE, price.getPrice());
                // When the price has no child price, children are charged the adult price.
                bundle.putString(TravelBookingActivity.TRAVEL_CHILD_PRICE, TextUtils.isEmpty(price.getChild_price()) ? price.getPrice() : price.getChild_price());
                // Passes the full Date, including the year set by yearOf, while the price was
                // matched on month and day alone.
                bundle.putSerializable(TravelBookingActivity.TRAVEL_DATE_TIME, selectData);
                bundle.putString(TravelBookingActivity.TRAVEL_ADULT_NUMS, adultNum + "");
                bundle.putString(TravelBookingActivity.TRAVEL_CHILD_NUMS, childNum + "");
                openActivity(TravelBookingActivity.class, bundle);
                break;
        }
    }
}
