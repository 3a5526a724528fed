/*
 * Shows a checkable list of travellers, lets the user add, view or edit, tick and delete entries,
 * and returns the whole list to the caller. initData reads the list as JSON from an ACache store
 * and fills the adapter. Every add, replace or delete writes the full list back under the same
 * key, and commit writes it once more. Adding and editing both open AddTravelerActivity with
 * ADD_TRAVELER, and onActivityResult appends or replaces depending on the returned position.
 * initListener needs the adapter made in initData, and initData needs the cache opened in
 * initView, so they must run in that order.
 */
package com.draremex.zl.model.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.utils.ACache;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.widght.ButtonBgUi;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.model.home.adapter.TravelerChooseAdapter;
import com.draremex.zl.model.home.bean.TravelerBean;
import com.draremex.zl.widght.CustomDialog;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 出行人列表
 */
public class TravelerChooseActivity extends BaseActivity {

    /**
     * Extra key under which the committed list is returned to the caller.
     */
    public static final String TRAVELERLISTBEAN = "traveler_list_bean";
    /**
     * Request code shared by add and edit; onActivityResult tells the two apart by the returned
     * position.
     */
    public static final int ADD_TRAVELER = 10002;

    /**
     * View fields are assigned by TravelerChooseActivity_ViewBinding.
     */
    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    ButtonBgUi btnAddTraveler;
    RecyclerView rvTravelers;
    TextView tvChooseNum;
    ButtonBgUi btnCommit;

    private TravelerChooseAdapter chooseAdapter;

    private List<TravelerBean> travelerList;
    /**
     * Store opened under the name travelContactsName; the list itself is saved inside it under the
     * key travelContactsCacge.
     */
    private ACache aCache;
    private CustomDialog customDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_traveler_chooes;
    }

    @Override
    protected void initView() {
        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.red);
        setStatusBar(ContextCompat.getColor(this, R.color.red));

        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("选择出行人");

        aCache = ACache.get(this, "travelContactsName");
        customDialog = new CustomDialog(this);
    }

    @Override
    protected void initData() {
        // Starts with an empty list, so the click handlers and the count always have an adapter
        // even when nothing is cached.
        chooseAdapter = new TravelerChooseAdapter(new ArrayList<TravelerBean>());
        rvTravelers.setLayoutManager(new LinearLayoutManager(this));
        rvTravelers.setAdapter(chooseAdapter);

        //获取缓存
        try {
            // Reads the JSON array written by the save paths below; an absent or empty value
            // leaves the list empty.
            String cacheTravelerStr = aCache.getAsString("travelContactsCacge");
            if (!TextUtils.isEmpty(cacheTravelerStr)) {
                KLog.e("sss  取   " + cacheTravelerStr);
                // A parse error falls into the catch and an empty parsed list is skipped; either
                // way the list stays empty.
                List<TravelerBean> travelerBeanList = GsonUtil.getObjectList(cacheTravelerStr, TravelerBean.class);
                if (travelerBeanList != null && travelerBeanList.size() > 0) {
                    chooseAdapter.setNewData(travelerBeanList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when nothing loaded, so the label shows 0/0.
        setSelectNums();
    }


    @Override
    protected void initListener() {
        chooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //展示出行人信息
                Intent addIntent = new Intent(TravelerChooseActivity.this, AddTravelerActivity.class);
                Bundle bundleAdd = new Bundle();
                // onActivityResult replaces the entry at a returned position, while a missing
                // position means append.
                bundleAdd.putInt("position", position);
                bundleAdd.putSerializable("traveler", chooseAdapter.getData().get(position));
                addIntent.putExtras(bundleAdd);
                startActivityForResult(addIntent, ADD_TRAVELER);
            }
        });

        chooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_choose) {
                    // Flips the tapped row's select flag in place; the change is not cached until
                    // a later add, delete or commit.
                    chooseAdapter.getData().get(position).setSelect(!chooseAdapter.getData().get(position).isSelect());
                    chooseAdapter.notifyDataSetChanged();

                    setSelectNums();

                }
            }
        });
        chooseAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // The position is captured at the long press and used only when the dialog is
                // confirmed.
                customDialog.saveTip(TravelerChooseActivity.this, "确定要删除此出行人吗？", "", new CustomDialog.PositiveOnClick() {
                    @Override
                    public void onPositiveClick() {
                        chooseAdapter.remove(position);
                        chooseAdapter.notifyDataSetChanged();
                        setSelectNums();

                        try {
                            // Saves the whole remaining list so the deletion persists when the
                            // screen is opened again.
                            aCache.put("travelContactsCacge", GsonUtil.GsonToString(chooseAdapter.getData()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Returning true consumes the long press so the plain item click does not also
                // fire.
                return true;
            }
        });
    }


    //设置已选人和总的出行人数字
    public void setSelectNums() {
        // Counts the flagged entries and shows them over the total: for example, three travellers
        // with two ticked give "已选 2/3 人". A null adapter or an empty list shows 0/0.
        if (chooseAdapter != null && chooseAdapter.getData().size() > 0) {
            int selectNums = 0;
            for (TravelerBean travelerBean : chooseAdapter.getData()) {
                if (travelerBean.isSelect()) {
                    selectNums++;
                }
            }
            tvChooseNum.setText("已选 " + selectNums + "/" + chooseAdapter.getData().size() + " 人");
        } else {
            tvChooseNum.setText("已选 0/0 人");
        }
    }


    /**
     * Handles the three clicks wired in the ViewBinding by view id; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.btn_add_traveler:
                //添加
                Intent addIntent = new Intent(this, AddTravelerActivity.class);
                // An empty bundle carries no position, so the returned traveller is appended.
                addIntent.putExtras(new Bundle());
                startActivityForResult(addIntent, ADD_TRAVELER);
                break;
            case R.id.btn_commit:

                //缓存
                try {
                    // Commit also saves the list, which stores any selection changes not written
                    // yet.
                    aCache.put("travelContactsCacge", GsonUtil.GsonToString(chooseAdapter.getData()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //确定
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Sends the adapter's whole list, selected and unselected entries alike, each
                // still carrying its select flag.
                bundle.putSerializable(TRAVELERLISTBEAN, (Serializable) chooseAdapter.getData());
                intent.putExtras(bundle);
                // Result code 500 is used instead of RESULT_OK, so the caller has to check for
                // this value.
                setResult(500, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data came back.
        if (requestCode == ADD_TRAVELER && data != null) {
            TravelerBean bean = (TravelerBean) data.getSerializableExtra("traveler");
            // -1 marks an add; any other value is used as an index into the current list.
            int position = data.getIntExtra("position", -1);
            if (bean != null) {
                if (position == -1) {
                    ArrayList<TravelerBean> travelers = new ArrayList<>();
                    travelers.add(bean);
                    chooseAdapter.addData(travelers);
                } else {
                    // Replaces the edited entry in place, keeping the list order.
                    chooseAdapter.getData().set(position, bean);
                }
                chooseAdapter.notifyDataSetChanged();
                setSelectNums();

                try {
                    aCache.put("travelContactsCacge", GsonUtil.GsonToString(chooseAdapter.getData()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
