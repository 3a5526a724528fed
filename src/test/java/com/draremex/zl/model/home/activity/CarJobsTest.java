/*
 * Robolectric tests for the car rental flow: the rental home where cities, stores and dates are
 * chosen, the car list with sorting and filters, the order form with its checks and insurance, the
 * car detail, and stores shown in a map dialog. The helpers drive pickers the way a user would.
 * openCities taps a location until an OptionsPickerView dialog shows. pick turns the NumberPicker
 * wheels, fires their change listeners and then taps the confirm button, and pickDate feeds a date
 * into the same wheels. Dates come from day(), always 10:00 on a day counted from today, so spans
 * are whole days. booking() builds the extras that the list and order screens take when launched
 * directly. Tests run on a 400dp by 2000dp screen.
 */
package com.draremex.zl.model.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.TextureMapView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.draremex.zl.JobTestSupport;
import com.draremex.zl.R;
import com.draremex.zl.model.MainActivity;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J58 rent a car, J59 car detail, J60 a rental store on the map. */
@Config(qualifiers = "w400dp-h2000dp")
public class CarJobsTest extends JobTestSupport {

    /** J58: home 租车服务 更多 → city, stores, dates → list sorted and filtered → order of the car with an insurance. */
    @Test
    public void rentCarFromHomeToOrder() {
        MainActivity main = main();
        // The more link only works once it has a click listener, so the test waits for both the
        // view and its listener.
        waitFor("home cars", () -> main.findViewById(R.id.tv_destine_car_more) != null
                && main.findViewById(R.id.tv_destine_car_more).hasOnClickListeners());
        click(main, R.id.tv_destine_car_more);
        RentCarActivity home = next(main, RentCarActivity.class);
        // Pick-up 3 days out and return 6 days out, both at 10:00, give exactly 3 days.
        Date start = day(3);
        Date end = day(6);
        chooseStoresAndDates(home, start, end);
        // The day count is shown as the number and its unit on two lines.
        assertEquals("3\n天", text(home, R.id.tv_days));
        click(home, R.id.btn_book_now);

        RentCarListActivity list = next(home, RentCarListActivity.class);
        // The first expected order is the list as loaded, before any sorting.
        waitFor("cars of 天河店", () -> titles(list).equals(Arrays.asList("本田雅阁", "大众朗逸", "丰田卡罗拉", "大众宝来", "丰田汉兰达")));
        click(list, R.id.ll_sorting);
        ((ListView) list.findViewById(R.id.supplierListLv)).performItemClick(null, 2, 2);
        waitFor("price low to high", () -> titles(list).equals(Arrays.asList("大众宝来", "大众朗逸", "丰田卡罗拉", "本田雅阁", "丰田汉兰达")));
        click(list, R.id.ll_filter);
        waitFor("brands", () -> find(list.findViewById(R.id.rv_pop_filter), "丰田") != null);
        click(find(list.findViewById(R.id.rv_pop_filter), "丰田"));
        click(list, R.id.tv_pop_define);
        waitFor("brand 丰田", () -> titles(list).equals(Arrays.asList("丰田卡罗拉", "丰田汉兰达")));
        click(list, R.id.ll_day_peice);
        // The fifth price range, index 4, is the one the next wait calls 300 and more.
        click(((RecyclerView) list.findViewById(R.id.rv_pop_day_price)).getChildAt(4));
        click(list, R.id.tv_pop_define);
        waitFor("300 and more", () -> titles(list).equals(Arrays.asList("丰田汉兰达")));
        // With one car left, child 0 is its row.
        click(((RecyclerView) list.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.btn_reservation));

        RentCarCommitOrderActivity order = next(list, RentCarCommitOrderActivity.class);
        // The order form receives the store's opening hours as an extra.
        assertEquals("08:00-20:00", order.getIntent().getStringExtra("store_opentime"));
        // The quote comes from the server, so the test waits for the price text.
        waitFor("quote", () -> "¥987.0".equals(text(order, R.id.tv_price)));
        assertEquals("福田店", text(order, R.id.tv_title_end));
        assertEquals("短期：共3天", text(order, R.id.tv_days_num));
        click(order, R.id.cx_basic_premium);
        // Ticking the basic insurance raises the total by 150, from 987 to 1137.
        assertEquals("¥1137.0", text(order, R.id.tv_price));
        // Login happens on the open form, before the driver fields are filled and the order is
        // submitted.
        login("alice", "abc123");
        type(order, R.id.et_drivers_name, "张丽");
        type(order, R.id.et_drivers_phone, "13912345678");
        type(order, R.id.et_drivers_card_number, "44010619900101123X");
        click(order, R.id.cx_agree_terms);
        click(order, R.id.tv_commit_order);
        waitForToast("恭喜您！订单提交成功，请到店支付");
        // Orders are matched by the ID number typed above, and the last match is taken if several
        // carry it.
        List<JsonObject> orders = server.where("orders", o -> o.has("id_number") && o.get("id_number").getAsString().equals("44010619900101123X"));
        JsonObject saved = orders.get(orders.size() - 1);
        assertEquals("丰田汉兰达", saved.get("product_name").getAsString());
        // Times are stored to the minute as yyyy-MM-dd HH:mm, so minutes() formats the chosen
        // dates the same way.
        assertEquals(minutes(start), saved.get("start_time").getAsString());
        assertEquals(minutes(end), saved.get("end_time").getAsString());
        // The saved total has two decimals, while the screen showed one.
        assertEquals("1137.00", saved.get("total_money").getAsString());
        assertEquals(1, saved.get("member_id").getAsInt());
        // Return store 2 is the store picked as the return store.
        assertEquals(2, saved.get("returnstore_id").getAsInt());
    }

    /** J58 checks on the rental home: stores, a district without store, dates, return before pick-up. */
    @Test
    public void rentalHomeChecksStoresAndDates() {
        RentCarActivity home = launch(RentCarActivity.class);
        waitFor("car home", () -> home.findViewById(R.id.btn_book_now) != null);
        // Each missing choice is reported in turn: pick-up store, return store, pick-up time, then
        // return time.
        click(home, R.id.btn_book_now);
        assertEquals("请选择取车门店！", toast());
        click(home, R.id.tv_address_start);
        // A store cannot be chosen before its district.
        assertEquals("请先选择取车地区", toast());
        openCities(home, R.id.tv_location_start);
        // Wheel values 0, 0, 1 pick the second district of the first city, which has no store.
        pick(0, 0, 1);
        assertEquals("越秀区", text(home, R.id.tv_location_start));
        click(home, R.id.tv_address_start);
        assertEquals("本地区还没有门店，去其他地方看看吧！", toast());
        openCities(home, R.id.tv_location_start);
        // Wheel values 0, 0, 0 pick the district whose stores are offered next; store index 1 is
        // 体育中心店.
        pick(0, 0, 0);
        click(home, R.id.tv_address_start);
        pick(1);
        assertEquals("体育中心店", text(home, R.id.tv_address_start));
        click(home, R.id.btn_book_now);
        assertEquals("请选择还车门店！", toast());
        openCities(home, R.id.tv_location_end);
        pick(0, 0, 0);
        click(home, R.id.tv_address_end);
        pick(0);
        click(home, R.id.btn_book_now);
        assertEquals("请选择取车时间！", toast());
        click(home, R.id.ll_start_time);
        pickDate(day(5));
        click(home, R.id.btn_book_now);
        assertEquals("请选择还车时间！", toast());
        click(home, R.id.ll_end_time);
        // A return day 2 days out is before the pick-up day 5 days out, so it is refused and the
        // end time field stays empty.
        pickDate(day(2));
        assertEquals("还车日期需大于取车日期！", toast());
        assertEquals("", text(home, R.id.tv_end_time));
        // None of the taps started an activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** J58 checks on the order form: login, driver name, phone, ID, terms; the server refuses a malformed ID. */
    @Test
    public void orderFormChecksDriverAndServerRefusals() {
        // Car 2 at store 1 is refused by the server with a toast; car 5 at the same store gets a
        // quote.
        launch(RentCarCommitOrderActivity.class, booking("2", "1"));
        waitForToast("该门店暂无此车辆");
        RentCarCommitOrderActivity order = launch(RentCarCommitOrderActivity.class, booking("5", "1"));
        waitFor("quote", () -> "¥717.0".equals(text(order, R.id.tv_price)));
        click(order, R.id.tv_commit_order);
        // Without login, submitting starts LoginActivity; after login, each tap shows the first
        // field problem left.
        started(order, LoginActivity.class);
        login("alice", "abc123");
        click(order, R.id.tv_commit_order);
        assertEquals("请输入驾驶员姓名!", toast());
        type(order, R.id.et_drivers_name, "张丽");
        click(order, R.id.tv_commit_order);
        assertEquals("请输入手机号", toast());
        // A seven-digit number is rejected as a phone number.
        type(order, R.id.et_drivers_phone, "1391234");
        click(order, R.id.tv_commit_order);
        assertEquals("请输入正确的手机号", toast());
        type(order, R.id.et_drivers_phone, "13912345678");
        click(order, R.id.tv_commit_order);
        assertEquals("请输入驾驶员证件号码!", toast());
        // This short ID passes the form's own check, since the next message is about the terms,
        // and is refused by the server below.
        type(order, R.id.et_drivers_card_number, "4401061990");
        click(order, R.id.tv_commit_order);
        assertEquals("请同意预订条款!", toast());
        click(order, R.id.cx_agree_terms);
        // Counting orders before submitting shows that the refused order was not stored.
        int before = server.list("orders").size();
        click(order, R.id.tv_commit_order);
        waitForToast("请输入正确的证件号码");
        assertEquals(before, server.list("orders").size());
    }

    /** J59: a car to view (type 1) on the rental home → its detail with the sections from the server. */
    @Test
    public void carDetailFromRentalHome() {
        RentCarActivity home = launch(RentCarActivity.class);
        waitFor("car list", () -> find(home.findViewById(R.id.rv_head), "大众朗逸") != null);
        // The car row is taken as the parent of the text view that shows the car name.
        View item = (View) find(home.findViewById(R.id.rv_head), "大众朗逸").getParent();
        click(item.findViewById(R.id.btn_reservation));
        CarDetailActivity detail = next(home, CarDetailActivity.class);
        waitFor("detail", () -> "大众朗逸".equals(text(detail, R.id.title)));
        ViewGroup sections = detail.findViewById(R.id.ll_web);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < sections.getChildCount(); i++) {
            // Each section child holds a title view and, as the phone lookup below shows, a
            // WebView.
            titles.add(text(sections.getChildAt(i).findViewById(R.id.title)));
        }
        assertEquals(Arrays.asList("报价说明", "服务车况", "服务项目", "联系电话"), titles);
        // The phone section's content is loaded as data with a base URL, so its HTML is read from
        // the shadow instead of a loaded URL.
        String phone = shadowOf((WebView) sections.getChildAt(3).findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
        assertTrue(phone.contains("020-38880001"));
    }

    /** J60: the store of a listed car on the map, its marker opens the navigation choice; the order form's return store. */
    @Test
    public void storeOnMapAndNavigate() {
        // The navigation below expects a baidumap URI, so a package with that name is installed in
        // the shadow package manager first.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        // booking(null, "3") gives no car id and pick-up store 3.
        RentCarListActivity list = launch(RentCarListActivity.class, booking(null, "3"));
        waitFor("cars of 体育中心店", () -> titles(list).equals(Arrays.asList("大众帕萨特")));
        click(((RecyclerView) list.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.tv_baidu_map));
        Dialog map = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("体育中心店", "关闭", "体育中心店", "地址：广州市天河区体育西路103号", "营业时间：08:30-19:30 联系电话：020-38880003"),
                texts(map.getWindow().getDecorView()));
        TextureMapView mapView = map.findViewById(R.id.mapView);
        MapStatus status = mapView.getMap().getMapStatus();
        // The map centres on the store's coordinates at zoom 15; the 1e-6 tolerance absorbs double
        // rounding.
        assertEquals(23.1432, status.target.latitude, 1e-6);
        assertEquals(113.3276, status.target.longitude, 1e-6);
        assertEquals(15f, status.zoom, 0);
        // The map view's first child is tapped as the marker; the dialog closes and a popup with
        // the navigation choice shows.
        click(mapView.getChildAt(0));
        assertFalse(map.isShowing());
        click(popup().findViewById(R.id.tv_visa));
        Intent navigate = shadowOf(list).getNextStartedActivity();
        // The driving route URI carries the store's latitude, then longitude, in bd09ll
        // coordinates.
        assertEquals("baidumap://map/direction?destination=23.1432,113.3276&coord_type=bd09ll&mode=driving", navigate.getDataString());

        RentCarCommitOrderActivity order = launch(RentCarCommitOrderActivity.class, booking("5", "1"));
        waitFor("quote", () -> "福田店".equals(text(order, R.id.tv_title_end)));
        // The return store's map button opens a dialog for store 2, with its hours and latitude.
        click(order, R.id.tv_look_map_end);
        Dialog back = ShadowDialog.getLatestDialog();
        assertEquals("营业时间：10:00-14:00 联系电话：0755-83330002", text(back.findViewById(R.id.tv_time)));
        assertEquals(22.5431, ((TextureMapView) back.findViewById(R.id.mapView)).getMap().getMapStatus().target.latitude, 1e-6);
    }

    /** The extras the rental home gives: pick-up in 3 days, return 3 days later at 福田店 (2); carId for the order form. */
    private static Intent booking(String carId, String pickStore) {
        // A null carId is passed on as it is, which the list launch uses.
        return new Intent().putExtra("carId", carId).putExtra("quStoreId", pickStore).putExtra("huanStoreId", "2")
                .putExtra("quCarDate", day(3)).putExtra("huanCarDate", day(6)).putExtra("store_opentime", "08:00-20:00");
    }

    /** On the rental home: pick-up at 天河店, return at 福田店 (深圳), the two dates. */
    private static void chooseStoresAndDates(RentCarActivity home, Date start, Date end) {
        openCities(home, R.id.tv_location_start);
        pick(0, 0, 0);
        click(home, R.id.tv_address_start);
        pick(0);
        openCities(home, R.id.tv_location_end);
        // The return location differs from the pick-up one only in the second wheel, 1 instead of
        // 0, which moves to the second city.
        pick(0, 1, 0);
        click(home, R.id.tv_address_end);
        pick(0);
        click(home, R.id.ll_start_time);
        pickDate(start);
        click(home, R.id.ll_end_time);
        pickDate(end);
    }

    /** Taps a location until the city picker opens (the page and then the cities load). */
    private static void openCities(RentCarActivity home, int id) {
        ShadowDialog.reset();
        // Each pass taps again while no OptionsPickerView is shown, since the view or its data may
        // still be loading; the reset above keeps an older picker dialog from ending the wait at
        // once.
        waitFor("city picker", () -> {
            if (home.findViewById(id) != null) {
                click(home, id);
            }
            return ShadowDialog.getLatestDialog() instanceof OptionsPickerView;
        });
    }

    /** Turns the wheels of the open picker to these values (as a user's scroll does) and taps 确定. */
    private static void pick(int... values) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Wheels are taken in the order views() finds them in the picker, and values are matched
        // to them by index.
        List<NumberPicker> wheels = views(picker, NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            // setValue does not call the change listener, so the listener is called by hand with
            // the old and new values, as a scroll would.
            wheel.setValue(values[i]);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
        }
        // The confirm button is found by its label.
        click(dialogButton("确定"));
    }

    private static void pickDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar months count from 0, so 1 is added for the month wheel, and the minute wheel is
        // set to 0; for example, day(3) in March gives year, 3, day, 10, 0.
        pick(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), 0);
    }

    /** 10:00 on the day so many days from today. */
    private static Date day(int fromToday) {
        Calendar c = Calendar.getInstance();
        // Adding to the day of the month rolls over into the next month or year.
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        c.set(Calendar.HOUR_OF_DAY, 10);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        // Clearing seconds and milliseconds makes two days built at different moments differ by
        // whole days only.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private static String minutes(Date date) {
        // Locale.CHINA fixes the digits and format whatever the default locale is.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /** The car names shown in the list. */
    private static List<String> titles(RentCarListActivity list) {
        List<String> titles = new ArrayList<>();
        for (TextView tv : views(list.findViewById(R.id.rv), TextView.class)) {
            // Only text views with id tv_title count, so the other texts in each row are left out;
            // titles come in the order the rows are laid out.
            if (tv.getId() == R.id.tv_title) {
                titles.add(tv.getText().toString());
            }
        }
        return titles;
    }
}
