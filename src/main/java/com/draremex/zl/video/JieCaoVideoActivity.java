/*
 * Shows a list of ten videos, each row with an inline player, and opens JieCaoVideoDetaiActivity
 * for a chosen row. initView builds the adapter, initData fills it from the VideoConstant arrays,
 * and initListener wires the clicks, so initView must run first. A content tap passes the row's
 * bean and its player's buffered progress to the detail screen. Playback stops when the screen
 * pauses, when the list is refreshed, or when the row with the playing video leaves the window.
 */
package com.draremex.zl.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JieCaoVideoActivity extends BaseActivity {
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.title)
    TextView tvTitle;

    private JieCaoVideoAdapter adapter;
    private int progress;


    /**
     * Rows built in initData and handed to the adapter.
     */
    private List<VideoJCBean> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jiecaovideo;
    }

    @Override
    protected void initView() {
        // Starts empty; initData supplies the rows.
        adapter = new JieCaoVideoAdapter(new ArrayList<>());
        rvVideo.setLayoutManager(new LinearLayoutManager(this));
        rvVideo.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Reads entries 0 to 9 of row 0 in each array, so each of those rows must hold at least
        // ten entries or this throws.
        for (int i = 0; i < 10; i++) {
            VideoJCBean videoJCBean=new VideoJCBean();
            videoJCBean.setImg(VideoConstant.videoThumbs[0][i]);
            videoJCBean.setTitle(VideoConstant.videoTitles[0][i]);
            videoJCBean.setVideo(VideoConstant.videoUrls[0][i]);
            list.add(videoJCBean);
        }
        Log.e("sss","initData: "+list.toString());
        adapter.setNewData(list);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each id here must be registered in the adapter's convert, or its taps never
                // arrive.
                switch (view.getId()){
                    case R.id.ll_user:
                        showToastShort("用户");
                        break;
                    case R.id.ll_guanzhu:
                        ((VideoJCBean) adapter.getData().get(position)).setIsguanzhu(!((VideoJCBean) adapter.getData().get(position)).isguanzhu());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_pinglun:
                        showToastShort("评论");
                        break;
                    case R.id.iv_more:
                        showToastShort("更多");
                        break;
                    case R.id.tv_content:
                        JZVideoPlayerStandard view1 = null;
                        try {
                            // The lookup can yield null or throw; an exception sets progress to 0
                            // rather than ending the click.
                            view1 = (JZVideoPlayerStandard) adapter.getViewByPosition(rvVideo, position, R.id.videoplayer);
                            if (view1!=null){
                                progress = view1.bottomProgressBar.getSecondaryProgress();
                            }
                        } catch (Exception e) {
                            progress=0;
                        }
                        Log.e("sss  ", "onItemChildClick:    "+progress );
                        // The extras keys must match those read in
                        // JieCaoVideoDetaiActivity.initView, and the cast requires VideoJCBean to
                        // be Serializable.
                        Intent intent=new Intent(JieCaoVideoActivity.this,JieCaoVideoDetaiActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("videobean",(Serializable)adapter.getData().get(position));
                        bundle.putInt("progress",progress);

                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Clears the row's buffered mark after it has been handed to the detail
                        // screen.
                        if (view1 != null) {
                            view1.bottomProgressBar.setSecondaryProgress(0);
                        }
                        break;


                }
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Nothing is reloaded: after 1000 ms this only stops playback and ends the refresh
                // animation.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JZVideoPlayer.releaseAllVideos();
                        refresh.finishRefresh();
                    }
                }, 1000);
            }
        });
        rvVideo.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only a row whose player holds the source now playing triggers the release, so
                // scrolling other rows away leaves playback running.
                JZVideoPlayer jzVideoPlayer = view.findViewById(R.id.videoplayer);
                if (jzVideoPlayer != null && JZUtils.dataSourceObjectsContainsUri(jzVideoPlayer.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer.releaseAllVideos();
                }
            }
        });

    }


    @Override
    public void onBackPressed() {
        // When the player consumes the back press, such as when leaving full screen, the activity
        // stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Also runs when the detail screen opens on top, so list playback stops before it starts.
        JZVideoPlayer.releaseAllVideos();
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }
}
