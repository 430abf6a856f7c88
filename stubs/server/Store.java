// Stand-in for the app's backend: its in-memory data, loaded from /server/seed.json, and shared look-ups.
package server;

import com.alibaba.fastjson.JSON;
import com.belnevio.kuaishou.ui.model.BackDetailData;
import com.belnevio.kuaishou.ui.model.EvaluateData;
import com.belnevio.kuaishou.ui.model.ProductData;
import com.belnevio.kuaishou.ui.model.UserData;
import com.belnevio.kuaishou.utils.MD5Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * All records of the stand-in backend. The public fields are what seed.json holds (fastjson fills
 * them); a seed record may give "ago" (hours before the server's start) instead of createDate.
 * Amounts of coins (money) and bounty are whole numbers.
 */
public class Store {

    public static class Rec {
        public String id;
        public long createDate;
        public double ago;
    }

    public static class User extends Rec {
        public String phone;
        public String password;
        public String token;
        public String nickname;
        public String headerImg;
        public int sex;
        public String intro;
        public long money;
        public long bounty;
        public String wbID;
        public String openId;
        public int regType = 1;
        public String cityId;
        public int privateStatus;
        public int locationStatus;
        public int commentStatus;
        public int letterStatus;
        public int downloadStatus;
        /** Messages before these times were cleared by message/clear ("" all, "2" system). */
        public long clearedAll;
        public long clearedSystem;
    }

    public static class Video extends Rec {
        public String userId;
        public String videoUrl;
        public String coverImg;
        public String description;
        public String address;
        public String tag;
        public String atUserIds;
        public int privateStatus;
        public int rewardStatus;
        public Double lng;
        public Double lat;
        public long playNum;
    }

    /** A follow or a block of targetId by userId, or a like of videoId by userId. */
    public static class Link extends Rec {
        public String userId;
        public String targetId;
        public String videoId;
    }

    public static class Comment extends Rec {
        public String videoId;
        public String userId;
        public String content;
        public String type;
        public String targetUserId;
        public String atUserIds;
    }

    public static class Tip extends Rec {
        public String videoId;
        public String fromUserId;
        public String toUserId;
        public long bounty;
    }

    /** A report (videoId, content) or a suggestion (content). */
    public static class Note extends Rec {
        public String userId;
        public String videoId;
        public String content;
    }

    public static class Notice extends Rec {
        public String userId;
        public String title;
        public String content;
        public String contentType = "1";
        public String contentId;
    }

    public static class Withdrawal extends Rec {
        public String userId;
        public long bounty;
        /** Yuan paid out after the fee. */
        public String money;
        public String name;
        public String bankNumber;
        public String openBank;
        public String receiverBank;
        public String userRemark;
    }

    /** A top-up of coins (money) for payMoney yuan; payType 1 WeChat, 2 Alipay. Only paid ones count. */
    public static class TopUp extends Rec {
        public String userId;
        public long money;
        public String payMoney;
        public String payType;
        public boolean paid;
    }

    public static class Integral extends Rec {
        public String userId;
        public String title;
        public String value;
        public String type;
    }

    public static class Coupon extends Rec {
        public String name;
        public String price;
        public String minPrice;
        public String startTime;
        public String endTime;
    }

    public static class UserCoupon extends Rec {
        public String userId;
        public String couponId;
        public boolean used;
    }

    public static class Step extends Rec {
        public String remarks;
    }

    /** status: 1 unpaid, 2 paid, 3 shipped, 4 received, 5 returning, 6 returned, 7 closed, 8 commented, 9 return agreed. */
    public static class Order extends Rec {
        public String userId;
        public String orderNumber;
        public int status;
        /** In coins. */
        public long price;
        public List<ProductData> products = new ArrayList<>();
        public String expressCompany;
        public String expressNumber;
        public List<Step> expressSteps = new ArrayList<>();
        public BackDetailData back;
        public EvaluateData comment;
        public long paidDate;
    }

    public static class CartItem extends Rec {
        public String userId;
        public String name;
        public String thumbnailImg;
        public String spec;
        public String price;
        public int num;
    }

    public static class Collect extends Rec {
        public String userId;
        public String targetId;
        public String targetType;
    }

    public static class Version {
        public String versionName;
        public String updateInfo;
        public String url;
        public int code;
    }

    static class StoredFile {
        String type;
        byte[] bytes;
    }

    public List<User> users = new ArrayList<>();
    public List<Video> videos = new ArrayList<>();
    public List<Link> likes = new ArrayList<>();
    public List<Link> follows = new ArrayList<>();
    public List<Link> blocks = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Tip> tips = new ArrayList<>();
    public List<Note> reports = new ArrayList<>();
    public List<Note> suggestions = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Withdrawal> withdrawals = new ArrayList<>();
    public List<TopUp> topUps = new ArrayList<>();
    public List<Integral> integrals = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<UserCoupon> userCoupons = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<CartItem> cart = new ArrayList<>();
    public List<Collect> collects = new ArrayList<>();
    public Version version = new Version();
    /** Coins for one yuan, and the share of a withdrawal kept as a fee. */
    public String rmb2money = "10";
    public String extractCharges = "0.05";
    public String defaultAvatar;
    /** Seeded pictures: file name to colour (#RRGGBB); a name with _W_H. gets that shape. */
    public Map<String, String> images = new LinkedHashMap<>();
    public Map<String, String> pages = new LinkedHashMap<>();

    final Map<String, String> codes = new HashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();
    private long nextId = 1000;
    private long lastTick;

    static Store load(String storageUrl) throws IOException {
        InputStream in = Store.class.getResourceAsStream("/server/seed.json");
        if (in == null) {
            throw new IOException("/server/seed.json is not on the class path");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        in.close();
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8).replace("{storage}", storageUrl);
        Store s = JSON.parseObject(text, Store.class);
        long now = System.currentTimeMillis();
        List<List<? extends Rec>> all = new ArrayList<>(Arrays.asList(s.users, s.videos, s.likes, s.follows, s.blocks,
                s.comments, s.tips, s.reports, s.suggestions, s.notices, s.withdrawals, s.topUps, s.integrals, s.coupons,
                s.userCoupons, s.orders, s.cart, s.collects));
        for (Order o : s.orders) {
            all.add(o.expressSteps);
        }
        for (List<? extends Rec> list : all) {
            for (Rec r : list) {
                if (r.id == null) {
                    r.id = s.newId();
                }
                if (r.createDate == 0) {
                    r.createDate = now - (long) (r.ago * 3600000L);
                }
            }
        }
        for (User u : s.users) {
            if (u.password != null) {
                u.password = MD5Util.md5(u.password);
            }
        }
        Pattern size = Pattern.compile("_(\\d+)_(\\d+)\\.");
        for (Map.Entry<String, String> image : s.images.entrySet()) {
            Matcher m = size.matcher(image.getKey());
            boolean sized = m.find();
            int w = sized ? Math.max(1, Integer.parseInt(m.group(1)) / 10) : 64;
            int h = sized ? Math.max(1, Integer.parseInt(m.group(2)) / 10) : 64;
            StoredFile file = new StoredFile();
            file.type = "image/png";
            file.bytes = png(w, h, Integer.parseInt(image.getValue().substring(1), 16));
            s.files.put(image.getKey(), file);
        }
        return s;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    /** Adds a new record with a fresh id, made now. */
    <T extends Rec> T add(List<T> list, T rec) {
        rec.id = newId();
        rec.createDate = tick();
        list.add(rec);
        return rec;
    }

    /** The time now, later than every earlier tick, so that records made one after the other keep their order. */
    long tick() {
        lastTick = Math.max(System.currentTimeMillis(), lastTick + 1);
        return lastTick;
    }

    User user(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    Video video(String id) {
        for (Video v : videos) {
            if (v.id.equals(id)) {
                return v;
            }
        }
        return null;
    }

    /** The follow (or block, or like) from userId to target in the list, or null. */
    Link link(List<Link> list, String userId, String target) {
        for (Link l : list) {
            if (l.userId.equals(userId) && target.equals(list == likes ? l.videoId : l.targetId)) {
                return l;
            }
        }
        return null;
    }

    boolean follows(User from, String targetId) {
        return from != null && link(follows, from.id, targetId) != null;
    }

    /** attentionStatus: 1 when the caller follows the user, else 0. */
    int attention(User caller, String userId) {
        return follows(caller, userId) ? 1 : 0;
    }

    /** A private video is seen only by its author; a blocked author's videos are hidden from the blocker. */
    boolean visible(Video v, User caller) {
        if (v.privateStatus == 1 && (caller == null || !caller.id.equals(v.userId))) {
            return false;
        }
        return caller == null || link(blocks, caller.id, v.userId) == null;
    }

    long likeCount(String videoId) {
        long n = 0;
        for (Link l : likes) {
            if (l.videoId.equals(videoId)) {
                n++;
            }
        }
        return n;
    }

    /** The user as the caller may see it: counts and follow status for anyone, wallet and settings for oneself. */
    UserData userData(User u, User caller) {
        UserData d = new UserData();
        d.setId(u.id);
        d.setNickname(u.nickname);
        d.setHeaderImg(u.headerImg);
        d.setSex(u.sex);
        d.setIntro(u.intro);
        d.setRegType(u.regType);
        d.setCommentStatus(u.commentStatus);
        long following = 0, fans = 0, works = 0, liked = 0;
        for (Link f : follows) {
            following += f.userId.equals(u.id) ? 1 : 0;
            fans += f.targetId.equals(u.id) ? 1 : 0;
        }
        for (Video v : videos) {
            works += v.userId.equals(u.id) && visible(v, caller) ? 1 : 0;
        }
        for (Link l : likes) {
            liked += l.userId.equals(u.id) ? 1 : 0;
        }
        d.setAttentionNum(following);
        d.setFans(fans);
        d.setRecords(works);
        d.setPraiseNum(String.valueOf(liked));
        d.setLieks(liked);
        d.setAttentionStatus(attention(caller, u.id));
        if (caller == u) {
            d.setPhone(u.phone);
            d.setMoney(String.valueOf(u.money));
            d.setBounty(String.valueOf(u.bounty));
            d.setRmb2money(rmb2money);
            d.setExtractCharges(extractCharges);
            d.setWbID(u.wbID);
            d.setBindWeiBo(u.wbID != null);
            d.setPrivateStatus(u.privateStatus);
            d.setLocationStatus(u.locationStatus);
            d.setLetterStatus(u.letterStatus);
            d.setDownloadStatus(u.downloadStatus);
        }
        return d;
    }

    /** Newest first. */
    static <T extends Rec> List<T> newest(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.sort(copy, (a, b) -> Long.compare(b.createDate, a.createDate));
        return copy;
    }

    static <T> List<T> page(List<T> all, int offset, int rows) {
        int from = Math.max(0, Math.min(offset, all.size()));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(rows, 0))));
    }

    static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    static String month(long time) {
        return new SimpleDateFormat("yyyy年M月").format(new Date(time));
    }

    static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A whole positive amount, or a 400 answer with the message. */
    static long amount(String s, String message) {
        long n;
        try {
            n = Long.parseLong(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            throw StandInServer.err(400, message);
        }
        if (n <= 0) {
            throw StandInServer.err(400, message);
        }
        return n;
    }

    /** A w x h PNG of one colour (8-bit RGB, no filter). */
    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + w * 3];
            for (int x = 0; x < w; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
