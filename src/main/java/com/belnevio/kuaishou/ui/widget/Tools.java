package com.belnevio.kuaishou.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.utils.ImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用的静态工具方法：图片压缩、提示、时间格式、测试数据
 */
public class Tools {

    /**
     * An @name runs from the "@" to the next blank, comma, colon or "@".
     */
    private static final Pattern AT_PATTERN = Pattern.compile("@[^\\s,，:：@<>]+");

    /**
     * Decodes the image at path scaled down to fit inside maxWidth x maxHeight, writes it as a JPEG
     * of the given quality next to the app cache and sends message `what` to the handler with the
     * new file's path as obj.
     */
    public static void transImage(String path, int maxWidth, int maxHeight, int quality, Handler handler, int what, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
            Bitmap scaled = ImageUtil.resize(bitmap, maxWidth, maxHeight);
            bitmap.recycle();
            bitmap = scaled;
        }
        File out = new File(context.getCacheDir(), "trans_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendMessage(handler.obtainMessage(what, path));
            return;
        } finally {
            bitmap.recycle();
        }
        Message msg = handler.obtainMessage(what, out.getAbsolutePath());
        handler.sendMessage(msg);
    }

    /**
     * 复制成功的提示
     */
    public static void showToast(Context context) {
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Wraps every @name in a coloured font tag; the result is meant for Html.fromHtml.
     * For example "hi @a,@b " gives "hi <font color=#3FFFC1>@a</font>,<font color=#3FFFC1>@b</font> ".
     */
    public static String formatterContentByAt(String content) {
        if (content == null) {
            return "";
        }
        Matcher matcher = AT_PATTERN.matcher(content);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, Matcher.quoteReplacement("<font color=#3FFFC1>" + matcher.group() + "</font>"));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * 日期，例如 2016-08-29
     */
    public static String long2String(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /**
     * 日期和时分，例如 2016-08-29 12:10
     */
    public static String long2StringF(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    /**
     * 日期和时分秒，例如 2016-08-29 12:10:05
     */
    public static String long2StringFs(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /**
     * [0] is the day label: 今天, 昨天, or the weekday (周一…周日) for older entries. [1] is the time
     * (HH:mm) for today and yesterday, and the date (MM-dd) for older entries.
     */
    public static String[] long2NowDayYesterday(long time) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long todayStart = today.getTimeInMillis();
        long yesterdayStart = todayStart - 24L * 60 * 60 * 1000;
        Date date = new Date(time);
        String[] result = new String[2];
        if (time >= todayStart) {
            result[0] = "今天";
            result[1] = new SimpleDateFormat("HH:mm").format(date);
        } else if (time >= yesterdayStart) {
            result[0] = "昨天";
            result[1] = new SimpleDateFormat("HH:mm").format(date);
        } else {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            result[0] = weeks[c.get(Calendar.DAY_OF_WEEK) - 1];
            result[1] = new SimpleDateFormat("MM-dd").format(date);
        }
        return result;
    }

    /**
     * "yyyy-MM-dd HH:mm" to milliseconds; 0 when the text does not parse.
     */
    public static long getStringToDate(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getMaxElem(int[] arr) {
        int max = arr[0];
        for (int i = 1; i < arr.length; i++) {
            if (arr[i] > max) {
                max = arr[i];
            }
        }
        return max;
    }

    /**
     * Gives a ListView nested in a scrolling parent the full height of its rows.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /**
     * First entry of a comma separated list; the add-slot marker "000000" comes back unchanged.
     */
    public static String getFristImageUrl(String urls) {
        return urls.split(",")[0];
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    }

    /**
     * 测试用图片地址 (16 entries on the storage host)
     */
    public static List<String> testData() {
        List<String> list = new ArrayList<String>();
        for (int i = 1; i <= 16; i++) {
            list.add(Constants.IMAGEURLHEADER + "test/test_" + i + ".jpg");
        }
        return list;
    }

    /**
     * 测试用简介文字
     */
    public static List<String> getTestTXTData() {
        List<String> list = new ArrayList<String>();
        list.add("喜欢拍短视频，记录生活的每一天");
        list.add("爱旅行，爱美食");
        list.add("一个安静的美男子");
        list.add("每天都要开开心心的");
        list.add("摄影爱好者");
        list.add("关注我，带你看世界");
        list.add("音乐是我的生活");
        list.add("努力工作，认真生活");
        return list;
    }

    /**
     * 测试用昵称的取字
     */
    public static String getTestName() {
        return "赵钱孙李周吴郑王冯陈褚卫蒋沈韩杨朱秦尤许何吕施张孔曹严华金魏陶姜小明红丽伟芳娜敏静强磊军洋勇艳杰涛超";
    }
}
