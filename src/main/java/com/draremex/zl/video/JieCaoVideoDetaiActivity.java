/*
 * Plays one video with its title, taking the bean and a buffered progress value from the intent
 * that JieCaoVideoActivity sends. All setup happens in initView, while initData and initListener
 * do nothing. Playback is released on pause.
 */
package com.draremex.zl.video;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;

public class JieCaoVideoDetaiActivity extends BaseActivity {
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private VideoJCBean videoJCBean;
    private int progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jiecao_detail;
    }

    @Override
    protected void initView() {
        // The keys must match the list screen's extras; a missing progress extra falls back to 0.
        videoJCBean = (VideoJCBean) getIntent().getSerializableExtra("videobean");
        progress = getIntent().getIntExtra("progress", 0);

        // Without a bean the player stays unconfigured and nothing plays.
        if (videoJCBean != null) {
            videoplayer.setUp(videoJCBean.getVideo(), JZVideoPlayer.SCREEN_WINDOW_NORMAL);
            Glide.with(this).load(videoJCBean.getImg()).into(videoplayer.thumbImageView);
            videoTitle.setText(videoJCBean.getTitle());
            // Sets the main progress bar's buffered mark to the value read from the list row
            // before playback starts.
            videoplayer.progressBar.setSecondaryProgress(progress);
            // Playback starts at once, without waiting for a tap.
            videoplayer.startVideo();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @OnClick({R.id.ll_user, R.id.iv_back})
    public void onViewClicked(View view) {
        // The ids match the two bound in @OnClick, so other views never arrive here.
        switch (view.getId()) {
            case R.id.ll_user:
                showToastShort("用户");
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
