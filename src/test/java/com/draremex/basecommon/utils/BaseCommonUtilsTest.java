/*
 * Pins down the input rules, formats and list behaviour that the app relies on from the basecommon
 * helpers, using plain JUnit with no Android runtime. It covers the phone, email and password
 * checks, date formatting, parsing and day counts, the click-throttling windows and JSON list
 * round trips. Each test calls the static helpers directly with fixed values and compares exact
 * outputs. The click test depends on real elapsed time from sleeps and on the throttle's state
 * carrying over between its own calls.
 */
package com.draremex.basecommon.utils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * basecommon 工具类中业务依赖的规则（纯 JUnit）
 */
public class BaseCommonUtilsTest {

    // ---- VerifyUtils ----

    @Test
    public void mobileNumberMustBeMainland11Digits() {
        // The cases fix the rule: exactly 11 digits, a leading 1, and a second digit where 3 and 9
        // pass but 2 fails. Letters fail, and empty or null input returns false rather than
        // throwing.
        assertTrue(VerifyUtils.isMobileNO("13800138000"));
        assertTrue(VerifyUtils.isMobileNO("19912345678"));
        assertFalse(VerifyUtils.isMobileNO("1380013800"));    // 10 位
        assertFalse(VerifyUtils.isMobileNO("138001380001"));  // 12 位
        assertFalse(VerifyUtils.isMobileNO("23800138000"));   // 非 1 开头
        assertFalse(VerifyUtils.isMobileNO("12800138000"));   // 第二位 2
        assertFalse(VerifyUtils.isMobileNO("1380013800a"));
        assertFalse(VerifyUtils.isMobileNO(""));
        assertFalse(VerifyUtils.isMobileNO(null));
    }

    @Test
    public void emailMustHaveUserDomainAndSuffix() {
        assertTrue(VerifyUtils.isEmail("hr@x.com"));
        assertTrue(VerifyUtils.isEmail("zhang.san_01@mail.example.cn"));
        // The failing cases are no dot suffix after the domain, no @, an empty domain label before
        // the dot, and a space in the user part; null returns false.
        assertFalse(VerifyUtils.isEmail("hr@x"));
        assertFalse(VerifyUtils.isEmail("hrx.com"));
        assertFalse(VerifyUtils.isEmail("hr@.com"));
        assertFalse(VerifyUtils.isEmail("h r@x.com"));
        assertFalse(VerifyUtils.isEmail(null));
    }

    @Test
    public void passwordIs6To12LettersOrDigits() {
        // The bounds are inclusive: "abc12" has 5 characters and fails, and "abc123abc1234" has 13
        // and fails. An underscore fails even at a valid length.
        assertTrue(VerifyUtils.IsPassword("abc123"));
        assertFalse(VerifyUtils.IsPassword("abc12"));
        assertFalse(VerifyUtils.IsPassword("abc123abc1234"));
        assertFalse(VerifyUtils.IsPassword("abc_123"));
    }

    // ---- TimeUtils ----

    private static Date date(int year, int month, int day, int hour, int minute) {
        // clear() drops the current time's seconds and milliseconds, so dates built with the same
        // arguments are equal and formatted output carries no leftovers.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months count from zero, so date(2024, 7, ...) sets July.
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTime();
    }

    /**
     * The 15:30 time part must vanish from the MM/dd key.
     */
    @Test
    public void priceCalendarKeyIsMonthSlashDay() {
        // 线路价格日期形如 "07/05"，日历用 dateToStringMMtodd 匹配
        assertEquals("07/05", TimeUtils.dateToStringMMtodd(date(2024, 7, 5, 15, 30)));
    }

    @Test
    public void stringToDateParsesPriceDatePlusYear() {
        // A price date with "/year" appended, "07/15/2024", must parse. An ISO string gives null
        // instead of an exception.
        Date parsed = TimeUtils.stringToDate("07/15" + "/" + 2024);
        assertEquals("2024-07-15", TimeUtils.dateToStringyyyyMMdd(parsed));
        assertEquals("07/15", TimeUtils.dateToStringMMtodd(parsed));
        assertNull(TimeUtils.stringToDate("2024-07-15"));
    }

    @Test
    public void serverDateFormats() {
        // 09:08 checks that hour and minute are zero-padded. 5 July 2024 is a Friday, which the
        // weekday label must show.
        Date d = date(2024, 7, 5, 9, 8);
        assertEquals("2024-07-05", TimeUtils.dateToStringyyyyMMdd(d));
        assertEquals("2024-07", TimeUtils.dateToStringyyyyMM(d));
        assertEquals("2024-07-05", TimeUtils.getTime2(d));
        assertEquals("09:08", TimeUtils.getTimeByHour(d));
        assertEquals("2024-07-05 09:08", TimeUtils.getTimeFromMilli(d));
        // This overload takes epoch milliseconds plus a pattern.
        assertEquals("2024-07-05", TimeUtils.getTimeFromMilli(d.getTime(), "yyyy-MM-dd"));
        assertEquals("周五", TimeUtils.getWeek(d));
    }

    @Test
    public void rentalDaysRoundUpHotelNightsCountCalendarDays() {
        Date start = date(2024, 7, 5, 10, 0);
        // The later date comes first. Partial days round up: 10:00 to 10:00 two days on is 48 h
        // and gives 2, while one more hour (49 h) gives 3.
        assertEquals(2, TimeUtils.getDifferenceDays(date(2024, 7, 7, 10, 0), start));
        assertEquals(3, TimeUtils.getDifferenceDays(date(2024, 7, 7, 11, 0), start));
        // getDifferenceDays2 counts calendar dates and ignores the hour. 18:00 on the 5th to 9:00
        // on the 7th is only 39 h but gives 2, and 23:00 on 31 July to midnight on 1 August is one
        // hour across a month boundary but gives 1.
        assertEquals(2, TimeUtils.getDifferenceDays2(date(2024, 7, 7, 9, 0), date(2024, 7, 5, 18, 0)));
        assertEquals(1, TimeUtils.getDifferenceDays2(date(2024, 8, 1, 0, 0), date(2024, 7, 31, 23, 0)));
    }

    // ---- ButtonUtils（true = 可以响应点击） ----

    @Test
    public void doubleClickWindow() throws InterruptedException {
        // A first call passes and an immediate repeat fails. After 600 ms the 500 ms window of
        // isClickAllowed is over but the 1000 ms window of isSlowClickAllowed is not. After 500 ms
        // more (1100 ms in total) the slow one passes too.
        assertTrue(tap());
        assertTrue(submit());
        assertFalse(tap());
        assertFalse(submit());
        // This direct call passes although tap() has just failed, so the guard keeps separate
        // timers per caller, not per method.
        assertTrue(ButtonUtils.isClickAllowed());   // 另一处（如请求回调）单独计时
        Thread.sleep(600);
        assertTrue(tap());    // 500ms 已过
        assertFalse(submit()); // 1000ms 未过
        Thread.sleep(500);
        assertTrue(submit());
    }

    /** 同一个按钮的点击（同一调用处） */
    private static boolean tap() {
        // Keeping every tap behind this one call makes all taps share one timer, as a repeated tap
        // on one button would.
        return ButtonUtils.isClickAllowed();
    }

    private static boolean submit() {
        return ButtonUtils.isSlowClickAllowed();
    }

    // ---- GsonUtil ----

    public static class Traveler {
        /**
         * The fields have no accessors. Gson fills them by reflection, and the class is static
         * with a default constructor so Gson can create instances.
         */
        String name;
        int sex;
    }

    @Test
    public void objectListYieldsRealElementClass() {
        List<Traveler> cached = new ArrayList<>();
        Traveler t = new Traveler();
        t.name = "张三";
        t.sex = 1;
        cached.add(t);
        String json = GsonUtil.GsonToString(cached);

        List<Traveler> list = GsonUtil.getObjectList(json, Traveler.class);
        assertEquals(1, list.size());
        // Reading the element as Object avoids an implicit cast, so a wrongly typed element fails
        // on the class check instead of with a ClassCastException.
        Object first = list.get(0);
        assertEquals(Traveler.class, first.getClass());
        assertEquals("张三", list.get(0).name);
        assertEquals(1, list.get(0).sex);

        // Adding must not throw, so an unmodifiable or fixed-size list would fail here.
        List<String> words = GsonUtil.GsonToList("[\"a\",\"b\"]", String.class);
        words.add("c"); // 搜索历史会继续增删
        assertEquals(3, words.size());
        // Null JSON yields null rather than an exception.
        assertNull(GsonUtil.GsonToObject(null, Traveler.class));
    }
}
