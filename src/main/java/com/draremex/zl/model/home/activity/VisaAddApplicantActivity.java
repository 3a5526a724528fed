/*
 * Adds, edits or deletes one visa applicant and hands the result back to the calling screen
 * through setResult. initView reads the visa_position and visa_contacts extras. Without a contact
 * it starts a new ContactsBean and hides the delete action; otherwise it fills the form from the
 * bean. The click handler does one of three things: finishes, returns only the position after a
 * confirm dialog, or writes the form into the bean and returns it with the position. A delete
 * result carries only visa_position, while a save result carries both extras.
 */
package com.draremex.zl.model.home.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.model.home.bean.ContactsBean;
import com.draremex.zl.util.ToastUtils;
import com.draremex.zl.widght.CustomDialog;

/**
 * 添加/编辑/删除签证申请人
 */
public class VisaAddApplicantActivity extends BaseActivity {

    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    LinearLayout llRight;
    TextView tvRight;
    EditText etEnName;
    RadioGroup rgSex;
    RadioGroup rgAge;
    RadioGroup rgClientType;
    EditText etPassportNum;
    TextView btnCommit;

    /**
     * Either the bean passed in for editing or a new one for adding; commit changes it in place
     * before sending it back.
     */
    private ContactsBean contactsBean;
    /**
     * -1 when the extra is missing; it is returned unchanged in both kinds of result.
     */
    private int position;
    private CustomDialog customDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visa_add_applicant;
    }

    @Override
    protected void initView() {
        back = (ImageView) findViewById(R.id.back);
        llLeft = (LinearLayout) findViewById(R.id.ll_left);
        title = (TextView) findViewById(R.id.title);
        viewLineTitle = findViewById(R.id.view_line_title);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        llRight = (LinearLayout) findViewById(R.id.ll_right);
        tvRight = (TextView) findViewById(R.id.tv_right);
        etEnName = (EditText) findViewById(R.id.et_en_name);
        rgSex = (RadioGroup) findViewById(R.id.rg_sex);
        rgAge = (RadioGroup) findViewById(R.id.rg_age);
        rgClientType = (RadioGroup) findViewById(R.id.rg_client_type);
        etPassportNum = (EditText) findViewById(R.id.et_passport_num);
        btnCommit = (TextView) findViewById(R.id.btn_commit);

        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.vise_list_color));
        rlTitle.setBackgroundResource(R.color.vise_list_color);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        customDialog = new CustomDialog(this);
        // Both extras are read before the branch, so a missing visa_contacts selects add mode
        // whatever the position is.
        position = getIntent().getIntExtra("visa_position", -1);
        contactsBean = (ContactsBean) getIntent().getSerializableExtra("visa_contacts");
        if (contactsBean == null) {
            title.setText("添加申请人");
            llRight.setVisibility(View.GONE);
            contactsBean = new ContactsBean();
        } else {
            //编辑：回显申请人信息
            title.setText("编辑申请人");
            tvRight.setText("删除");
            etEnName.setText(contactsBean.getEnName());
            // Stored codes map to radio ids: sex 0 is man, age type 0 is child and client type 0
            // is passport. Any other value checks the second button; for example, a sex of 2
            // checks rb_woman.
            rgSex.check(contactsBean.getSex() == 0 ? R.id.rb_man : R.id.rb_woman);
            rgAge.check(contactsBean.getAgeType() == 0 ? R.id.rb_child : R.id.rb_adult);
            rgClientType.check(contactsBean.getClientType() == 0 ? R.id.rb_passport : R.id.rb_pass);
            etPassportNum.setText(contactsBean.getPassportNum());
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // One shared listener forwards all three clicks to onViewClicked, which switches on the
        // view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        llLeft.setOnClickListener(listener);
        llRight.setOnClickListener(listener);
        btnCommit.setOnClickListener(listener);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                //删除：只返回位置
                customDialog.saveTip(this, "确定要删除此申请人吗？", "", new CustomDialog.PositiveOnClick() {
                    @Override
                    public void onPositiveClick() {
                        Intent intent = new Intent();
                        intent.putExtra("visa_position", position);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                break;
            case R.id.btn_commit:
                String enName = etEnName.getText().toString().trim();
                String passportNum = etPassportNum.getText().toString().trim();
                // The English name is the only required field; an empty or all-space name stops
                // the commit with an error toast.
                if (TextUtils.isEmpty(enName)) {
                    ToastUtils.error("请输入英文姓名");
                    return;
                }
                contactsBean.setEnName(enName);
                contactsBean.setPassportNum(passportNum);
                // Radio states are read back with defaults: an unchecked group gives sex 0, age
                // type 1 and client type 0. For example, nothing checked in rgAge saves an adult.
                contactsBean.setSex(rgSex.getCheckedRadioButtonId() == R.id.rb_woman ? 1 : 0);
                contactsBean.setAgeType(rgAge.getCheckedRadioButtonId() == R.id.rb_child ? 0 : 1);
                contactsBean.setClientType(rgClientType.getCheckedRadioButtonId() == R.id.rb_pass ? 1 : 0);
                //证件号码填写后信息才算完善
                contactsBean.setPerfect(!TextUtils.isEmpty(passportNum));
                Intent intent = new Intent();
                intent.putExtra("visa_contacts", contactsBean);
                intent.putExtra("visa_position", position);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
