/*
 * Shows message list rows with a circular avatar, sender name, time, message text and an unread
 * dot. A top spacer appears on the first row only. The avatar URL is built from the backend host
 * and head_img, and a slash is added when head_img lacks one. The default_circle drawable serves
 * as both placeholder and error image.
 */
package com.draremex.zl.model.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.MessageListBean;

import java.util.List;

/**
 * 消息适配器
 */
public class MessageAdapter extends BaseQuickAdapter<MessageListBean.DataBean, BaseViewHolder> {
    public MessageAdapter(List<MessageListBean.DataBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean item) {

        View top = helper.getView(R.id.view_top);
        ImageView imgAvatar = helper.getView(R.id.iv_avatar);
        // Two forms of path give the same single-slash URL. "/a.png" is appended directly, while
        // "a.png" gets a "/" inserted first. head_img must be non-null because startsWith is
        // called on it.
        if (item.getHead_img().startsWith("/")){
            ImageLoaderUtil util = new ImageLoaderUtil();
            util.loadCircleImg(mContext, new ImageLoaders.Builder()
                            .imgView(imgAvatar)
                            .url("https://www.backend.example" + item.getHead_img())
                            .placeHolder(R.drawable.default_circle)
                            .errorHolder(R.drawable.default_circle)
                            .build()
                    , 0, 0);
        }else {
            ImageLoaderUtil util = new ImageLoaderUtil();
            util.loadCircleImg(mContext, new ImageLoaders.Builder()
                            .imgView(imgAvatar)
                            .url("https://www.backend.example/" + item.getHead_img())
                            .placeHolder(R.drawable.default_circle)
                            .errorHolder(R.drawable.default_circle)
                            .build()
                    , 0, 0);
        }

        // Only the first position shows the top spacer. Other rows hide it explicitly because
        // views are recycled.
        if (helper.getAdapterPosition() == 0) {
            top.setVisibility(View.VISIBLE);
        } else {
            top.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.getF_name());
        helper.setText(R.id.tv_time, item.getAdd_time());
        helper.setText(R.id.tv_content, item.getT_msg());

        // An r_state of 1 hides the dot. Any other value, including 0, shows it.
        if (item.getR_state() == 1) {
            helper.setVisible(R.id.view_dian, false);
        } else {
            helper.setVisible(R.id.view_dian, true);
        }
    }
}
