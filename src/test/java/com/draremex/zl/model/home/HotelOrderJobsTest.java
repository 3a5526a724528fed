/*
 * Robolectric tests for the restaurant screen's order tab: listing a member's orders, cancelling a
 * dining booking, opening an order's detail and paying at the store. Tests that need their own
 * data create an order through the shared server object. They later read that same JsonObject
 * again, so the assertions see what the app's requests changed on it. The private helpers find the
 * order tab's fragment, then its child fragment with state_type 100, whose RecyclerView holds the
 * list. They wait for a given text before reading rows. @Config gives a 2000dp tall screen, so the
 * list lays out more rows at once.
 */
package com.draremex.zl.model.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.draremex.zl.JobTestSupport;
import com.draremex.zl.R;
import com.draremex.zl.model.home.activity.GuestRestaurantReservationActivity;
import com.draremex.zl.model.home.activity.HotelOrderDetailActivity;
import com.draremex.zl.model.home.activity.HotelOrderToPayActivity;
import com.draremex.zl.model.home.fragment.HotelOrderFragment;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J29b hotel orders, J30b cancel a dining booking, J31 hotel order detail, J32a pay a hotel order (at the store). */
@Config(qualifiers = "h2000dp")
public class HotelOrderJobsTest extends JobTestSupport {

    /** J29b: the restaurant's bottom tab "订单" → the member's hotel and dining orders; bob's is not listed. */
    @Test
    public void listHotelOrders() {
        login("alice", "abc123");
        HotelOrderFragment orders = orderTab(restaurant());
        List<String> rows = rows(orders, "订单号:ZLH000101");
        // The row's dates are expected relative to today: check-in 5 days out, checkout 7 days
        // out.
        assertTrue(rows.contains("入住日期：" + LocalDate.now().plusDays(5) + " 至 " + LocalDate.now().plusDays(7)));
        assertTrue(rows.contains("合计¥1176"));
        assertTrue(rows.containsAll(java.util.Arrays.asList("待付款", "包间预订成功", "去点菜", "到店支付", "已付款", "已完成")));
        // This room name belongs to another member's order, so its absence shows the list is
        // limited to alice.
        assertFalse(rows.contains("商务套房"));
    }

    /** J29b: not logged in, the "订单" tab opens LoginActivity. */
    @Test
    public void hotelOrdersNeedLogin() {
        GuestRestaurantReservationActivity restaurant = restaurant();
        click(restaurant, R.id.rbTwo);
        // next() serves only as the check that LoginActivity starts; its result is unused.
        next(restaurant, LoginActivity.class);
    }

    /** J30b: a dining booking's "取消订单" → confirm → cancelled on the server, the list reloads. */
    @Test
    public void cancelDiningBooking() {
        // The properties below are set on the returned object before login, so the list loaded
        // afterwards includes them.
        JsonObject order = server.newOrder("hotel_orders", 1, "cart");
        order.addProperty("product_name", "中餐厅包间");
        order.addProperty("res_time", LocalDate.now().plusDays(3).toString());
        order.addProperty("res_type", "2");
        order.addProperty("dian", "no");
        order.addProperty("total_money", "0");
        login("alice", "abc123");
        HotelOrderFragment orders = orderTab(restaurant());
        String no = "订单号:" + order.get("order_no").getAsString();
        // The row must be shown before row() looks it up, since row() reads the list as it is at
        // that moment.
        rows(orders, no);
        click(row(list(orders), no).findViewById(R.id.item_tv_order_cancel));
        confirm();
        waitForToast("订单取消成功");
        // Status 4 is the value the test expects once cancelled; the object is the same record the
        // cancel request changed.
        assertEquals(4, order.get("order_status").getAsInt());
        // The reload is asynchronous, so the test waits for the row to show the cancelled state.
        waitFor("cancelled row", () -> texts(row(list(orders), no)).contains("已取消"));
    }

    /** J31: a row → HotelOrderDetailActivity with the dishes ordered at the restaurant. */
    @Test
    public void hotelOrderDetail() {
        login("alice", "abc123");
        HotelOrderFragment orders = orderTab(restaurant());
        rows(orders, "订单号:ZLH000103");
        click(row(list(orders), "订单号:ZLH000103"));
        HotelOrderDetailActivity detail = next(orders.getActivity(), HotelOrderDetailActivity.class);
        // The detail page writes the order number with a full-width colon, unlike the list row.
        waitFor("detail", () -> text(detail, R.id.tv_order_no).equals("订单号：ZLH000103"));
        assertEquals("到店支付", text(detail, R.id.tv_order_state));
        // Each dish is one line with name, count and unit price, separated by two spaces.
        assertEquals("宫保鸡丁  x2  ¥38.00\n北京烤鸭  x1  ¥168.00", text(detail, R.id.tv_goods));
        // 244 is the sum of the two dishes: 2 × 38 + 168.
        assertEquals("合计：¥244", text(detail, R.id.tv_order_price));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancel).getVisibility());
    }

    /** J32a: a room order's detail "去支付" → HotelOrderToPayActivity → 到店支付, recorded and still unpaid. */
    @Test
    public void payAtStore() {
        JsonObject order = server.newOrder("hotel_orders", 1, "hotel");
        order.addProperty("product_name", "行政双床房");
        order.addProperty("total_money", "688");
        login("alice", "abc123");
        HotelOrderDetailActivity detail = launch(HotelOrderDetailActivity.class,
                new Intent().putExtra("orderId", order.get("order_id").getAsString()));
        waitFor("detail", () -> text(detail, R.id.tv_order_state).equals("待付款"));
        click(detail, R.id.tv_to_pay);
        HotelOrderToPayActivity pay = next(detail, HotelOrderToPayActivity.class);
        waitFor("pay screen", () -> text(pay, R.id.tv_price_to_pay).equals("¥688.00"));
        click(pay, R.id.ll_weixin);
        click(pay, R.id.btn_topay);
        // Choosing the other payment way is refused with a toast, and pay_type stays 0.
        assertEquals("暂不支持微信支付，请选择到店支付", toast());
        assertEquals(0, order.get("pay_type").getAsInt());
        click(pay, R.id.ll_dao_dian);
        click(pay, R.id.btn_topay);
        waitForToast("提交成功，请到店支付");
        assertTrue(pay.isFinishing());
        // pay_type 3 records the at-store choice, while pay_state 0 shows nothing has been paid
        // yet.
        assertEquals(3, order.get("pay_type").getAsInt());
        assertEquals(0, order.get("pay_state").getAsInt());
    }

    private static GuestRestaurantReservationActivity restaurant() {
        // Every test here opens the restaurant screen with hotelTitleId 104.
        return launch(GuestRestaurantReservationActivity.class, new Intent().putExtra("hotelTitleId", "104"));
    }

    /** Taps the bottom tab "订单" and returns its fragment. */
    private static HotelOrderFragment orderTab(GuestRestaurantReservationActivity restaurant) {
        click(restaurant, R.id.rbTwo);
        // The tab's fragment is found by type among the activity's fragments; if none is attached,
        // the test fails with an AssertionError.
        for (Fragment f : restaurant.getSupportFragmentManager().getFragments()) {
            if (f instanceof HotelOrderFragment) {
                return (HotelOrderFragment) f;
            }
        }
        throw new AssertionError("no order tab");
    }

    /** The texts of the 全部 list once it shows the given text. */
    private static List<String> rows(HotelOrderFragment orders, String shown) {
        // Waiting first matters because the list fills after a server response; the second read
        // returns the whole text list at that point.
        waitFor(shown, () -> texts(list(orders)).contains(shown));
        return texts(list(orders));
    }

    private static RecyclerView list(HotelOrderFragment orders) {
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            // Child fragments are told apart by their state_type argument; 100 is the one treated
            // as the full list.
            if ("100".equals(f.getArguments().getString("state_type"))) {
                return f.getView().findViewById(R.id.rv_order_fm);
            }
        }
        throw new AssertionError("no 全部 tab");
    }
}
