/*
 * Runs the app from its launcher screen as a user would, against the server the base class starts,
 * and prints what the home screen shows instead of asserting on it. It moves through every intro
 * page, then taps the use button on the last one. It follows the started intent into MainActivity
 * and waits until the home list shows a known tour. Finally it prints the texts of the current tab
 * page and of the bottom tab bar.
 */
package com.draremex.zl;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.draremex.zl.model.LoadingViewpageActivity;
import com.draremex.zl.model.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: `mvn test -Dtest=AppStart`. Starts the server stand-in, launches the launcher activity,
 * goes through the intro pages to MainActivity, waits for the home data and prints what the screen shows.
 */
public class AppStart extends JobTestSupport {

    @Test
    public void start() {
        LoadingViewpageActivity intro = Robolectric.buildActivity(LoadingViewpageActivity.class).setup().get();
        ViewPager pages = intro.findViewById(R.id.banner);
        // Page 0 is shown at launch, so this starts at 1. Idling the looper after each move lets
        // the pager attach that page's fragment, and the last fragment added is then the one
        // holding the use button.
        for (int i = 1; i < pages.getAdapter().getCount(); i++) {
            pages.setCurrentItem(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        List<Fragment> fragments = intro.getSupportFragmentManager().getFragments();
        click(fragments.get(fragments.size() - 1).getView().findViewById(R.id.tv_viewpage_use));
        // The intro only records the start intent; next builds MainActivity from it.
        MainActivity main = next(intro, MainActivity.class);
        waitFor("home data", () -> texts(main.getWindow().getDecorView()).contains("北京故宫长城五日游"));
        ViewPager tabs = main.findViewById(R.id.vp);
        Fragment page = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem());
        System.out.println("[AppStart] MainActivity shows:");
        for (String text : texts(page.getView())) {
            System.out.println("  " + text);
        }
        System.out.println("  " + texts(main.findViewById(R.id.rg)));
    }
}
