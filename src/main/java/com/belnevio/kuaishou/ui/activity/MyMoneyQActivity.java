/*
 * Shows a withdrawal request form whose annotated text fields must all be non-empty before it is
 * submitted, and recolors a field's label as that field is filled or emptied. onCreate inflates
 * the layout, binds the views, reads the mili extra, builds a Saripaar Validator that reports back
 * to this activity, and installs the text watchers. The order matters because the later steps use
 * the bound views. Pressing subimt runs validation; success leads to submitData, and failure goes
 * to the inherited onValidationFailed.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.R;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

public class MyMoneyQActivity extends BaseActivity implements Validator.ValidationListener{
    @InjectView(R.id.moneySum)
    EditText       moneySum;
    @InjectView(R.id.edV_money)
    @NotEmpty(message = "请输入真实姓名")
    EditText       edname;
    @InjectView(R.id.edV_tobangk)
    @NotEmpty(message = "请输入到账银行")
    EditText       edVTobangk;
    @InjectView(R.id.edV_fromBank)
    @NotEmpty(message = "请输入开户行")
    EditText       edVFromBank;
    @InjectView(R.id.ed_bankNum)
    @NotEmpty(message = "请输入银行卡号")
    EditText       edBankNum;
    @InjectView(R.id.ed_note)
    @NotEmpty(message = "请输入备注")
    EditText       edNote;
    @InjectView(R.id.ed_money)
    @NotEmpty(message = "请输入金额")
    EditText       edMoney;
    @InjectView(R.id.txtV_money)
    TextView       txtname;
    @InjectView(R.id.txt_tobangk)
    TextView       txtTobangk;
    @InjectView(R.id.txtV_fromBank)
    TextView       txtVFromBank;
    @InjectView(R.id.txtV_bankNum)
    TextView       txtVBankNum;
    @InjectView(R.id.txtV_note)
    TextView       txtVNote;
    @InjectView(R.id.ed_moneyML)
    TextView       ed_moneyML;
    /**
     * Holds the mili string extra read in onCreate; it is null if the launching intent lacks that
     * extra.
     */
    String Mmli;

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created in onCreate with this activity both as the object whose annotated fields it checks
     * and as the listener it reports to. onClick relies on it already existing.
     */
    Validator validatro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_moneys);
        // Injection must follow setContentView so the ids can be found, and must precede any use
        // of tvTitle or the edit fields.
        ButterKnife.inject(this);
        tvTitle.setText("申请提现");
        Mmli=getIntent().getStringExtra("mili");
        validatro=new Validator(this);
        validatro.setValidationListener(this);
        setTextlistener();
    }

    @OnClick(R.id.subimt)
    public void onClick() {
        // Results arrive through the listener callbacks rather than as a return value. Only
        // onValidationSucceeded leads on to submitData.
        validatro.validate();
    }

    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();
        submitData();
    }

    void submitData() {

    }

    /**
     * Attaches one watcher to each of five fields; edMoney has no watcher. After every edit, a
     * non-empty field sets its label to color_D6D6D6 and an empty one sets it to color_454545. For
     * example, typing one letter in edname recolors txtname, and deleting it restores the other
     * color.
     */
    private void setTextlistener() {
        edname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field's current length rather than s, which holds the same text here.
                // The color is set again on every edit, even when it is unchanged.
                if (edname.length() > 0) {
                    txtname.setTextColor(getResourcesColor(R.color.color_D6D6D6));
                } else {
                    txtname.setTextColor(getResourcesColor(R.color.color_454545));
                }
            }
        });
        edVTobangk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edVTobangk.length() > 0) {
                    txtTobangk.setTextColor(getResourcesColor(R.color.color_D6D6D6));
                } else {
                    txtTobangk.setTextColor(getResourcesColor(R.color.color_454545));
                }
            }
        });
        edVFromBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edVFromBank.length() > 0) {
                    txtVFromBank.setTextColor(getResourcesColor(R.color.color_D6D6D6));
                } else {
                    txtVFromBank.setTextColor(getResourcesColor(R.color.color_454545));
                }
            }
        });
        edBankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edBankNum.length() > 0) {
                    txtVBankNum.setTextColor(getResourcesColor(R.color.color_D6D6D6));
                } else {
                    txtVBankNum.setTextColor(getResourcesColor(R.color.color_454545));
                }
            }
        });
        edNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edNote.length() > 0) {
                    txtVNote.setTextColor(getResourcesColor(R.color.color_D6D6D6));
                } else {
                    txtVNote.setTextColor(getResourcesColor(R.color.color_454545));
                }
            }
        });
    }
}
