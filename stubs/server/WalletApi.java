// Stand-in for the app's backend: coins (money), bounty, tips ledger, top-ups, withdrawals, points and coupons.
package server;

import com.belnevio.kuaishou.ui.model.CouponData;
import com.belnevio.kuaishou.ui.model.CouponNumData;
import com.belnevio.kuaishou.ui.model.DDGrainListItemData;
import com.belnevio.kuaishou.ui.model.DGrainListItemData;
import com.belnevio.kuaishou.ui.model.DGrainListsData;
import com.belnevio.kuaishou.ui.model.GrainListsData;
import com.belnevio.kuaishou.ui.model.GsonCouponData;
import com.belnevio.kuaishou.ui.model.IntegralListData;
import com.belnevio.kuaishou.ui.model.IntegralListItemData;
import com.belnevio.kuaishou.ui.model.MoneyOutData;
import com.belnevio.kuaishou.ui.model.MoneyOutsData;
import com.belnevio.kuaishou.ui.model.PlayGrainListItemData;
import com.belnevio.kuaishou.ui.model.PlayGrainListsData;
import com.belnevio.kuaishou.ui.model.PlayLData;
import com.belnevio.kuaishou.ui.model.SignData;
import com.belnevio.kuaishou.ui.model.YesterdayMoneyData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.StandInServer.err;
import static server.Store.empty;

class WalletApi {

    private static final int ROWS = 10;
    /** The least bounty one withdrawal takes (the withdrawal screen says so too). */
    private static final long MIN_WITHDRAWAL = 1000;

    private final Store s;

    WalletApi(Store s) {
        this.s = s;
    }

    /** The caller's points records, newest first; start is an offset. */
    Object integral(StandInServer.Req r) {
        Store.User me = r.me();
        ArrayList<IntegralListItemData> items = new ArrayList<>();
        for (Store.Integral i : Store.newest(s.integrals)) {
            if (i.userId.equals(me.id)) {
                IntegralListItemData d = new IntegralListItemData();
                d.setTitle(i.title);
                d.setValue(i.value);
                d.setType(i.type);
                d.setCreateDate(i.createDate);
                items.add(d);
            }
        }
        IntegralListData out = new IntegralListData();
        out.setData(new ArrayList<>(Store.page(items, r.qi("start", 0), ROWS)));
        return out;
    }

    /** The bounty the caller's videos earned in tips yesterday. */
    Object yesterday(StandInServer.Req r) {
        Store.User me = r.me();
        long today = Store.startOfToday();
        long yesterday = today - 24L * 3600000L;
        long sum = 0;
        for (Store.Tip t : s.tips) {
            if (t.toUserId.equals(me.id) && t.createDate >= yesterday && t.createDate < today) {
                sum += t.bounty;
            }
        }
        YesterdayMoneyData out = new YesterdayMoneyData();
        out.setBounty(String.valueOf(sum));
        return out;
    }

    /**
     * Tips by month: type "1" the caller paid (start is an offset), "2" the caller received (start
     * is a page); targetNickname is the other side.
     */
    Object rice(StandInServer.Req r) {
        Store.User me = r.me();
        String type = r.need("type");
        if (!type.equals("1") && !type.equals("2")) {
            throw err(400, "参数错误");
        }
        boolean spent = type.equals("1");
        List<Store.Tip> found = new ArrayList<>();
        for (Store.Tip t : Store.newest(s.tips)) {
            if ((spent ? t.fromUserId : t.toUserId).equals(me.id)) {
                found.add(t);
            }
        }
        int start = r.qi("start", 0);
        Map<String, DGrainListItemData> months = new LinkedHashMap<>();
        for (Store.Tip t : Store.page(found, spent ? start : start * ROWS, ROWS)) {
            String month = Store.month(t.createDate);
            DGrainListItemData group = months.get(month);
            if (group == null) {
                group = new DGrainListItemData();
                group.setMouth(month);
                group.setDetailList(new ArrayList<DGrainListsData>());
                months.put(month, group);
            }
            DGrainListsData d = new DGrainListsData();
            d.setTargetNickname(s.user(spent ? t.toUserId : t.fromUserId).nickname);
            d.setBounty(String.valueOf(t.bounty));
            d.setCreateDate(t.createDate);
            group.getDetailList().add(d);
        }
        DDGrainListItemData out = new DDGrainListItemData();
        out.setData(new ArrayList<>(months.values()));
        return out;
    }

    /** The caller's paid top-ups by month; start is a page. */
    Object topUps(StandInServer.Req r) {
        Store.User me = r.me();
        List<Store.TopUp> found = new ArrayList<>();
        for (Store.TopUp t : Store.newest(s.topUps)) {
            if (t.userId.equals(me.id) && t.paid) {
                found.add(t);
            }
        }
        Map<String, PlayGrainListItemData> months = new LinkedHashMap<>();
        for (Store.TopUp t : Store.page(found, r.qi("start", 0) * ROWS, ROWS)) {
            String month = Store.month(t.createDate);
            PlayGrainListItemData group = months.get(month);
            if (group == null) {
                group = new PlayGrainListItemData();
                group.setDate(month);
                group.setCount("0.00");
                group.setDetailList(new ArrayList<PlayGrainListsData>());
                months.put(month, group);
            }
            PlayGrainListsData d = new PlayGrainListsData();
            d.setMoney(String.valueOf(t.money));
            d.setPayMoney(t.payMoney);
            d.setPayType(t.payType);
            d.setCreateDate(t.createDate);
            group.getDetailList().add(d);
            group.setCount(yuan(Double.parseDouble(group.getCount()) + Double.parseDouble(t.payMoney)));
        }
        PlayLData out = new PlayLData();
        out.setData(new ArrayList<>(months.values()));
        return out;
    }

    /** Withdraws bounty (at least 1000, at most the bounty); paid out in yuan at rmb2money, less the extractCharges share. */
    Object withdraw(StandInServer.Req r) {
        Store.User me = r.me();
        MoneyOutsData d = r.body(MoneyOutsData.class);
        long bounty = Store.amount(d.getBounty(), "请输入正确的金额");
        if (bounty < MIN_WITHDRAWAL) {
            throw err(400, "您最少需提现" + MIN_WITHDRAWAL + "赏金");
        }
        if (bounty > me.bounty) {
            throw err(400, "您最多可提现" + me.bounty + "赏金");
        }
        if (empty(d.getName()) || empty(d.getBankNumber()) || empty(d.getReceiverBank())) {
            throw err(400, "请填写收款人和银行卡信息");
        }
        double yuan = bounty / Double.parseDouble(s.rmb2money);
        me.bounty -= bounty;
        Store.Withdrawal w = s.add(s.withdrawals, new Store.Withdrawal());
        w.userId = me.id;
        w.bounty = bounty;
        w.money = yuan(yuan - yuan * Double.parseDouble(s.extractCharges));
        w.name = d.getName();
        w.bankNumber = d.getBankNumber();
        w.openBank = d.getOpenBank();
        w.receiverBank = d.getReceiverBank();
        w.userRemark = d.getUserRemark();
        return null;
    }

    /** The caller's withdrawals of one month: start 0 is the latest month with any, 1 the one before, and so on. */
    Object withdrawals(StandInServer.Req r) {
        Store.User me = r.me();
        Map<String, List<Store.Withdrawal>> months = new LinkedHashMap<>();
        for (Store.Withdrawal w : Store.newest(s.withdrawals)) {
            if (w.userId.equals(me.id)) {
                String month = Store.month(w.createDate);
                if (!months.containsKey(month)) {
                    months.put(month, new ArrayList<Store.Withdrawal>());
                }
                months.get(month).add(w);
            }
        }
        int start = r.qi("start", 0);
        MoneyOutData out = new MoneyOutData();
        out.setData(new ArrayList<GrainListsData>());
        if (start >= 0 && start < months.size()) {
            String month = new ArrayList<>(months.keySet()).get(start);
            double count = 0;
            for (Store.Withdrawal w : months.get(month)) {
                GrainListsData d = new GrainListsData();
                d.setMoney(w.money);
                d.setBounty(String.valueOf(w.bounty));
                d.setReceiverBank(w.receiverBank);
                d.setBankNumber(w.bankNumber);
                d.setCreateDate(w.createDate);
                out.getData().add(d);
                count += Double.parseDouble(w.money);
            }
            out.setDate(month);
            out.setCount(yuan(count));
        }
        return out;
    }

    /** Turns that much bounty into as many coins. */
    Object check(StandInServer.Req r) {
        Store.User me = r.me();
        long amount = Store.amount(r.q("money"), "请输入正确的金额");
        if (amount > me.bounty) {
            throw err(400, "赏金余额不足");
        }
        me.bounty -= amount;
        me.money += amount;
        return null;
    }

    /**
     * Opens a top-up of money coins (type 1 WeChat, 2 Alipay) and answers its sign. There is no
     * payment provider: the sign is an opaque string, the top-up stays unpaid and adds no coins.
     */
    Object topUp(StandInServer.Req r) {
        Store.User me = r.me();
        long coins = Store.amount(r.q("money"), "请输入正确的金额");
        int type = r.qi("type", 0);
        if (type != 1 && type != 2) {
            throw err(400, "不支持的支付方式");
        }
        Store.TopUp t = s.add(s.topUps, new Store.TopUp());
        t.userId = me.id;
        t.money = coins;
        t.payMoney = yuan(coins / Double.parseDouble(s.rmb2money));
        t.payType = String.valueOf(type);
        return ShopApi.sign("topup-" + t.id, type == 1 ? 2 : 1);
    }

    /** How many of the caller's coupons are unused (0), used (1) and expired (2). */
    Object couponNum(StandInServer.Req r) {
        Store.User me = r.me();
        int[] counts = new int[3];
        for (Store.UserCoupon c : s.userCoupons) {
            if (c.userId.equals(me.id)) {
                counts[status(c)]++;
            }
        }
        List<CouponNumData> out = new ArrayList<>();
        for (int status = 0; status < 3; status++) {
            CouponNumData d = new CouponNumData();
            d.setCouponStatus(status);
            d.setNum(counts[status]);
            out.add(d);
        }
        return out;
    }

    Object myCoupons(StandInServer.Req r) {
        Store.User me = r.me();
        int status = r.qi("status", 0);
        ArrayList<CouponData> items = new ArrayList<>();
        for (Store.UserCoupon c : Store.newest(s.userCoupons)) {
            if (c.userId.equals(me.id) && status(c) == status) {
                Store.Coupon coupon = coupon(c.couponId);
                CouponData d = new CouponData();
                d.setStatus(status);
                d.setName(coupon.name);
                d.setPrice(coupon.price);
                d.setMinPrice(coupon.minPrice);
                d.setStartTime(coupon.startTime);
                d.setEndTime(coupon.endTime);
                items.add(d);
            }
        }
        GsonCouponData out = new GsonCouponData();
        out.setData(items);
        return out;
    }

    /** Takes one of the coupons on offer, once per user. */
    Object getCoupon(StandInServer.Req r) {
        Store.User me = r.me();
        Store.Coupon coupon = coupon(r.need("couponId"));
        if (coupon == null) {
            throw err(404, "优惠券不存在");
        }
        if (coupon.endTime.compareTo(today()) < 0) {
            throw err(400, "优惠券已过期");
        }
        for (Store.UserCoupon c : s.userCoupons) {
            if (c.userId.equals(me.id) && c.couponId.equals(coupon.id)) {
                throw err(400, "您已领取过该优惠券");
            }
        }
        Store.UserCoupon c = s.add(s.userCoupons, new Store.UserCoupon());
        c.userId = me.id;
        c.couponId = coupon.id;
        return null;
    }

    private Store.Coupon coupon(String id) {
        for (Store.Coupon c : s.coupons) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    private int status(Store.UserCoupon c) {
        return c.used ? 1 : coupon(c.couponId).endTime.compareTo(today()) < 0 ? 2 : 0;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String yuan(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
