/*
 * Shows the user's hotel orders as tabbed pages, with one child MyHotelOrderFragment per order
 * status. setupViews builds the pages once, pairing each tab title from the myorder string array
 * with the status code at the same index. It then wires the pages to the ViewPager and the
 * TabLayout. When this fragment becomes visible, it passes the visibility hint on to the current
 * page so that page can load its orders.
 */
package com.draremex.zl.model.home.fragment;

import android.os.Bundle;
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
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.baseadapter.BaseFragmentPagerAdapterWithoutTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店-订单（按状态分页的酒店订单列表）
 */
public class HotelOrderFragment extends BaseFragment {

    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    TabLayout tablayout;
    ViewPager vp;
    /**
     * Child pages in tab order; the list is cleared before it is refilled, so a second setupViews
     * call does not duplicate pages.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public static HotelOrderFragment newInstance() {
        Bundle args = new Bundle();
        HotelOrderFragment fragment = new HotelOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_my_order;
    }

    @Override
    public void setupViews(View view) {
        back = (ImageView) view.findViewById(R.id.back);
        llLeft = (LinearLayout) view.findViewById(R.id.ll_left);
        title = (TextView) view.findViewById(R.id.title);
        viewLineTitle = view.findViewById(R.id.view_line_title);
        rlTitle = (RelativeLayout) view.findViewById(R.id.rl_title);
        tablayout = (TabLayout) view.findViewById(R.id.tablayout);
        vp = (ViewPager) view.findViewById(R.id.vp);

        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.hotel_toolbar);
        back.setImageResource(R.drawable.back_yellow);
        title.setTextColor(ContextCompat.getColor(getActivity(), R.color.hotel_button));
        title.setText("我的订单");
        tablayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.hotel_button));
        tablayout.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.textColor), ContextCompat.getColor(getActivity(), R.color.hotel_button));
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        String[] orderTitle = getResources().getStringArray(R.array.myorder);
        // Status codes handed to the pages, matched by index to the titles: the first tab gets
        // "100", the second "0", and so on.
        String[] orderTitleType = new String[]{"100", "0", "1", "2"};
        fragments.clear();
        for (int i = 0; i < orderTitle.length; i++) {
            fragments.add(MyHotelOrderFragment.newInstance(orderTitleType[i], true));
        }
        vp.setAdapter(new BaseFragmentPagerAdapterWithoutTitle(getChildFragmentManager(), orderTitle, fragments));
        // A limit equal to the page count keeps every page alive, so swiping back does not rebuild
        // a page and lose its loaded list.
        vp.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager takes the tab labels from the adapter, which was given orderTitle.
        tablayout.setupWithViewPager(vp);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //切换到订单页时加载当前状态的订单
        if (isVisibleToUser && vp != null && fragments.size() > 0) {
            // vp is null before setupViews runs, so an early hint is ignored; getCurrentItem picks
            // the page the user last had open.
            fragments.get(vp.getCurrentItem()).setUserVisibleHint(true);
        }
    }
}
