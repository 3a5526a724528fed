/*
 * Shows one hotel section's list of service entries, loaded from a server by the id passed in
 * through newInstance, and opens a different screen for each tapped entry. setupViews reads the
 * arguments, styles the title bar, then calls initView, initData and initListener in that order.
 * initData builds the adapter and starts the first fetch, and initListener hooks retry,
 * pull-to-refresh and item taps onto that adapter. getHotelTitle is the one loader: the first
 * call, retries and refreshes all go through it. Its callbacks share the isFirst flag, which
 * controls the loading dialog, and they end the refresh animation.
 */
package com.draremex.zl.model.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.activity.GuestChineseRestaurantActivity;
import com.draremex.zl.model.home.activity.GuestRoomBookingActivity;
import com.draremex.zl.model.home.activity.GuestRoomMapActivity;
import com.draremex.zl.model.home.activity.GuestRoomOtherDetailActivity;
import com.draremex.zl.model.home.activity.GuestRoomRecruitmentActivity;
import com.draremex.zl.model.home.activity.GuestRoomServiceActivity;
import com.draremex.zl.model.home.activity.GuestRoomTypeListActivity;
import com.draremex.zl.model.home.activity.HotelTravelActivity;
import com.draremex.zl.model.home.adapter.HotelServiceAdapter;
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

public class GuestRoomServiceFragment extends BaseFragment {

    /**
     * Set from the host activity's local class name in setupViews and passed as the tag of every
     * request made by getHotelTitle.
     */
    private String TAG;


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_line_title)
    View viewLineTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msv)
    MultipleStatusView msv;

    private String hotelTitle;
    private String hotelTitleId;
    /**
     * Read with a default of 1 when the argument is absent; it picks which screen a tapped entry
     * opens.
     */
    private int hotelType;
    private HotelServiceAdapter hotelServiceAdapter;
    /**
     * The loading dialog is shown only while this is true; whichever callback arrives first
     * dismisses the dialog and clears the flag, so retries and refreshes load without it.
     */
    private boolean isFirst = true;
    private HotelTitleBean hotelTitleBean;
    private Runnable runnable;

    /**
     * Packs the three values into the arguments Bundle under the same keys setupViews reads back,
     * so they survive the fragment being recreated.
     */
    public static GuestRoomServiceFragment newInstance(String hotelTitleId, int hotelType, String hotelTitle) {


        Bundle bundle = new Bundle();
        bundle.putString("hotelTitleId", hotelTitleId);
        bundle.putString("hotelTitle", hotelTitle);
        bundle.putInt("hotelType", hotelType);
        GuestRoomServiceFragment fragment = new GuestRoomServiceFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_refresh_rv;
    }

    @Override
    public void setupViews(View view) {
        // The arguments must be read before initData runs, because getHotelTitle sends
        // hotelTitleId as its "id" parameter.
        TAG = getActivity().getLocalClassName();
        hotelTitleId = getArguments().getString("hotelTitleId");
        hotelType = getArguments().getInt("hotelType", 1);
        hotelTitle = getArguments().getString("hotelTitle");


        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.hotel_toolbar);
        back.setImageResource(R.drawable.back_yellow);
        title.setTextColor(ContextCompat.getColor(getActivity(), R.color.hotel_button));

        KLog.e("sss   " + hotelTitle);
        if (!TextUtils.isEmpty(hotelTitle)) {
            title.setText(hotelTitle);
        }


        // Subtract the title bar height from the shared pager height once it is laid out
        runnable = new Runnable() {
            @Override
            public void run() {
                // Worked example: with vpHeight 1000 and a title bar 120 pixels high, this leaves
                // 880 and the next line makes it 881.
                GuestRoomServiceActivity.vpHeight -= GuestRoomServiceFragment.this.rlTitle.getHeight();
                GuestRoomServiceActivity.vpHeight++;
            }
        };
        // Posting defers the work until after layout, when getHeight returns the measured height
        // instead of 0.
        rlTitle.post(runnable);

        // initListener must run after initData, because it attaches the item-click listener to the
        // adapter that initData creates.
        initView();
        initData();
        initListener();

    }

    @Override
    public void onDestroyView() {
        // Drops the posted runnable if it has not run yet, so the shared height is not changed for
        // a view that is being torn down; the null check covers bindings that were already
        // cleared.
        if (null != rlTitle) rlTitle.removeCallbacks(runnable);
        super.onDestroyView();
    }

    private void initView() {
        if (refresh != null) {

            // Only pull-to-refresh is used; loading more is switched off, since the endpoint is
            // fetched as a single list.
            refresh.setEnableLoadmore(false);
            refresh.setEnableAutoLoadmore(false);
            refresh.setEnableOverScrollBounce(false);
        }
    }


    private void initData() {

        // The adapter starts with an empty list, and a successful response swaps in the server
        // data via setNewData.
        hotelServiceAdapter = new HotelServiceAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(hotelServiceAdapter);

        // When offline, only a toast is shown and no request is sent, so the list stays empty
        // until the user pulls to refresh or taps retry.
        if (!AppUtil.isConnNet()) {
            ToastUtils.error("网络断开");
        } else {
            getHotelTitle();
        }
    }

    /**
     * 获取数据
     */
    private void getHotelTitle() {
        // This inner if has no braces and belongs to the outer check, so the dialog is shown only
        // on the first load and only while the activity is alive and not finishing.
        if (null != getActivity() && !getActivity().isFinishing())
            if (isFirst) customProgressDialogIos.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", hotelTitleId);
        // GET request with the single parameter id = hotelTitleId; exactly one of the three
        // callbacks below handles the result.
        HttpHelper.getInstance().requestGet(TAG, "https://www.hotel-portal.example/api/hotel_title", map, new HttpHelper.HttpCallBack() {

            @Override
            public void onSuccess(String data) {
                if (null != getActivity() && !getActivity().isFinishing())
                    if (isFirst) {
                        customProgressDialogIos.dismiss();
                        isFirst = false;
                    }
                // The status view switches to content before the body is parsed, so a server error
                // or an empty list appears through the adapter's empty view, not through the
                // status view's empty state.
                if (null != msv) {
                    msv.showContent();
                    msv.setVisibility(View.VISIBLE);
                }

                if (null != refresh) {
                    if (refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }

                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    // errcode 0 with at least one entry fills the list. errcode 0 with no entries
                    // shows the empty view. Any other errcode shows the empty view and also toasts
                    // the server's message.
                    if (errcode == 0) {
                        hotelTitleBean = GsonUtil.GsonToObject(data, HotelTitleBean.class);
                        if (null != hotelTitleBean && hotelTitleBean.getData().size() > 0) {
                            hotelServiceAdapter.setNewData(hotelTitleBean.getData());
                        } else {
                            setEmptyData();
                        }

                    } else {
                        setEmptyData();
                        showToastShort(message);
                    }

                } catch (Exception e) {
                    // Any exception while parsing or binding lands here, including a missing
                    // errcode or message field, and the result is shown as an empty list.
                    setEmptyData();

                }
            }

            @Override
            public void onFailure(String errString) {
                // A failed request uses the status view's empty state, not the adapter's empty
                // view; from there a retry click calls getHotelTitle again.
                if (null != getActivity() && !getActivity().isFinishing())
                    if (isFirst) {
                        customProgressDialogIos.dismiss();
                        isFirst = false;
                    }
                if (null != refresh && refresh.isRefreshing()) refresh.finishRefresh();
                if (null != msv) msv.showEmpty();
            }

            @Override
            public void onError(String errString) {
                // Handled the same way as onFailure.
                if (null != getActivity() && !getActivity().isFinishing())
                    if (isFirst) {
                        customProgressDialogIos.dismiss();
                        isFirst = false;
                    }
                if (null != refresh && refresh.isRefreshing()) refresh.finishRefresh();
                if (null != msv) msv.showEmpty();
            }
        });
    }

    /**
     * Installs the adapter's empty view, sets its title and content text, and hides
     * btnLookingAround.
     */
    private void setEmptyData() {
        hotelServiceAdapter.setEmptyView(getEmptyView());
        tvEmptyTitle.setText("没有找到数据");
        tvEmptyContent.setText("去其他地方看看吧");
        btnLookingAround.setVisibility(View.GONE);
    }

    /**
     * 设置监听
     */
    private void initListener() {
        // A retry makes the same request again; isFirst is already false by then, so no dialog
        // appears.
        msv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHotelTitle();
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The fetch is delayed 500 ms after the pull. The refresh indicator keeps spinning
                // until a callback in getHotelTitle calls finishRefresh.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHotelTitle();
                    }
                }, 500);
            }
        });

        hotelServiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps rejected by ButtonUtils.isSlowClickAllowed are ignored, which prevents
                // opening the same screen twice.
                if (ButtonUtils.isSlowClickAllowed()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("hotelType", hotelType);
                    // Only taps on the child view with id R.id.view open a screen; other child
                    // views in the row do nothing here.
                    if (view.getId() == R.id.view) {

                        // Each branch puts the tapped entry's id and lanmu_name into the Bundle
                        // under the keys its target screen reads. For example, with hotelType 1
                        // and an entry with id 90, GuestRoomTypeListActivity opens with
                        // hotelTitleId "90". A hotelType with no case here, such as 6, opens
                        // nothing.
                        switch (hotelType) {
                            case 1:
                                // Entry id 84 opens GuestRoomBookingActivity with only hotelType
                                // in the Bundle.
                                if (hotelServiceAdapter.getData().get(position).getId() == 84) {
                                    openActivity(GuestRoomBookingActivity.class, bundle);
                                } else {
                                    bundle.putString("hotelTitleId", "" + hotelServiceAdapter.getData().get(position).getId());
                                    bundle.putString("hotelTitle", hotelServiceAdapter.getData().get(position).getLanmu_name());
                                    openActivity(GuestRoomTypeListActivity.class, bundle);
                                }

                                break;
                            case 2:
                                // Entry id 104 opens GuestChineseRestaurantActivity; any other
                                // entry opens GuestRoomOtherDetailActivity with roomId and
                                // roomTitle.
                                if (hotelServiceAdapter.getData().get(position).getId() == 104) {
                                    bundle.putString("hotelTitleId", "" + hotelServiceAdapter.getData().get(position).getId());
                                    bundle.putString("hotelTitle", hotelServiceAdapter.getData().get(position).getLanmu_name());
                                    openActivity(GuestChineseRestaurantActivity.class, bundle);
                                } else {
                                    bundle.putString("roomId", "" + hotelServiceAdapter.getData().get(position).getId());
                                    bundle.putString("roomTitle", "" + hotelServiceAdapter.getData().get(position).getLanmu_name());
                                    openActivity(GuestRoomOtherDetailActivity.class, bundle);
                                }
                                break;
                            case 3:
                                bundle.putString("roomId", "" + hotelServiceAdapter.getData().get(position).getId());
                                bundle.putString("roomTitle", "" + hotelServiceAdapter.getData().get(position).getLanmu_name());
                                openActivity(GuestRoomOtherDetailActivity.class, bundle);
                                break;
                            case 4:
                                // In this case parent_id is this fragment's own hotelTitleId,
                                // while TYPE_ID is the tapped entry's id.
                                bundle.putString("parent_id", hotelTitleId);
                                bundle.putString("parentTitle", hotelServiceAdapter.getData().get(position).getLanmu_name());
                                bundle.putString("TYPE_ID", hotelServiceAdapter.getData().get(position).getId() + "");
                                openActivity(HotelTravelActivity.class, bundle);
                                break;
                            case 5:
                                bundle.putString("hotelTitleId", hotelServiceAdapter.getData().get(position).getId() + "");
                                bundle.putString("hotelTitle", hotelServiceAdapter.getData().get(position).getLanmu_name() + "");
                                // Id 121 opens the map with no extras. Id 122 opens
                                // HotelTravelActivity with the entry's own id as both parent_id
                                // and TYPE_ID. Id 123 opens recruitment. Any other id in this case
                                // opens nothing.
                                if (hotelServiceAdapter.getData().get(position).getId() == 121) {
                                    openActivity(GuestRoomMapActivity.class);
                                } else if (hotelServiceAdapter.getData().get(position).getId() == 122) {
                                    bundle.putString("parent_id", hotelServiceAdapter.getData().get(position).getId() + "");
                                    bundle.putString("parentTitle", hotelServiceAdapter.getData().get(position).getLanmu_name());
                                    bundle.putString("TYPE_ID", hotelServiceAdapter.getData().get(position).getId() + "");
                                    openActivity(HotelTravelActivity.class, bundle);
                                } else if (hotelServiceAdapter.getData().get(position).getId() == 123) {
                                    openActivity(GuestRoomRecruitmentActivity.class, bundle);
                                }
                                break;
                            case 7:
                                // Same extras as case 4: parent_id is this fragment's hotelTitleId
                                // and TYPE_ID is the entry id.
                                bundle.putString("parent_id", hotelTitleId);
                                bundle.putString("parentTitle", hotelServiceAdapter.getData().get(position).getLanmu_name());
                                bundle.putString("TYPE_ID", hotelServiceAdapter.getData().get(position).getId() + "");
                                openActivity(HotelTravelActivity.class, bundle);
                                break;
                        }

                    }

                }
            }
        });
    }

    /**
     * The left area of the title bar closes the host activity, not just this fragment.
     */
    @OnClick({R.id.ll_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                getActivity().finish();
                break;
        }
    }
}
