// Stand-in for the app's backend: accounts, SMS codes, profiles, follows, blocks, reports and suggestions.
package server;

import com.alibaba.fastjson.JSON;
import com.belnevio.kuaishou.ui.model.FouseceItemData;
import com.belnevio.kuaishou.ui.model.KS_BlackUserData;
import com.belnevio.kuaishou.ui.model.QWXData;
import com.belnevio.kuaishou.ui.model.ReportParams;
import com.belnevio.kuaishou.ui.model.UserData;
import com.belnevio.kuaishou.ui.model.UserParams;
import com.belnevio.kuaishou.ui.model.UsernicksQueryData;
import com.belnevio.kuaishou.ui.model.eportData;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static server.StandInServer.err;
import static server.Store.empty;

class UserApi {

    private final Store s;
    private final SecureRandom random = new SecureRandom();

    UserApi(Store s) {
        this.s = s;
    }

    /** Phone and md5 password; answers the user with a new token. */
    Object login(StandInServer.Req r) {
        UserParams p = r.body(UserParams.class);
        Store.User u = s.userByPhone(p.getPhone());
        if (u == null || u.password == null || !u.password.equals(p.getPassword())) {
            throw err(400, "手机号或密码错误");
        }
        return session(u);
    }

    /** QQ / WeChat / Weibo login: the user of that openId, made on its first login. */
    Object qwxLogin(StandInServer.Req r) {
        QWXData p = r.body(QWXData.class);
        if (empty(p.getOpenId())) {
            throw err(400, "缺少openId");
        }
        for (Store.User u : s.users) {
            if (p.getOpenId().equals(u.openId)) {
                return session(u);
            }
        }
        int regType = empty(p.getLoginType()) ? 2 : Integer.parseInt(p.getLoginType());
        int sex = empty(p.getSex()) ? 0 : Integer.parseInt(p.getSex());
        Store.User u = s.add(s.users, new Store.User());
        u.openId = p.getOpenId();
        u.regType = regType;
        u.sex = sex;
        u.nickname = empty(p.getNickname()) ? "用户" + u.id : p.getNickname();
        u.headerImg = empty(p.getHeaderImg()) ? s.defaultAvatar : p.getHeaderImg();
        if (!empty(p.getPhone()) && s.userByPhone(p.getPhone()) == null) {
            u.phone = p.getPhone();
        }
        u.password = empty(p.getPassword()) ? null : p.getPassword();
        return session(u);
    }

    private UserData session(Store.User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        UserData d = s.userData(u, u);
        d.setToken(u.token);
        return d;
    }

    /** phone, md5 password and the SMS code; nickname, headerImg and sex when the profile comes with it. */
    Object register(StandInServer.Req r) {
        UserParams p = r.body(UserParams.class);
        checkCode(p.getPhone(), p.getCode());
        if (s.userByPhone(p.getPhone()) != null) {
            throw err(400, "该手机号已注册");
        }
        if (empty(p.getPassword())) {
            throw err(400, "请输入密码");
        }
        int sex = empty(p.getSex()) ? 0 : Integer.parseInt(p.getSex());
        Store.User u = s.add(s.users, new Store.User());
        u.phone = p.getPhone();
        u.password = p.getPassword();
        u.sex = sex;
        u.nickname = empty(p.getNickname()) ? "用户" + p.getPhone().substring(p.getPhone().length() - 4) : p.getNickname();
        u.headerImg = empty(p.getHeaderImg()) ? s.defaultAvatar : p.getHeaderImg();
        u.cityId = p.getCityId();
        s.codes.remove(p.getPhone());
        return null;
    }

    /**
     * Without a code: sends one to the phone (type 1 register: phone not registered yet; 2 forgotten
     * password: registered; 4 new phone: not bound to anyone). With a code: binds the phone to the caller.
     */
    Object code(StandInServer.Req r) {
        UserParams p = r.body(UserParams.class);
        String phone = p.getPhone();
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw err(400, "请输入正确的手机号");
        }
        Store.User owner = s.userByPhone(phone);
        if (!empty(p.getCode())) {
            Store.User me = r.me();
            checkCode(phone, p.getCode());
            if (owner != null && owner != me) {
                throw err(400, "该手机号已被绑定");
            }
            me.phone = phone;
            s.codes.remove(phone);
            return null;
        }
        if ("1".equals(p.getType()) && owner != null) {
            throw err(400, "该手机号已注册");
        }
        if ("2".equals(p.getType()) && owner == null) {
            throw err(400, "该手机号未注册");
        }
        if ("4".equals(p.getType()) && owner != null) {
            throw err(400, "该手机号已被绑定");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        s.codes.put(phone, code);
        // There is no SMS gateway: the code is logged, and tests read it with StandInServer.lastCode.
        System.out.println("[StandInServer] SMS code for " + phone + ": " + code);
        return null;
    }

    private void checkCode(String phone, String code) {
        if (empty(phone) || empty(code) || !code.equals(s.codes.get(phone))) {
            throw err(400, "验证码错误");
        }
    }

    Object forgetPwd(StandInServer.Req r) {
        UserParams p = r.body(UserParams.class);
        Store.User u = s.userByPhone(p.getPhone());
        if (u == null) {
            throw err(400, "该手机号未注册");
        }
        checkCode(p.getPhone(), p.getCode());
        if (empty(p.getPassword())) {
            throw err(400, "请输入密码");
        }
        u.password = p.getPassword();
        s.codes.remove(p.getPhone());
        return null;
    }

    Object changePwd(StandInServer.Req r) {
        Store.User me = r.me();
        UserParams p = r.body(UserParams.class);
        if (me.password == null || !me.password.equals(p.getOldPwd())) {
            throw err(400, "原密码错误");
        }
        if (empty(p.getNewPwd())) {
            throw err(400, "请输入新密码");
        }
        me.password = p.getNewPwd();
        return null;
    }

    Object checkPwd(StandInServer.Req r) {
        Store.User me = r.me();
        if (me.password == null || !me.password.equals(r.q("password"))) {
            throw err(400, "密码错误");
        }
        return null;
    }

    Object logout(StandInServer.Req r) {
        r.me().token = null;
        return null;
    }

    Object info(StandInServer.Req r) {
        return s.userData(target(r), r.caller);
    }

    /** Changes only the fields given; weiboId "" unbinds Weibo. */
    Object update(StandInServer.Req r) {
        Store.User me = r.me();
        UserParams p = r.body(UserParams.class);
        if (p.getNickname() != null) {
            me.nickname = p.getNickname();
        }
        if (p.getHeaderImg() != null) {
            me.headerImg = p.getHeaderImg();
        }
        if (p.getIntro() != null) {
            me.intro = p.getIntro();
        }
        if (p.getCityId() != null) {
            me.cityId = p.getCityId();
        }
        if (p.getSex() != null) {
            me.sex = Integer.parseInt(p.getSex());
        }
        if (p.getPrivateStatus() != null) {
            me.privateStatus = Integer.parseInt(p.getPrivateStatus());
        }
        if (p.getLocationStatus() != null) {
            me.locationStatus = Integer.parseInt(p.getLocationStatus());
        }
        if (p.getDownloadStatus() != null) {
            me.downloadStatus = Integer.parseInt(p.getDownloadStatus());
        }
        if (p.getLetterStatus() != null) {
            me.letterStatus = Integer.parseInt(p.getLetterStatus());
        }
        if (p.getWeiboId() != null) {
            me.wbID = p.getWeiboId().isEmpty() ? null : p.getWeiboId();
        }
        return null;
    }

    /** A UsernicksQueryData JSON object, as text. */
    Object nick(StandInServer.Req r) {
        Store.User u = target(r);
        UsernicksQueryData d = new UsernicksQueryData();
        d.setNickname(u.nickname);
        d.setHeaderImg(u.headerImg);
        return JSON.toJSONString(d);
    }

    /** Follows the user, or unfollows when already following (the video screen's comment rows toggle with it). */
    Object follow(StandInServer.Req r) {
        Store.User me = r.me();
        Store.User t = target(r);
        if (t == me) {
            throw err(400, "不能关注自己");
        }
        Store.Link f = s.link(s.follows, me.id, t.id);
        if (f != null) {
            s.follows.remove(f);
        } else {
            s.add(s.follows, link(me.id, t.id));
        }
        return null;
    }

    Object unfollow(StandInServer.Req r) {
        Store.User me = r.me();
        s.follows.remove(s.link(s.follows, me.id, target(r).id));
        return null;
    }

    /** type 1: the users the caller follows; 2: the caller's fans. */
    Object follows(StandInServer.Req r) {
        Store.User me = r.me();
        int type = r.qi("type", 0);
        if (type != 1 && type != 2) {
            throw err(400, "参数错误");
        }
        ArrayList<FouseceItemData> out = new ArrayList<>();
        for (Store.Link f : Store.newest(s.follows)) {
            String other = type == 1 ? (f.userId.equals(me.id) ? f.targetId : null) : (f.targetId.equals(me.id) ? f.userId : null);
            if (other != null) {
                Store.User u = s.user(other);
                FouseceItemData d = new FouseceItemData();
                d.setUserId(u.id);
                d.setNickname(u.nickname);
                d.setHeaderImg(u.headerImg);
                d.setIntro(u.intro);
                out.add(d);
            }
        }
        return out;
    }

    /** Blocks the user; follows between the two end. */
    Object black(StandInServer.Req r) {
        Store.User me = r.me();
        Store.User t = target(r);
        if (t == me) {
            throw err(400, "不能拉黑自己");
        }
        if (s.link(s.blocks, me.id, t.id) == null) {
            s.add(s.blocks, link(me.id, t.id));
        }
        s.follows.remove(s.link(s.follows, me.id, t.id));
        s.follows.remove(s.link(s.follows, t.id, me.id));
        return null;
    }

    Object blackList(StandInServer.Req r) {
        Store.User me = r.me();
        List<KS_BlackUserData> out = new ArrayList<>();
        for (Store.Link b : Store.newest(s.blocks)) {
            if (b.userId.equals(me.id)) {
                Store.User u = s.user(b.targetId);
                KS_BlackUserData d = new KS_BlackUserData();
                d.setUserId(u.id);
                d.setNickname(u.nickname);
                d.setHeaderImg(u.headerImg);
                out.add(d);
            }
        }
        return out;
    }

    Object unblack(StandInServer.Req r) {
        Store.User me = r.me();
        s.blocks.remove(s.link(s.blocks, me.id, target(r).id));
        return null;
    }

    /** videoId is the reported video (the profile screen sends a user id in it). */
    Object report(StandInServer.Req r) {
        Store.User me = r.me();
        eportData d = r.body(eportData.class);
        if (empty(d.getContent())) {
            throw err(400, "请选择举报原因");
        }
        Store.Note n = s.add(s.reports, new Store.Note());
        n.userId = me.id;
        n.videoId = d.getVideoId();
        n.content = d.getContent();
        return null;
    }

    Object suggest(StandInServer.Req r) {
        Store.User me = r.me();
        ReportParams d = r.body(ReportParams.class);
        if (empty(d.getContent())) {
            throw err(400, "请输入反馈内容");
        }
        Store.Note n = s.add(s.suggestions, new Store.Note());
        n.userId = me.id;
        n.content = d.getContent();
        return null;
    }

    private Store.User target(StandInServer.Req r) {
        Store.User u = s.user(r.need("userId"));
        if (u == null) {
            throw err(404, "用户不存在");
        }
        return u;
    }

    private static Store.Link link(String userId, String targetId) {
        Store.Link l = new Store.Link();
        l.userId = userId;
        l.targetId = targetId;
        return l;
    }
}
