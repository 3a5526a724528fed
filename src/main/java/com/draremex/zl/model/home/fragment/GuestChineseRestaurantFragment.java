/*
 * Shows a pull-to-refresh list of entries fetched by id from a remote endpoint, titled by a
 * numeric type, and opens a detail or reservation screen when an entry is tapped. newInstance
 * packs the id and type into the arguments bundle. setupViews runs with the view fields already
 * bound, reads those values back, styles the title bar and shrinks the activity's shared vpHeight,
 * then calls initView, initData and initListener in that order. Every load goes through
 * getHotelTitle, whose callbacks reset the dialog, refresh animation and status view before
 * filling the adapter or showing an empty state.
 */
package com.draremex.zl.model.home.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.activity.GuestChineseRestaurantActivity;
import com.draremex.zl.model.home.activity.GuestRestaurantReservationActivity;
import com.draremex.zl.model.home.activity.GuestRoomOtherDetailActivity;
import com.draremex.zl.model.home.adapter.HotelChineseRestaurantAdapter;
import com.draremex.zl.model.home.bean.HotelTitleBean;
import com.draremex.zl.util.AppUtil;
import com.draremex.zl.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 客房服务
 */
public class GuestChineseRestaurantFragment extends BaseFragment {

    /**
     * Set from the host activity's local class name and passed to HttpHelper as the request tag.
     */
    private String TAG;
    /**
     * These view fields are package-private so the binding class in the same package can assign
     * them; they are null before binding and after unbind.
     */
    RecyclerView rv;
    SmartRefreshLayout refresh;
    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    MultipleStatusView msv;
    private HotelChineseRestaurantAdapter hotelServiceAdapter;
    private String hotelTitleId;
    private HotelTitleBean hotelTitleBean;

    /**
     * Values 1 and 2 choose the title text; the value is also forwarded to the screens opened from
     * the list.
     */
    private int hotelType;

    /**
     * Limits the progress dialog to the first request. A callback clears this flag only while the
     * activity is alive, and after that, pulls and retries load without the dialog.
     */
    private boolean isFirst = true;

    /**
     * Keeping both values in the arguments bundle lets them survive fragment recreation, and
     * setupViews reads them back under the same keys.
     */
    public static GuestChineseRestaurantFragment newInstance(String hotelTitleId, int hotelType) {
        final Bundle args = new Bundle();
        GuestChineseRestaurantFragment nRFragment = new GuestChineseRestaurantFragment();
        args.putString("hotelTitleId", hotelTitleId);
        args.putInt("hotelType", hotelType);
        nRFragment.setArguments(args);
        return nRFragment;
    }

    @Override
    public void setupViews(View view) {
        TAG = getActivity().getLocalClassName();
        hotelTitleId = getArguments().getString("hotelTitleId");
        // Falls back to 1 only when the key is absent, which cannot happen when newInstance
        // created the fragment.
        hotelType = getArguments().getInt("hotelType", 1);
        KLog.e("sss " + hotelType);

        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.hotel_toolbar);
        back.setImageResource(R.drawable.back_yellow);
        title.setTextColor(ContextCompat.getColor(getActivity(), R.color.hotel_button));

        // For example, hotelType 2 sets the dining title; any value other than 1 or 2 leaves the
        // layout's own title text.
        switch (hotelType) {
            case 1:
                title.setText("客房服务");
                break;
            case 2:
                title.setText("餐饮服务");
                break;

        }
        KLog.e("sss   " + hotelTitleId);
        // Posted so it runs after layout, when getHeight returns the measured bar height instead
        // of 0; with vpHeight 1000 and a 120 pixel bar, the result is 881. Each run of setupViews
        // applies the subtraction again to the shared static value.
        rlTitle.post(new Runnable() {
            @Override
            public void run() {
                GuestChineseRestaurantActivity.vpHeight -= rlTitle.getHeight();
                GuestChineseRestaurantActivity.vpHeight += 1;
            }
        });
        // initData must run before initListener, because initListener registers a click listener
        // on the adapter that initData creates.
        initView();
        initData();
        initListener();
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_refresh_rv;
    }

    private void initView() {
        if (refresh != null) {
            refresh.setEnableLoadmore(false);//是否启用上拉加载功能
            refresh.setEnableAutoLoadmore(false);//是否在列表滚动到底部时自动加载更多
            refresh.setEnableOverScrollBounce(false);//是否启用越界回弹
        }

    }

    private void initData() {
        // The adapter is created and attached before the connectivity check, so the list and its
        // listeners exist even when offline.
        hotelServiceAdapter = new HotelChineseRestaurantAdapter(new ArrayList<HotelTitleBean.DataBean>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(hotelServiceAdapter);
        // When offline, no request is sent; only this first load checks connectivity, because
        // pulls and retries call getHotelTitle directly.
        if (!AppUtil.isConnNet()) {
            ToastUtils.error("网络断开");
            return;
        }
        getHotelTitle();
    }


    /**
     * 获取大图子标题
     */
    private void getHotelTitle() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (isFirst) {
                customProgressDialogIos.show();
            }
        }
        Map<String, String> map = new HashMap<>();

        map.put("id", hotelTitleId);
        HttpHelper.getInstance().
                requestGet(TAG, "https://www.hotel-service.example/api/hotel_title", map, new HttpHelper.HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // All three callbacks start with the same steps: they dismiss the
                        // first-load dialog and end a running refresh animation, so the spinner
                        // never stays up whatever the outcome.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (isFirst) {
                                customProgressDialogIos.dismiss();
                                isFirst = false;
                            }
                        }
                        // The status view switches to content on every successful response; an
                        // empty or error body is then shown through the adapter's empty view
                        // instead.
                        if (msv != null) {
                            msv.showContent();
                            msv.setVisibility(View.VISIBLE);
                        }
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }

                        try {
                            JSONObject obj = new JSONObject(result);
                            // Both keys are read before errcode is checked, so a body missing
                            // message throws here and goes to the empty view even when errcode is
                            // 0.
                            int errcode = obj.getInt("errcode");
                            String message = obj.getString("message");
                            if (errcode == 0) {
                                hotelTitleBean = GsonUtil.GsonToObject(result, HotelTitleBean.class);
                                // A non-empty data list replaces the adapter's items; if getData
                                // returns null, size throws and the catch below shows the empty
                                // view.
                                if (hotelTitleBean != null && hotelTitleBean.getData().size() > 0) {
                                    hotelServiceAdapter.setNewData(hotelTitleBean.getData());
                                } else {
                                    setEmptyData();
                                }
                            } else {
                                // A non-zero errcode shows the empty view and also shows the
                                // server's message as a toast.
                                setEmptyData();
                                showToastShort(message);
                            }
                        } catch (Exception e) {
                            setEmptyData();
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (isFirst) {
                                customProgressDialogIos.dismiss();
                                isFirst = false;
                            }
                        }
                        // Failures and errors use the status view's empty state, whose retry tap
                        // calls getHotelTitle again; the adapter's items are left as they were.
                        if (msv != null) {
                            msv.showEmpty();
                        }
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (isFirst) {
                                customProgressDialogIos.dismiss();
                                isFirst = false;
                            }
                        }
                        if (msv != null) {
                            msv.showEmpty();
                        }
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });

    }

    /**
     * Installs the empty view on the adapter, fills its texts and hides its button; the adapter
     * shows this view only while its list has no items, so items from an earlier load stay
     * visible.
     */
    private void setEmptyData() {
        hotelServiceAdapter.setEmptyView(getEmptyView());
        tvEmptyTitle.setText("没有找到数据");
        tvEmptyContent.setText("去其他地方看看吧");
        btnLookingAround.setVisibility(View.GONE);
    }


    private void initListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 500 ms before reloading; finishRefresh in the callback then ends the
                // animation that the pull started.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHotelTitle();
                    }
                }, 500);
            }
        });

        msv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHotelTitle();
            }
        });


        hotelServiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ButtonUtils.isSlowClickAllowed()) {
                    Bundle bundle = new Bundle();
                    switch (view.getId()) {
                        case R.id.view:
                            bundle.putInt("hotelType", hotelType);
                            // Entry id 108 opens the reservation screen with that id as
                            // hotelTitleId. Any other id, say 42 with name X, opens the detail
                            // screen with roomId "42" and roomTitle "X"; a null name becomes the
                            // string "null".
                            if (hotelServiceAdapter.getData().get(position).getId()==108){
                                bundle.putString("hotelTitleId", hotelServiceAdapter.getData().get(position).getId() + "");
                                openActivity(GuestRestaurantReservationActivity.class, bundle);
                            }else{
                                bundle.putString("roomId", hotelServiceAdapter.getData().get(position).getId() + "");
                                bundle.putString("roomTitle", hotelServiceAdapter.getData().get(position).getLanmu_name() + "");
                                openActivity(GuestRoomOtherDetailActivity.class, bundle);

                            }
                            break;
                    }
                }
            }
        });



    }

    /**
     * The binding class wires this to the ll_left view; it finishes the host activity, which
     * closes this fragment with it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                getActivity().finish();
                break;
        }
    }
}
