/*
 * Runs a withdrawal form that shows the user's bounty balance and fee rate, recolours each field's
 * label as it fills, and previews the payout while the amount is typed. A tap on submit runs the
 * Validator over the @NotEmpty fields. When validation succeeds, SelectPasswordActivity is opened
 * for a result, and any result code other than 0 leads to submitData. submitData checks the amount
 * against the balance and a minimum of 1000, then posts a MoneyOutsData through Retrofit behind a
 * progress dialog. Balance, fee fraction and conversion rate all come from the shared
 * MyApplication.userData.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.MoneyOutsData;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import retrofit2.Call;

public class MyMoneyActivity extends BaseActivity implements Validator.ValidationListener
{
	
	
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	
	/**
	 * Created in onCreate after injection, and reports its outcome back to this activity through
	 * the ValidationListener methods.
	 */
	Validator validatro;
	
	/**
	 * validate() checks that these six fields are not empty before the flow goes on to the
	 * password screen.
	 */
	@NotEmpty(message = "请输入真实姓名")
	@InjectView(R.id.edV_money)
	EditText edname;//真实姓名
	
	@NotEmpty(message = "请输入到账银行")
	@InjectView(R.id.edV_tobangk)
	EditText edVTobangk;//到账银行
	
	
	@NotEmpty(message = "请输入开户行")
	@InjectView(R.id.edV_fromBank)
	EditText edVFromBank;//开户行
	
	@NotEmpty(message = "请输入银行卡号")
	@InjectView(R.id.ed_bankNum)
	EditText edBankNum;//银行卡号
	
	@NotEmpty(message = "请输入备注")
	@InjectView(R.id.ed_note)
	EditText edNote;//备注
	
	@NotEmpty(message = "请输入金额")
	@InjectView(R.id.ed_money)
	EditText edMoney;//金额
	
	@InjectView(R.id.txtV_money)
	TextView txtname;
	@InjectView(R.id.txt_tobangk)
	TextView txtTobangk;
	@InjectView(R.id.txtV_fromBank)
	TextView txtVFromBank;
	@InjectView(R.id.txtV_bankNum)
	TextView txtVBankNum;
	@InjectView(R.id.txtV_note)
	TextView txtVNote;
	
	@InjectView(R.id.subimt)
	TextView subimt;
	@InjectView(R.id.txt_hit)
	TextView txt_hit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_money);
		// Must follow setContentView, because the injector looks up views in the inflated layout,
		// and must come before the first use of any field.
		ButterKnife.inject(this);
		tvTitle.setText("赏金提现");
		
		validatro = new Validator(this);
		validatro.setValidationListener(this);
		
		setTextlistener();//监听输入框处理字体颜色
		
		// The balance string is read as a double and truncated for display, so "1234.9" is shown
		// as 1234.
		double testNum = Double.valueOf(MyApplication.userData.getBounty());
		int num = (int) testNum;
		// The fee is stored as a fraction and is shown as a whole percent: "0.05" times 100 gives
		// 5, and intValue truncates, so "0.055" also shows 5.
		int blv = BigDecimal.valueOf(Double.parseDouble(MyApplication.userData.getExtractCharges())).multiply(BigDecimal.valueOf(100)).intValue();
		txt_hit.setText("当前可提金币数量" + num + ",手续费为提现金额" + blv + "%");
		
		edMoney.addTextChangedListener(new TextWatcher()
		{
			
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{
				
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{
				// The empty check comes first so parseInt is only reached with text present; a
				// positive amount turns the submit button red and enables it, while empty or zero
				// greys it out and disables it.
				if (!edMoney.getText().toString().equals("") && Integer.parseInt(edMoney.getText().toString()) > 0)
				{
					edMoney.setTextColor(getResourcesColor(R.color.color_EF5350));
					int ptest = Integer.parseInt(edMoney.getText().toString());
					// The coin amount is divided by the conversion rate, then the fee fraction of
					// that result is subtracted: with 1000 coins, a rate of "100" and a fee of
					// "0.05", s2money is 10.0 and pnum is 9.5, shown as "￥9.5 确认提现".
					double s2money = ptest / Double.parseDouble(MyApplication.userData.getRmb2money());
					double pnum = s2money - Double.parseDouble(MyApplication.userData.getExtractCharges()) * s2money;
					Log.i("LD", "取得金额是:" + pnum);
					
					subimt.setText("￥" + pnum + " 确认提现");
					subimt.setEnabled(true);
					subimt.setBackgroundResource(R.drawable.shape_red_cornersf5_pull);
				}
				else
				{
					subimt.setEnabled(false);
					subimt.setText(" 确认提现");
					edMoney.setTextColor(getResourcesColor(R.color.color_cc));
					subimt.setBackgroundResource(R.drawable.shape_gray_corners5_pull);
				}
			}
			
			@Override
			public void afterTextChanged(Editable editable)
			{
			
			}
		});
	}
	
	/**
	 * A tap only starts validation; sending the withdrawal waits for the password screen to
	 * return.
	 */
	@OnClick(R.id.subimt)
	public void onClick()
	{
		validatro.validate();
	}
	
	@Override
	public void onValidationSucceeded()
	{
		super.onValidationSucceeded();
		// Uses request code 100, and the returned result is handled in onActivityResult.
		Intent it = new Intent(this, SelectPasswordActivity.class);
		startActivityForResult(it, 100);
	}
	
	
	//上传数据
	void submitData()
	{
		// The checks run in order and each stops the send with a toast: with a balance of 800, an
		// amount of 900 fails here, while an amount of 500 passes this check but fails the 1000
		// minimum below.
		if (Integer.parseInt(edMoney.getText().toString()) > Double.parseDouble(MyApplication.userData.getBounty()))
		{
			ToastUtils.show("您最多可提现" + MyApplication.userData.getBounty() + "赏金");
			return;
		}
		
		if (Integer.parseInt(edMoney.getText().toString()) < 1000)
		{
			ToastUtils.show("您最少需提现1000赏金");
			return;
		}
		
		// The request body takes the raw text of each field, with the amount sent as the typed
		// string rather than as a number.
		MoneyOutsData data = new MoneyOutsData();
		data.setName(edname.getText().toString());
		data.setBankNumber(edBankNum.getText().toString());
		data.setBounty(edMoney.getText().toString());
		data.setOpenBank(edVFromBank.getText().toString());
		data.setReceiverBank(edVTobangk.getText().toString());
		data.setUserRemark(edNote.getText().toString());
		
		// The dialog opens before the call is enqueued and is dismissed in both callbacks, so it
		// closes whether the call succeeds or fails; neither callback does anything else.
		showProgressDialog();
		Call<String> submitMoneyCall = RetrofitUtil.getAPIService().submitMoney(data);
		submitMoneyCall.enqueue(new CustomerCallBack<String>()
		{
			@Override
			public void onResponseResult(String response)
			{
				dismissProgressDialog();
			}
			
			@Override
			public void onResponseError(BaseData errorMsg, boolean isNetError)
			{
				dismissProgressDialog();
			}
		});
	}
	
	/**
	 * Each watcher recolours its field's label after every edit, to color_D6D6D6 while the field
	 * has text and back to color_454545 when it is emptied.
	 */
	private void setTextlistener()
	{
		edname.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{
			
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{
			
			}
			
			@Override
			public void afterTextChanged(Editable editable)
			{
				if (edname.length() > 0)
				{
					txtname.setTextColor(getResourcesColor(R.color.color_D6D6D6));
				}
				else
				{
					
					txtname.setTextColor(getResourcesColor(R.color.color_454545));
				}
			}
		});
		
		edVTobangk.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{
			
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{
			
			}
			
			@Override
			public void afterTextChanged(Editable editable)
			{
				if (edVTobangk.length() > 0)
				{
					txtTobangk.setTextColor(getResourcesColor(R.color.color_D6D6D6));
				}
				else
				{
					
					txtTobangk.setTextColor(getResourcesColor(R.color.color_454545));
				}
			}
		});
		
		
		edVFromBank.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{
			
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{
			
			}
			
			@Override
			public void afterTextChanged(Editable editable)
			{
				if (edVFromBank.length() > 0)
				{
					txtVFromBank.setTextColor(getResourcesColor(R.color.color_D6D6D6));
				}
				else
				{
					
					txtVFromBank.setTextColor(getResourcesColor(R.color.color_454545));
				}
			}
		});
		
		edBankNum.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{
			
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{
			
			}
			
			@Override
			public void afterTextChanged(Editable editable)
			{
				if (edBankNum.length() > 0)
				{
					txtVBankNum.setTextColor(getResourcesColor(R.color.color_D6D6D6));
				}
				else
				{
					
					txtVBankNum.setTextColor(getResourcesColor(R.color.color_454545));
				}
			}
		});
		
		
		edNote.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{
			
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{
			
			}
			
			@Override
			public void afterTextChanged(Editable editable)
			{
				if (edNote.length() > 0)
				{
					txtVNote.setTextColor(getResourcesColor(R.color.color_D6D6D6));
				}
				else
				{
					
					txtVNote.setTextColor(getResourcesColor(R.color.color_454545));
				}
			}
		});
	}
	
	
	@OnClick({R.id.button_showDetail})
	public void onClick(View view)
	{
		// button_showDetail is the only id bound to this overload, so it is the only case handled.
		switch (view.getId())
		{
			case R.id.button_showDetail:
				startActivity(new Intent(this,MoneyOutActivity.class));
				break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// 0 is Activity.RESULT_CANCELED, so any other result code, RESULT_OK (-1) included, starts
		// submitData; the request code is not checked.
		if (resultCode != 0)
		{
			submitData();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
