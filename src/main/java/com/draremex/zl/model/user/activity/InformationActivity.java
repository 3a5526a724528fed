/*
 * Loads the signed-in member's profile into editable fields, checks the edits and posts them back,
 * and lets the user take or pick a cropped avatar that is uploaded at once. onCreate binds the
 * views, sets input filters, builds the birthday picker, prefetches a token and requests the
 * profile. The token is shared state in tokenBean: the save and avatar uploads both need it, and
 * when it is still null they call getToken with a type code that continues the upload once the
 * token arrives. The photo path runs showSelectDialog, then goPhoto or gopicture (each runs
 * setAllParmeter first), then takeSuccess and showImg, which uploads the image. The sex field is
 * shared between the radio listener and updataInfo.
 */
package com.draremex.zl.model.user.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.basecommon.utils.ActivityManage;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.EmojiFilter;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.StatusBarUtil;
import com.draremex.basecommon.utils.VerifyUtils;
import com.draremex.basecommon.widght.CustomProgressDialogIos;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.basecommon.widght.lableview.LableView;
import com.draremex.zl.R;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.user.bean.TokenBean;
import com.draremex.zl.model.user.bean.UserInfoBean;
import com.draremex.zl.util.Base64Utils;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.ToastUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.socks.library.KLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 修改个人信息
 */
public class InformationActivity extends TakePhotoActivity {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.txt_title)
    TextView title;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.et_username)
    EditText etUsername;
    /**
     * Despite the name, this is an EditText; its trimmed text is checked by checkRegisterMobile on
     * commit and sent as "truename".
     */
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_jobTitle)
    EditText etJobTitle;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.view_line_title)
    View viewLineTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lv_user_name)
    LableView tvUsername;
    @BindView(R.id.lv_sex)
    LableView tvSex;
    @BindView(R.id.rb_secret)
    RadioButton rbSecret;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    /**
     * Holds the birthday as plain text, filled from the server or by the picker in yyyy-MM-dd
     * form, and sent unchanged as "brith".
     */
    @BindView(R.id.tv_birthday_time)
    TextView tvBirthdayTime;
    @BindView(R.id.lv_birthday)
    LableView tvBirthday;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.lv_jobTitle)
    LableView tvJobTitle;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.txt_user_phone)
    TextView txtUserPhone;
    @BindView(R.id.lv_company_name)
    LableView tvCompanyName;
    @BindView(R.id.lv_email)
    LableView tvEmail;
    @BindView(R.id.lv_phone)
    LableView tvPhoneTitle;
    @BindView(R.id.lv_realname)
    LableView Realname;
    /**
     * Returned by ButterKnife.bind and used only in onDestroy to release the bound views.
     */
    private Unbinder unbinder;
    private Dialog mCameraDialog;//调用相机的对话框
    private CustomProgressDialogIos progressDialog;//正在加载
    /**
     * Assigned from getTakePhoto in initView; goPhoto, gopicture and setAllParmeter dereference
     * it, so they depend on initView having run.
     */
    private TakePhoto mPhoto;
    /**
     * Built once in initTimePicker during initData and shown when the birthday text is tapped.
     */
    private TimePickerView pvTime;
    /**
     * Replaced by setAllParmeter before every capture or gallery pick, so each pick writes to a
     * new timestamped file.
     */
    private Uri mImageUri;//大图存储路径
    private int limit = 1;// 图片选择张数的限制
    /**
     * Crop output size in pixels read by getCropOptions, so every avatar is cropped to 200 by 200.
     */
    int height = 200;
    int width = 200;
    /**
     * Set by showImg only when the compressed path ends in .png or .jpeg; any other ending leaves
     * the earlier value.
     */
    private String imageBase64 = null;//头像
    /**
     * Compressed image path from the last single-image pick; updataUserAvatar builds its upload
     * File from it, so it must be set first.
     */
    private String imgAvatarPath = null;//头像
    /**
     * Null until a getToken call gets errcode 0; updataInfo and updataUserAvatar read
     * tokenBean.getData() directly, so their callers check for null and go through getToken(1) or
     * getToken(2) instead.
     */
    private TokenBean tokenBean;
    private UserInfoBean userInfoBean;
    /**
     * Codes follow the server's scheme in getMemberInfo: 1 man, 2 woman, 3 secret. It stays 3
     * until the radio listener changes it.
     */
    private int sex = 3;


    /**
     * The radio listener is attached in initListener after the profile request starts, so the
     * server's sex value reaches the sex field only if the radio button is checked after onCreate
     * has attached the listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Registers with ActivityManage; onDestroy passes this class back to
        // ActivityManage.finishActivity.
        ActivityManage.getAppManager().addActivity(this);
        setContentView(R.layout.activity_information);
        // Created before initData because getMemberInfo shows this dialog right away.
        progressDialog = new CustomProgressDialogIos(this);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    protected void setStatusBar(int color) {
        StatusBarUtil.setColor(this, color);
    }

    /**
     * Maps the checked radio id to the code sent as "sex". For example, tapping rb_woman sets sex
     * to 2, which updataInfo sends as "2".
     */
    private void initListener() {
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_secret:
                        sex = 3;
                        break;
                    case R.id.rb_man:
                        sex = 1;
                        break;
                    case R.id.rb_woman:
                        sex = 2;
                        break;
                    // An unrecognised id leaves sex unchanged.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Styles the title bar red with white text, then gives each input its filters.
     */
    protected void initView() {
        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        rlTitle.setBackgroundResource(R.color.red);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("修改信息");
        // setFilters replaces the whole array, so it must run before setEditTextInhibitInputSpace,
        // which appends to the current array. In the reverse order, the space filter would be
        // dropped.
        etUsername.setFilters(new InputFilter[]{new EmojiFilter(), new com.draremex.basecommon.utils.LengthFilter(20)});
        setEditTextInhibitInputSpace(etUsername);
        etCompanyName.setFilters(new InputFilter[]{new EmojiFilter(), new com.draremex.basecommon.utils.LengthFilter(20)});
        setEditTextInhibitInputSpace(etCompanyName);
        etRealname.setFilters(new InputFilter[]{new EmojiFilter(), new com.draremex.basecommon.utils.LengthFilter(20)});
        setEditTextInhibitInputSpace(etRealname);
        // Job title and email get emoji and space filters but no length limit.
        etJobTitle.setFilters(new InputFilter[]{new EmojiFilter()});
        setEditTextInhibitInputSpace(etJobTitle);
        etEmail.setFilters(new InputFilter[]{new EmojiFilter()});
        setEditTextInhibitInputSpace(etEmail);
        // The phone input is capped at 11 characters on top of the emoji and space filters.
        tvPhone.setFilters(new InputFilter[]{new EmojiFilter(), new com.draremex.basecommon.utils.LengthFilter(11)});
        setEditTextInhibitInputSpace(tvPhone);
        //初始化TakePhoto
        mPhoto = getTakePhoto();
    }


    /**
     * Starts both requests without waiting; neither depends on the other's result.
     */
    protected void initData() {
        initTimePicker();
        // Type 0 matches no follow-up case in getToken, so it only caches tokenBean. A later
        // commit or avatar upload can then skip the extra token request.
        getToken(0);
        getMemberInfo();
    }

    /**
     * 请求token:1,2
     */
    public void getToken(final int type) {
        // GETs a token and reads errcode. On 0 it parses the whole response into tokenBean and
        // continues by type: 1 runs updataInfo, 2 runs updataUserAvatar, any other value only
        // stores it. A non-zero errcode, a parse exception, onError or onFailure ends here with
        // tokenBean unchanged and nothing shown to the user.
        HttpHelper.getInstance().requestGet(getLocalClassName(),
                "https://www.app.example/api/getToken", new HttpHelper.HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int errcode = jsonObject.getInt("errcode");
                            final String message = jsonObject.getString("message");
                            if (errcode == 0) {
                                tokenBean = GsonUtil.GsonToObject(response, TokenBean.class);
                                switch (type) {
                                    case 1:
                                        updataInfo();
                                        break;
                                    case 2:
                                        updataUserAvatar();
                                        break;
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });
    }

    /**
     * 修改个人资料
     */
    private void updataInfo() {
        // Posts the edited profile as form fields, using the cached tokenBean, so tokenBean must
        // be non-null on entry.
        if (!isFinishing()) {
            progressDialog.show();
        }
        if (isFinishing()) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("_token", tokenBean.getData().get_token());
        // Username and nickname are both taken from the same trimmed username field.
        param.put("username", etUsername.getText().toString().trim());
        param.put("nickname", etUsername.getText().toString().trim());
        // sex is sent as its decimal string, for example 3 becomes "3".
        param.put("sex", sex + "");
        param.put("realname", etRealname.getText().toString().trim());
        param.put("post", etJobTitle.getText().toString().trim());
        param.put("company", etCompanyName.getText().toString().trim());
        param.put("brith", tvBirthdayTime.getText().toString().trim());
        param.put("truename", tvPhone.getText().toString().trim());
        param.put("email", etEmail.getText().toString().trim());
        // The member id comes from SharedPreferences key user_member_id; when the key is absent,
        // the default "" is sent.
        param.put("id", SharedPreferencesUtils.getUser(this, "user_member_id", "").toString());
        HttpHelper.getInstance().requestPost(getLocalClassName(),
                "https://www.app.example/api/update_info", param, new HttpHelper.HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // Each callback dismisses the progress dialog only while the activity is
                        // not finishing.
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int errcode = jsonObject.getInt("errcode");
                            String message = jsonObject.getString("message");
                            // The server message is toasted with the success style whatever the
                            // errcode. The screen closes only on errcode 0, so a rejected save
                            // keeps the user's edits visible.
                            ToastUtils.success(message);
                            if (errcode == 0) {
                                finish();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }

                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void getMemberInfo() {
        // GETs the profile by member id and copies each value into its input and the header texts.
        // It also loads the avatar as a circle image from the server host plus the headpic path,
        // with a default drawable as placeholder and error image.
        if (!isFinishing()) {
            progressDialog.show();
        }
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("id", SharedPreferencesUtils.getUser(this, "user_member_id", "").toString());
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.app.example/api/memberInfolist",
                param, new HttpHelper.HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int errcode = jsonObject.getInt("errcode");
                            String message = jsonObject.getString("message");
                            if (errcode == 0) {
                                userInfoBean = GsonUtil.GsonToObject(response, UserInfoBean.class);
                                // msv switches to its content view only after a successful parse;
                                // every failure path below switches it to its error view.
                                if (userInfoBean != null) {
                                    if (msv != null) {
                                        msv.setVisibility(View.VISIBLE);
                                        msv.showContent();
                                    }
                                    // A phone number fills both the editable field and the header.
                                    // When it is empty, only the header gets the placeholder text
                                    // and the input stays empty.
                                    if (!TextUtils.isEmpty(userInfoBean.getData().getPhone())) {
                                        tvPhone.setText(userInfoBean.getData().getPhone());
                                        txtUserPhone.setText(userInfoBean.getData().getPhone());
                                    } else {
                                        txtUserPhone.setText("手机号");
                                    }
                                    //用户头像
                                    new ImageLoaderUtil().loadCircleImg(InformationActivity.this,
                                            new ImageLoaders.Builder()
                                                    .imgView(imgAvatar)
                                                    .url("https://www.app.example" +
                                                            userInfoBean.getData().getHeadpic())
                                                    .errorHolder(R.drawable.ic_me_touxiang)
                                                    .placeHolder(R.drawable.ic_me_touxiang)
                                                    .build(), 2, getResources().getColor(R.color.white));
                                    // The username follows the same pattern as the phone: both
                                    // views are filled, or only the header gets a placeholder.
                                    if (!TextUtils.isEmpty(userInfoBean.getData().getUsername())) {
                                        etUsername.setText(userInfoBean.getData().getUsername());
                                        txtUserName.setText(userInfoBean.getData().getUsername());
                                    } else {
                                        txtUserName.setText("用户名");
                                    }
                                    // Company, birthday, real name, post and email overwrite a
                                    // field only when the server value is non-empty, so blank
                                    // values leave the field as it was.
                                    if (!TextUtils.isEmpty(userInfoBean.getData().getCompany())) {
                                        etCompanyName.setText(userInfoBean.getData().getCompany());
                                    }


                                    // The server's birthday text is shown as is; the picker's own
                                    // starting date stays at its built-in default.
                                    if (!TextUtils.isEmpty(userInfoBean.getData().getBirthday())) {
                                        tvBirthdayTime.setText(userInfoBean.getData().getBirthday());
                                    }
                                    // Checking a radio button here fires the change listener once
                                    // it is attached, which updates sex. Any unknown value falls
                                    // back to secret. A null sex string makes the switch throw,
                                    // and the catch below then shows the error view while keeping
                                    // the fields already filled.
                                    switch (userInfoBean.getData().getSex()) {
                                        case "1"://1男，2女，3保密
                                            rbMan.setChecked(true);
                                            break;
                                        case "2":
                                            rbWoman.setChecked(true);
                                            break;
                                        case "3":
                                            rbSecret.setChecked(true);
                                            break;
                                        default:
                                            rbSecret.setChecked(true);
                                            break;
                                    }
                                    if (!TextUtils.isEmpty(userInfoBean.getData().getRealname())) {
                                        etRealname.setText(userInfoBean.getData().getRealname());
                                    }

                                    if (!TextUtils.isEmpty(userInfoBean.getData().getPost())) {
                                        etJobTitle.setText(userInfoBean.getData().getPost());
                                    }
                                    if (!TextUtils.isEmpty(userInfoBean.getData().getEmail())) {
                                        etEmail.setText(userInfoBean.getData().getEmail());
                                    }
                                }
                            } else {
                                // A non-zero errcode shows the error view and the server message
                                // as a toast; showToastShort ignores an empty message.
                                if (msv != null) {
                                    msv.setVisibility(View.VISIBLE);
                                    msv.showError();
                                }
                                showToastShort(message);

                            }
                        } catch (Exception e) {
                            // Any parse or access exception ends here; fields filled before the
                            // exception keep their values.
                            e.printStackTrace();
                            if (msv != null) {
                                msv.setVisibility(View.VISIBLE);
                                msv.showError();
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                        if (msv != null) {
                            msv.setVisibility(View.VISIBLE);
                            msv.showError();
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                        if (msv != null) {
                            msv.setVisibility(View.VISIBLE);
                            msv.showError();
                        }
                    }
                });
    }


    /**
     * 上传用户头像
     */
    public void updataUserAvatar() {
        // Uploads the file at imgAvatarPath as multipart field "file" with the token as a form
        // field. Both tokenBean and imgAvatarPath must be set. The server message is toasted
        // whatever the result, and userInfoBean is not changed.
        if (!isFinishing()) {
            progressDialog.show();
        }
        Map<String, String> param = new HashMap<>();
        param.put("_token", tokenBean.getData().get_token());
        HttpHelper.getInstance().requestImg(getLocalClassName(),
                "https://www.app.example/api/upUserImg", "file"
                , new File(imgAvatarPath),
                param, new HttpHelper.HttpCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String message = jsonObject.getString("message");
                            ToastUtils.success(message);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 禁止EditText输入空格
     *
     * @param editText
     */
    public void setEditTextInhibitInputSpace(EditText editText) {
        // Drops an insertion only when the inserted text equals a single space, by returning "".
        // Returning null keeps any other input unchanged, so a pasted "a b" is not equal to " "
        // and goes through with its space.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };
        // The array is copied with one extra slot and the new filter placed last, so filters set
        // earlier keep running first.
        InputFilter[] oldFilters = editText.getFilters();
        InputFilter[] newFilters = Arrays.copyOf(oldFilters, oldFilters.length + 1);
        newFilters[oldFilters.length] = filter;
        editText.setFilters(newFilters);
    }

    /**
     * Builds a date-only picker. It starts at 2000-01-01 (Calendar months start at 0, so 0 is
     * January) and is limited to 1900-01-01 through today. The picked date is written into the
     * birthday text as yyyy-MM-dd.
     */
    private void initTimePicker() {
        //控制时间范围
        Calendar dateDefault = Calendar.getInstance();
        dateDefault.set(2000, 0, 1);
        Calendar dateStart = Calendar.getInstance();
        dateStart.set(1900, 0, 1);
        Calendar dateEnd = Calendar.getInstance();
        // Setting today's year, month and day onto a fresh instance keeps today, current time of
        // day included, as the upper bound.
        dateEnd.set(dateEnd.get(Calendar.YEAR), dateEnd.get(Calendar.MONTH), dateEnd.get(Calendar.DAY_OF_MONTH));
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvBirthdayTime.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(dateDefault)
                .setRangDate(dateStart, dateEnd)
                .setDecorView(null)
                .build();
    }

    /**
     * Formats with a new SimpleDateFormat on each call, for example the fifth of March 1990
     * becomes "1990-03-05".
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //打开相机
    private void goPhoto() {
        // setAllParmeter must come first: it creates the new output Uri and sets the gallery and
        // compression options that this capture uses.
        setAllParmeter();
        mPhoto.onPickFromCaptureWithCrop(mImageUri, getCropOptions());
    }

    //打开图库
    private void gopicture() {
        // Same preparation as goPhoto, then the picker opens the gallery instead of the camera,
        // with the same 200 by 200 crop.
        setAllParmeter();
        limit = 1;
        mPhoto.onPickFromGalleryWithCrop(mImageUri, getCropOptions());
    }

    /**
     * 设置图片输出和压缩参数
     */
    public void setAllParmeter() {
        // 临时图片路径
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/"
                + System.currentTimeMillis() + ".jpg");
        // The temp directory is created when missing so the output file's parent exists before the
        // picker writes there.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // The output path is under external storage temp, named by the current time in
        // milliseconds with a .jpg ending.
        mImageUri = Uri.fromFile(file);
        //图库获取相片
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses the library's own gallery and asks it to correct image orientation.
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        mPhoto.setTakePhotoOptions(builder.create());
        // Compression targets at most 100 * 1024 = 102400 bytes and 800 pixels on the long side,
        // keeping the uncompressed original.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(100 * 1024)//压缩大小
                .setMaxPixel(800)//分辨率
                .enableReserveRaw(true)//保留原图
                .create();
        mPhoto.onEnableCompress(config, true);
    }

    /**
     * 定义剪切照片的高和宽
     *
     * @return
     */
    private CropOptions getCropOptions() {
        // Output is fixed at width by height, 200 by 200, and cropping uses the library's built-in
        // crop screen.
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(true);//自带裁剪工具
        return builder.create();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Only a successful pick reaches showImg; cancel and failure just defer to the base class.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        showImg(result.getImages());
    }

    /**
     * 显示图片
     */
    private void showImg(ArrayList<TImage> arrayList) {
        // Handles only a result of exactly one image; more than one or none are only logged.
        KLog.e("sss", arrayList.toString());
        KLog.e("sss", arrayList.size() + "  ");
        if (arrayList.size() == 1) {
            KLog.e("sss", "size==1" + arrayList.get(0).getCompressPath());
            //普通单图显示
            imgAvatarPath = arrayList.get(0).getCompressPath();
            try {
                // The data URI prefix is chosen by file ending: .png gives image/png and .jpeg
                // gives image/jpg. A path ending in .jpg matches neither branch.
                if (imgAvatarPath.endsWith(".png")) {
                    imageBase64 = "data:image/png;base64," + Base64Utils.encodeFile(imgAvatarPath);
                } else if (imgAvatarPath.endsWith(".jpeg")) {
                    imageBase64 = "data:image/jpg;base64," + Base64Utils.encodeFile(imgAvatarPath);
                }
                KLog.e("sss  " + imageBase64);
            } catch (Exception e) {
                KLog.e("sss  " + e.toString());
                e.printStackTrace();
            }
            // Uploads right away: with no cached token, getToken(2) fetches one and then calls
            // updataUserAvatar.
            if (!TextUtils.isEmpty(imgAvatarPath)) {
                if (tokenBean == null) {
                    getToken(2);
                } else {
                    updataUserAvatar();
                }
            }
            // Shows the local compressed file in the avatar view at once, before the upload result
            // arrives.
            new ImageLoaderUtil().loadCircleImg(this,//上下文
                    new ImageLoaders
                            .Builder()
                            .imgView(imgAvatar)//图片显示的位置
                            .url(new File(arrayList.get(0).getCompressPath()))
                            .errorHolder(R.drawable.ic_me_touxiang)
                            .placeHolder(R.drawable.ic_me_touxiang)
                            .build(), 2, getResources().getColor(R.color.white));
        } else if (arrayList.size() > 1) {
            //多图选择
            KLog.e("sss", "size>1");
        } else {
            KLog.e("sss", "........");
        }
    }

    /**
     * 弹出选择图片的对话框
     */
    private void showSelectDialog() {
        // A new bottom dialog is built on each call, with camera, gallery and cancel buttons; each
        // button dismisses it after acting.
        mCameraDialog = new Dialog(this, R.style.my_dialog);
        mCameraDialog.setCanceledOnTouchOutside(true);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.layout_camera_dialog, null);

        Button btn_open_camera = (Button) root.findViewById(R.id.btn_open_camera);
        btn_open_camera.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//打开相机
                        goPhoto();
                        mCameraDialog.dismiss();
                    }
                });
        Button btn_choose_img = (Button) root.findViewById(R.id.btn_choose_img);
        btn_choose_img.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//打开图库
                        gopicture();
                        mCameraDialog.dismiss();
                    }
                });
        Button btn_cancel = (Button) root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//取消弹框
                        mCameraDialog.dismiss();
                    }
                });

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams layout = dialogWindow.getAttributes();

        // The dialog spans the full screen width and sits 20 pixels off its bottom gravity
        // position.
        layout.x = 0;
        layout.y = -20;
        layout.width = getResources().getDisplayMetrics().widthPixels;

        // measure(0, 0) passes an UNSPECIFIED spec, so the measured height is the layout's natural
        // height, which is then used as the window height.
        root.measure(0, 0);
        layout.height = root.getMeasuredHeight();

        layout.alpha = 9f;
        dialogWindow.setAttributes(layout);
        mCameraDialog.show();

    }

    /**
     * 显示toast信息
     */
    public void showToastShort(String msg) {
        // A null or empty message shows nothing. The custom layout is shown for LENGTH_LONG, and
        // any inflation or view error is only printed.
        try {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_LONG);
            View view = View.inflate(this, R.layout.toast_view, null);
            TextView tv = (TextView) view.findViewById(R.id.TextViewInfo);
            tv.setText(msg + "");
            toast.setView(view);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The avatar and birthday taps hide the keyboard before opening their pickers. Commit checks
     * phone, then username, then email, stopping with an error toast at the first failure, before
     * any request is sent.
     */
    @OnClick({R.id.img_avatar, R.id.ll_left, R.id.btn_commit,
            R.id.tv_birthday_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_avatar:
                closeInputMethod();
                showSelectDialog();
                break;
            case R.id.tv_birthday_time:
                closeInputMethod();
                pvTime.show();
                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.btn_commit:
                if (!checkRegisterMobile(tvPhone)) {
                    return;
                }
                if (TextUtils.isEmpty(etUsername.getText().toString().trim())) {
                    ToastUtils.error("用户名不能为空");
                    return;
                }
                // Email is required: an empty value and a value that VerifyUtils.isEmail rejects
                // each stop the commit with their own message.
                String email = etEmail.getText().toString().trim();
                if (!TextUtils.isEmpty(email)) {
                    if (!VerifyUtils.isEmail(email)) {
                        ToastUtils.error("邮箱格式不正确");
                        return;
                    }
                } else {
                    ToastUtils.error("邮箱不能为空");
                    return;
                }
                // The save goes ahead only when ButtonUtils.isClickAllowed returns true; without a
                // cached token it runs getToken(1), which calls updataInfo when the token arrives.
                if (ButtonUtils.isClickAllowed()) {
                    if (tokenBean != null) {
                        updataInfo();
                    } else {
                        getToken(1);
                    }
                }
                break;

            default:
                break;
        }
    }


    /**
     * Checks the trimmed text: an empty value and a value that VerifyUtils.isMobileNO rejects each
     * show their own toast and return false.
     */
    private boolean checkRegisterMobile(EditText etInputMobile) {
        if ("".equals(etInputMobile.getText().toString().trim())) {
            ToastUtils.error("请输入手机号！");
            return false;
        }
        if (!VerifyUtils.isMobileNO(etInputMobile.getText().toString().trim())) {
            ToastUtils.error("请输入正确的手机号！");
            return false;
        }
        return true;
    }

    /**
     * 关闭软键盘
     */
    public void closeInputMethod() {
        // peekDecorView returns null when the window has no decor yet; nothing is hidden in that
        // case.
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //获取正在运行的Activity
    private String getRunningActivityName() {
        // Object.toString gives the class name plus "@" and a hash, so cutting between the last
        // '.' and '@' turns "a.b.InformationActivity@1f" into "InformationActivity".
        String contextString = this.toString();
        return contextString.substring(contextString.lastIndexOf(".") + 1,
                contextString.indexOf("@"));
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing while its activity is destroyed leaks its window, so it is
        // dismissed first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // Views are released before the ActivityManage cleanup and before the super call that ends
        // destruction.
        unbinder.unbind();
        ActivityManage.getAppManager().finishActivity(this.getClass());
        super.onDestroy();
    }
}
