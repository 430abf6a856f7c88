/*
 * Shows a conversation page: it takes over the activity's shared title bar, setting the title and
 * hiding the back, search and right-text views, and hosts a DocConversationListFragment in
 * R.id.fragment_cont. onInitView inflates the layout and injects views with ButterKnife,
 * onViewCreated runs init and then initUI, and onDestroyView resets the injection. refreshFragment
 * lets other code push a refresh to the hosted child once initUI has set it.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.DocConversationListFragment;
import com.belnevio.kuaishou.ui.activity.FousceOnActivity;

public class MessageFragment extends BaseNewFragment {

    TextView tv_search_info;
    TextView tv_right_text;
    TextView tv_title;
    ImageView iv_back;
    ImageView iv_right_image;

    /**
     * Set only in initUI, either to the child already in the container or to a newly added one; it
     * is null until then.
     */
    DocConversationListFragment conversationListFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_inquiry, container, false);
        // Paired with ButterKnife.reset in onDestroyView, which releases what is bound here.
        ButterKnife.inject(this, view);
        return view;
    }

    void init() {
        // The title-bar views belong to the activity rather than to this fragment's layout, so the
        // changes below alter what the activity shows.
        tv_search_info = (TextView) getActivity().findViewById(R.id.tv_search_info);
        tv_right_text = (TextView) getActivity().findViewById(R.id.tv_right_text);
        tv_title = (TextView) getActivity().findViewById(R.id.tv_title);
        iv_back = (ImageView) getActivity().findViewById(R.id.iv_back);
        iv_right_image = (ImageView) getActivity().findViewById(R.id.iv_right_image);

        tv_title.setText("在线问诊");
        iv_back.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);
        tv_search_info.setVisibility(View.GONE);
        tv_right_text.setVisibility(View.GONE);
        // 发私信：从关注的人里选一个聊天
        iv_right_image.setImageResource(R.drawable.parimess);
        // Each tap starts FousceOnActivity from the hosting activity.
        iv_right_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FousceOnActivity.class));
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initUI();

    }

    public void initUI() {
        // A child already held or restored by the child manager is reused; otherwise one is added,
        // and refreshFragment() targets it.
        FragmentManager fragmentManager = this.getChildFragmentManager();
        Fragment existing = fragmentManager.findFragmentById(R.id.fragment_cont);
        if (existing instanceof DocConversationListFragment) {
            conversationListFragment = (DocConversationListFragment) existing;
            return;
        }
        conversationListFragment = new DocConversationListFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // commit() schedules the add rather than running it at once, so the child is attached
        // later even though the field already points to it.
        fragmentTransaction.add(R.id.fragment_cont, conversationListFragment).commit();
    }

    public void refreshFragment() {
        // Before initUI has run the field is null, so the call only logs a warning and no refresh
        // happens.
        if (conversationListFragment != null) {
            conversationListFragment.refresh();
        } else {
            Log.w("LD", " 69 无法刷新聊天界面");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

}
