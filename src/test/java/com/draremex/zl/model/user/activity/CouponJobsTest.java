/*
 * Drives the coupon and points screens end to end against the test server's tables. Each test
 * seeds or reads rows in coupons and member_coupons, sets up a member with login or newMember, and
 * opens a screen from the My tab or directly. It then waits for the list to render and checks both
 * what is listed and how the server rows changed. The item helper waits and finds the row in one
 * step, so callers can click a row's buttons once it appears.
 */
package com.draremex.zl.model.user.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.draremex.zl.JobTestSupport;
import com.draremex.zl.R;
import com.draremex.zl.model.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import static com.draremex.zl.model.user.UserTabJobsTest.newMember;
import static com.draremex.zl.model.user.UserTabJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J26 my coupons, J27 coupon center, J28 my points. */
public class CouponJobsTest extends JobTestSupport {

    /** The list item (of the activity's rv) that shows this text, once it is there. */
    private static View item(Activity activity, String text) {
        // Waits on the list's texts rather than the whole window, so matching text elsewhere on
        // the screen cannot satisfy the wait.
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(text, () -> texts(rv).contains(text));
        return row(rv, text);
    }

    /** J26: My tab "我的卡券" → the member's usable coupons (not the used or expired ones); "立即使用" → home. */
    @Test
    public void myCoupons() {
        // Seeds an unused member_coupons row for member 1 and coupon 3, which is expected later as
        // the third row, "酒店住宿券", without the expired mark.
        JsonObject hotel = new JsonObject();
        hotel.addProperty("member_id", 1);
        hotel.addProperty("coupon_id", 3);
        hotel.addProperty("used", 0);
        server.insert("member_coupons", hotel);
        login("alice", "abc123");
        MainActivity main = myTab();
        click(user(main).findViewById(R.id.rl_my_property));
        MyCouponActivity coupons = next(main, MyCouponActivity.class);
        View general = item(coupons, "新人通用券");
        List<String> shown = texts(coupons.findViewById(R.id.rv));
        assertTrue(shown.contains("签证立减券"));
        assertTrue(shown.contains("20元"));
        assertFalse(shown.contains("旅游立减券"));
        assertFalse(shown.contains("租车优惠券"));
        // Index 2 is the third row; its expired marker must be GONE because the seeded row has
        // used = 0.
        View third = rowAt(coupons.findViewById(R.id.rv), 2);
        assertTrue(texts(third).contains("酒店住宿券"));
        assertEquals(View.GONE, third.findViewById(R.id.iv_coupon_expired).getVisibility());
        // On a coupon row, tv_receive_coupon is the "立即使用" action, which returns to MainActivity.
        click(general.findViewById(R.id.tv_receive_coupon));
        next(coupons, MainActivity.class);
    }

    /** J27: no coupons yet → "领券中心" → claim one: marked received, stock down, then in my coupons until used. */
    @Test
    public void receiveCoupon() {
        JsonObject m = newMember(true);
        // Records coupon 2's stock before claiming, so the later check can require exactly one
        // fewer.
        int left = server.find("coupons", 2).get("klq_number").getAsInt();
        MyCouponActivity coupons = launch(MyCouponActivity.class);
        // A fresh member has no coupons, so the list shows its empty text, and btn_looking_around
        // leads to the coupon center.
        waitFor("empty", () -> texts(coupons.findViewById(R.id.rv)).contains("您暂时还没有可用的优惠券"));
        click(coupons.findViewById(R.id.btn_looking_around));
        ReceiveCouponActivity center = next(coupons, ReceiveCouponActivity.class);
        View tour = item(center, "旅游立减券");
        assertFalse(texts(center.findViewById(R.id.rv)).contains("租车优惠券"));
        click(tour.findViewById(R.id.tv_receive));
        // Calls item again on each poll instead of reusing tour, so the check reads the row as it
        // is currently bound.
        waitFor("received", () -> item(center, "旅游立减券").findViewById(R.id.ll_already_receive_coupne).getVisibility() == View.VISIBLE);
        assertEquals(left - 1, server.find("coupons", 2).get("klq_number").getAsInt());
        assertTrue(server.first("member_coupons", c -> c.get("member_id").equals(m.get("id"))
                && c.get("coupon_id").getAsInt() == 2) != null);
        MyCouponActivity mine = launch(MyCouponActivity.class);
        item(mine, "旅游立减券");
        // Marks the claimed row used directly on the server; the pull must reload the list for it
        // to fall back to empty.
        server.first("member_coupons", c -> c.get("member_id").equals(m.get("id"))).addProperty("used", 1);
        pull(mine.findViewById(R.id.refresh));
        waitFor("used", () -> texts(mine.findViewById(R.id.rv)).contains("您暂时还没有可用的优惠券"));
        assertFalse(texts(mine.findViewById(R.id.rv)).contains("旅游立减券"));
    }

    /** J27 check: a coupon with none left can't be claimed. */
    @Test
    public void receiveCouponNoneLeft() {
        newMember(true);
        ReceiveCouponActivity center = launch(ReceiveCouponActivity.class);
        // Coupon 3 has no stock left, so the claim must raise the toast and leave klq_number at 0.
        click(item(center, "酒店住宿券").findViewById(R.id.tv_receive));
        assertEquals("可领取数量为0", toast());
        assertEquals(0, server.find("coupons", 3).get("klq_number").getAsInt());
    }

    /** J28: My tab "我的积分" → the member's points records, newest first, + earned / - spent. */
    @Test
    public void myPoints() {
        login("alice", "abc123");
        MainActivity main = myTab();
        click(user(main).findViewById(R.id.rl_my_integral));
        IntegralActivity points = next(main, IntegralActivity.class);
        item(points, "积分兑换礼品");
        List<String> shown = texts(points.findViewById(R.id.rv));
        assertEquals("积分兑换礼品", shown.get(0));
        assertTrue(shown.contains("-30"));
        assertTrue(shown.contains("+100"));
        // Both titles must be present, so the lower index proves the order-based record is listed
        // above the registration bonus.
        assertTrue(shown.indexOf("旅游订单消费奖励") < shown.indexOf("注册赠送积分"));
    }
}
