/*
 * UI tests for the travel flow: travel home, tour list, tour detail, date and headcount picking,
 * the order form and traveller management. They run the real activities under Robolectric against
 * a test backend. Each screen is reached by clicking through the one before it, and the next
 * started activity is picked up from that click. Results from sub-screens are fed back by hand
 * with receiveResult. Saved travellers live in an ACache entry that is shared by the helpers, the
 * choose screen and the order form, and several tests seed that entry first. The helpers at the
 * end wrap the click sequences that more than one test repeats and read adapter data back out of
 * lists.
 */
package com.draremex.zl.model.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.utils.ACache;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.TimeUtils;
import com.draremex.zl.JobTestSupport;
import com.draremex.zl.R;
import com.draremex.zl.baseadapter.BaseFragmentPagerAdapterWithoutTitle;
import com.draremex.zl.model.MainActivity;
import com.draremex.zl.model.home.bean.DateInfo;
import com.draremex.zl.model.home.bean.TravelListBean;
import com.draremex.zl.model.home.bean.TravelerBean;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J48 travel home, J49 tour list, J50 tour detail, J51 date and headcount, J52 tour order, J53 travellers. */
public class TravelJobsTest extends JobTestSupport {

    /**
     * Toast shown for a tour with no scheduled departures; it is expected both from the domestic
     * list's reserve button and from the detail screen's 预定.
     */
    private static final String NO_PLAN = "近期本旅行路线没有安排旅行计划，请去其他地方看看";

    /** J48: home quick button 旅游 → travel home with its sections; the 国内游 tab lists the domestic tours. */
    @Test
    public void j48TravelHomeFromHomeButton() {
        MainActivity main = main();
        // The quick-button grid fills in asynchronously, so the click waits until all five rows
        // exist; clicking earlier could miss the 旅游 row.
        waitFor("home buttons", () -> main.findViewById(R.id.rv_reservation) != null
                && ((RecyclerView) main.findViewById(R.id.rv_reservation)).getChildCount() == 5);
        click(row(main.findViewById(R.id.rv_reservation), "旅游"));
        TravelActivity travel = next(main, TravelActivity.class);
        waitFor("travel home", () -> travel.findViewById(R.id.re_thly) != null);
        TabLayout tabs = travel.findViewById(R.id.home_tab_top_travel);
        assertEquals(Arrays.asList("精选", "国内游", "出境游", "特惠专区"), texts(tabs));
        assertEquals(Arrays.asList("北京故宫长城五日游", "日本东京大阪七日游", "杭州西湖周末两日游"), titles(travel.findViewById(R.id.re_thly)));
        assertEquals(Arrays.asList("亲子游", "海岛游", "古镇游"), texts(travel.findViewById(R.id.tab_tsclass)));
        assertTrue(texts(travel.findViewById(R.id.rv_tsclass)).contains("西安兵马俑三日游"));
        TabLayout abroad = travel.findViewById(R.id.tab_jwly);
        assertEquals(Arrays.asList("日韩", "东南亚"), texts(abroad));
        // Picking the second region tab (东南亚) replaces the contents of rv_jwly, so the assertion
        // right after it sees only that region's tour.
        abroad.getTabAt(1).select();
        assertEquals(Arrays.asList("泰国普吉岛五日游"), titles(travel.findViewById(R.id.rv_jwly)));

        click(row(travel.findViewById(R.id.re_thly), "杭州西湖周末两日游"));
        // The detail screen receives the tour id as a String extra; "7" is the id of the 杭州 tour,
        // the same id j52 books.
        assertEquals("7", next(travel, TravelDeatilActivity.class).getIntent().getStringExtra("travel_id"));

        ((ViewPager) travel.findViewById(R.id.vp_home_travel)).setCurrentItem(1);
        // The domestic fragment is taken from the pager's adapter after the pager is moved to page
        // 1, so the list is read from that page's view.
        Fragment domestic = ((BaseFragmentPagerAdapterWithoutTitle) ((ViewPager) travel.findViewById(R.id.vp_home_travel)).getAdapter()).getItem(1);
        RecyclerView list = domestic.getView().findViewById(R.id.rv);
        waitFor("domestic tours", () -> list.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("北京故宫长城五日游", "西安兵马俑三日游", "三亚海岛度假六日游", "云南丽江大理六日游", "杭州西湖周末两日游"), titles(list));
        // Row 2 is 三亚, the same tour that j50 opens by id "3" and that has no dates, so its
        // reserve button gives NO_PLAN.
        click(rowAt(list, 2).findViewById(R.id.btn_reservation));
        waitForToast(NO_PLAN);
    }

    /** J49: 国内游 "more" → list; sort by price both ways, filter by days, by departure within a week, by start date. */
    @Test
    public void j49TourListSortsAndFilters() {
        TravelActivity travel = launch(TravelActivity.class);
        waitFor("travel home", () -> travel.findViewById(R.id.tv_domestic_more) != null);
        click(travel, R.id.tv_domestic_more);
        TravelListActivity list = next(travel, TravelListActivity.class);
        assertEquals("国内游", text(list, R.id.title));
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("list", () -> titles(rv).size() == 5);

        // Each sort opens the 综合排序 menu first. Position 2 gives ascending price and position 1
        // gives descending price, as the two waits below show.
        click(list, R.id.ll_sorting);
        sortBy(list, 2);
        waitFor("price asc", () -> titles(rv).get(0).equals("杭州西湖周末两日游"));
        assertEquals(Arrays.asList("杭州西湖周末两日游", "西安兵马俑三日游", "北京故宫长城五日游", "云南丽江大理六日游", "三亚海岛度假六日游"), titles(rv));
        click(list, R.id.ll_sorting);
        sortBy(list, 1);
        waitFor("price desc", () -> titles(rv).get(0).equals("三亚海岛度假六日游"));
        assertEquals("杭州西湖周末两日游", titles(rv).get(4));

        click(list, R.id.ll_days);
        RecyclerView days = list.findViewById(R.id.rv_pop_days2);
        waitFor("day ranges", () -> texts(days).equals(Arrays.asList("1-3天", "4-6天", "7天以上")));
        click(row(days, "7天以上"));
        // With no match, the list shows an empty-state row instead of tours, so the check reads
        // the texts and not the titles.
        waitFor("7 days and more", () -> texts(rv).contains("没有找到此类旅游的信息"));
        click(list, R.id.ll_days);
        click(row(days, "4-6天"));
        waitFor("4-6 days", () -> titles(rv).size() == 3);
        assertEquals(Arrays.asList("北京故宫长城五日游", "三亚海岛度假六日游", "云南丽江大理六日游"), titles(rv));

        click(list, R.id.ll_time);
        click(row(list.findViewById(R.id.rv_pop_time2), "一周内"));
        // Picking a time range only marks it; the filter is applied when tv_pop_define2 is tapped.
        click(list, R.id.tv_pop_define2);
        waitFor("within a week", () -> titles(rv).contains("杭州西湖周末两日游"));
        assertEquals(Arrays.asList("北京故宫长城五日游", "西安兵马俑三日游", "杭州西湖周末两日游"), titles(rv));

        click(list, R.id.ll_filter);
        // The reset is confirmed by its toast before the start-date filter is set.
        click(list, R.id.tv_pop_reset2);
        assertEquals("重置", toast());
        click(list, R.id.ll_pop_start_out2);
        // The date dialog is confirmed with its preset date, which the next line expects to be
        // today.
        click(dialogButton("确定"));
        assertEquals(TimeUtils.dateToStringyyyyMMdd(new Date()), text(list, R.id.tv_pop_start_time2));
        click(list, R.id.tv_pop_define2);
        waitFor("departing from today", () -> titles(rv).size() == 4);
        // After the reset and a start date of today, four tours remain, and 三亚 is the one left
        // out.
        assertFalse(titles(rv).contains("三亚海岛度假六日游"));
    }

    /** J50: a list item → detail with its dated prices; 咨询 shows the company's service; 预定 → the date screen; no dates / unknown tour → toasts. */
    @Test
    public void j50TourDetail() {
        // The tourName extra selects the abroad list, which has two tours.
        TravelListActivity list = launch(TravelListActivity.class, new Intent().putExtra("tourName", "境外旅游"));
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("list", () -> titles(rv).size() == 2);
        click(row(rv, "日本东京大阪七日游"));
        TravelDeatilActivity detail = next(list, TravelDeatilActivity.class);
        waitFor("detail", () -> text(detail, R.id.tv_name).equals("日本东京大阪七日游"));
        assertEquals("东京", text(detail, R.id.tv_start_address));
        assertEquals("东京、富士山、大阪", text(detail, R.id.tv_content));
        assertEquals("¥6999/人起", text(detail, R.id.tv_price));
        // Each price cell shows a date and a price, so texts() yields them in pairs: the tour is
        // offered 20 and 34 days from today, both at 6999.
        assertEquals(Arrays.asList(monthDay(20), "6999", monthDay(34), "6999"), texts(detail.findViewById(R.id.rv_day_price)));

        // The company data arrives separately from the tour; waiting for the private field keeps
        // 咨询 from being tapped before the service phone is known.
        waitFor("company info", () -> ReflectionHelpers.getField(detail, "companyBean") != null);
        click(detail, R.id.tv_zixun);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("客服电话：400-800-1234"));

        click(detail, R.id.btn_yuding);
        Intent day = started(detail, TravelOrderDayActivitiy.class);
        // 预定 passes the earliest priced date (today + 20) on to the date screen as selectDate.
        assertEquals(monthDay(20), TimeUtils.dateToStringMMtodd((Date) day.getSerializableExtra("selectDate")));

        TravelDeatilActivity noPlan = launch(TravelDeatilActivity.class, new Intent().putExtra("travel_id", "3"));
        waitFor("detail", () -> text(noPlan, R.id.tv_name).equals("三亚海岛度假六日游"));
        click(noPlan, R.id.btn_yuding);
        // The toast is read right away rather than awaited, because with no dates the check
        // happens at the moment of the click.
        assertEquals(NO_PLAN, toast());

        launch(TravelDeatilActivity.class, new Intent().putExtra("travel_id", "99"));
        waitForToast("该旅游产品不存在");
    }

    /** J51: a price cell → calendar on that date; only priced future days are taken; headcount → the order form. */
    @Test
    public void j51PickDateAndHeadcount() {
        TravelDeatilActivity detail = launch(TravelDeatilActivity.class, new Intent().putExtra("travel_id", "1"));
        RecyclerView prices = detail.findViewById(R.id.rv_day_price);
        // Ten cells: nine dated prices followed by a trailing 更多日期 cell at index 9.
        waitFor("prices", () -> prices.getChildCount() == 10);
        assertEquals(Arrays.asList("更多日期"), texts(prices.getChildAt(9)));
        click(row(prices, monthDay(10)));
        TravelOrderDayActivitiy day = next(detail, TravelOrderDayActivitiy.class);
        // The calendar opens on the month of the tapped date, shown as yyyy年M月.
        assertEquals(new SimpleDateFormat("yyyy年M月").format(plusDays(10)), text(day, R.id.tv_yue));

        // Of these three taps only today + 3 is kept, as the booking extras below show; the taps
        // on today + 1 and today + 4 leave that choice in place.
        clickDay(day, 1);
        clickDay(day, 3);
        clickDay(day, 4);
        // Subtracting at the start leaves adults at 1 and children at 0, so neither count drops
        // below its starting value; the two adds then give 2 adults and 1 child.
        click(day, R.id.iv_sub);
        click(day, R.id.iv_sub2);
        assertEquals("1", text(day, R.id.tv_commodity_show_num));
        assertEquals("0", text(day, R.id.tv_commodity_show_num2));
        click(day, R.id.iv_add);
        click(day, R.id.iv_add2);
        click(day, R.id.ll_button);
        Intent booking = started(day, TravelBookingActivity.class);
        assertEquals("1", booking.getStringExtra("travel_id"));
        assertEquals("北京故宫长城五日游", booking.getStringExtra("travel_title"));
        assertEquals("2999", booking.getStringExtra("travel_price"));
        assertEquals("1499", booking.getStringExtra("travel_child_price"));
        assertEquals(TimeUtils.dateToStringyyyyMMdd(plusDays(3)),
                TimeUtils.dateToStringyyyyMMdd((Date) booking.getSerializableExtra("travel_date_time")));
        assertEquals("2", booking.getStringExtra("travel_adult_nums"));
        assertEquals("1", booking.getStringExtra("travel_child_nums"));
    }

    /** J52: two travellers chosen, contact filled, logged in → the order is stored at the tour's prices. */
    @Test
    public void j52SubmitTourOrder() {
        // Logging in first makes the commit store the order; j52OrderFormChecks shows that without
        // a login the same commit opens LoginActivity.
        login("alice", "abc123");
        // agesType 0 counts as an adult and 1 as a child, as the mix check in j52OrderFormChecks
        // shows.
        cacheTravelers(traveler("张丽", 0), traveler("张小明", 1));
        TravelBookingActivity booking = booking("7", 1, 1);
        // Tour 7's first priced date is today + 2; the summary keeps the two-space separators and
        // the trailing spaces exactly.
        assertEquals(TimeUtils.dateToStringyyyyMMdd(plusDays(2)) + "出发  1成人  1儿童  ", text(booking, R.id.tv_time_people));
        assertEquals("订单金额：¥1398.00", text(booking, R.id.tv_order_price));
        assertEquals("已优惠：¥400.00", text(booking, R.id.tv_order_preferential));
        chooseTravelers(booking, "张丽", "张小明");
        type(booking, R.id.et_name, "张丽");
        type(booking, R.id.et_phone, "13800000001");
        // The count is taken before committing so the new order is found at that index, whatever
        // earlier tests stored.
        int before = server.list("orders").size();
        click(booking, R.id.btn_commit);
        waitForToast("恭喜您！订单提交成功,请到店支付");

        // The stored order is checked against the login, the tour id, the chosen date, the amount
        // shown on the form, the travellers picked and the contact phone.
        JsonObject order = server.list("orders").get(before).getAsJsonObject();
        assertEquals("tour", order.get("order_type").getAsString());
        assertEquals(1, order.get("member_id").getAsInt());
        assertEquals(7, order.get("product_id").getAsInt());
        assertEquals(TimeUtils.dateToStringyyyyMMdd(plusDays(2)), order.get("start_time").getAsString());
        assertEquals("1398.00", order.get("total_money").getAsString());
        assertEquals(2, order.get("people_num").getAsInt());
        // Tourists are kept in the order of the saved list, so the child 张小明 is second.
        assertEquals("张小明", order.getAsJsonArray("tourists").get(1).getAsJsonObject().get("name").getAsString());
        assertEquals("13800000001", order.get("contact_tel").getAsString());
    }

    /** J52 checks: contact name, phone, traveller count and mix, then not logged in → LoginActivity. */
    @Test
    public void j52OrderFormChecks() {
        // The child is cached first here, so choosing only 张小明 produces a wrong mix rather than a
        // wrong count.
        cacheTravelers(traveler("张小明", 1), traveler("张丽", 0));
        TravelBookingActivity booking = booking("1", 1, 0);
        click(booking, R.id.btn_commit);
        assertEquals("请输入联系人姓名！", toast());
        type(booking, R.id.et_name, "张丽");
        click(booking, R.id.btn_commit);
        assertEquals("请输入手机号", toast());
        // A seven-digit number fails the format check; the eleven-digit one passes.
        type(booking, R.id.et_phone, "1380000");
        click(booking, R.id.btn_commit);
        assertEquals("请输入正确的手机号", toast());
        type(booking, R.id.et_phone, "13800000001");
        click(booking, R.id.btn_commit);
        // The traveller count is checked before the adult/child mix.
        assertEquals("出游人请添加1人", toast());
        chooseTravelers(booking, "张小明");
        click(booking, R.id.btn_commit);
        assertEquals("请选择1个成人和0个儿童", toast());
        // chooseTravelers sets the selection to exactly the names given, so this unticks 张小明 and
        // ticks 张丽.
        chooseTravelers(booking, "张丽");
        click(booking, R.id.btn_commit);
        // All checks pass but no one is logged in, so the commit starts LoginActivity instead of
        // storing an order.
        started(booking, LoginActivity.class);
    }

    /** J53: add a traveller, edit it, choose it → the order form lists it; delete there and in the list. */
    @Test
    public void j53ManageTravelers() {
        // Tour 2 with one adult and no cached travellers, so the choose screen starts empty.
        TravelBookingActivity booking = booking("2", 1, 0);
        Intent request = clickForResult(booking, booking.findViewById(R.id.btn_add_traveler));
        TravelerChooseActivity choose = next(booking, TravelerChooseActivity.class);
        // The count after the slash goes from 0 to 1 once a traveller is saved, and the count
        // before it counts ticked rows.
        assertEquals("已选 0/0 人", text(choose, R.id.tv_choose_num));
        addTraveler(choose, choose.findViewById(R.id.btn_add_traveler), "王博", "13900000002");
        RecyclerView rows = choose.findViewById(R.id.rv_travelers);
        assertEquals(Arrays.asList("王博", "身份证 110101198511200011"), texts(rows));
        // Tapping an existing row reopens the add screen in edit mode; passing null for the phone
        // makes the helper only rename.
        addTraveler(choose, row(rows, "王博"), "王小博", null);
        assertEquals("已选 0/1 人", text(choose, R.id.tv_choose_num));
        // Edits are written straight to the same ACache entry that cacheTravelers seeds.
        assertTrue(ACache.get(choose, "travelContactsName").getAsString("travelContactsCacge").contains("王小博"));

        click(row(rows, "王小博").findViewById(R.id.iv_choose));
        assertEquals("已选 1/1 人", text(choose, R.id.tv_choose_num));
        click(choose, R.id.btn_commit);
        // Robolectric does not return activity results by itself, so the choose screen's result is
        // handed to the order form by hand.
        shadowOf(booking).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        RecyclerView chosen = booking.findViewById(R.id.rv_travelers);
        waitFor("chosen", () -> chosen.getChildCount() == 1);
        assertTrue(texts(chosen).contains("王小博"));
        // Deleting on the order form removes the traveller from the chosen list only; the saved
        // entry is still there and is deleted from the choose list below.
        click(chosen.getChildAt(0).findViewById(R.id.iv_delete));
        confirm("确定要删除此出行人吗？");
        waitFor("removed", () -> chosen.getChildCount() == 0);

        // A long press on a row of the choose screen asks for the same confirmation and then
        // empties the saved list.
        rows.getChildAt(0).performLongClick();
        confirm("确定要删除此出行人吗？");
        assertEquals("[]", ACache.get(choose, "travelContactsName").getAsString("travelContactsCacge"));
    }

    /** J53 checks: name, birthday, ID number and phone of a new traveller. */
    @Test
    public void j53AddTravelerChecks() {
        AddTravelerActivity add = launch(AddTravelerActivity.class);
        assertEquals("添加出行人", text(add, R.id.title));
        click(add, R.id.btn_commit);
        assertEquals("请输入姓名", toast());
        type(add, R.id.et_name, "王博");
        click(add, R.id.btn_commit);
        assertEquals("请选择出生日期", toast());
        click(add, R.id.tv_birthday);
        // The birthday dialog is confirmed with its preset date, which is enough to move on to the
        // ID check.
        click(dialogButton("确定"));
        click(add, R.id.btn_commit);
        assertEquals("请输入证件号码", toast());
        type(add, R.id.et_card, "110101198511200011");
        type(add, R.id.et_phone, "139");
        click(add, R.id.btn_commit);
        assertEquals("请输入正确的手机号", toast());
        // Any failed check leaves the add screen open.
        assertFalse(add.isFinishing());
    }

    // ---- helpers ----

    /** Detail of the tour → 预定 → date screen (its first date) with the headcount → the order form. */
    private static TravelBookingActivity booking(String tourId, int adults, int children) {
        // The helper waits for the price strip so that 预定 has a first date to pass on.
        TravelDeatilActivity detail = launch(TravelDeatilActivity.class, new Intent().putExtra("travel_id", tourId));
        waitFor("detail", () -> ((RecyclerView) detail.findViewById(R.id.rv_day_price)).getChildCount() > 0);
        click(detail, R.id.btn_yuding);
        TravelOrderDayActivitiy day = next(detail, TravelOrderDayActivitiy.class);
        // The date screen starts at one adult, so only adults minus one taps are needed; children
        // start at zero.
        for (int i = 1; i < adults; i++) {
            click(day, R.id.iv_add);
        }
        for (int i = 0; i < children; i++) {
            click(day, R.id.iv_add2);
        }
        click(day, R.id.ll_button);
        return next(day, TravelBookingActivity.class);
    }

    /** 添加出行人 on the choose screen: picks the default birthday; an edit only renames. */
    private static void addTraveler(TravelerChooseActivity choose, View opener, String name, String phone) {
        Intent request = clickForResult(choose, opener);
        AddTravelerActivity add = next(choose, AddTravelerActivity.class);
        type(add, R.id.et_name, name);
        // A null phone stands for edit mode, where the title differs and the other fields keep
        // their saved values.
        if (phone != null) {
            assertEquals("添加出行人", text(add, R.id.title));
            click(add, R.id.tv_birthday);
            click(dialogButton("确定"));
            type(add, R.id.et_card, "110101198511200011");
            type(add, R.id.et_phone, phone);
        } else {
            assertEquals("编辑出行人", text(add, R.id.title));
        }
        click(add, R.id.btn_commit);
        assertTrue(add.isFinishing());
        // The add screen's result goes back to the choose screen, and the looper is idled so its
        // list refreshes before the caller reads it.
        shadowOf(choose).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 添加出行人 on the order form → tick just the named ones among the saved travellers → back to the form. */
    private static void chooseTravelers(TravelBookingActivity booking, String... names) {
        Intent request = clickForResult(booking, booking.findViewById(R.id.btn_add_traveler));
        TravelerChooseActivity choose = next(booking, TravelerChooseActivity.class);
        RecyclerView rows = choose.findViewById(R.id.rv_travelers);
        List<TravelerBean> saved = adapterData(rows, TravelerBean.class);
        for (int i = 0; i < saved.size(); i++) {
            // A row is toggled only when its current state differs from the wanted one, so earlier
            // selections are corrected either way.
            if (saved.get(i).isSelect() != Arrays.asList(names).contains(saved.get(i).getName())) {
                click(rowAt(rows, i).findViewById(R.id.iv_choose));
            }
        }
        click(choose, R.id.btn_commit);
        shadowOf(booking).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
    }

    private static Intent clickForResult(Activity activity, View view) {
        click(view);
        // The click is expected to use startActivityForResult; the request intent it returns is
        // later passed back to receiveResult.
        return shadowOf(activity).peekNextStartedActivityForResult().intent;
    }

    private static TravelerBean traveler(String name, int agesType) {
        TravelerBean bean = new TravelerBean();
        bean.setName(name);
        // Every seeded traveller has the same birthday, ID and phone; only the name and agesType
        // tell them apart.
        bean.setBirtyDay("1990-05-01");
        bean.setCard("110101199005010021");
        bean.setPhone("13800000001");
        bean.setAgesType(agesType);
        return bean;
    }

    /** Travellers saved on the phone earlier. */
    private static void cacheTravelers(TravelerBean... travelers) {
        // Stored as a Gson JSON list under the same cache name and key that the app reads and
        // writes.
        ACache.get(RuntimeEnvironment.getApplication(), "travelContactsName")
                .put("travelContactsCacge", GsonUtil.GsonToString(Arrays.asList(travelers)));
    }

    /** Taps the calendar cell of today + days (on its month's page). */
    private static void clickDay(TravelOrderDayActivitiy day, int days) {
        String target = TimeUtils.dateToStringMMtodd(plusDays(days));
        ViewPager vp = day.findViewById(R.id.vp);
        TabLayout tabs = day.findViewById(R.id.tablayout);
        Calendar c = Calendar.getInstance();
        c.setTime(plusDays(days));
        // Builds the month tab label as yyyy年M月; Calendar.MONTH is zero-based, hence the + 1.
        String month = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTabAt(i).getText().toString().equals(month)) {
                vp.setCurrentItem(i);
            }
        }
        // The looper is idled so the page switch finishes before the current fragment's view is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = ((BaseFragmentPagerAdapterWithoutTitle) vp.getAdapter()).getItem(vp.getCurrentItem());
        RecyclerView cells = page.getView().findViewById(R.id.rv);
        List<DateInfo> data = adapterData(cells, DateInfo.class);
        for (int i = 0; i < data.size(); i++) {
            // Only cells of type 2 with a matching MM-dd are clicked, so other cells carrying the
            // same label are skipped.
            if (data.get(i).getType() == 2 && TimeUtils.dateToStringMMtodd(data.get(i).getDate()).equals(target)) {
                click(rowAt(cells, i));
                return;
            }
        }
        // Fails when no tab or cell holds the date, for example when the target month has no page.
        throw new AssertionError("no cell " + target);
    }

    /** Picks the n-th entry of the 综合排序 menu. */
    private static void sortBy(TravelListActivity list, int position) {
        ListView menu = list.findViewById(R.id.pop_list_view);
        // The item view is built from the menu's adapter, and the position doubles as the item id,
        // so the listener sees the same click a tap would give.
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
    }

    private static void confirm(String message) {
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        confirm();
    }

    /** The tour names a list shows. */
    private static List<String> titles(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // List items are TravelListBean; the travel home sections use other bean types, so
            // their names are read by reflection.
            names.add(item instanceof TravelListBean ? ((TravelListBean) item).getTour_name() : name(item));
        }
        return names;
    }

    /** The name of a travel home item (ThlyBean, JwlyBean, ...). */
    private static String name(Object homeItem) {
        try {
            // Calls the public getTour_name the home beans declare; a bean without it fails the
            // test with an AssertionError.
            return (String) homeItem.getClass().getMethod("getTour_name").invoke(homeItem);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> adapterData(RecyclerView list, Class<T> type) {
        // The cast does not check element types; a wrong class only fails later, when an element
        // is used.
        return (List<T>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static Date plusDays(int days) {
        Calendar c = Calendar.getInstance();
        // Adding to DAY_OF_MONTH carries over into the next month and year, and the current time
        // of day is kept.
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    private static String monthDay(int days) {
        // Formats the date with the same TimeUtils method that the compared screen labels go
        // through.
        return TimeUtils.dateToStringMMtodd(plusDays(days));
    }
}
