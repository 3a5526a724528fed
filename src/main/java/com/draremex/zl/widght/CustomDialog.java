/*
 * Builds and shows the app's dialogs; each call creates a fresh dialog and passes taps to one of
 * the callback interfaces declared at the end. Most use the support AlertDialog.Builder, while the
 * booking-success and search-type dialogs inflate their own layouts into a plain Dialog and size
 * its window themselves. Methods with an Activity parameter build on it; the others use the
 * constructor's Context, which must be able to host a window. The agreement listener is the only
 * other state. The privacy dialog's handlers read it at tap time, so it can be set before or after
 * showing.
 */
package com.draremex.zl.widght;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.zl.R;
import com.draremex.zl.util.ScreenSizeUtil;
import com.draremex.zl.util.SharedPreferencesUtils;

/** 通用弹框 */
public class CustomDialog {
    /**
     * Used by showServerDialog, showPrivacyDialog, showSearchTypeDialog and showRecruitmentDialog.
     * The privacy dialog also uses it to finish the host and to store the agreement time.
     */
    private Context context;
    /**
     * Read only by the privacy dialog's handlers, each of which checks it for null, so that dialog
     * works without it.
     */
    private OnAgreementClick onAgreementClick;

    public CustomDialog(Context context) {
        this.context = context;
    }

    /** 确认提示框：取消 / 确定 */
    public void saveTip(Activity activity, String msg, String subMsg, final PositiveOnClick positiveOnClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // With a null or empty subMsg, msg is shown as the message with no title; otherwise msg
        // becomes the title and subMsg the body.
        if (TextUtils.isEmpty(subMsg)) {
            builder.setMessage(msg);
        } else {
            builder.setTitle(msg).setMessage(subMsg);
        }
        // The cancel button has a null listener, so it only closes the dialog. positiveOnClick
        // must not be null; it is called only on confirm.
        builder.setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        positiveOnClick.onPositiveClick();
                    }
                })
                .show();
    }

    /** 权限提示框 */
    public void dialogForPermission(Activity activity, String msg, String negativeText, String positiveText,
                                    final NegativeOnClick negativeOnClick, final PositiveOnClick positiveOnClick) {
        // Back and outside taps do not close this dialog, so the user must press one of the two
        // buttons; both callbacks must be non-null.
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        negativeOnClick.onNegativeClick();
                    }
                })
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        positiveOnClick.onPositiveClick();
                    }
                })
                .show();
    }

    /** 退出登录确认 */
    public void baseDialogForIOSLoginOut(Activity activity, PositiveOnClick positiveOnClick) {
        // The empty subMsg makes saveTip show the question as a plain message with no title.
        saveTip(activity, "确定要退出登录吗？", "", positiveOnClick);
    }

    /** 客服：长按二维码复制微信号，点击电话拨号 */
    public void showServerDialog(String companyName, String phone, String qrCodeUrl,
                                 final View.OnLongClickListener onQrLongClick, final View.OnClickListener onPhoneClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_server_dialog, null);
        TextView tvCompany = (TextView) view.findViewById(R.id.tv_server_company);
        ImageView ivQrCode = (ImageView) view.findViewById(R.id.iv_server_qr);
        TextView tvPhone = (TextView) view.findViewById(R.id.tv_server_phone);
        tvCompany.setText(companyName);
        // Listeners later receive this TextView, whose text carries the prefix, so a caller that
        // needs the bare number keeps phone itself.
        tvPhone.setText("客服电话：" + phone);
        // qrCodeUrl is handed to the app's image loader with ivQrCode as the target view.
        new ImageLoaderUtil().loadImage(context, new ImageLoaders.Builder().url(qrCodeUrl).imgView(ivQrCode).build());
        // show() returns the dialog, kept final so that the tap listeners below can dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setNegativeButton("关闭", null)
                .show();
        // Each listener dismisses the dialog before passing the event on. The long-click result is
        // whatever onQrLongClick returns. Both listeners must be non-null.
        ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dialog.dismiss();
                return onQrLongClick.onLongClick(v);
            }
        });
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onPhoneClick.onClick(v);
            }
        });
    }

    /** 首次启动的用户协议与隐私政策，同意后记录，不再弹出 */
    public void showPrivacyDialog() {
        // The message is built in pieces so that each bracketed title gets its own ClickableSpan
        // over exactly its characters.
        SpannableStringBuilder msg = new SpannableStringBuilder("欢迎使用！请您在使用前仔细阅读");
        appendLink(msg, "《服务协议》", new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onAgreementClick != null) {
                    onAgreementClick.onServerClick();
                }
            }
        });
        msg.append("和");
        appendLink(msg, "《隐私政策》", new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onAgreementClick != null) {
                    onAgreementClick.onPirvacyClick();
                }
            }
        });
        msg.append("，同意后开始使用我们的服务。");
        // Back and outside taps are disabled, so only the two buttons close this dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("用户协议与隐私政策")
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining finishes the host only when the context is an Activity;
                        // otherwise the dialog just closes and nothing is stored.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                })
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The agreement is stored as the current time in milliseconds, as a string
                        // under login_time, before the listener runs; nothing in this class reads
                        // it back.
                        SharedPreferencesUtils.put(context, "login_time", String.valueOf(System.currentTimeMillis()));
                        if (onAgreementClick != null) {
                            onAgreementClick.userAgreeClick();
                        }
                    }
                })
                .show();
        // The message TextView can be found only after show(). Without LinkMovementMethod the
        // spans would be drawn but would not react to taps. The null check covers a dialog that
        // has no view with that id.
        TextView tvMessage = (TextView) dialog.findViewById(android.R.id.message);
        if (tvMessage != null) {
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * The span covers exactly the appended range, from the old length to the new one. For the
     * first link, 15 characters precede it and the title has 6, so the span runs from 15 to 21.
     * EXCLUSIVE_EXCLUSIVE keeps text appended later, such as 和, out of the link.
     */
    private static void appendLink(SpannableStringBuilder builder, String text, ClickableSpan span) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Set this before the user taps, so that the privacy dialog's links and agree button report to
     * it.
     */
    public void setOnAgreementClick(OnAgreementClick onAgreementClick) {
        this.onAgreementClick = onAgreementClick;
    }

    /** 预订成功提示：按钮 → onNegativeClick，关闭 → onCancelClick */
    public void baseDialogForNewer(Activity activity, String msg, String btnText, final NegativeOnClick negativeOnClick,
                                   final CancelOnClick cancelOnClick, boolean cancelable) {
        // A plain styled Dialog: the layout supplies its own button and close icon, so there are
        // no AlertDialog buttons.
        final Dialog dialog = new Dialog(activity, R.style.CancleCustomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.no_button_dialog_for_newer, null);
        TextView btnCommit = (TextView) view.findViewById(R.id.btn_commit);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        tvTitle.setText(msg);
        btnCommit.setText(btnText);
        // The close icon calls cancelOnClick and the button calls negativeOnClick, each after
        // dismissing. When cancelable is true, back or an outside tap closes the dialog without
        // calling either.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cancelOnClick.onCancelClick();
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                negativeOnClick.onNegativeClick();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // The window attributes are set after setContentView. The width is 80% of the screen
        // width, truncated to int; for example, 1080 px gives 864 px.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (ScreenSizeUtil.getScreenWidth(activity) * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    /** 搜索类型：0 旅游，1 签证 */
    public void showSearchTypeDialog(final OnSearchTypeClick onSearchTypeClick) {
        // A full-screen transparent window, because both sizes below are MATCH_PARENT; the
        // inflated layout draws the backdrop and the visible panel.
        final Dialog dialog = new Dialog(context, R.style.Transparent);
        View view = LayoutInflater.from(context).inflate(R.layout.search_type_dialog, null);
        ((TextView) view.findViewById(R.id.tv_tips)).setText("搜索类型");
        TextView tvTour = (TextView) view.findViewById(R.id.tv_tour);
        TextView tvVisa = (TextView) view.findViewById(R.id.tv_visa);
        tvTour.setText("旅游");
        tvVisa.setText("签证");
        // Uses cancel() rather than dismiss(). A tap on the cancel text or on the rl_main backdrop
        // closes the dialog without reporting a choice.
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        };
        view.findViewById(R.id.tv_cancel).setOnClickListener(cancel);
        view.findViewById(R.id.rl_main).setOnClickListener(cancel);
        // Even with a null listener this call makes ll_main clickable, so taps on the panel stop
        // there and do not reach rl_main's cancel.
        view.findViewById(R.id.ll_main).setOnClickListener(null);
        // After dismissing, the tour choice reports 0 and the visa choice reports 1.
        tvTour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSearchTypeClick.onSearchType(0);
            }
        });
        tvVisa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSearchTypeClick.onSearchType(1);
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(true);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    /** 招聘岗位详情 */
    public void showRecruitmentDialog(String title, String label, String content) {
        // label and content are joined by a newline into one message; a null value appears as the
        // text null.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(label + "\n" + content)
                .setPositiveButton("知道了", null)
                .show();
    }

    public interface PositiveOnClick {
        void onPositiveClick();
    }

    public interface NegativeOnClick {
        void onNegativeClick();
    }

    public interface CancelOnClick {
        void onCancelClick();
    }

    /**
     * The first two methods come from the two links in the privacy dialog; userAgreeClick fires
     * after the agreement time is stored.
     */
    public interface OnAgreementClick {
        void onServerClick();

        void onPirvacyClick();

        void userAgreeClick();
    }

    public interface OnSearchTypeClick {
        void onSearchType(int type);
    }
}
