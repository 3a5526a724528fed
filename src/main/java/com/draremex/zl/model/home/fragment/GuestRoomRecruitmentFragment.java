/*
 * Shows a hotel recruitment list: a RecyclerView whose adapter carries an image header, the job
 * rows and a contact footer, all filled from one GET request. setupViews reads the arguments that
 * newInstance packed and styles the title bar. It then runs initView, initData and initListener in
 * that order, because initListener attaches to the adapter that initData creates. getResumeList
 * parses the reply, feeds the rows to the adapter and writes the contact lines into footer views,
 * and it falls back to an empty view when the reply reports an error or cannot be parsed.
 * Pull-to-refresh runs the same request again after a short delay.
 */
package com.draremex.zl.model.home.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.activity.VitaWriteActivity;
import com.draremex.zl.model.home.adapter.GuestRoomRecruitmentAdapter;
import com.draremex.zl.model.home.bean.HotelVitaListBean;
import com.draremex.zl.util.AppUtil;
import com.draremex.zl.util.TextToolUtils;
import com.draremex.zl.util.ToastUtils;
import com.draremex.zl.widght.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 酒店人才招聘
 */
public class GuestRoomRecruitmentFragment extends BaseFragment {
    RecyclerView rv;
    SmartRefreshLayout refresh;
    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    MultipleStatusView msv;
    /**
     * Set to the host activity's local class name in setupViews and passed along with each request
     * to HttpHelper.
     */
    private String TAG;
    /**
     * getHeadView reassigns this each time a header is inflated, so it points at the image of the
     * most recently inflated header.
     */
    ImageView banner;//招聘顶部图片
    TextView tvNamePhone;//招聘底部
    TextView tvEmail;//招聘底部
    /**
     * Holds the last reply parsed with errcode 0 and is replaced on each such reply.
     */
    private HotelVitaListBean hotelVitaListBean;
    private GuestRoomRecruitmentAdapter recruitmentAdapter;
    private CustomDialog customDialog;
    private String hotelTitleId;
    private int hotelType;
    private String hotelTitle;
    /**
     * Stays true until a response arrives while the activity is alive, so only the initial load
     * shows the progress dialog and later refreshes do not.
     */
    private boolean isFirst = true;

    /**
     * The three values travel in the argument Bundle, which setupViews reads back.
     */
    public static GuestRoomRecruitmentFragment newInstance(String hotelTitleId, int hotelType,String hotelTitle) {
        Bundle args = new Bundle();
        args.putString("hotelTitleId", hotelTitleId);
        args.putString("hotelTitle", hotelTitle);
        args.putInt("hotelType", hotelType);
        GuestRoomRecruitmentFragment fragment = new GuestRoomRecruitmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupViews(View view) {
        TAG = getActivity().getLocalClassName();
        customDialog = new CustomDialog(getActivity());
        hotelTitleId = getArguments().getString("hotelTitleId");
        // When the key is absent, hotelType falls back to 1.
        hotelType = getArguments().getInt("hotelType", 1);
        hotelTitle = getArguments().getString("hotelTitle");
        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.hotel_toolbar);
        back.setImageResource(R.drawable.back_yellow);
        title.setTextColor(ContextCompat.getColor(getActivity(), R.color.hotel_button));
        KLog.e("sss   " + hotelTitle);
        // A null or empty hotelTitle falls back to the fixed heading.
        if (!TextUtils.isEmpty(hotelTitle)) {
            title.setText(hotelTitle);
        } else {
            title.setText("招贤纳士");
        }
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // Only pull-down refresh stays enabled; load-more and overscroll bounce are off because
        // getResumeList fetches the whole list in one request with no paging parameters.
        if (null != refresh) {
            refresh.setEnableLoadmore(false);
            refresh.setEnableAutoLoadmore(false);
            refresh.setEnableOverScrollBounce(false);
        }
    }


    private void initData() {
        // The adapter starts empty, and the header and footer are attached before the request so
        // that banner, tvNamePhone and tvEmail exist by the time onSuccess writes to them.
        recruitmentAdapter = new GuestRoomRecruitmentAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(recruitmentAdapter);
        recruitmentAdapter.setHeaderView(getHeadView());
        recruitmentAdapter.setFooterView(getFootView());
        // With no connection no request is sent, and the list shows only its header and footer
        // until a pull-to-refresh.
        if (AppUtil.isConnNet()) {
            getResumeList();
        } else {
            ToastUtils.error("网络断开");
        }
    }

    private void getResumeList() {
        if (null != getActivity() && !getActivity().isFinishing() && isFirst) {
            customProgressDialogIos.show();
        }
        // The parameter map is empty, so the request carries no query values.
        HashMap<String, String> map = new HashMap<>();
        HttpHelper.getInstance().requestGet(TAG, "https://www.hotel-portal.example/api/hotel_resume_list", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // All three callbacks dismiss the dialog under the same condition and clear
                // isFirst.
                if (null != getActivity() && !getActivity().isFinishing() && isFirst) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                // msv switches to content before parsing, so on a bad reply the adapter's empty
                // view shows inside the content state.
                if (msv != null) {
                    msv.showContent();
                    msv.setVisibility(View.VISIBLE);
                }
                // Each callback ends a running pull-to-refresh so the spinner does not stay up.
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                try {
                    JSONObject obj = new JSONObject(result);
                    // getInt and getString throw when a key is missing, which lands in the catch
                    // below; an errcode other than 0 clears the list area and toasts the message.
                    final int errcode = obj.getInt("errcode");
                    final String message = obj.getString("message");
                    if (errcode == 0) {
                        hotelVitaListBean = GsonUtil.GsonToObject(result, HotelVitaListBean.class);
                        if (null != hotelVitaListBean) {
                            // An earlier setEmptyData strips the header and footer, so they are
                            // added back here, and inflating them again rebinds banner,
                            // tvNamePhone and tvEmail to the new views.
                            if (recruitmentAdapter.getHeaderLayoutCount() == 0) {
                                recruitmentAdapter.setHeaderView(getHeadView());
                            }
                            if (recruitmentAdapter.getFooterLayoutCount() == 0) {
                                recruitmentAdapter.setFooterView(getFootView());
                            }
                            // With zero rows setNewData is skipped, so rows from an earlier load
                            // stay on screen.
                            if (hotelVitaListBean.getData().getData().size() > 0) {
                                recruitmentAdapter.setNewData(hotelVitaListBean.getData().getData());
                            }

                            // Footer entries are positional: index 0 is the contact name, 1 the
                            // phone and 2 the email. With two entries holding A and B, this check
                            // writes "联系人：A" and the next one overwrites it with "联系人：A   联系电话：B".
                            if (hotelVitaListBean.getData().getFooter().size() > 0) {
                                TextToolUtils.getBuilder("联系人：")
                                        .append(hotelVitaListBean.getData().getFooter().get(0).getValue())
                                        .into(tvNamePhone);
                            }
                            if (hotelVitaListBean.getData().getFooter().size() > 1) {
                                TextToolUtils.getBuilder("联系人：")
                                        .append(hotelVitaListBean.getData().getFooter().get(0).getValue() + "   " + "联系电话：" + hotelVitaListBean.getData().getFooter().get(1).getValue())
                                        .into(tvNamePhone);

                            }
                            if (hotelVitaListBean.getData().getFooter().size() > 2) {
                                // LinkMovementMethod makes clickable spans in tvEmail respond to
                                // taps.
                                tvEmail.setMovementMethod(LinkMovementMethod.getInstance());
                                TextToolUtils.getBuilder("邮箱：")
                                        .append(hotelVitaListBean.getData().getFooter().get(2).getValue())
                                        .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.vise_list_color))
                                        .into(tvEmail);
                            }
                            //宣传图片
                            new ImageLoaderUtil().loadImage(getActivity(), new ImageLoaders.Builder().url("https://www.hotel-portal.example" + hotelVitaListBean.getData().getTitle_img()).imgView(banner).build());
                        } else {
                            // A reply that parses to null gets the same empty view as an error
                            // reply.
                            setEmptyData();
                        }

                    } else {
                        setEmptyData();
                        showToastShort(message);
                    }
                } catch (Exception e) {
                    //数据解析错误
                    setEmptyData();
                }

            }

            @Override
            public void onFailure(String failure) {
                // onFailure and onError act alike: msv shows its empty state and the adapter's
                // contents are left untouched.
                if (null != getActivity() && !getActivity().isFinishing() && isFirst) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                if (null != msv) {
                    msv.showEmpty();
                }
            }

            @Override
            public void onError(String error) {
                if (null != getActivity() && !getActivity().isFinishing() && isFirst) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                if (null != msv) {
                    msv.showEmpty();
                }
            }
        });
    }

    /**
     * Removes the header and footer so that only the empty view fills the list, then sets its two
     * texts and hides the inherited button.
     */
    private void setEmptyData() {
        recruitmentAdapter.removeAllHeaderView();
        recruitmentAdapter.removeAllFooterView();
        recruitmentAdapter.setEmptyView(getEmptyView());
        tvEmptyTitle.setText("没有找到数据");
        tvEmptyContent.setText("去其他地方看看吧");
        btnLookingAround.setVisibility(View.GONE);
    }

    private void initListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refetch starts 500 ms after the pull, and the spinner stays up until a
                // callback calls finishRefresh.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getResumeList();
                    }
                }, 500);
            }
        });

        recruitmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is handled only when ButtonUtils.isSlowClickAllowed returns true.
                if (ButtonUtils.isSlowClickAllowed()) {
                    switch (view.getId()) {
                        case R.id.tv_detail:
                            // The tv_detail button opens a dialog with the row's name as the title
                            // and its content under the requirements label.
                            customDialog.showRecruitmentDialog(recruitmentAdapter.getData().get(position).getRec_name(), "岗位需求：", recruitmentAdapter.getData().get(position).getRec_content());
                            break;
                        case R.id.tv_vita:
                            // The tv_vita button opens VitaWriteActivity; prefixing with an empty
                            // string turns the id and name into Strings before they are put into
                            // the Bundle.
                            Bundle bundle = new Bundle();
                            bundle.putString("rec_id", "" + recruitmentAdapter.getData().get(position).getRec_id());
                            bundle.putString("rec_title", "" + recruitmentAdapter.getData().get(position).getRec_name());
                            openActivity(VitaWriteActivity.class, bundle);
                            break;
                    }
                }
            }
        });
    }

    //头部图片
    public View getHeadView() {
        // Each call inflates a new header without a parent and repoints banner at it, so the image
        // loader targets the header that is currently attached.
        View view = View.inflate(getActivity(), R.layout.head_img, null);
        banner = view.findViewById(R.id.banner_home);
        view.findViewById(R.id.view_height).setVisibility(View.VISIBLE);
        return view;
    }

    //底部信息
    @Override
    public View getFootView() {
        // Each call repoints tvNamePhone and tvEmail at the newly inflated footer, so contact text
        // goes to the footer that is currently attached.
        View view = View.inflate(getActivity(), R.layout.foot_recruitment, null);
        tvNamePhone = view.findViewById(R.id.tv_name_phone);
        tvEmail = view.findViewById(R.id.tv_email);
        return view;
    }


    /**
     * The view binding routes ll_left clicks here, and the only case handled finishes the host
     * activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int setContentView() {
        // BaseFragment receives the layout resource id from this method.
        return R.layout.fragment_recruitment;
    }
}
