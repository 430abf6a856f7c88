/*
 * Static helpers shared by the app's screens. They cover resource lookups through a Context,
 * empty-content or no-network views chosen by connectivity, photo cropping, resizing and upload
 * start, rendering "<img src='...'/>" markup as inline images in an EditText, BigDecimal half-up
 * rounding of prices and percentages, quantity steppers, soft-keyboard control, and loading the
 * audio/video native libraries through ReLinker. No fields hold per-call state; the two static
 * ints only feed image levels. Several helpers share the external-storage file love_temp.png:
 * startPhotoZoom asks the crop activity to write there, and getUploadPhotoName and
 * getUploadPhotoUrl derive their paths from it.
 */
package com.belnevio.kuaishou.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.activity.LoginActivity;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.getkeepsafe.relinker.ReLinker;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

public class CommonUtils {
    /**
     * Image level that setErrorView and setErrorViews pass to setImageLevel when the device is
     * offline.
     */
    private static int NOWIFI = 0;
    private static int NOTHING = 1;

    /**
     * These wrappers go straight to context.getResources(), so an unknown id throws
     * Resources.NotFoundException.
     */
    public static String getResourcesString(Context context, int id) {

        return context.getResources().getString(id);
    }

    /**
     * The text argument fills the resource's single format placeholder.
     */
    public static String getResourcesString(Context context, int id, String text) {

        return context.getResources().getString(id, text);
    }

    public static String getResourcesString(Context context, int id, int text) {

        return context.getResources().getString(id, text);
    }

    public static int getResourcesColor(Context context, int id) {

        return context.getResources().getColor(id);
    }

    public static ColorStateList getResourcesColorList(Context context, int id) {

        return context.getResources().getColorStateList(id);
    }

    public static Drawable getResourcesDrawable(Context context, int id) {

        return context.getResources().getDrawable(id);
    }

    public static int getResourcesInteger(Context context, int id) {

        return context.getResources().getInteger(id);
    }

    /**
     * getDimension returns the value already converted to pixels for the current display, as a
     * float.
     */
    public static float getResourcesDimen(Context context, int id) {

        return context.getResources().getDimension(id);
    }

    /**
     * 返回图标最大显示值
     */
    public static int getChartTotal(int num) {
        // Rounds num up to the next multiple of ten strictly above it by dropping its last digit
        // and adding one. For example, 47 gives (4+1)*10 = 50 and 50 gives 60, while anything
        // below 10, negatives included, gives 10.
        int returnNum;
        if (num < 10) {
            returnNum = 10;
        } else {
            String numStr = "" + num;
            String str = numStr.substring(0, numStr.length() - 1);
            returnNum = (Integer.parseInt(str) + 1) * 10;
        }
        return returnNum;
    }


    public static String getUploadPhotoName() {
        // Uses the same external-storage file that startPhotoZoom names as its crop output. Both
        // paths go to ImageUtil.save, and only the part of the new path after its last slash is
        // returned.
        String url = Environment.getExternalStorageDirectory() + "/love_temp.png";
        String newUrl = ImageUtil.getNewPath(url);
        ImageUtil.save(url, newUrl);
        return newUrl.substring(newUrl.lastIndexOf("/") + 1, newUrl.length());
    }

    /**
     * 显示无网络显示图
     */
    public static void setNoNetView(RelativeLayout noResult, int level) {
        // The layout must contain an ImageView with id textView; its image level is set before the
        // whole container is made visible.
        ImageView iv = (ImageView) noResult.findViewById(R.id.textView);
        iv.setImageLevel(level);
        noResult.setVisibility(View.VISIBLE);
    }


    /**
     * 显示无网络显示图
     */
    public static void setNoNetViews(RelativeLayout noResult, int level) {
        // Same as setNoNetView, but it looks up the ImageView with id textViews.
        ImageView iv = (ImageView) noResult.findViewById(R.id.textViews);
        iv.setImageLevel(level);
        noResult.setVisibility(View.VISIBLE);
    }

    /**
     * 判断有无网络
     */
    public static boolean judgeNet() {
        // Uses the application context from MyApplication, so callers need not pass a Context.
        return EaseCommonUtils.isNetWorkConnected(MyApplication.getInstance().getApplicationContext());
    }

    /**
     * 显示无内容图
     */
    public static void setNothingView(RelativeLayout noResult, int level) {
        ImageView iv = (ImageView) noResult.findViewById(R.id.textView);
        iv.setImageLevel(level);
        noResult.setVisibility(View.VISIBLE);
    }


    /**
     * 显示无内容or无网络
     */
    public static void setErrorView(RelativeLayout noResult, int id) {
        // Offline, the image level is NOWIFI (0) and id is ignored; online, the empty-content
        // image gets level id. For example, with the network up and id 3, the ImageView gets level
        // 3.
        if (!judgeNet()) {
            setNoNetView(noResult, NOWIFI);
        } else {
            setNothingView(noResult, id);
        }
    }

    public static void setErrorViews(RelativeLayout noResult, int id) {
        // The offline case uses the textViews image, while the online case still goes through
        // setNothingView and its textView image.
        if (!judgeNet()) {
            setNoNetViews(noResult, NOWIFI);
        } else {
            setNothingView(noResult, id);
        }
    }

    /*
        direction 1 左 2  上 3  右  4  下
     */
    public static void setTextViewDrawable(TextView textView, int drawableId, int direction, int padding) {
        Drawable drawable = getResourcesDrawable(MyApplication.getInstance(), drawableId);
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable is first sized
        // to its minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界
        // A direction outside 1 to 4 attaches no drawable, but the padding below is still applied.
        switch (direction) {
            case 1:
                textView.setCompoundDrawables(drawable, null, null, null);
                break;
            case 2:
                textView.setCompoundDrawables(null, drawable, null, null);
                break;
            case 3:
                textView.setCompoundDrawables(null, null, drawable, null);
                break;
            case 4:
                textView.setCompoundDrawables(null, null, null, drawable);
                break;
        }
        textView.setCompoundDrawablePadding(padding);
    }

    public static void getPhoto(Intent data, Context context, Handler han) {
        try {
            // Only the first path in the "data" string-list extra is used; a missing or empty list
            // throws, and the exception is just printed.
            ArrayList<String> imgs = data.getStringArrayListExtra("data");


            File tempFile = new File(imgs.get(0));

            // The file path, the handler and the values 480, 800, 80 and 11 are handed on
            // unchanged to Tools.transImage.
            Tools.transImage(tempFile.toString(),
                    480, 800, 80, han, 11, context);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError err) {
            // On OutOfMemoryError the code requests a garbage collection and shows a toast saying
            // the image is too large.
            System.gc();
            ToastUtils.show("上传图片太大了");
        }
    }

    /**
     * 启动系统图片切割
     */
    public static void startPhotoZoom(Uri uri, Context context) {
        // The result comes back to the calling Activity's onActivityResult with request code 111.
        // context must be an Activity, or the cast below throws ClassCastException.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        // The crop activity is asked to write the result to this file; getUploadPhotoName and
        // getUploadPhotoUrl later derive their paths from it.
        intent.putExtra("output",
                Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/love_temp.png")));
        intent.putExtra("outputFormat", "PNG");
        // With return-data false the bitmap is not put into the result Intent, so the file above
        // is the output to read.
        intent.putExtra("return-data", false);
        ((Activity) context).startActivityForResult(intent, 111);

    }

    /**
     * 显示文字和图片
     */
    public static void showEditTextContent(final Context context, String contentString, final EditText editText) {
        // Null or empty content returns at once and leaves the EditText unchanged.
        if (TextUtils.isEmpty(contentString)) {
            return;
        }
        String tempContent = contentString;
        while (tempContent.indexOf("<img src=") >= 0) {

            // Each pass appends the text before the next tag, then replaces the tag with an image
            // span. For example, "hi<img src='a/b.png'/>ok" appends "hi", then the tag showing
            // small_b.png, and finally "ok" after the loop.
            int index = tempContent.indexOf("<img src=");
            editText.append(tempContent.substring(0, index));
            try {
                tempContent = tempContent.substring(index);
                String img = tempContent.substring(0, tempContent.indexOf("/>") + 2);
                // The URL is whatever lies between the first and last single quote in the tag, and
                // only its last path segment is used to find a local small_ copy in the album
                // directory.
                String imgUrl = img.substring(img.indexOf("'") + 1, img.lastIndexOf("'"));
                String fileName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
                // The span covers the raw tag text, so the Editable still holds the markup while
                // showing the image in its place.
                SpannableString spannableString = new SpannableString(img);

                Bitmap tempBitmap = BitmapFactory.decodeFile(ImageUtil.getAlbumDir() + "/small_" + fileName);

                if (tempBitmap == null) {
                    // If the local copy is missing or cannot be decoded, pic_default is shown
                    // instead.
                    tempBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.pic_default);
                }

                Bitmap bitmap = ImageUtil.resize(tempBitmap, 300, 300);

                ImageSpan imageSpan = new ImageSpan(context, bitmap);
                spannableString.setSpan(imageSpan, 0, img.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Editable edit_text = editText.getEditableText();
                edit_text.append(spannableString);
                tempContent = tempContent.substring(tempContent.indexOf("/>") + 2);
            } catch (Exception e) {
                // A tag without "/>" or without quotes throws here and ends the loop. The text
                // from that tag onward is then appended as plain text below.
                e.printStackTrace();
                break;
            }
        }
        // 显示图片后面的文字
        editText.append(tempContent);

    }

    public static void uploadEditTextImage(final Context context, Intent data, Handler uploadHandler, UploadUtils uploadUtils, final EditText editText) {
    }

    /**
     * 密码显示控制
     */
    public static int ivPwdControl(int curType, EditText etPwd, ImageView ivPwdControl) {
        int i = 0;
        // curType 0 shows the password as visible text with the vision icon and returns 1. Any
        // other value masks it with the vision_pre icon and returns 0, so the caller can store the
        // result as the next curType.
        if (curType == 0) {
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            i = 1;
            ivPwdControl.setImageResource(R.drawable.vision);
        } else {
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            i = 0;
            ivPwdControl.setImageResource(R.drawable.vision_pre);
        }
        //每次改变之后光标要放在最后
        etPwd.setSelection(etPwd.getText().toString().length());
        return i;
    }

    /**
     * 获取距离
     */
    public static BigDecimal getDistance(String distance) {
        // Divides the parsed value by 1000 and rounds to a whole number, half up; for example,
        // "2500" gives 2.5, which becomes 3. A null or non-numeric string throws from parseDouble.
        return new BigDecimal(Double.parseDouble(distance) / 1000)
                .setScale(0, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 返回价格
     */
    public static double getPricePoint(String price) {
        // BigDecimal.valueOf works from the double's shortest decimal string, so "12.345" is
        // rounded half up to 12.35 without interference from its binary form.
        return BigDecimal.valueOf(Double.parseDouble(price)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double double2double(double price) {
        return BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 返回任务总金额 state 1 考勤  0 非考勤 非考勤使用公用价格
     */
    public static double getPriceProduct(String discountPrice, String price, int num, int state) {
        // state 0 always uses price; any other state uses discountPrice unless it is null or
        // empty. For example, discount "8.5", price "10", num 3 and state 1 give 3 * 8.5 = 25.5.
        String priceStr = state == 0 ? price : discountPrice == null || discountPrice.equals("") ? price : discountPrice;
        double priceDouble = getPricePoint(priceStr);
        return num * priceDouble;
    }

    public static double getPriceProduct(String price, int num) {
        double priceDouble = getPricePoint(price);
        return num * priceDouble;
    }

    /**
     * 扣除时间/总时间 百分比
     */
    public static int getPercent(double totalNum, double num) {
        // Turns num over totalNum into a whole percentage, half up; 1 of 3 gives 33 and 2 of 3
        // gives 67. A zero totalNum makes the quotient infinite or NaN, which the BigDecimal
        // constructor rejects with NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal((num / totalNum) * 100);
        bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.intValue();

    }

    /**
     * 加减 数量
     */
    public static void changeNum(int opr, TextView editText, int storeNum) {
        // opr 0 increments only while below storeNum, and opr 1 decrements only while above 1, so
        // steps never pass storeNum or go under 1. Other opr values change nothing, and
        // non-integer text throws NumberFormatException.
        int num = Integer.parseInt(editText.getText().toString());
        if (opr == 0) {
            if (num < storeNum) {
                num++;
                editText.setText("" + num);
            }
        } else if (opr == 1) {
            if (num > 1) {
                num--;
                editText.setText("" + num);
            }
        }
    }

    public static int paseString2Int(String text) {
        return Integer.parseInt(text);
    }

    /**
     * textView添加中间线
     */
    public static void lineAdd(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间加横线
        textView.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * 显示价格
     */
    public static void setPrice(Context context, TextView textView, String discountPrice, String price, int state) {
        // The chosen price string goes into the txt_price resource as is, without the two-decimal
        // rounding that getPriceProduct applies.
        String priceStr = getPrice(discountPrice, price, state);
        textView.setText(getResourcesString(context, R.string.txt_price, priceStr));
    }

    /**
     * 价格
     */
    public static String getPrice(String discountPrice, String price, int state) {
        // Uses the same selection rule as getPriceProduct; for example, ("", "10", 1) returns "10"
        // because the empty discount is skipped.
        String priceStr = state == 0 ? price : discountPrice == null || discountPrice.equals("") ? price : discountPrice;
        return priceStr;
    }

    public static void getImageToView(Context context, final String newName, String path) {
        // Builds a new UploadUtils for each call and runs initOss with the context before
        // startUpload.
        UploadUtils uploadUtils = new UploadUtils();
        uploadUtils.initOss(context);
        uploadUtils.startUpload(newName, path);
    }

    public static void getImageToView(Context context, final String newName, String path, Handler handler, String type, int leng) {
        // The handler, type and leng are passed through unchanged to this startUpload variant.
        UploadUtils uploadUtils = new UploadUtils();
        uploadUtils.initOss(context);
        uploadUtils.startUpload(newName, path, handler, type, leng);
    }

    public static String getUploadPhotoUrl() {
        // Returns the full derived path without saving, unlike getUploadPhotoName, which also
        // calls ImageUtil.save and returns only the file name.
        String url = Environment.getExternalStorageDirectory() + "/love_temp.png";
        return ImageUtil.getNewPath(url);
    }

    public static void go2Login(Context context) {
        // Tells the user to log in first, then opens LoginActivity with the boolean extra
        // donotFinish set to true.
        ToastUtils.show("请先登录");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("donotFinish", true);
        context.startActivity(intent);
    }

    /**
     * 图片压缩
     */
    private void imageZoom(Bitmap bitMap) {
        //图片允许最大空间   单位：KB
        double maxSize = 400.00;
        //将bitmap放至数组中，意在bitmap的大小（与实际读取的原文件要大）
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The size estimate comes from a quality-100 JPEG, with integer division to whole KB. For
        // example, 1,638,400 bytes gives 1600 KB, four times the 400 KB limit, so width and height
        // are each divided by sqrt(4) = 2, which quarters the pixel count.
        byte[] b = baos.toByteArray();
        //将字节换成KB
        double mid = b.length / 1024;
        //获取bitmap大小 是允许最大大小的多少倍
        double i = mid / maxSize;
        //判断bitmap占用空间是否大于允许最大空间  如果大于则压缩 小于则不压缩
        if (mid > maxSize) {
            //开始压缩  此处用到平方根 将宽带和高度压缩掉对应的平方根倍
            //（1.保持刻度和高度和原bitmap比率一致，压缩后也达到了最大大小占用空间的大小）
            bitMap = zoomImage(bitMap, bitMap.getWidth() / Math.sqrt(i),
                    bitMap.getHeight() / Math.sqrt(i));
        }
    }

    /***
     * 图片的缩放方法
     *
     * @param bgimage ：源图片资源
     * @param newWidth ：缩放后宽度
     * @param newHeight ：缩放后高度
     * @return
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
                                   double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        // Separate x and y factors let the output take any aspect ratio; for example, 1000x500
        // scaled to 500x500 gives factors 0.5 and 1.0.
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // The matrix is applied over the full source rectangle, and filter true smooths the scaled
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }

    /**
     * 显示输入法
     */
    public static void showInputMethod(Activity act,View mEditView){
        try {
            // The view is focused first so the keyboard attaches to it. Any exception is logged
            // through PrintUtils instead of being thrown.
            mEditView.requestFocus();
            InputMethodManager imm =(InputMethodManager)act.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditView, 0);

        } catch (Exception e) {
            PrintUtils.println(e);
        }
    }


    /**
     * 隐藏输入法
     */
    public static void hideInputMethod(Activity act, EditText etext){
        try {
            InputMethodManager mInputMethodManager =(InputMethodManager)act.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding uses the EditText's window token; failures are only logged.
            mInputMethodManager.hideSoftInputFromWindow(etext.getWindowToken(), 0);

        } catch (Exception e) {
            PrintUtils.println(e);
        }
    }


    /**
     * 加载音视频处理所需的本地库
     */
    public static void loadLib(Context context) {
        // Sends ReLinker's internal messages to verbose logcat under the tag HODOR.
        ReLinker.Logger debugLogger = new ReLinker.Logger() {
            @Override
            public void log(String message) {
                Log.v("HODOR", "(hold the door) " + message);
            }
        };

        // Each load uses recursively(), so ReLinker also loads that library's dependencies. The
        // five base libraries come first, then the jni-prefixed ones, then the last three. Nothing
        // here catches a failed load, so it stops the remaining loads and propagates to the
        // caller.
        ReLinker.log(debugLogger)
                .recursively()
                .loadLibrary(context, "avcodec");
        ReLinker.log(debugLogger)
                .recursively()
                .loadLibrary(context, "avdevice");
        ReLinker.log(debugLogger)
                .recursively()
                .loadLibrary(context, "avfilter");
        ReLinker.log(debugLogger)
                .recursively()
                .loadLibrary(context, "avformat");
        ReLinker.log(debugLogger)
                .recursively()
                .loadLibrary(context, "avutil");

        ReLinker.log(debugLogger)
                .recursively()
                .loadLibrary(context, "jniavcodec");
        ReLinker.log(debugLogger)
                .recursively()
                .loadLibrary(context, "jniavdevice");
        ReLinker.log(debugLogger)
                .recursively()
                .loadLibrary(context, "jniavfilter");
        ReLinker.log(debugLogger)
                .recursively()
                .loadLibrary(context, "jniavformat");
        ReLinker.log(debugLogger)
                .recursively()
                .loadLibrary(context, "jniavutil");
        ReLinker.log(debugLogger)
                .recursively()
                .loadLibrary(context, "jnipostproc");
        ReLinker.log(debugLogger)
                .recursively()
                .loadLibrary(context, "jniswresample");
        ReLinker.log(debugLogger)
                .recursively()
                .loadLibrary(context, "jniswscale");

        ReLinker.log(debugLogger)
                .recursively()
                .loadLibrary(context, "postproc");
        ReLinker.log(debugLogger)
                .recursively()
                .loadLibrary(context, "swresample");
        ReLinker.log(debugLogger)
                .recursively()
                .loadLibrary(context, "swscale");
    }
}
