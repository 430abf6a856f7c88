// Stand-in for the app's backend: goods, orders, returns, cart, collections, payment signs and the app version.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnevio.kuaishou.ui.model.BackDetailData;
import com.belnevio.kuaishou.ui.model.CartDelData;
import com.belnevio.kuaishou.ui.model.EvaluateData;
import com.belnevio.kuaishou.ui.model.ExpressData;
import com.belnevio.kuaishou.ui.model.ExpressDetailData;
import com.belnevio.kuaishou.ui.model.FollowParams;
import com.belnevio.kuaishou.ui.model.GoodData;
import com.belnevio.kuaishou.ui.model.ProductData;
import com.belnevio.kuaishou.ui.model.SignData;
import com.belnevio.kuaishou.ui.model.UserParams;
import com.belnevio.kuaishou.ui.model.WXPayData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.StandInServer.err;
import static server.Store.empty;

class ShopApi {

    private final Store s;

    ShopApi(Store s) {
        this.s = s;
    }

    /**
     * A sign for a payment provider (type 1 Alipay, 2 WeChat, 3 UnionPay). There is no provider: the
     * sign is an opaque string, and nothing is ever reported paid through it.
     */
    static SignData sign(String reference, int type) {
        String opaque = "standin-" + reference + "-" + UUID.randomUUID().toString().replace("-", "");
        SignData d = new SignData();
        if (type == 1) {
            d.setAliSign(opaque);
        } else if (type == 2) {
            WXPayData wx = new WXPayData();
            wx.setAppid("standin");
            wx.setPartnerid("standin");
            wx.setPrepayid(opaque);
            wx.setNoncestr(UUID.randomUUID().toString().replace("-", ""));
            wx.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
            wx.setPackageX("Sign=WXPay");
            wx.setSign(opaque);
            d.setWeiXinParams(wx);
        } else if (type == 3) {
            d.setUnionPayTn(opaque);
        } else {
            throw err(400, "不支持的支付方式");
        }
        return d;
    }

    Object paySign(StandInServer.Req r) {
        Store.Order o = order(r, 1);
        return sign("order-" + o.id, r.qi("type", 0));
    }

    /** Pays an unpaid order from the caller's coins. */
    Object pay(StandInServer.Req r) {
        Store.User me = r.me();
        Store.Order o = order(r, 1);
        if (o.price > me.money) {
            throw err(400, "金币余额不足");
        }
        me.money -= o.price;
        o.status = 2;
        o.paidDate = s.tick();
        return null;
    }

    Object cancel(StandInServer.Req r) {
        order(r, 1).status = 7;
        return null;
    }

    /** Confirms receipt of a shipped order; the body carries the caller's md5 password. */
    Object confirm(StandInServer.Req r) {
        Store.User me = r.me();
        Store.Order o = order(r, 3);
        UserParams p = r.body(UserParams.class);
        if (me.password == null || !me.password.equals(p.getPassword())) {
            throw err(400, "密码错误");
        }
        o.status = 4;
        return null;
    }

    Object express(StandInServer.Req r) {
        Store.Order o = order(r, 0);
        if (o.expressSteps.isEmpty()) {
            throw err(404, "暂无物流信息");
        }
        ArrayList<ExpressDetailData> steps = new ArrayList<>();
        for (Store.Step step : Store.newest(o.expressSteps)) {
            ExpressDetailData d = new ExpressDetailData();
            d.setRemarks(step.remarks);
            d.setCreateDate(step.createDate);
            steps.add(d);
        }
        ExpressData out = new ExpressData();
        out.setCompany(o.expressCompany);
        out.setExpressNumber(o.expressNumber);
        out.setRemarks(steps.get(0).getRemarks());
        out.setData(steps);
        return out;
    }

    Object comment(StandInServer.Req r) {
        Store.Order o = order(r, 0);
        if (o.comment == null) {
            throw err(404, "暂无评价");
        }
        return o.comment;
    }

    /** Comments a received order, which completes it. */
    Object submitComment(StandInServer.Req r) {
        Store.Order o = order(r, 4);
        EvaluateData d = r.body(EvaluateData.class);
        if (empty(d.getContent())) {
            throw err(400, "请输入评价内容");
        }
        o.comment = d;
        o.status = 8;
        return null;
    }

    /** The seller's return address and the return's express, for an order whose return was agreed. */
    Object back(StandInServer.Req r) {
        Store.Order o = order(r, 0);
        if (o.back == null) {
            throw err(404, "暂无退货信息");
        }
        return o.back;
    }

    /** Sends the goods back: the express of the agreed return backId. */
    Object submitBack(StandInServer.Req r) {
        Store.User me = r.me();
        String backId = r.need("backId");
        BackDetailData d = r.body(BackDetailData.class);
        for (Store.Order o : s.orders) {
            if (o.userId.equals(me.id) && o.back != null && backId.equals(o.back.getId())) {
                if (o.status != 9) {
                    throw err(400, "订单状态不正确");
                }
                setExpress(o.back, d);
                o.status = 5;
                return null;
            }
        }
        throw err(404, "退货申请不存在");
    }

    /** Changes the express of a return under way. */
    Object modifyBack(StandInServer.Req r) {
        Store.Order o = order(r, 5);
        setExpress(o.back, r.body(BackDetailData.class));
        return null;
    }

    private static void setExpress(BackDetailData back, BackDetailData d) {
        if (empty(d.getExpressCompany()) || empty(d.getExpressNumber())) {
            throw err(400, "请填写物流公司和运单号");
        }
        back.setExpressCompany(d.getExpressCompany());
        back.setExpressNumber(d.getExpressNumber());
    }

    /** Withdraws the return of an order (agreed or under way): the order is back to shipped. */
    Object delBack(StandInServer.Req r) {
        Store.Order o = order(r, 0);
        if (o.status != 5 && o.status != 9) {
            throw err(400, "订单状态不正确");
        }
        o.back = null;
        o.status = 3;
        return null;
    }

    /** The caller's order orderId, which must be in that status (0: any). */
    private Store.Order order(StandInServer.Req r, int status) {
        Store.User me = r.me();
        String id = r.need("orderId");
        for (Store.Order o : s.orders) {
            if (o.id.equals(id) && o.userId.equals(me.id)) {
                if (status != 0 && o.status != status) {
                    throw err(400, "订单状态不正确");
                }
                return o;
            }
        }
        throw err(404, "订单不存在");
    }

    /**
     * The shop's goods: the products of the orders, one per name, with the number sold in paid
     * orders; keyword filters the names, start is an offset, rows the page size.
     */
    Object goods(StandInServer.Req r) {
        String keyword = r.q("keyword");
        Map<String, GoodData> goods = new LinkedHashMap<>();
        for (Store.Order o : s.orders) {
            for (ProductData p : o.products) {
                if (!empty(keyword) && !p.getName().contains(keyword)) {
                    continue;
                }
                GoodData g = goods.get(p.getName());
                if (g == null) {
                    g = new GoodData();
                    g.setName(p.getName());
                    g.setThumbnailImg(p.getThumbnailImg());
                    g.setDiscountPrice(p.getPrice());
                    goods.put(p.getName(), g);
                }
                if (o.status != 1 && o.status != 7) {
                    g.setSaleNum(g.getSaleNum() + p.getNum());
                }
            }
        }
        return new ArrayList<>(Store.page(new ArrayList<>(goods.values()), r.qi("start", 0), r.qi("rows", 10)));
    }

    Object collect(StandInServer.Req r) {
        Store.User me = r.me();
        FollowParams p = r.body(FollowParams.class);
        if (empty(p.getTargetId())) {
            throw err(400, "缺少参数targetId");
        }
        if (collected(me, p.getTargetId()) == null) {
            Store.Collect c = s.add(s.collects, new Store.Collect());
            c.userId = me.id;
            c.targetId = p.getTargetId();
            c.targetType = p.getTargetType();
        }
        return null;
    }

    Object unCollect(StandInServer.Req r) {
        Store.User me = r.me();
        s.collects.remove(collected(me, r.need("targetId")));
        return null;
    }

    private Store.Collect collected(Store.User me, String targetId) {
        for (Store.Collect c : s.collects) {
            if (c.userId.equals(me.id) && c.targetId.equals(targetId)) {
                return c;
            }
        }
        return null;
    }

    /** Puts the products in the caller's cart; one already there (same name and spec) gets the number added. */
    Object addToCart(StandInServer.Req r) {
        Store.User me = r.me();
        List<ProductData> products = JSON.parseArray(r.body, ProductData.class);
        if (products == null || products.isEmpty()) {
            throw err(400, "请选择商品");
        }
        for (ProductData p : products) {
            if (empty(p.getName())) {
                throw err(400, "请选择商品");
            }
            int num = Math.max(1, p.getNum());
            Store.CartItem found = null;
            for (Store.CartItem c : s.cart) {
                if (c.userId.equals(me.id) && c.name.equals(p.getName()) && String.valueOf(c.spec).equals(String.valueOf(p.getSpec()))) {
                    found = c;
                }
            }
            if (found != null) {
                found.num += num;
            } else {
                Store.CartItem c = s.add(s.cart, new Store.CartItem());
                c.userId = me.id;
                c.name = p.getName();
                c.thumbnailImg = p.getThumbnailImg();
                c.spec = p.getSpec();
                c.price = p.getPrice();
                c.num = num;
            }
        }
        return null;
    }

    /** Sets the numbers of cart items: [{"id":..,"num":n}, ...] (CartData). */
    Object editCart(StandInServer.Req r) {
        Store.User me = r.me();
        JSONArray items = JSON.parseArray(r.body);
        if (items == null) {
            throw err(400, "缺少请求内容");
        }
        for (Object item : items) {
            JSONObject edit = (JSONObject) item;
            Store.CartItem c = cartItem(me, edit.getString("id"));
            if (edit.containsKey("num")) {
                int num = edit.getIntValue("num");
                if (num <= 0) {
                    throw err(400, "商品数量不正确");
                }
                c.num = num;
            }
        }
        return null;
    }

    /** Removes the cart items whose ids are in the comma list. */
    Object delFromCart(StandInServer.Req r) {
        Store.User me = r.me();
        CartDelData d = r.body(CartDelData.class);
        if (empty(d.getIds())) {
            throw err(400, "请选择商品");
        }
        List<Store.CartItem> items = new ArrayList<>();
        for (String id : Arrays.asList(d.getIds().split("\\s*,\\s*"))) {
            items.add(cartItem(me, id));
        }
        s.cart.removeAll(items);
        return null;
    }

    private Store.CartItem cartItem(Store.User me, String id) {
        for (Store.CartItem c : s.cart) {
            if (c.userId.equals(me.id) && c.id.equals(id)) {
                return c;
            }
        }
        throw err(404, "购物车中没有该商品");
    }

    /** The version record as a JSON object (text): versionName, updateInfo, url, code. */
    Object version(StandInServer.Req r) {
        return JSON.toJSONString(s.version);
    }
}
