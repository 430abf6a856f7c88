/*
 * Shows users related to a keyword passed in the intent. onCreate reads the extras, sets up a
 * vertical list whose adapter starts on an empty list, and calls GetMoreData, which posts the
 * keyword to the user search and hands the returned users to the adapter. Tapping a user's follow
 * control calls onItemUserClick, which uses the boolean tag to pick the cancel request or the
 * follow request. On success, either request updates that user's attention status and refreshes
 * only its row.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.adapter.KS_UserListAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.KS_SearchUserData;
import com.belnevio.kuaishou.ui.model.KS_SearchUserListData;
import com.belnevio.kuaishou.ui.model.UserRequstBody;
import com.belnevio.kuaishou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class KS_SearchUserListActivity extends BaseActivity implements KS_UserListAdapter.OnItemUserClickLitener {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.search_UserRecycler)
    RecyclerView searchUserRecycler;
    @InjectView(R.id.search_UserSwipe)
    SwipeRefreshLayout searchUserSwipe;
    String type;
    /**
     * Keyword read from the intent's "keyword" extra. It is null when the caller sets no such
     * extra and is sent unchanged.
     */
    String keypwd;
    KS_UserListAdapter adapter;
    List<KS_SearchUserData> userList;
    int start=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ks__search_user_list);
        ButterKnife.inject(this);
        type=getIntent().getStringExtra("type");
        keypwd=getIntent().getStringExtra("keyword");

        tvTitle.setText("相关用户");
        searchUserRecycler.setHasFixedSize(true);
        LinearLayoutManager man=new LinearLayoutManager(this);
        man.setOrientation(LinearLayoutManager.VERTICAL);
        searchUserRecycler.setLayoutManager(man);

        // Created before the adapter, so the adapter shows an empty list until the response
        // arrives.
        userList=new ArrayList<>();
        adapter=new KS_UserListAdapter(this, this, userList);
        searchUserRecycler.setAdapter(adapter);
        GetMoreData();
    }


    @Override
    public void onItemUserClick(final int position, boolean tag) {

         // The user is read from the adapter's data, which is the list actually displayed, and
         // cast to the model type. The user and the position are final so that the request
         // callbacks can capture them.
         final KS_SearchUserData daat=(KS_SearchUserData) adapter.getData().get(position);
        String id=daat.getId();
        // A true tag sends the cancel request and a false tag sends the follow request.
        if(tag){
            RequestCancelDataSave(position,daat,id);

        }else {
            RequestDataSave(position,daat,id);

        }

    }

    void RequestDataSave(final int position, final KS_SearchUserData daat, String id) {

        Call<String> setAboveCall = RetrofitUtil.getAPIService().SetAbove(id);
        setAboveCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(final String response) {
                ToastUtils.show("关注成功");
                // The status is set to 1 after a follow and to 2 after a cancel. notifyItemChanged
                // redraws only the row at the position captured at click time.
                daat.setAttentionStatus(1);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {

            }
        });


    }

    void RequestCancelDataSave(final int position, final KS_SearchUserData daat, String id) {

        Call<String> cancelAboveCall = RetrofitUtil.getAPIService().CancelAbove(id);
        cancelAboveCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(final String response) {
                ToastUtils.show("取消关注");
                daat.setAttentionStatus(2);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {

            }
        });


    }

    void GetMoreData(){

        UserRequstBody userData=new UserRequstBody();
        userData.setKeyword(keypwd);
        // Only the keyword carries a value, because the phone numbers and weibo ids are explicitly
        // set to null.
        userData.setPhones(null);
        userData.setWeiboIds(null);
        // Passes a fixed "2" and the start value together with the request body.
        Call<KS_SearchUserListData> getSearchUserCall = RetrofitUtil.getAPIService().getSearchUser("2",start,userData);
        getSearchUserCall.enqueue(new CustomerCallBack<KS_SearchUserListData>() {
            @Override
            public void onResponseResult(final KS_SearchUserListData response) {

                // userList is rebound to the response's list, and that list is then handed to the
                // adapter.
                userList=response.getData();
                adapter.addAll(userList);

            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {

            }
        });

    }


}
