/*
 * Lets the user pick friends from a fetched follow list and hands the selection back through
 * EventBus. initUI attaches an empty adapter and starts an asynchronous fetch whose response
 * becomes the full list `list`. A text watcher filters `list` by nickname into the adapter, taps
 * toggle each item's select flag, and the confirm icon joins the selected ids and names, posts
 * them and finishes. A result of 101 from another screen removes an item from `list` by position.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.adapter.VideoFriendAdapter;
import com.belnevio.kuaishou.ui.evemode.VidoeinInfo;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.FouseceItemData;
import com.belnevio.kuaishou.ui.widget.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class VideoFriendActivity extends BaseActivity implements
		VideoFriendAdapter.OnItemClickLitener {
	@InjectView(R.id.patiend_search)
	EditText patiend_search;
	@InjectView(R.id.IV_notp)
	ImageView IV_notp;
	@InjectView(R.id.listview)
	RecyclerView listview;
	@InjectView(R.id.iv_back)
	ImageView ivBack;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.iv_right_image)
	ImageView ivRightImage;
	VideoFriendAdapter adapter;
	/**
	 * Full fetched list; the confirm handler and onActivityResult read this list, not the filtered
	 * subset shown in the adapter.
	 */
	List<FouseceItemData> list = new ArrayList<FouseceItemData>();
	/**
	 * Last filter result, rebuilt from `list` on each non-empty search.
	 */
	List<FouseceItemData> searchlist = new ArrayList<FouseceItemData>();

	int start = 0;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fousceonactivity);
		ButterKnife.inject(this);
		initUI();
	}

	private void testData() {
		List<String> al = Tools.testData();
		Random ran = new Random();
		int min = 15;
		int max = 35;
		int test = ran.nextInt(max) % (max - min + 1) + min;
		Log.d("LD", "随机:" + test);
		for (int i = 0; i < test; i++) {
			FouseceItemData pd = new FouseceItemData();
			pd.setUserId(i + "");
			int ran1 = ran.nextInt(Tools.getTestName().length() - 1);
			int ran2 = ran.nextInt(Tools.getTestName().length() - 1);
			int ran3 = ran.nextInt(Tools.getTestName().length() - 1);
			int ran4 = ran.nextInt(al.size() - 1);

			pd.setNickname(""
					+ Tools.getTestName().charAt(ran1)
					+ Tools.getTestName().charAt(ran2)
					+ Tools.getTestName().charAt(ran3));
			pd.setHeaderImg(al.get(ran4));
			list.add(pd);
		}
		adapter = new VideoFriendAdapter(this, this);
		adapter.addAll(list);
		listview.setAdapter(adapter);
	}

	public void initUI() {

		tvTitle.setText("选择好友");
        ivBack.setImageResource(R.drawable.icon_close_white);

		ivRightImage.setVisibility(View.VISIBLE);
		ivRightImage.setImageResource(R.drawable.icon_ok);

		listview.setHasFixedSize(true);
		LinearLayoutManager man = new LinearLayoutManager(this);
		man.setOrientation(LinearLayoutManager.VERTICAL);
		// Starts empty so the adapter can be attached before the fetch returns; getFouceList
		// replaces it with the response.
		list = new ArrayList<>();
		listview.setLayoutManager(man);
		adapter = new VideoFriendAdapter(this, this);
		adapter.addAll(list);
		listview.setAdapter(adapter);
		getFouceList();

		patiend_search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Filtering reads the box's current text rather than s; an empty box, or no
				// friends fetched yet, shows the whole list again.
				String input_info = patiend_search.getText().toString();// 获取输入
				if (input_info.equals("") || list.size() <= 0) {
					adapter.clear();
					adapter.addAll(list);
					listview.setAdapter(adapter);
				} else {
					searchlist = getNewData(input_info);
					adapter.clear();
					adapter.addAll(searchlist);
					listview.setAdapter(adapter);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

		ivRightImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StringBuffer sb = new StringBuffer();
				StringBuffer sbName = new StringBuffer();
				// Every fetched friend is read, so selected friends hidden by an active filter
				// are still included.
				for (FouseceItemData data : list) {
					if (data.isSelect()) {
						sb.append(data.getUserId()+",");
						sbName.append("@"+data.getNickname()+",");
					}
				}
				String str;
				// Strips the one trailing comma: ids 3 and 7 give "3,7," and then "3,7"; with no
				// selection both strings stay empty.
				if(sb.length()>0 && sb.toString().charAt(sb.toString().length()-1)==','){
					str= sb.toString().substring(0,sb.toString().length()-1);

				}else {
					str=sb.toString();
				}

                String nstr;
                if(sbName.length()>0 && sbName.toString().charAt(sbName.toString().length()-1)==','){
                    nstr= sbName.toString().substring(0,sbName.toString().length()-1);

                }else {
                    nstr=sbName.toString();
                }
				Log.d("LD", "选中的所有好友是:" + str);

				// Receivers of the event get the joined ids and the "@"-prefixed names, such as
				// "@ab,@cd", under code 51.
				EventBus.getDefault().post(new VidoeinInfo(51, str,nstr));
				finish();
			}
		});

	}

	void getFouceList() {
		Call<ArrayList<FouseceItemData>> fouseceListCall = RetrofitUtil
				.getAPIService().FouseceList(1);
		fouseceListCall
				.enqueue(new CustomerCallBack<ArrayList<FouseceItemData>>() {
					@Override
					public void onResponseResult(
							ArrayList<FouseceItemData> response) {
						dismissProgressDialog();
						// ButterKnife.reset in onDestroy nulls the views, so a response that
						// arrives after the activity is destroyed stops here.
						if (IV_notp == null) {
							return;
						}
						IV_notp.setVisibility(View.GONE);

						// A null or empty response keeps the existing list; new items are appended
						// to whatever the adapter already holds, and the empty image comes back
						// only if the adapter ends up with no items.
						if (response != null && response.size() > 0) {
							list = response;
							if (list.size() > 0) {
								adapter.addAll(list);
							}
						}

						if (adapter.getItemCount() <= 0) {
							IV_notp.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onResponseError(BaseData errorMsg,
							boolean isNetError) {
					}
				});
	}

	/**
	 * 返回昵称包含输入内容的好友
	 */
	private List<FouseceItemData> getNewData(String input_info) {
		// Case-sensitive substring match on the nickname, kept in list order; for example, input
		// "ab" matches "cab" but not "AB".
		List<FouseceItemData> searchlists = new ArrayList<FouseceItemData>();
		for (int i = 0; i < list.size(); i++) {
			FouseceItemData data = list.get(i);
			data.getUserId();
			String gname = data.getNickname();// 名称
			if (gname.contains(input_info)) {
				searchlists.add(data);
			}
		}
		return searchlists;
	}

	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ButterKnife.reset(this);
	}

	@Override
	public void OnStartEaese(int position) {
		// Position indexes the adapter's current, possibly filtered data; the select flag lives on
		// the item object itself, which the confirm handler reads back when walking `list`.
		FouseceItemData data = adapter.getData().get(position);
		if (data.isSelect()) {
			data.setSelect(false);
		} else {
			data.setSelect(true);
			Log.d("LD", "选择的好友是:" + data.getNickname());

		}
		adapter.notifyItemChanged(position);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == 101) {
			if (data != null) {
				// "pos" defaults to -1 when absent, and -1 removes nothing; otherwise the item at
				// that index of `list` is removed and the adapter is refilled from `list`.
				int pos = data.getIntExtra("pos", -1);
				if (pos != -1) {
					list.remove(pos);
					adapter.clear();
					adapter.addAll(list);
					listview.setAdapter(adapter);
				}

			}

		}
	}

}
