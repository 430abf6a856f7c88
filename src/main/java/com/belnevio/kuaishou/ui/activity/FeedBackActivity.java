/*
 * Collects a feedback message on a screen whose right title-bar icon works as a confirm button.
 * Tapping it hides the keyboard and runs validation against the two @NotEmpty fields. When
 * validation passes, onValidationSucceeded calls submit, which posts the text and closes the
 * screen on success.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.ReportParams;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import retrofit2.Call;

public class FeedBackActivity extends BaseActivity {


    @InjectView(R.id.et_text)
    @NotEmpty(message = "请填写意见反馈信息")
    EditText etText;
    @NotEmpty(message = "请填邮箱信息")
    @InjectView(R.id.et_youmail)
    EditText et_youmail;

    @InjectView(R.id.tv_left_text)
    TextView tvLeftText;

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.iv_right_image)
    ImageView right;

    @InjectView(R.id.tv_title)
    TextView tvTitle;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.inject(this);
        tvTitle.setText("意见反馈");
        // Sets up the title bar with a back icon on the left and an OK icon on the right, which
        // triggers submission.
        ivBack.setImageResource(R.drawable.icon_back);
        ivBack.setVisibility(View.VISIBLE);
        right.setVisibility(View.VISIBLE);
        right.setImageResource(R.drawable.icon_ok);
    }

    @Override
    public void onValidationSucceeded() {

      submit();
    }
    public void submit() {
        showProgressDialog();

        // Only the feedback text is placed in ReportParams.
        ReportParams reportParams = new ReportParams();
        reportParams.setContent(etText.getText().toString());
        Call<String> suggestCall = RetrofitUtil.getAPIService().suggest(reportParams);
        suggestCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                ToastUtils.show("反馈提交成功");
                FeedBackActivity.this.finish();

            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // On error only the dialog closes, and the input stays so the user can try again.
                FeedBackActivity.this.dismissProgressDialog();

            }

        });
    }

    @OnClick(R.id.iv_right_image)
    public void onClick() {
        hideKeyboard();
        validator.validate();
    }
}
