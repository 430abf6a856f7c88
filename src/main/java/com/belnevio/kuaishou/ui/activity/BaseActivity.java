/*
 * Base for the app's activities. onCreate stores the screen width and height and builds a Saripaar
 * Validator that reports back to this activity. The class also provides a loading dialog that is
 * created on first use and dismissed in onDestroy, helpers for resources and the soft keyboard,
 * log shortcuts, and goBack for layout onClick attributes.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belnevio.kuaishou.ui.widget.LoadingDialog;
import com.belnevio.kuaishou.utils.DenisyUtil;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

/**
 * 所有页面的基类：屏幕尺寸、加载框、表单校验（Saripaar）、日志和资源的取用。
 */
public class BaseActivity extends FragmentActivity implements Validator.ValidationListener {

    protected int windowWidth;
    protected int windowHeight;
    /** 校验带注解的输入框，validate()后回调onValidationSucceeded / onValidationFailed */
    protected Validator validator;
    public LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned array is read as width at index 0 and height at index 1.
        int[] metrics = DenisyUtil.decodeDisplayMetrics(this);
        windowWidth = metrics[0];
        windowHeight = metrics[1];
        // Subclasses call validator.validate(). onValidationSucceeded is empty here, so a subclass
        // must override it to act on valid input.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onValidationSucceeded() {
    }

    /**
     * 校验失败：提示第一条错误
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first error is shown, collated into one message for its field.
        ToastUtils.show(errors.get(0).getCollatedErrorMessage(this));
    }

    public void showProgressDialog() {
        // Created once and reused on later calls, so repeated calls do not stack dialogs.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this, false);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Checking isShowing lets onDestroy call this whether or not the dialog was ever shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public String getResourcesString(int id) {
        return getResources().getString(id);
    }

    public String getResourcesString(int id, Object... args) {
        return getResources().getString(id, args);
    }

    public int getResourcesColor(int id) {
        return getResources().getColor(id);
    }

    public void hideKeyboard() {
        // Uses the focused view's window token; when nothing has focus there is nothing to hide
        // and the call does nothing.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 标题栏返回按钮（布局里 android:onClick="goBack"）
     */
    public void goBack(View v) {
        finish();
    }

    public void LD(String s) {
        Log.d("LD", s);
    }

    public void LE(String s) {
        // Logs at error level under the same "LD" tag, so debug and error lines show up under one
        // filter.
        Log.e("LD", s);
    }
}
