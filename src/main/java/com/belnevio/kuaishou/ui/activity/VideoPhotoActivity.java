/*
 * Local image picker. loadImages queries MediaStore for images, newest first, and builds the
 * folder list and folderImages at matching indexes. showFolder fills the grid from one folder,
 * with a camera cell in front. Selection lives in photoAdapter's checked list; selectImage and the
 * chosen strip change it, and refreshChosen redraws the grid marks, the strip and the count.
 * Results go out through returnPaths. cameraPath is saved in the instance state so it survives
 * while the camera app runs.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.adapter.PhotoFragmentAdapter;
import com.belnevio.kuaishou.ui.adapter.PhotoListAdaper;
import com.belnevio.kuaishou.ui.adapter.PhotoMoviceAdapter;
import com.belnevio.kuaishou.utils.ImageUtil;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.wq.photo.mode.ImageFloder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地选图：相册里的图片（MediaStore）按文件夹（ImageFloder）分组，点标题切换文件夹，网格第一格拍照。
 * 传入：isMulitSeleted（多选）、maxSize（最多张数）、nowSize（调用方已有的张数），多选时最多再选 maxSize - nowSize 张，
 * 选中的图片按顺序显示在底部，点一下去掉；单选时点一张图就返回。isHeadImg、isNight 这一页不用（裁剪由调用方做，界面只有深色一种）。
 * 返回：RESULT_OK，data（StringArrayList，图片文件的完整路径；拍照时拍好的图片排在最后）。
 */
public class VideoPhotoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The request code is matched in onActivityResult to pick out the camera result.
     */
    private static final int REQUEST_CAMERA = 120;

    TextView tvTitle;
    TextView tvRightText;
    RecyclerView rvPhoto;
    ListView lvFolder;
    RecyclerView rvChosen;

    PhotoFragmentAdapter photoAdapter;
    PhotoListAdaper folderAdapter;
    PhotoMoviceAdapter chosenAdapter;

    /**
     * Set from the "isMulitSeleted" extra; false means a single tap returns at once.
     */
    boolean isMulitSeleted;
    /** 这次最多能选的张数 */
    int canSelect;
    /** 每个文件夹的图片，下标和folderAdapter的数据一致：第0个是所有图片（完整路径），其余是文件名 */
    List<List<String>> folderImages = new ArrayList<>();
    /** 拍照的输出文件 */
    String cameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_photo);
        // Restores the camera output path if the activity was recreated while the camera app was
        // open.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("cameraPath");
        }
        isMulitSeleted = getIntent().getBooleanExtra("isMulitSeleted", false);
        // Example: maxSize 9 and nowSize 3 allow 6 more. With both extras missing the defaults
        // give 1 - 0 = 1.
        canSelect = getIntent().getIntExtra("maxSize", 1) - getIntent().getIntExtra("nowSize", 0);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRightText = (TextView) findViewById(R.id.tv_right_text);
        rvPhoto = (RecyclerView) findViewById(R.id.rv_photo);
        lvFolder = (ListView) findViewById(R.id.lv_folder);
        rvChosen = (RecyclerView) findViewById(R.id.rv_chosen);
        tvTitle.setOnClickListener(this);
        tvRightText.setOnClickListener(this);
        // The done button is only shown in multi-select mode.
        tvRightText.setVisibility(isMulitSeleted ? View.VISIBLE : View.GONE);

        photoAdapter = new PhotoFragmentAdapter(this);
        photoAdapter.setOnItemClickLitener(new PhotoFragmentAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(String path, int position) {
                selectImage(path);
            }
        });
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        rvPhoto.setAdapter(photoAdapter);

        chosenAdapter = new PhotoMoviceAdapter(this);
        // An empty directory, as for the all-images folder, whose entries are stored as full
        // paths.
        chosenAdapter.setDir("");
        chosenAdapter.setOnItemClickLitener(new PhotoMoviceAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // The strip is rebuilt from the checked list in the same order, so the strip
                // position is the index into that list.
                photoAdapter.getCheckedList().remove(position);
                refreshChosen();
            }
        });
        rvChosen.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvChosen.setAdapter(chosenAdapter);

        folderAdapter = new PhotoListAdaper(this);
        lvFolder.setAdapter(folderAdapter);
        lvFolder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showFolder(position);
            }
        });

        // The order matters: loadImages must fill folderAdapter and folderImages before
        // showFolder(0) reads index 0.
        loadImages();
        showFolder(0);
        refreshChosen();
    }

    /**
     * 查询相册里的图片（新的在前），按所在目录分组
     */
    private void loadImages() {
        List<String> allImages = new ArrayList<>();
        // LinkedHashMap keeps the order in which folders are first seen, which is newest first
        // because of the DESC sort. floders and names are filled with the same keys, so their
        // values() line up.
        Map<String, ImageFloder> floders = new LinkedHashMap<>();
        Map<String, List<String>> names = new LinkedHashMap<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Example: "/sdcard/DCIM/a.jpg" gives the directory "/sdcard/DCIM" and the stored
                // name "a.jpg".
                String dir = path.substring(0, path.lastIndexOf("/"));
                allImages.add(path);
                ImageFloder floder = floders.get(dir);
                if (floder == null) {
                    floder = new ImageFloder();
                    floder.setDir(dir);
                    floder.setFirstImagePath(path);
                    floders.put(dir, floder);
                    names.put(dir, new ArrayList<String>());
                }
                // Counted for every image, including the first one that created the folder.
                floder.setCount(floder.getCount() + 1);
                names.get(dir).add(path.substring(path.lastIndexOf("/") + 1));
            }
            cursor.close();
        }

        ImageFloder all = new ImageFloder();
        // Given a leading "/" in the same form as the real directory paths.
        all.setDir("/" + getResourcesString(R.string.photo_all_images));
        all.setFirstImagePath(allImages.isEmpty() ? null : allImages.get(0));
        all.setCount(allImages.size());
        List<ImageFloder> list = new ArrayList<>();
        list.add(all);
        list.addAll(floders.values());
        folderAdapter.addAll(list);
        folderImages.add(allImages);
        // Index 0 holds all images and then each folder follows in floders order, so
        // folderImages.get(i) belongs to folder list row i.
        folderImages.addAll(names.values());
    }

    /**
     * 网格换成第position个文件夹的图片，关闭文件夹列表
     */
    private void showFolder(int position) {
        ImageFloder floder = (ImageFloder) folderAdapter.getData().get(position);
        folderAdapter.setCheck(position);
        // Clears the previous folder's entries before the new ones are added.
        photoAdapter.clear();
        // 所有图片存的是完整路径，其余文件夹存的是文件名
        photoAdapter.setDir(position == 0 ? "" : floder.getDir());
        List<String> list = new ArrayList<>();
        // 第0格固定是拍照，这一项不显示
        list.add("");
        list.addAll(folderImages.get(position));
        photoAdapter.addAll(list);
        // Drops the first character of the name for the title.
        tvTitle.setText(floder.getName().substring(1));
        // Also runs on the first call from onCreate, so the folder list starts hidden.
        lvFolder.setVisibility(View.GONE);
    }

    /**
     * 点了一张图：单选直接返回，多选时选中或取消
     */
    private void selectImage(String path) {
        if (!isMulitSeleted) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            returnPaths(paths);
            return;
        }
        List<Object> checked = photoAdapter.getCheckedList();
        // A tap toggles the image. Example: with canSelect 2 and two images checked, a third image
        // only shows the toast, while tapping a checked image still removes it.
        if (checked.contains(path)) {
            checked.remove(path);
        } else if (checked.size() >= canSelect) {
            ToastUtils.show("最多只能选择" + canSelect + "张图片");
            return;
        } else {
            checked.add(path);
        }
        refreshChosen();
    }

    /**
     * 刷新网格上的选中标记、底部已选列表和完成按钮上的张数
     */
    private void refreshChosen() {
        photoAdapter.notifyDataSetChanged();
        chosenAdapter.clear();
        chosenAdapter.addAll(getCheckedPaths());
        rvChosen.setVisibility(chosenAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        // Example: 2 chosen of 6 allowed shows the done label followed by "(2/6)".
        tvRightText.setText(getResourcesString(R.string.photo_done) + "(" + chosenAdapter.getItemCount() + "/" + canSelect + ")");
    }

    private ArrayList<String> getCheckedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (Object o : photoAdapter.getCheckedList()) {
            // The adapter's checked list is List<Object>, so each entry is cast back to the String
            // path it was added as.
            paths.add((String) o);
        }
        return paths;
    }

    private void returnPaths(ArrayList<String> paths) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("data", paths);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 拍照格子（PhotoFragmentAdapter）：拍一张存到相册目录，拍好后和已选的一起返回
     */
    public void sendStarCamera() {
        // The limit is checked before the camera opens, because the new photo is returned together
        // with the images already checked.
        if (isMulitSeleted && photoAdapter.getCheckedList().size() >= canSelect) {
            ToastUtils.show("最多只能选择" + canSelect + "张图片");
            return;
        }
        // A millisecond timestamp names the file in the album directory.
        cameraPath = ImageUtil.getAlbumDir() + "/" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to this file; the data Intent it returns is not read.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraPath)));
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            // Shows a toast when no app can handle the capture intent.
            ToastUtils.show("没有可用的相机");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // Tapping the title shows or hides the folder list.
                lvFolder.setVisibility(lvFolder.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_right_text:
                if (photoAdapter.getCheckedList().isEmpty()) {
                    ToastUtils.show("请选择图片");
                } else {
                    returnPaths(getCheckedPaths());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled capture leaves the page open with the current selection.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            ArrayList<String> paths = getCheckedPaths();
            // The new photo goes last. Example: two checked images plus a photo return three
            // paths.
            paths.add(cameraPath);
            returnPaths(paths);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 拍照时这一页可能被回收，记住输出文件
        outState.putString("cameraPath", cameraPath);
    }
}
