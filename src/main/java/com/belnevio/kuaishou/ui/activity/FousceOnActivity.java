/*
 * Loads a list of FouseceItemData from the server into a vertical RecyclerView, filters it by
 * nickname as the user types, and opens KS_FousceEaseActivity for a tapped row. `list` holds the
 * full fetched data, and the adapter holds whichever rows are on screen: all of `list` or the
 * filtered `searchlist`. Tapping sends the row's position as "pos" with request code 101. A result
 * of 101 that carries "pos" removes that row from `list` and shows the full list again. The view
 * fields are injected in onCreate before initUI uses them and reset in onDestroy.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.KS_FousceEaseActivity;
import com.belnevio.kuaishou.ui.adapter.FousceOnAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.FouseceItemData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FousceOnActivity extends BaseActivity implements FousceOnAdapter.OnItemClickLitener {
    @InjectView(R.id.patiend_search)
    EditText  patiend_search;
    @InjectView(R.id.IV_notp)
    ImageView IV_notp;
    @InjectView(R.id.listview)
    RecyclerView listview;
    @InjectView(R.id.iv_back)
    ImageView ivBack;

    @InjectView(R.id.iv_right_image)
    ImageView iv_right_image;
    @InjectView(R.id.tv_title)
    TextView tvTitle;

    FousceOnAdapter     adapter;
    /**
     * Starts empty, so the adapter gets no rows at setup; getFouceList later replaces this
     * reference with the server response.
     */
    List<FouseceItemData> list      = new ArrayList<>();
    List<FouseceItemData> searchlist=new ArrayList<>();
    /**
     * Passed to FouseceList as the request parameter; this activity never changes it from 1.
     */
    int type=1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fousceonactivity);
        // Fills the @InjectView fields; initUI below would hit null views without it.
        ButterKnife.inject(this);
        initUI();
    }

    public  void  initUI(){
        tvTitle.setText("发私信");
        iv_right_image.setVisibility(View.INVISIBLE);
        listview.setHasFixedSize(true);
        LinearLayoutManager man    = new LinearLayoutManager(this);
        man.setOrientation(LinearLayoutManager.VERTICAL);
        listview.setLayoutManager(man);
        adapter   = new FousceOnAdapter(this, this);
        adapter. addAll(list);
        listview.setAdapter(adapter);
        // Asynchronous; rows and the IV_notp placeholder are set later in the callback.
        getFouceList();
        patiend_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s; both hold the same text at this point.
                String input_info =  patiend_search.getText().toString();
                // Filters only when there is text and data has loaded; otherwise the full list is
                // restored. For example, with nicknames "ab" and "cd", typing "a" shows only "ab",
                // and deleting the "a" shows both again.
                if(!input_info.equals("") && list.size()>0) {
                    searchlist= getNewData(input_info);
                    adapter.clear();
                    adapter.addAll(searchlist);
                    // Reattaches the same adapter after it has been cleared and refilled.
                    listview.setAdapter(adapter);
                }else {
                    adapter.clear();
                    adapter.addAll(list);
                    listview.setAdapter(adapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    void getFouceList(){
        Call<ArrayList<FouseceItemData>> fouseceListCall = RetrofitUtil.getAPIService().FouseceList(type);
        fouseceListCall.enqueue(new CustomerCallBack<ArrayList<FouseceItemData>>() {
            @Override
            public void onResponseResult(ArrayList<FouseceItemData> response) {
                dismissProgressDialog();
                // Hides the placeholder first; the check below shows it again only if nothing
                // ended up in the adapter.
                IV_notp.setVisibility(View.GONE);
                if(response!=null){
                    // From here on, filtering and removal in onActivityResult work on the response
                    // list itself.
                    list= response;
                    if(list.size()>0){
                        adapter.addAll(list);
                    }
                }
                // Covers both a null response and an empty one: with no rows, the placeholder
                // stays visible.
                if(adapter.getItemCount()<=0)
                    IV_notp.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                dismissProgressDialog();
                // On error, rows that are already displayed stay, and the placeholder appears only
                // if there are none.
                if(adapter.getItemCount()<=0)
                    IV_notp.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Keeps the items of `list` whose nickname contains the input as a case-sensitive substring,
     * in their original order; it returns an empty list when `list` is empty. Every item needs a
     * non-null nickname, because contains is called on it.
     */
    private List<FouseceItemData> getNewData(String input_info) {
        List<FouseceItemData> searchlists=new ArrayList<>();
        if(list!=null && list.size()>0){
            for(int i=0;i<list.size();i++){
                FouseceItemData  data= list.get(i);
                data.getUserId();
                String gname   = data.getNickname();
                if (gname.contains(input_info)) {
                    searchlists.add(data);
                }
            }
        }
        return searchlists;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the injected views, so nothing may touch them after destroy.
        ButterKnife.reset(this);
    }

    @Override
    public void OnStartEaese(int position) {
        Intent it=new Intent();
        // position indexes the adapter's current rows, so while a search is active it refers to
        // the filtered list.
        FouseceItemData     data=  adapter.getData().get(position);
        if(data!=null){
            it.setClass(this, KS_FousceEaseActivity.class);
            it.putExtra("userId",data.getUserId());
            it.putExtra("img",data.getHeaderImg());
            it.putExtra("nick",data.getNickname());
            // Sent so that the result can hand the same position back to onActivityResult.
            it.putExtra("pos",position);
            startActivityForResult(it,101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests resultCode, not requestCode. A missing "pos" reads as -1 and leaves the list
        // unchanged. Otherwise the row shown at pos (in the filtered list while searching) is
        // removed from the full list.
        if(resultCode==101 && data!=null){
            if(data.getIntExtra("pos",-1)!=-1){
                int pos=data.getIntExtra("pos",-1);
                // Removes by object, not by index, so the item is found in the full list even when
                // pos came from the filtered rows.
                list.remove(adapter.getData().get(pos));
                adapter.clear();
                adapter.addAll(list);
                listview.setAdapter(adapter);
            }
        }
    }
}
