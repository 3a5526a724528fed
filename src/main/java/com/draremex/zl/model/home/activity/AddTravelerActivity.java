/*
 * Lets the user create or edit one traveler and returns it to the caller as the activity result.
 * initView reads an optional serialized traveler and a position from the intent, picks add or edit
 * mode, and prefills the form in edit mode. initData builds a year-month-day picker for the
 * birthday, and initListener sends the back area, the birthday field and the commit button into
 * onViewClicked. On commit the fields are validated, copied into the same traveler object and sent
 * back with the original position under the same extra keys.
 */
package com.draremex.zl.model.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.draremex.basecommon.utils.TimeUtils;
import com.draremex.basecommon.utils.VerifyUtils;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.model.home.bean.TravelerBean;
import com.draremex.zl.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 添加/编辑出行人
 */
public class AddTravelerActivity extends BaseActivity {

    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    EditText etName;
    RadioGroup rgSex;
    TextView tvBirthday;
    RadioGroup rgCardType;
    EditText etCard;
    EditText etPhone;
    RadioGroup rgAge;
    TextView btnCommit;

    /**
     * In edit mode this is the object read from the intent; otherwise it is a fresh instance.
     * Commit writes into it and returns it.
     */
    private TravelerBean travelerBean;
    /**
     * Passed back unchanged; it is -1 when the intent carries no position extra.
     */
    private int position;
    /**
     * Built in initData and shown on the birthday tap, so it must exist before that tap.
     */
    private TimePickerView pvTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_traveler;
    }

    @Override
    protected void initView() {
        back = (ImageView) findViewById(R.id.back);
        llLeft = (LinearLayout) findViewById(R.id.ll_left);
        title = (TextView) findViewById(R.id.title);
        viewLineTitle = findViewById(R.id.view_line_title);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        etName = (EditText) findViewById(R.id.et_name);
        rgSex = (RadioGroup) findViewById(R.id.rg_sex);
        tvBirthday = (TextView) findViewById(R.id.tv_birthday);
        rgCardType = (RadioGroup) findViewById(R.id.rg_card_type);
        etCard = (EditText) findViewById(R.id.et_card);
        etPhone = (EditText) findViewById(R.id.et_phone);
        rgAge = (RadioGroup) findViewById(R.id.rg_age);
        btnCommit = (TextView) findViewById(R.id.btn_commit);

        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        rlTitle.setBackgroundResource(R.color.red);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        // The result intent on commit writes back under these same two keys.
        position = getIntent().getIntExtra("position", -1);
        travelerBean = (TravelerBean) getIntent().getSerializableExtra("traveler");
        // A missing traveler extra means add mode; the empty bean is filled on commit.
        if (travelerBean == null) {
            title.setText("添加出行人");
            travelerBean = new TravelerBean();
        } else {
            //编辑：回显出行人信息
            title.setText("编辑出行人");
            etName.setText(travelerBean.getName());
            // A stored code of 0 checks the first option (rb_man, rb_id_card, rb_adult) and any
            // other value checks the second, so a code of 2 shows as rb_woman.
            rgSex.check(travelerBean.getSex() == 0 ? R.id.rb_man : R.id.rb_woman);
            tvBirthday.setText(travelerBean.getBirtyDay());
            rgCardType.check(travelerBean.getCardType() == 0 ? R.id.rb_id_card : R.id.rb_household);
            etCard.setText(travelerBean.getCard());
            etPhone.setText(travelerBean.getPhone());
            rgAge.check(travelerBean.getAgesType() == 0 ? R.id.rb_adult : R.id.rb_child);
        }
    }

    @Override
    protected void initData() {
        // The picker opens on 1 January 1990 and allows 1 January 1900 up to the current moment.
        // Calendar months are zero-based, hence the 0.
        Calendar dateDefault = Calendar.getInstance();
        dateDefault.set(1990, 0, 1);
        Calendar dateStart = Calendar.getInstance();
        dateStart.set(1900, 0, 1);
        Calendar dateEnd = Calendar.getInstance();
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is formatted and written straight into the birthday field, which
                // is what commit reads later.
                tvBirthday.setText(TimeUtils.dateToStringyyyyMMdd(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(dateDefault)
                .setRangDate(dateStart, dateEnd)
                .setDecorView(null)
                .build();
    }

    @Override
    protected void initListener() {
        // One shared listener sends all three views through the same switch.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        llLeft.setOnClickListener(listener);
        tvBirthday.setOnClickListener(listener);
        btnCommit.setOnClickListener(listener);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_birthday:
                closeInputMethod();
                pvTime.show();
                break;
            case R.id.btn_commit:
                // Values are trimmed, so input made only of spaces counts as empty below.
                String name = etName.getText().toString().trim();
                String birthday = tvBirthday.getText().toString().trim();
                String card = etCard.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                // Checks run in form order and stop at the first failure with a single error
                // toast; nothing is stored until all of them pass.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.error("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(birthday)) {
                    ToastUtils.error("请选择出生日期");
                    return;
                }
                if (TextUtils.isEmpty(card)) {
                    ToastUtils.error("请输入证件号码");
                    return;
                }
                // Only the phone gets a format check; the name and the card number just need to be
                // non-empty.
                if (!VerifyUtils.isMobileNO(phone)) {
                    ToastUtils.error("请输入正确的手机号");
                    return;
                }
                travelerBean.setName(name);
                // Radio states are stored as the inverse of the prefill mapping. Only the second
                // option gives 1, so a group with nothing checked (id -1) yields 0.
                travelerBean.setSex(rgSex.getCheckedRadioButtonId() == R.id.rb_woman ? 1 : 0);
                travelerBean.setBirtyDay(birthday);
                travelerBean.setCardType(rgCardType.getCheckedRadioButtonId() == R.id.rb_household ? 1 : 0);
                travelerBean.setCard(card);
                travelerBean.setPhone(phone);
                travelerBean.setAgesType(rgAge.getCheckedRadioButtonId() == R.id.rb_child ? 1 : 0);
                // The bean and the original position go back with RESULT_OK. Leaving through
                // ll_left finishes without a result, so the caller sees RESULT_CANCELED.
                Intent intent = new Intent();
                intent.putExtra("traveler", travelerBean);
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
