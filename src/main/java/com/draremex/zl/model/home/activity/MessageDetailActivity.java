/*
 * Shows one chat message in detail. initView reads the message id from the intent, styles the red
 * title bar and hides the content area, and initData then asks the server for the message. The
 * request callback closes the progress dialog and checks errcode. It maps the reply into a
 * MessageDetailBean, and only then reveals the scroll view filled with sender name, text, time and
 * a round avatar. The companion view binding routes back-area taps to onViewClicked, which closes
 * the screen.
 */
package com.draremex.zl.model.home.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.bean.MessageDetailBean;
import com.draremex.zl.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MessageDetailActivity extends BaseActivity {
    /**
     * Intent extra key under which callers pass the id of the message to show; the id is sent as
     * the message_id query parameter.
     */
    public static final String MESSAGE_ID = "messageId";

    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    View viewTop;
    ImageView ivAvatar;
    TextView tvName;
    View viewDian;
    TextView tvTime;
    TextView tvContent;
    NestedScrollView scrollview;

    /**
     * Read once in initView; stays null if the starting intent carried no such extra.
     */
    private String messageId;

    private MessageDetailBean messageDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initView() {
        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        rlTitle.setBackgroundResource(R.color.red);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));

        title.setText("消息");

        messageId = getIntent().getStringExtra(MESSAGE_ID);

        // Kept hidden so the screen shows no empty fields until a successful reply fills them in.
        scrollview.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        getMessageDeatail();
    }

    @Override
    protected void initListener() {

    }


    //获取信息详情
    private void getMessageDeatail() {
        // The dialog is only shown or dismissed while the activity is not finishing, and each
        // callback repeats this check.
        if (!MessageDetailActivity.this.isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("message_id", messageId);
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.portal.example/api/memberchat/message_detail", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Dismissed before parsing, so the dialog also closes when the reply is
                    // malformed and the catch block runs.
                    if (!MessageDetailActivity.this.isFinishing()) {
                        customProgressDialogIos.dismiss();
                    }
                    JSONObject jsonObject = new JSONObject(response.trim());
                    // A reply without an integer errcode throws here and ends in the error toast.
                    // A non-zero errcode leaves the content hidden without any message.
                    int errcode = jsonObject.getInt("errcode");
                    if (errcode == 0) {
                        messageDetailBean = GsonUtil.GsonToObject(response, MessageDetailBean.class);
                        if (messageDetailBean != null) {
                            scrollview.setVisibility(View.VISIBLE);

                            // If the data block is absent, these calls throw and the catch block
                            // shows the error toast instead.
                            tvName.setText(messageDetailBean.getData().getF_name());
                            tvContent.setText(messageDetailBean.getData().getT_msg());
                            tvTime.setText(messageDetailBean.getData().getAdd_time());
                            ImageLoaderUtil imageLoaderUtil = new ImageLoaderUtil();
                            imageLoaderUtil.loadCircleImg(MessageDetailActivity.this, new ImageLoaders.Builder()
                                    .placeHolder(R.drawable.default_circle)
                                    .errorHolder(R.drawable.default_circle)
                                    .imgView(ivAvatar)
                                    .url("https://www.portal.example" + messageDetailBean.getData().getHead_img())
                                    .build(), 0, 0);
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.error("数据错误");
                }
            }

            @Override
            public void onFailure(String message) {
                if (!MessageDetailActivity.this.isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String error) {
                if (!MessageDetailActivity.this.isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }


    /**
     * Only the ll_left id, wired by the view binding, is handled, and it closes the screen.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_left) {
            finish();
        }
    }


}
