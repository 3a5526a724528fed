/*
 * Binds each VideoJCBean to a list row: the thumbnail, the inline player in list mode, the title,
 * the follow label, and the child clicks handled by the activity's OnItemChildClickListener.
 */
package com.draremex.zl.video;

import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.zl.R;

import java.util.List;

public class JieCaoVideoAdapter extends BaseQuickAdapter<VideoJCBean, BaseViewHolder> {
    public JieCaoVideoAdapter(List<VideoJCBean> list) {
        super(R.layout.item_video_jc,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoJCBean item) {
        JZVideoPlayerStandard jzVideoPlayerStandard = helper.getView(R.id.videoplayer);
        Glide.with(mContext).load(item.getImg()).into(jzVideoPlayerStandard.thumbImageView);
        // An empty string is passed as the player's title; the visible title comes from the
        // video_title text.
        jzVideoPlayerStandard.setUp(item.getVideo(), JZVideoPlayer.SCREEN_WINDOW_LIST,
                "");
        helper.setText(R.id.video_title,item.getTitle());
        ImageView ivGuanzhu=helper.getView(R.id.iv_guanzhu);
        TextView tvGuanzhu=helper.getView(R.id.tv_guanzhu);
        // The label follows the bean's flag, so the activity toggles it by changing the bean and
        // refreshing.
        if (item.isguanzhu()) {
           //已关注
            tvGuanzhu.setText("已关注");
        }else {
            tvGuanzhu.setText("关注");
        }

        // Registering these ids is what lets taps on them reach onItemChildClick with the row's
        // position.
        helper.addOnClickListener(R.id.ll_user);
        helper.addOnClickListener(R.id.ll_guanzhu);
        helper.addOnClickListener(R.id.ll_pinglun);
        helper.addOnClickListener(R.id.iv_more);
        helper.addOnClickListener(R.id.tv_content);



    }
}
