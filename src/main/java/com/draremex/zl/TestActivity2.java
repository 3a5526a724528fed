/*
 * Demonstration screen that ties assorted custom widgets to simple actions. Switch and checkbox
 * changes are logged, a notice view shows two sample entries, one button launches another app's
 * main activity, and another sets an error on a text field. Nine widget fields are filled by
 * ButterKnife through the generated binding class, while init looks up the action bar and scroll
 * view by hand. The scroll view reports an offset back through onTranslucentChanged, which toggles
 * the action bar title, and the bar's left button closes the screen. A styled text block built
 * with TextToolUtils carries a clickable span that opens TestActivity3.
 */
package com.draremex.zl;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.draremex.basecommon.NoticeBean;
import com.draremex.basecommon.widght.AnimCheckBox;
import com.draremex.basecommon.widght.ButtonBgUi;
import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.basecommon.widght.NoticeView;
import com.draremex.basecommon.widght.SlideSwitch;
import com.draremex.basecommon.widght.TimeButton;
import com.draremex.basecommon.widght.lableview.LableView;
import com.draremex.zl.test.impl.ActionBarClickListener;
import com.draremex.zl.test.widget.TranslucentActionBar;
import com.draremex.zl.test.widget.TranslucentScrollView;
import com.draremex.zl.util.TextToolUtils;
import com.draremex.zl.util.ToastUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class TestActivity2 extends AppCompatActivity implements ActionBarClickListener, TranslucentScrollView.TranslucentChangedListener {

    LableView tvLineDtmTitle;

    ClearEditText etCheckCode;

    TimeButton btnGetCode;


    NoticeView nvNotice;

    AnimCheckBox checkAnim;

    ButtonBgUi btn_open;

    ButtonBgUi btn_two;

    TextView tv_tools;

    EditText et_input;


    private List<NoticeBean> list = new ArrayList<>();
    private Unbinder unbinder;
    private TranslucentActionBar actionBar;
    private View zoomView;
    private TranslucentScrollView translucentScrollView;
    private List<NoticeBean> list2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);
        // Fills the nine widget fields through TestActivity2_ViewBinding, so it has to run after
        // setContentView and before any of those fields is used below.
        unbinder = ButterKnife.bind(this);


        SlideSwitch slideSwitch = (SlideSwitch) findViewById(R.id.slideswitch);

        // Only logs which way the switch moved; no other state of the screen changes.
        slideSwitch.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                KLog.e("ssss" + " 开");
            }

            @Override
            public void close() {
                KLog.e("ssss" + " 关");
            }
        });


        init();

        initView();


        initNotice();


        checkAnim.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(boolean checked) {
                KLog.e("ssss" + "   " + checked);
            }
        });


        btn_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                ComponentName cn = new ComponentName("com.gxg.demo10.mydemo11", "com.gxg.demo10.mydemo11.MainActivity");
                intent.setComponent(cn);

                // isBackgroundRunning is false both when the target process is foreground or
                // visible and when no such process is found; in those cases the intent also gets
                // the launcher action and category, while a backgrounded or locked case uses the
                // bare component alone.
                if (!isBackgroundRunning()) {
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                }


                // NEW_TASK starts the target in its own task rather than on top of this one, and
                // RESET_TASK_IF_NEEDED has an existing task of that app brought forward in the
                // state a launcher start would give.
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                );


                intent.putExtra("data", "跳转demo11");
                // If the other app is not installed, the start fails with
                // ActivityNotFoundException, which is only logged, so the tap has no visible
                // effect.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    KLog.e("ssss" + "   " + e.getMessage());
                }
            }
        });


        btn_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_input.setError("请输入用户名");
            }
        });


        // LinkMovementMethod is what routes taps on the text to the ClickableSpan below; without
        // it the span would not react.
        tv_tools.setMovementMethod(LinkMovementMethod.getInstance());
        TextToolUtils.getBuilder("")
                .setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("总共需付¥")
                .setForegroundColor(ContextCompat.getColor(this, R.color.textColor))
                .append("188.00")
                .setForegroundColor(ContextCompat.getColor(this, R.color.tv_price_color))
                .append("元\n")
                .setForegroundColor(ContextCompat.getColor(this, R.color.textColor))
                .append("这是")
                .append("点击事件\n")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ToastUtils.success("这是点击事件");
                        startActivity(new Intent(TestActivity2.this, TestActivity3.class));
                        // Replaces the default transition with the zoon_in enter animation and no
                        // exit animation for this screen.
                        TestActivity2.this.overridePendingTransition(R.anim.zoon_in, 0);
                    }
                })
                .append("这是")
                .append("删除线")
                .setStrikethrough()
                .append("下划线\n")
                .setUnderline()
                .append("二倍字体\n")
                .setProportion(2.0f)
                .append("这是粗体")
                .setBold()
                .append("斜体")
                .setItalic()
                .append("粗斜体\n")
                .setBoldItalic()
                .into(tv_tools);

    }


    /**
     * @return 目标应用进程在后台或屏幕处于锁定状态时返回 true
     */
    private boolean isBackgroundRunning() {
        String processName = "com.gxg.demo10.mydemo11";
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            // startsWith also matches the app's extra processes whose names extend the package
            // name, and the first match in the list decides the result; the keyguard is only
            // checked once a match is found.
            if (processInfo.processName.startsWith(processName)) {
                // Any importance other than foreground or visible, such as a service or cached
                // process, counts as background.
                boolean isBackground = processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                boolean isLockedState = km.inKeyguardRestrictedInputMode();
                return isBackground || isLockedState;
            }
        }
        // Reached when no process matches, i.e. the app is not running, which makes the caller add
        // the launcher action and category.
        return false;
    }


    private void initNotice() {


        // Two sample entries, titled with indices 0 and 1, are appended to the field list; the
        // list is never cleared, so a second call would hand duplicates to the notice view.
        for (int i = 0; i < 2; i++) {
            NoticeBean noticeBean = new NoticeBean();
            noticeBean.setImg("http://img3.imgtn.bdimg.com/it/u=1908104237,1097937100&fm=27&gp=0.jpg");
            noticeBean.setTitle("标题" + i);
            noticeBean.setContent("内容" + i);
            list.add(noticeBean);
        }

        nvNotice.addNotice(list);
        nvNotice.setOnNoticeClickListener(new NoticeView.OnNoticeClickListener() {

            @Override
            public void onNoticeClick(int position, NoticeBean bean) {
                ToastUtils.success(bean.getTitle() + "   " + position);
            }
        });

    }

    private void initView() {
        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnGetCode.enableStarted(true);
            }
        });
    }

    private void init() {


        actionBar = (TranslucentActionBar) findViewById(R.id.actionbar);
        actionBar.setData("个人中心", R.drawable.back_hui, null, 0, null, this);
        actionBar.setNeedTranslucent();
        // Passes the platform status bar height in pixels, or 0 when the platform defines none, as
        // worked out by getStatusBarHeight.
        actionBar.setStatusBarHeight(getStatusBarHeight());

        translucentScrollView = (TranslucentScrollView) findViewById(R.id.pullzoom_scrollview);
        // actionBar is assigned above before this activity is registered as the scroll listener,
        // so onTranslucentChanged never finds it null.
        translucentScrollView.setTranslucentChangedListener(this);
        translucentScrollView.setTransView(actionBar);
        translucentScrollView.setTransColor(this.getResources().getColor(R.color.orange_dft));
        zoomView = findViewById(R.id.lay_header);
        translucentScrollView.setPullZoomView(zoomView);
    }


    @Override
    public void onLeftClick() {
        // Reached from the action bar's left button, since init passes this activity to setData as
        // its ActionBarClickListener.
        finish();
    }


    @Override
    public void onTranslucentChanged(int translucentY) {
        // The title appears only once the reported offset exceeds 48: at 49 it is shown, at 48 or
        // below it is hidden again.
        actionBar.tvTitle.setVisibility(translucentY > 48 ? View.VISIBLE : View.GONE);
    }



    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the framework has no status_bar_height dimension, so the
        // check leaves the result at 0 instead of looking up an invalid id.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onRightClick() {

    }
}
