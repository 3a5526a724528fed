/*
 * Shows a hotel section's column tabs across the top and the article list of the selected column
 * below. setupViews reads the parent id, type id and title from the arguments, builds both
 * adapters, wires the listeners and calls getTitleList. On success, getTitleList selects the tab
 * whose id matches the incoming type id, or else the first tab, and then calls getList, which
 * fills the list or shows an empty view. typeId is shared state: tab clicks and the tab request
 * overwrite it, and pull-to-refresh reloads whatever it holds. Tapping an item or its reservation
 * button opens the room detail screen.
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
import com.draremex.zl.model.home.activity.GuestRoomOtherDetailActivity;
import com.draremex.zl.model.home.adapter.HotelTravelListAdapter;
import com.draremex.zl.model.home.adapter.HotelTravelTabAdapter;
import com.draremex.zl.model.home.bean.HotelTravelBean;
import com.draremex.zl.model.home.bean.HotelTravelListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 酒店-出行/资讯（栏目tab + 文章列表）
 */
public class HotelTravelFragment extends BaseFragment {
    /**
     * Argument keys; newInstance writes them and setupViews reads them back.
     */
    public static final String PARENT_ID = "parent_id";
    public static final String TYPE_ID = "TYPE_ID";
    public static final String TITLE = "parentTitle";

    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    RecyclerView rvTab;
    MultipleStatusView msv;
    SmartRefreshLayout refresh;
    RecyclerView rv;

    /**
     * Set from the host activity's class name and passed to every request as its tag.
     */
    private String TAG;
    private String parentId;
    /**
     * Starts as the type id from the arguments and is then replaced by the id of the selected tab.
     */
    private String typeId;
    private HotelTravelTabAdapter tabAdapter;
    private HotelTravelListAdapter listAdapter;

    public static HotelTravelFragment newInstance(String parentId, String typeId, String parentTitle, int hotelType) {
        Bundle args = new Bundle();
        args.putString(PARENT_ID, parentId);
        args.putString(TYPE_ID, typeId);
        args.putString(TITLE, parentTitle);
        HotelTravelFragment fragment = new HotelTravelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_hotel_travel;
    }

    @Override
    public void setupViews(View view) {
        back = (ImageView) view.findViewById(R.id.back);
        llLeft = (LinearLayout) view.findViewById(R.id.ll_left);
        title = (TextView) view.findViewById(R.id.title);
        viewLineTitle = view.findViewById(R.id.view_line_title);
        rlTitle = (RelativeLayout) view.findViewById(R.id.rl_title);
        rvTab = (RecyclerView) view.findViewById(R.id.rv_tab);
        msv = (MultipleStatusView) view.findViewById(R.id.msv);
        refresh = (SmartRefreshLayout) view.findViewById(R.id.refresh);
        rv = (RecyclerView) view.findViewById(R.id.rv);

        TAG = getActivity().getLocalClassName();
        parentId = getArguments().getString(PARENT_ID);
        typeId = getArguments().getString(TYPE_ID);
        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.hotel_toolbar);
        back.setImageResource(R.drawable.back_yellow);
        title.setTextColor(ContextCompat.getColor(getActivity(), R.color.hotel_button));
        title.setText(getArguments().getString(TITLE));
        // Only pull-to-refresh is on, with no paging, so a column's whole list arrives in one
        // request.
        refresh.setEnableLoadmore(false);
        refresh.setEnableAutoLoadmore(false);
        refresh.setEnableOverScrollBounce(false);

        // Both adapters start empty and are filled by setNewData when the responses arrive.
        tabAdapter = new HotelTravelTabAdapter(new ArrayList<HotelTravelBean.DataBean.TitleBean>());
        rvTab.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvTab.setAdapter(tabAdapter);
        listAdapter = new HotelTravelListAdapter(new ArrayList<HotelTravelListBean>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(listAdapter);
        initListener();
        getTitleList();
    }

    private void initListener() {
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads after 500 ms; the refresh indicator is stopped inside getList's
                // callbacks by finishRefresh.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getList(typeId);
                    }
                }, 500);
            }
        });
        msv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying reloads the tabs first, which then reload the list.
                getTitleList();
            }
        });
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tabAdapter.setSelectPosition(position);
                // typeId is updated before loading so that a later pull-to-refresh reloads this
                // column and not the old one.
                typeId = tabAdapter.getData().get(position).getId() + "";
                getList(typeId);
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openDetail(position);
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_reservation) {
                    openDetail(position);
                }
            }
        });
    }

    /**
     * 查看详情
     */
    private void openDetail(int position) {
        // Returns early when isClickAllowed refuses the tap, so a fast second tap does not open
        // the detail screen twice.
        if (!ButtonUtils.isClickAllowed()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The position indexes the adapter's current data, which the last successful getList set.
        bundle.putString("roomId", listAdapter.getData().get(position).getId() + "");
        bundle.putString("roomTitle", listAdapter.getData().get(position).getTitle());
        bundle.putInt("hotelType", 7);
        openActivity(GuestRoomOtherDetailActivity.class, bundle);
    }

    /**
     * 获取栏目tab
     */
    private void getTitleList() {
        // The progress dialog is shown or dismissed only while the activity is alive and not
        // finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", parentId);
        HttpHelper.getInstance().requestGet(TAG, "https://www.hotel.example/api/hotel_tetle_list", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0) {
                        msv.showContent();
                        HotelTravelBean hotelTravelBean = GsonUtil.GsonToObject(result, HotelTravelBean.class);
                        List<HotelTravelBean.DataBean.TitleBean> titles = hotelTravelBean.getData().getTitle();
                        // The tab bar is hidden when the column has no sub-tabs.
                        rvTab.setVisibility(titles.size() > 0 ? View.VISIBLE : View.GONE);
                        tabAdapter.setNewData(titles);
                        int select = 0;
                        // Keeps the last match; with none, select stays 0 and the first tab is
                        // used. Example: typeId "12" with tab ids 5, 12 and 9 gives select 1.
                        for (int i = 0; i < titles.size(); i++) {
                            if ((titles.get(i).getId() + "").equals(typeId)) {
                                select = i;
                            }
                        }
                        if (titles.size() > 0) {
                            tabAdapter.setSelectPosition(select);
                            typeId = titles.get(select).getId() + "";
                        }
                        // Runs even when there are no tabs, then using the type id from the
                        // arguments.
                        getList(typeId);
                    } else {
                        showToastShort(message);
                        msv.showError();
                    }
                } catch (Exception e) {
                    // Any parse failure, such as a missing field or null data, shows the error
                    // view with a retry button.
                    msv.showError();
                }
            }

            @Override
            public void onFailure(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                msv.showError();
            }

            @Override
            public void onError(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                msv.showError();
            }
        });
    }

    /**
     * 获取栏目下的文章列表
     *
     * @param id 栏目id
     */
    private void getList(String id) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpHelper.getInstance().requestGet(TAG, "https://www.hotel.example/api/hotel_tetle_content_infos", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                // The refresh indicator is stopped on every outcome, so a failed pull does not
                // leave it spinning.
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0) {
                        // The article list is the "data" field of the response, parsed as an
                        // array.
                        List<HotelTravelListBean> list = GsonUtil.getObjectList(jsonObject.getString("data"), HotelTravelListBean.class);
                        listAdapter.setNewData(list);
                        // A null or empty list still replaces the adapter data and then switches
                        // to the empty view.
                        if (list == null || list.size() == 0) {
                            setEmptyData();
                        }
                    } else {
                        showToastShort(message);
                        setEmptyData();
                    }
                } catch (Exception e) {
                    setEmptyData();
                }
            }

            @Override
            public void onFailure(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                // On failure the previous list stays on screen; only the dialog and the refresh
                // indicator are ended.
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
            }

            @Override
            public void onError(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
            }
        });
    }

    /**
     * Clears the list and shows the empty view with column-specific text, hiding the
     * looking-around button.
     */
    private void setEmptyData() {
        listAdapter.setNewData(new ArrayList<HotelTravelListBean>());
        listAdapter.setEmptyView(getEmptyView());
        tvEmptyTitle.setText("该栏目暂时还没有内容");
        tvEmptyContent.setText("去其他地方看看吧");
        btnLookingAround.setVisibility(View.GONE);
    }
}
