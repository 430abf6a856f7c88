// Stand-in for the app's backend: videos, likes, comments, tips and search.
package server;

import com.belnevio.kuaishou.ui.model.ConmentsData;
import com.belnevio.kuaishou.ui.model.ConmentsListData;
import com.belnevio.kuaishou.ui.model.ContentsData;
import com.belnevio.kuaishou.ui.model.FindSearchData;
import com.belnevio.kuaishou.ui.model.FouseceVideoItem;
import com.belnevio.kuaishou.ui.model.FouseceVideoList;
import com.belnevio.kuaishou.ui.model.KS_SearchUserData;
import com.belnevio.kuaishou.ui.model.KS_SearchUserListData;
import com.belnevio.kuaishou.ui.model.KS_SearchUserListsData;
import com.belnevio.kuaishou.ui.model.KS_SearchVData;
import com.belnevio.kuaishou.ui.model.LikeItemData;
import com.belnevio.kuaishou.ui.model.LikeListData;
import com.belnevio.kuaishou.ui.model.PayRewardData;
import com.belnevio.kuaishou.ui.model.RewardData;
import com.belnevio.kuaishou.ui.model.SearcheUserData;
import com.belnevio.kuaishou.ui.model.UploadVideoData;
import com.belnevio.kuaishou.ui.model.UserRequstBody;
import com.belnevio.kuaishou.ui.model.VideoInfoData;
import com.belnevio.kuaishou.ui.model.VideoUploadData;
import com.belnevio.kuaishou.ui.model.VideosItemData;
import com.belnevio.kuaishou.ui.model.VideosListData;
import com.belnevio.kuaishou.ui.model.VideosRewardListData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.err;
import static server.Store.empty;

class VideoApi {

    /** Page size of the lists whose callers send no rows. */
    private static final int ROWS = 10;

    private final Store s;

    VideoApi(Store s) {
        this.s = s;
    }

    /** type 1 hot (most liked first), 2 nearby (nearest to lng/lat first), 3 the works of userId; start is an offset. */
    Object list(StandInServer.Req r) {
        String type = r.q("type");
        List<Store.Video> found = new ArrayList<>();
        for (Store.Video v : Store.newest(s.videos)) {
            if (s.visible(v, r.caller)) {
                found.add(v);
            }
        }
        double lng = 0, lat = 0;
        if ("1".equals(type)) {
            Collections.sort(found, Comparator.comparingLong((Store.Video v) -> -s.likeCount(v.id)));
        } else if ("2".equals(type)) {
            lng = Double.parseDouble(r.need("lng"));
            lat = Double.parseDouble(r.need("lat"));
            found.removeIf(v -> v.lng == null || v.lat == null);
            final double x = lng, y = lat;
            Collections.sort(found, Comparator.comparingDouble((Store.Video v) -> distance(x, y, v)));
        } else if ("3".equals(type)) {
            String userId = r.need("userId");
            found.removeIf(v -> !v.userId.equals(userId));
        } else {
            throw err(400, "参数错误");
        }
        ArrayList<VideosItemData> items = new ArrayList<>();
        for (Store.Video v : Store.page(found, r.qi("start", 0), r.qi("rows", ROWS))) {
            VideosItemData d = item(v, r.caller);
            if ("2".equals(type)) {
                d.setDistance(distance(lng, lat, v));
            }
            items.add(d);
        }
        return listData(items, found.size());
    }

    /** The videos the caller likes, last liked first; start is an offset. */
    Object praised(StandInServer.Req r) {
        Store.User me = r.me();
        List<Store.Video> found = new ArrayList<>();
        for (Store.Link l : Store.newest(s.likes)) {
            Store.Video v = s.video(l.videoId);
            if (l.userId.equals(me.id) && s.visible(v, me)) {
                found.add(v);
            }
        }
        ArrayList<VideosItemData> items = new ArrayList<>();
        for (Store.Video v : Store.page(found, r.qi("start", 0), r.qi("rows", ROWS))) {
            items.add(item(v, me));
        }
        return listData(items, found.size());
    }

    /** Videos of the users the caller follows, newest first; start is a page. */
    Object follows(StandInServer.Req r) {
        Store.User me = r.me();
        List<Store.Video> found = new ArrayList<>();
        for (Store.Video v : Store.newest(s.videos)) {
            if (s.follows(me, v.userId) && s.visible(v, me)) {
                found.add(v);
            }
        }
        int rows = r.qi("rows", ROWS);
        ArrayList<FouseceVideoItem> items = new ArrayList<>();
        for (Store.Video v : Store.page(found, r.qi("start", 0) * rows, rows)) {
            FouseceVideoItem d = new FouseceVideoItem();
            d.setVideoId(v.id);
            d.setHeaderImg(s.user(v.userId).headerImg);
            d.setVideoUrl(v.videoUrl);
            d.setCoverImg(v.coverImg);
            items.add(d);
        }
        FouseceVideoList out = new FouseceVideoList();
        out.setData(items);
        return out;
    }

    /** One video, counted as one play. */
    Object info(StandInServer.Req r) {
        Store.Video v = video(r);
        Store.User author = s.user(v.userId);
        v.playNum++;
        long comments = 0;
        for (Store.Comment c : s.comments) {
            comments += c.videoId.equals(v.id) ? 1 : 0;
        }
        VideoInfoData d = new VideoInfoData();
        d.setId(v.id);
        d.setUserId(v.userId);
        d.setNickname(author.nickname);
        d.setHeaderImg(author.headerImg);
        d.setVideoUrl(v.videoUrl);
        d.setCoverImg(v.coverImg);
        d.setDescription(v.description);
        d.setCreateDate(Store.date(v.createDate));
        d.setPlayNum(String.valueOf(v.playNum));
        d.setCommentNum(comments);
        d.setPraiseNum(s.likeCount(v.id));
        d.setRewardNum(tippers(v.id).size());
        // The author needs no follow button on his own video.
        d.setAttentionStatus(r.caller == author ? 1 : s.attention(r.caller, v.userId));
        d.setPraiseStatus(liked(r.caller, v) ? 1 : 0);
        d.setCommentStatus(String.valueOf(author.commentStatus));
        d.setRewardStatus(v.rewardStatus);
        d.setAlreadyRewardStatus(r.caller != null && tippers(v.id).containsKey(r.caller.id) ? 1 : 0);
        return d;
    }

    Object publish(StandInServer.Req r) {
        Store.User me = r.me();
        VideoUploadData d = r.body(VideoUploadData.class);
        if (empty(d.getVideoUrl()) || empty(d.getCoverImg())) {
            throw err(400, "请先上传视频");
        }
        Double lng = empty(d.getLng()) ? null : Double.valueOf(d.getLng());
        Double lat = empty(d.getLat()) ? null : Double.valueOf(d.getLat());
        int privateStatus = empty(d.getPrivateStatus()) ? 0 : Integer.parseInt(d.getPrivateStatus());
        int rewardStatus = empty(d.getRewardStatus()) ? 0 : Integer.parseInt(d.getRewardStatus());
        Store.Video v = s.add(s.videos, new Store.Video());
        v.userId = me.id;
        v.videoUrl = d.getVideoUrl();
        v.coverImg = d.getCoverImg();
        v.description = d.getDescription() == null ? null : d.getDescription().trim();
        v.address = d.getAddress();
        v.tag = d.getTag();
        v.atUserIds = d.getAtUserIds();
        v.lng = lng;
        v.lat = lat;
        v.privateStatus = privateStatus;
        v.rewardStatus = rewardStatus;
        UploadVideoData out = new UploadVideoData();
        out.setId(v.id);
        return out;
    }

    /** Likes the video, or takes the like back when the caller already likes it; an empty answer. */
    Object like(StandInServer.Req r) {
        Store.User me = r.me();
        Store.Video v = video(r);
        Store.Link l = s.link(s.likes, me.id, v.id);
        if (l != null) {
            s.likes.remove(l);
        } else {
            l = new Store.Link();
            l.userId = me.id;
            l.videoId = v.id;
            s.add(s.likes, l);
        }
        return null;
    }

    /** The users who like the video, last first; start is a page. */
    Object likers(StandInServer.Req r) {
        Store.Video v = video(r);
        ArrayList<LikeItemData> items = new ArrayList<>();
        for (Store.Link l : Store.page(likesOf(v), r.qi("start", 0) * ROWS, ROWS)) {
            Store.User u = s.user(l.userId);
            LikeItemData d = new LikeItemData();
            d.setNickname(u.nickname);
            d.setHeaderImg(u.headerImg);
            d.setCreateDate(Store.date(l.createDate));
            d.setAttentionStatus(s.attention(r.caller, u.id));
            items.add(d);
        }
        LikeListData out = new LikeListData();
        out.setData(items);
        return out;
    }

    /** The likers in the comment list shape; start is a page. */
    Object likes(StandInServer.Req r) {
        Store.Video v = video(r);
        ArrayList<ConmentsData> items = new ArrayList<>();
        for (Store.Link l : Store.page(likesOf(v), r.qi("start", 0) * ROWS, ROWS)) {
            items.add(row(s.user(l.userId), null, l.createDate, r.caller));
        }
        return comments(items);
    }

    private List<Store.Link> likesOf(Store.Video v) {
        List<Store.Link> found = new ArrayList<>();
        for (Store.Link l : Store.newest(s.likes)) {
            if (l.videoId.equals(v.id)) {
                found.add(l);
            }
        }
        return found;
    }

    /** Posts a comment (refused when the author allows none). */
    Object comment(StandInServer.Req r) {
        Store.User me = r.me();
        ContentsData d = r.body(ContentsData.class);
        Store.Video v = video(d.getVideoId(), me);
        if (empty(d.getContent())) {
            throw err(400, "评论内容不能为空");
        }
        if (s.user(v.userId).commentStatus != 0) {
            throw err(400, "该视频禁止评论");
        }
        Store.Comment c = s.add(s.comments, new Store.Comment());
        c.videoId = v.id;
        c.userId = me.id;
        c.content = d.getContent();
        c.type = d.getType();
        c.targetUserId = d.getTargetUserId();
        c.atUserIds = d.getAtUserIds();
        return null;
    }

    /** Comments of the video, newest first; start is a page of rows. */
    Object comments(StandInServer.Req r) {
        Store.Video v = video(r);
        List<Store.Comment> found = new ArrayList<>();
        for (Store.Comment c : Store.newest(s.comments)) {
            if (c.videoId.equals(v.id)) {
                found.add(c);
            }
        }
        int rows = r.qi("rows", ROWS);
        ArrayList<ConmentsData> items = new ArrayList<>();
        for (Store.Comment c : Store.page(found, r.qi("start", 0) * rows, rows)) {
            items.add(row(s.user(c.userId), c.content, c.createDate, r.caller));
        }
        return comments(items);
    }

    /** Pays a tip: bounty coins go from the caller's coins (money) to the author's bounty. */
    Object reward(StandInServer.Req r) {
        Store.User me = r.me();
        PayRewardData d = r.body(PayRewardData.class);
        Store.Video v = video(d.getVideoId(), me);
        long bounty = Store.amount(d.getBounty(), "打赏金额不正确");
        if (bounty > me.money) {
            throw err(400, "金币余额不足");
        }
        me.money -= bounty;
        s.user(v.userId).bounty += bounty;
        Store.Tip t = s.add(s.tips, new Store.Tip());
        t.videoId = v.id;
        t.fromUserId = me.id;
        t.toUserId = v.userId;
        t.bounty = bounty;
        return null;
    }

    /** The users who tipped the video, last first; start is a page. */
    Object rewarders(StandInServer.Req r) {
        Store.Video v = video(r);
        ArrayList<RewardData> items = new ArrayList<>();
        for (Store.Tip t : Store.page(new ArrayList<>(tippers(v.id).values()), r.qi("start", 0) * ROWS, ROWS)) {
            Store.User u = s.user(t.fromUserId);
            RewardData d = new RewardData();
            d.setNickname(u.nickname);
            d.setHeaderImg(u.headerImg);
            d.setAttentionStatus(s.attention(r.caller, u.id));
            items.add(d);
        }
        VideosRewardListData out = new VideosRewardListData();
        out.setData(items);
        return out;
    }

    /** The tippers in the comment list shape; start is a page. */
    Object rewards(StandInServer.Req r) {
        Store.Video v = video(r);
        ArrayList<ConmentsData> items = new ArrayList<>();
        for (Store.Tip t : Store.page(new ArrayList<>(tippers(v.id).values()), r.qi("start", 0) * ROWS, ROWS)) {
            items.add(row(s.user(t.fromUserId), null, t.createDate, r.caller));
        }
        return comments(items);
    }

    /** Each tipper of the video with his last tip, last first. */
    private Map<String, Store.Tip> tippers(String videoId) {
        Map<String, Store.Tip> found = new LinkedHashMap<>();
        for (Store.Tip t : Store.newest(s.tips)) {
            if (t.videoId.equals(videoId) && !found.containsKey(t.fromUserId)) {
                found.put(t.fromUserId, t);
            }
        }
        return found;
    }

    /** Videos whose text, tag or author matches query (start: offset), and matching users. */
    Object search(StandInServer.Req r) {
        String query = r.q("query") == null ? "" : r.q("query").trim().toLowerCase();
        List<Store.Video> found = new ArrayList<>();
        for (Store.Video v : Store.newest(s.videos)) {
            if (s.visible(v, r.caller) && (contains(v.description, query) || contains(v.tag, query)
                    || contains(s.user(v.userId).nickname, query))) {
                found.add(v);
            }
        }
        ArrayList<KS_SearchVData> videos = new ArrayList<>();
        for (Store.Video v : Store.page(found, r.qi("start", 0), 20)) {
            KS_SearchVData d = new KS_SearchVData();
            d.setId(v.id);
            d.setCoverImg(v.coverImg);
            d.setHeaderImg(s.user(v.userId).headerImg);
            d.setPraiseNum(String.valueOf(s.likeCount(v.id)));
            videos.add(d);
        }
        ArrayList<SearcheUserData> users = new ArrayList<>();
        for (Store.User u : s.users) {
            if (users.size() < ROWS && (contains(u.nickname, query) || query.equals(u.phone) || query.equals(u.id))) {
                SearcheUserData d = new SearcheUserData();
                d.setId(u.id);
                d.setNickname(u.nickname);
                d.setHeaderImg(u.headerImg);
                users.add(d);
            }
        }
        KS_SearchUserListsData video = new KS_SearchUserListsData();
        video.setData(videos);
        FindSearchData out = new FindSearchData();
        out.setVideo(video);
        out.setUserList(users);
        return out;
    }

    /** Users by nickname keyword, or with one of the phones / Weibo ids (comma lists); start is a page of 20. */
    Object searchUser(StandInServer.Req r) {
        UserRequstBody b = r.body(UserRequstBody.class);
        String keyword = b.getKeyword() == null ? "" : b.getKeyword().trim().toLowerCase();
        List<String> phones = b.getPhones() == null ? Collections.<String>emptyList() : Arrays.asList(b.getPhones().split("\\s*,\\s*"));
        List<String> weibo = b.getWeiboIds() == null ? Collections.<String>emptyList() : Arrays.asList(b.getWeiboIds().split("\\s*,\\s*"));
        List<Store.User> found = new ArrayList<>();
        for (Store.User u : s.users) {
            boolean byKeyword = !keyword.isEmpty() && (contains(u.nickname, keyword) || keyword.equals(u.phone));
            if (byKeyword || phones.contains(u.phone) || weibo.contains(u.wbID)) {
                found.add(u);
            }
        }
        ArrayList<KS_SearchUserData> items = new ArrayList<>();
        for (Store.User u : Store.page(found, r.qi("start", 0) * 20, 20)) {
            KS_SearchUserData d = new KS_SearchUserData();
            d.setId(u.id);
            d.setNickname(u.nickname);
            d.setHeaderImg(u.headerImg);
            d.setIntro(u.intro);
            d.setAttentionNum(s.userData(u, null).getAttentionNum());
            d.setAttentionStatus(s.attention(r.caller, u.id));
            items.add(d);
        }
        KS_SearchUserListData out = new KS_SearchUserListData();
        out.setData(items);
        return out;
    }

    private static boolean contains(String text, String query) {
        return text != null && text.toLowerCase().contains(query);
    }

    private Store.Video video(StandInServer.Req r) {
        return video(r.need("videoId"), r.caller);
    }

    /** The video with this id when the caller may see it, else a 404 answer. */
    private Store.Video video(String id, Store.User caller) {
        Store.Video v = s.video(id);
        if (v == null || !s.visible(v, caller)) {
            throw err(404, "视频不存在");
        }
        return v;
    }

    private boolean liked(Store.User caller, Store.Video v) {
        return caller != null && s.link(s.likes, caller.id, v.id) != null;
    }

    private VideosItemData item(Store.Video v, Store.User caller) {
        Store.User author = s.user(v.userId);
        VideosItemData d = new VideosItemData();
        d.setId(v.id);
        d.setVideoId(v.id);
        d.setUserId(v.userId);
        d.setNickname(author.nickname);
        d.setHeaderImg(author.headerImg);
        d.setVideoUrl(v.videoUrl);
        d.setCoverImg(v.coverImg);
        d.setDescription(v.description);
        d.setCreateDate(Store.date(v.createDate));
        d.setPraiseNum((int) s.likeCount(v.id));
        d.setPraiseStatus(liked(caller, v) ? 1 : 0);
        return d;
    }

    private static VideosListData listData(ArrayList<VideosItemData> items, long total) {
        VideosListData out = new VideosListData();
        out.setData(items);
        out.setTotal(total);
        return out;
    }

    private ConmentsData row(Store.User u, String content, long date, Store.User caller) {
        ConmentsData d = new ConmentsData();
        d.setUserId(u.id);
        d.setNickname(u.nickname);
        d.setHeaderImg(u.headerImg);
        d.setContent(content);
        d.setCreateDate(Store.date(date));
        d.setAttentionStatus(s.attention(caller, u.id));
        return d;
    }

    private static ConmentsListData comments(ArrayList<ConmentsData> items) {
        ConmentsListData out = new ConmentsListData();
        out.setData(items);
        return out;
    }

    /** Metres between lng/lat and the video's place. */
    private static double distance(double lng, double lat, Store.Video v) {
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(v.lat);
        double dp = p2 - p1, dl = Math.toRadians(v.lng - lng);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a))));
    }
}
