/*
 * Shows the user's orders in tabs, one MyOrderFragment per title in R.array.myorder. Each fragment
 * gets a type code matched by index from orderTitleType. initView must run before initData, which
 * reads both arrays to build the pager and link it to the tab bar.
 */
package com.draremex.zl.model.user.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.baseadapter.BaseFragmentPagerAdapterWithoutTitle;
import com.draremex.zl.model.user.fragment.MyOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {
    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    TabLayout tablayout;
    ViewPager vp;
    private String[] orderTitle;
    private String[] orderTitleType;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {
        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.red);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("我的订单");
        orderTitle = getResources().getStringArray(R.array.myorder);
        // Parallel to orderTitle by index; initData reads orderTitleType[i] for every title, so a
        // title array longer than four throws ArrayIndexOutOfBoundsException.
        orderTitleType = new String[]{"100", "0", "1", "2"};
    }

    @Override
    protected void initData() {
        // Clearing first stops a second initData call from appending a duplicate set of fragments.
        fragments.clear();
        for (int i = 0; i < orderTitle.length; i++) {
            fragments.add(MyOrderFragment.newInstance(orderTitleType[i]));
        }
        vp.setAdapter(new BaseFragmentPagerAdapterWithoutTitle(getSupportFragmentManager(), orderTitle, fragments));
        // A limit equal to the page count keeps every tab's fragment alive instead of recreating
        // it on swipe; with four titles the limit is 4.
        vp.setOffscreenPageLimit(fragments.size());
        // The tabs take their labels from the pager adapter, which receives orderTitle.
        tablayout.setupWithViewPager(vp);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Called by the view binding for ll_left; back-arrow clicks finish the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }
}
