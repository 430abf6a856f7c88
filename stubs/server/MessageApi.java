// Stand-in for the app's backend: messages, gossip, system, trading and logistics notices, drawn from the store's records.
package server;

import com.alibaba.fastjson.JSON;
import com.belnevio.kuaishou.ui.model.CaserData;
import com.belnevio.kuaishou.ui.model.CaserListItemData;
import com.belnevio.kuaishou.ui.model.ExpressListData;
import com.belnevio.kuaishou.ui.model.ExpressListItmeData;
import com.belnevio.kuaishou.ui.model.MessData;
import com.belnevio.kuaishou.ui.model.MessageData;
import com.belnevio.kuaishou.ui.model.TradingListData;
import com.belnevio.kuaishou.ui.model.TradingListItemData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static server.StandInServer.err;

class MessageApi {

    private static final int ROWS = 10;
    private static final String[] ORDER_STATES = {"", "等待买家付款", "等待卖家发货", "卖家已发货", "交易成功", "退货中", "已退货", "已关闭", "已完成", "退货申请同意"};

    private final Store s;

    MessageApi(Store s) {
        this.s = s;
    }

    /** What one user did, as a JSON array of CaserListItemData (text). */
    Object caser(StandInServer.Req r) {
        Store.User u = s.user(r.need("userId"));
        if (u == null) {
            throw err(404, "用户不存在");
        }
        return JSON.toJSONString(gossipOf(Collections.singletonList(u.id), r.caller));
    }

    /** What the users the caller follows did, newest first; start is an offset. */
    Object gossip(StandInServer.Req r) {
        Store.User me = r.me();
        List<String> followed = new ArrayList<>();
        for (Store.Link f : s.follows) {
            if (f.userId.equals(me.id)) {
                followed.add(f.targetId);
            }
        }
        CaserData out = new CaserData();
        out.setData(new ArrayList<>(Store.page(gossipOf(followed, me), r.qi("start", 0), r.qi("rows", ROWS))));
        return out;
    }

    /** type 1 followed someone, 2 liked a video, 3 tipped a video, 4 published a video. */
    private List<CaserListItemData> gossipOf(List<String> actors, Store.User caller) {
        List<CaserListItemData> out = new ArrayList<>();
        for (Store.Link f : s.follows) {
            if (actors.contains(f.userId)) {
                Store.User target = s.user(f.targetId);
                out.add(caser("1", f.userId, f.targetId, target.nickname, null, f.createDate));
            }
        }
        for (Store.Link l : s.likes) {
            Store.Video v = s.video(l.videoId);
            if (actors.contains(l.userId) && s.visible(v, caller)) {
                out.add(caser("2", l.userId, v.id, s.user(v.userId).nickname, v.coverImg, l.createDate));
            }
        }
        for (Store.Tip t : s.tips) {
            Store.Video v = s.video(t.videoId);
            if (actors.contains(t.fromUserId) && s.visible(v, caller)) {
                out.add(caser("3", t.fromUserId, v.id, s.user(v.userId).nickname, v.coverImg, t.createDate));
            }
        }
        for (Store.Video v : s.videos) {
            if (actors.contains(v.userId) && s.visible(v, caller)) {
                out.add(caser("4", v.userId, v.id, null, v.coverImg, v.createDate));
            }
        }
        Collections.sort(out, (a, b) -> Long.compare(b.getCreateDate(), a.getCreateDate()));
        return out;
    }

    private CaserListItemData caser(String type, String actorId, String contentId, String targetNickname, String cover, long date) {
        Store.User actor = s.user(actorId);
        CaserListItemData d = new CaserListItemData();
        d.setType(type);
        d.setContentId(contentId);
        d.setNickname(actor.nickname);
        d.setHeaderImg(actor.headerImg);
        d.setTargetNickname(targetNickname);
        d.setVideoCoverImg(cover);
        d.setCreateDate(date);
        return d;
    }

    /**
     * The caller's messages, newest first (start: offset): fromType 1 system notice, 2 a like of his
     * video, 3 a comment on his video or naming him, 4 a new fan.
     */
    Object list(StandInServer.Req r) {
        Store.User me = r.me();
        List<MessData> out = new ArrayList<>();
        for (Store.Link l : s.likes) {
            Store.Video v = s.video(l.videoId);
            if (v.userId.equals(me.id) && !l.userId.equals(me.id)) {
                out.add(mess("2", l.userId, "赞了你的作品", v.coverImg, l.createDate));
            }
        }
        for (Store.Comment c : s.comments) {
            Store.Video v = s.video(c.videoId);
            if (c.userId.equals(me.id)) {
                continue;
            }
            if (v.userId.equals(me.id)) {
                out.add(mess("3", c.userId, "评论了你的作品：" + c.content, v.coverImg, c.createDate));
            } else if (c.atUserIds != null && Arrays.asList(c.atUserIds.split("[,\\s]+")).contains(me.id)) {
                out.add(mess("3", c.userId, "在评论中提到了你：" + c.content, v.coverImg, c.createDate));
            }
        }
        for (Store.Link f : s.follows) {
            if (f.targetId.equals(me.id)) {
                out.add(mess("4", f.userId, "关注了你", null, f.createDate));
            }
        }
        for (Store.Notice n : notices(me)) {
            MessData d = mess("1", null, n.content, null, n.createDate);
            out.add(d);
        }
        out.removeIf(d -> d.getCreateDate() <= me.clearedAll);
        Collections.sort(out, (a, b) -> Long.compare(b.getCreateDate(), a.getCreateDate()));
        MessageData data = new MessageData();
        data.setData(new ArrayList<>(Store.page(out, r.qi("start", 0), r.qi("rows", ROWS))));
        return data;
    }

    private MessData mess(String fromType, String fromUserId, String content, String cover, long date) {
        MessData d = new MessData();
        d.setFromType(fromType);
        d.setContent(content);
        d.setVideoCoverImg(cover);
        d.setCreateDate(date);
        if (fromUserId != null) {
            Store.User u = s.user(fromUserId);
            d.setFromUserId(u.id);
            d.setNickname(u.nickname);
            d.setHeaderImg(u.headerImg);
        }
        return d;
    }

    /** The caller's system notices not cleared, newest first. */
    private List<Store.Notice> notices(Store.User me) {
        List<Store.Notice> out = new ArrayList<>();
        for (Store.Notice n : Store.newest(s.notices)) {
            if (n.userId.equals(me.id) && n.createDate > me.clearedAll && n.createDate > me.clearedSystem) {
                out.add(n);
            }
        }
        return out;
    }

    /** start is an offset. */
    Object system(StandInServer.Req r) {
        Store.User me = r.me();
        ArrayList<TradingListItemData> items = new ArrayList<>();
        for (Store.Notice n : notices(me)) {
            items.add(trading(n.id, n.title, n.content, n.contentType, n.contentId, n.createDate));
        }
        TradingListData out = new TradingListData();
        out.setData(new ArrayList<>(Store.page(items, r.qi("start", 0), ROWS)));
        return out;
    }

    /** The caller's money movements (tips, withdrawals, paid top-ups and orders), newest first; start is an offset. */
    Object trading(StandInServer.Req r) {
        Store.User me = r.me();
        List<TradingListItemData> items = new ArrayList<>();
        for (Store.Tip t : s.tips) {
            Store.Video v = s.video(t.videoId);
            if (t.fromUserId.equals(me.id)) {
                items.add(trading(t.id, "打赏支出", "你打赏了" + s.user(t.toUserId).nickname + "的作品" + t.bounty + "金币", "1", v.id, t.createDate));
            }
            if (t.toUserId.equals(me.id)) {
                items.add(trading(t.id, "打赏收入", s.user(t.fromUserId).nickname + "打赏了你的作品" + t.bounty + "赏金", "1", v.id, t.createDate));
            }
        }
        for (Store.Withdrawal w : s.withdrawals) {
            if (w.userId.equals(me.id)) {
                items.add(trading(w.id, "提现申请", "提现" + w.bounty + "赏金，到账￥" + w.money, "2", w.id, w.createDate));
            }
        }
        for (Store.TopUp t : s.topUps) {
            if (t.userId.equals(me.id) && t.paid) {
                items.add(trading(t.id, "充值成功", "充值" + t.money + "金币，支付￥" + t.payMoney, "3", t.id, t.createDate));
            }
        }
        for (Store.Order o : s.orders) {
            if (o.userId.equals(me.id) && o.status != 1 && o.status != 7) {
                items.add(trading(o.id, "订单支付", "订单" + o.orderNumber + "支付" + o.price + "金币", "4", o.id, o.paidDate == 0 ? o.createDate : o.paidDate));
            }
        }
        items.removeIf(d -> d.getCreateDate() <= me.clearedAll);
        Collections.sort(items, (a, b) -> Long.compare(b.getCreateDate(), a.getCreateDate()));
        TradingListData out = new TradingListData();
        out.setData(new ArrayList<>(Store.page(items, r.qi("start", 0), ROWS)));
        return out;
    }

    private static TradingListItemData trading(String id, String title, String content, String contentType, String contentId, long date) {
        TradingListItemData d = new TradingListItemData();
        d.setId(id);
        d.setTitle(title);
        d.setContent(content);
        d.setContentType(contentType);
        d.setContentId(contentId);
        d.setCreateDate(date);
        return d;
    }

    /** The latest logistics state of each of the caller's orders that was shipped, newest first; start is an offset. */
    Object express(StandInServer.Req r) {
        Store.User me = r.me();
        List<ExpressListItmeData> items = new ArrayList<>();
        for (Store.Order o : s.orders) {
            if (o.userId.equals(me.id) && !o.expressSteps.isEmpty()) {
                Store.Step last = Store.newest(o.expressSteps).get(0);
                ExpressListItmeData d = new ExpressListItmeData();
                d.setTitle(ORDER_STATES[o.status]);
                d.setContent(last.remarks);
                d.setThumbnailImg(o.products.isEmpty() ? null : o.products.get(0).getThumbnailImg());
                d.setCreateDate(last.createDate);
                items.add(d);
            }
        }
        Collections.sort(items, (a, b) -> Long.compare(b.getCreateDate(), a.getCreateDate()));
        ExpressListData out = new ExpressListData();
        out.setData(new ArrayList<>(Store.page(items, r.qi("start", 0), ROWS)));
        return out;
    }

    /** type "2" clears the system notices, anything else all the caller's messages. */
    Object clear(StandInServer.Req r) {
        Store.User me = r.me();
        if ("2".equals(r.q("type"))) {
            me.clearedSystem = s.tick();
        } else {
            me.clearedAll = s.tick();
        }
        return null;
    }
}
