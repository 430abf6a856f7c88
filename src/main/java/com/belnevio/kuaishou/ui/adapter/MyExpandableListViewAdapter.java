/*
 * Drives an ExpandableListView of patient groups from one PatientListData. Each group row shows
 * its name, an arrow for its expanded state, and either a patient count or a delete action. Each
 * child row shows a patient's name and avatar. Every lookup goes through Prodata.getData() by
 * index at call time, with no cached copy. Deletion is handed to the delClass callback, which
 * receives the group position as text.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.PatientListData;
import com.belnevio.kuaishou.ui.model.PatientListItemData;
import com.belnevio.kuaishou.ui.model.PatientsData;
import com.belnevio.kuaishou.ui.widget.CircleImageView;
import com.belnevio.kuaishou.utils.MyImageLoader;

public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Shared with the caller, not copied. It may be null, which getGroupCount treats as zero
     * groups.
     */
    PatientListData Prodata;
    delClass del;
    MyImageLoader myImageLoader;
    public MyExpandableListViewAdapter(Context context, PatientListData Prodata, delClass del) {
        this.context = context;
        this.Prodata = Prodata;
        this.del = del;
        myImageLoader = new MyImageLoader(R.drawable.sign_icon);
    }

    //GroupView有多少项
    @Override
    public int getGroupCount() {
        // Null data or a null group list both give zero groups, so the list asks for no group or
        // child.
        return Prodata == null || Prodata.getData() == null ? 0 : Prodata.getData().size();
    }

    //每个ChildView有多少项
    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires the group's patient list to be non-null.
        return Prodata.getData().get(groupPosition).getPatients().size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        return Prodata.getData().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return Prodata.getData().get(groupPosition).getPatients().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * The ids are plain positions and change when entries move, and false tells the list not to
     * rely on them.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    //获取GroupView
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupHolder groupHolder = null;
        // The holder is built once per inflated view and kept as its tag, so a recycled row skips
        // the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expendlist_group, null);
            //新建一个holder对象
            groupHolder = new GroupHolder();
            groupHolder.gname = (TextView) convertView.findViewById(R.id.txt);
            groupHolder.num = (TextView) convertView.findViewById(R.id.num);
            groupHolder.img = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        //根据是否展开改变箭头朝向
        if (!isExpanded) {
            groupHolder.img.setBackgroundResource(R.drawable.hzrt);
        } else {
            groupHolder.img.setBackgroundResource(R.drawable.hzdw);
        }
        //往holder中填入要显示的数据
        groupHolder.gname.setText(Prodata.getData().get(groupPosition).getName());
        // Type 0 shows the patient count in dark text and removes any listener a recycled row may
        // still carry. Type 1 turns the same field into a red delete action.
        if (Prodata.getData().get(groupPosition).getType() == 0) {
            groupHolder.num.setTextColor(Color.parseColor("#212121"));
            groupHolder.num.setText("" + Prodata.getData().get(groupPosition).getPatients().size());
            groupHolder.num.setOnClickListener(null);
        } else if (Prodata.getData().get(groupPosition).getType() == 1) {
            groupHolder.num.setText("删除");
            groupHolder.num.setTextColor(Color.parseColor("#EC584E"));
            // The listener captures this group's position. The toast is shown first, then delShow
            // receives the position as text, for example "2" for the third group.
            groupHolder.num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "点击了删除", Toast.LENGTH_SHORT).show();
                    del.delShow("" + groupPosition);
                }
            });
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ItemHolder itemHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expendlist_item, null);
            itemHolder = new ItemHolder();
            itemHolder.cname = (TextView) convertView.findViewById(R.id.txt);
            itemHolder.img = (CircleImageView) convertView.findViewById(R.id.img);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        //往holder中填入要显示的数据
        String name = "";
        // Falls back to the nickname when the name is null. An empty name is still shown as it is.
        if (Prodata.getData().get(groupPosition).getPatients().get(childPosition).getName() != null) {
            name = Prodata.getData().get(groupPosition).getPatients().get(childPosition).getName();
        } else {
            name = Prodata.getData().get(groupPosition).getPatients().get(childPosition).getNickname();
        }
        itemHolder.cname.setText(name);
        String path = Prodata.getData().get(groupPosition).getPatients().get(childPosition).getHeaderImg();
        // Called on every bind, whether the row is recycled or new, with this child's header image
        // path.
        myImageLoader.displayImage(path, itemHolder.img);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable, so child clicks reach the list's child click listener.
        return true;
    }

    /**
     * 组元素布局容器
     *
     */
    class GroupHolder {
        public TextView gname;//组元素名称
        public TextView num;
        public ImageView img;//组元素图片
    }

    class ItemHolder {
        public TextView cname;//子元素名称
        public CircleImageView img;//子元素图片
    }

    /**
     * Implemented by the owner to carry out a group deletion. The position arrives as decimal
     * text.
     */
    public interface delClass {
        void delShow(String Position);
    }
}
