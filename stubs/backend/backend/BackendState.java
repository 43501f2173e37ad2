/*
 * Stand-in for the app's backend, which can't be had here: the in-memory store behind BackendStub
 * and one answer per endpoint of the app's API, written from /work/shared/reference/api.md and the
 * app's callers. Replies are built from what was stored; the starting state (users, articles,
 * coupons, products, prices, inspection answers, templates...) comes from the seed file.
 * Callers hold the lock (BackendStub synchronizes on this object).
 */
package backend;

import backend.BackendStub.Media;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers API calls from in-memory state that the constructor loads from seed records: rows tagged
 * setting, cost or media fill their maps, a registered user is made for each user row, and other
 * rows are kept by tag for later lookups. call() handles the paths that need no session first,
 * then finds the caller's session from the "id" parameter and hands the rest to withSession, which
 * gives null for a path it doesn't know. Handlers change users, messages, likes, visits and
 * matches in place. One counter, seq, orders them and supplies message ids. Replies are CSV text
 * from one() and lines(), with "FAILED" rows for refusals.
 */
final class BackendState {

    static final class User {
        int id, sex, age, prof1, prof2, prof3, point, coin;
        String uid, device = "", nickname = "", address = "", birthday = "", intro = "", mail = "", password = "";
        String image = "", voice = "", token = "", couponName = "", couponExpire = "", bonusDay = "", matchDay = "";
        double lat, lng;
        boolean registered, withdrawn, welcomed, campaignBonusTaken, bought;
        long created, lastLogin, likesSeen, visitsSeen, newsSeen;
        final String[][] album = new String[6][]; // [3] image, [4] video, [5] voice: {url, thumb, comment}
        final String[] templates = new String[3];
        final Map<Integer, Integer> coupons = new TreeMap<>();
    }

    /** A chat message (kind = sendType 1 text .. 6 voice) or an information article (kind 0). */
    static final class Msg {
        long id, seq;
        int from, to, kind, present, presentState; // presentState 0 unopened, 1 opened, 2 expired
        String text = "", title = "", time, image = "", video = "", voice = "", voiceSec = "", lat = "", lng = "", expire = "";
        boolean read;
        final Set<Integer> deletedFor = new HashSet<>();
    }

    static final class Like { int from, to, count; long seq; }
    static final class Visit { int from, to; long seq; String time; }
    static final class Match { int a, b; String day; }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String base;
    private final Map<String, String> settings = new HashMap<>();
    private final Map<String, Integer> costs = new HashMap<>();
    private final Map<String, List<List<String>>> seed = new HashMap<>();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<Long, Msg> msgs = new LinkedHashMap<>();
    private final List<Like> likes = new ArrayList<>();
    private final List<Visit> visits = new ArrayList<>();
    private final List<Match> matches = new ArrayList<>();
    private final Set<String> blocks = new HashSet<>(), reported = new HashSet<>(), unlocks = new HashSet<>();
    private final Set<String> purchaseTokens = new HashSet<>();
    private final List<String> reports = new ArrayList<>(), inquiries = new ArrayList<>(), secessions = new ArrayList<>();
    private final Map<String, Media> media = new HashMap<>();
    private long seq;

    BackendState(String base, List<List<String>> records) {
        this.base = base;
        for (List<String> r : records) {
            List<String> rest = r.subList(1, r.size());
            switch (r.get(0)) {
                case "setting" -> settings.put(r.get(1), r.get(2));
                case "cost" -> costs.put(r.get(1), Integer.parseInt(r.get(2)));
                case "media" -> media.put(r.get(1), new Media(r.get(2), java.util.Base64.getDecoder().decode(r.get(3))));
                default -> seed.computeIfAbsent(r.get(0), k -> new ArrayList<>()).add(rest);
            }
        }
        for (List<String> u : rows("user")) {
            User user = newUser("");
            user.nickname = u.get(0);
            user.sex = Integer.parseInt(u.get(1));
            user.age = Integer.parseInt(u.get(2));
            user.address = u.get(3);
            user.intro = u.get(4);
            user.prof1 = Integer.parseInt(u.get(5));
            user.prof2 = Integer.parseInt(u.get(6));
            user.prof3 = Integer.parseInt(u.get(7));
            user.mail = u.get(8);
            user.password = u.get(9);
            user.point = Integer.parseInt(u.get(10));
            user.registered = user.welcomed = true;
            user.lastLogin = ++seq;
        }
    }

    Media media(String id) {
        return media.get(id);
    }

    /** The reply for one API call; null (404) for an unknown path called with a valid session. */
    String call(String path, Map<String, String> p, Map<String, Media> files) {
        switch (path) {
            // ---- start-up, inspection, version (no session) ----
            case "inspects/inspectStartUp", "inspects/inspectInit":
                return one("SUCCESS", setting("stage", "0"));
            case "inspects/inspectNothing":
                return one("SUCCESS", setting("inspect_message", ""));
            case "inspects/inspectOtherTransition":
                return lines(rows("other_app"));
            case "inspects/inspectSelfTransition":
                return lines(rows("self_app"));
            case "inspects/inspectImageList":
                return lines(rows("inspect_image").stream().map(r -> List.of(url(r.get(0)))).toList());
            case "homes/android":
                return one("SUCCESS", setting("review", "1"));
            case "homes/isReject":
                return one("SUCCESS", setting("reject", "0"));
            case "users/checkVersion": {
                String msg = setting("update_message", ""), url = setting("update_url", "");
                return msg.isEmpty() ? "SUCCESS" : url.isEmpty() ? one("SUCCESS", msg) : one("SUCCESS", msg, url);
            }
            case "users/activate":
                return activate(p);
            case "users/init":
                return init(p);
            case "users/registAll":
                return registAll(p);
            case "users/checkCity":
                return s(p, "address").startsWith("日本") ? "SUCCESS" : fail("This address can't be used");
            case "cities/getCities": {
                List<List<String>> cities = rows("city").stream()
                        .filter(r -> r.get(0).equals(s(p, "prefecture_cd"))).map(r -> r.subList(1, 2)).toList();
                return cities.isEmpty() ? fail("No cities for this prefecture") : lines(cities);
            }
            case "articles/unAuthGetArticle":
                for (List<String> r : rows("article")) {
                    if (r.get(0).equals(s(p, "type"))) return one("SUCCESS", r.get(1));
                }
                return fail("No such article");
            case "users/preLoginSucceed": {
                User owner = byCredentials(p);
                return owner == null ? fail("Mail address or password is wrong") : takeover(owner);
            }
            case "users/getLpUserData": {
                User t = users.get(i(p, "target_user_id"));
                if (t == null || t.withdrawn) return fail("This user is not available");
                return one("SUCCESS", t.nickname, t.sex, t.age, t.intro, t.prof1, t.prof2, t.prof3, t.image);
            }
            case "articles/getAndroidInformations", "scheduleLoginBonuses/loginBonus",
                 "scheduleLoginBonuses/campaignLoginBonus":
                return page(path, p);
            default:
                break;
        }
        User me = sessions.get(s(p, "id"));
        if (me == null) return fail("Your session has expired. Please restart the app.");
        return withSession(path, me, p, files);
    }

    private String withSession(String path, User me, Map<String, String> p, Map<String, Media> files) {
        switch (path) {
            // ---- account, takeover, profile, album ----
            case "users/succeed": {
                User owner = byCredentials(p);
                if (owner == null) return fail("Mail address or password is wrong");
                owner.device = me.device;
                if (owner != me) me.device = "";
                return takeover(owner);
            }
            case "users/registMailAddress": {
                String mail = s(p, "mail_address"), pw = s(p, "password");
                if (!mail.contains("@") || pw.isEmpty()) return fail("Enter a mail address and a password");
                for (User u : users.values()) {
                    if (u != me && mail.equalsIgnoreCase(u.mail)) return fail("This mail address is already registered");
                }
                me.mail = mail;
                me.password = pw;
                return "SUCCESS";
            }
            case "users/getLoginUserData":
                return loginUserData(me);
            case "users/registAllProfile":
                return registProfile(me, p);
            case "users/registAttachmentProfile": {
                Media f = files.get("picture");
                if (f == null) return fail("No image was sent");
                me.image = store(f);
                return "SUCCESS";
            }
            case "users/registProfileVoice": {
                Media f = files.get("voice");
                if (f == null) return fail("No voice was sent");
                me.voice = store(f);
                return "SUCCESS";
            }
            case "users/deleteProfileVoice":
                me.voice = "";
                return "SUCCESS";
            case "users/registAttachmentAlbum": {
                int t = i(p, "file_type_cd");
                Media f = files.get(t == 3 ? "picture" : t == 4 ? "movie" : "voice");
                if (t < 3 || t > 5 || f == null) return fail("No file was sent");
                String url = store(f);
                me.album[t] = new String[] {url, url, s(p, "file_comment")};
                return "SUCCESS";
            }
            case "users/modifyAlbumComment": {
                int t = i(p, "file_type_cd");
                if (t < 3 || t > 5 || me.album[t] == null) return fail("There is no such album item");
                me.album[t][2] = s(p, "comment");
                return "SUCCESS";
            }
            case "users/deleteAttachmentAlbum": {
                int t = i(p, "file_type_cd");
                if (t < 3 || t > 5 || me.album[t] == null) return fail("There is no such album item");
                me.album[t] = null;
                return "SUCCESS";
            }
            case "users/getLoginUserMissionList": {
                boolean[] done = {me.album[3] != null, me.album[5] != null, me.album[4] != null, me.album[3] != null,
                        me.album[5] != null, me.album[4] != null, !me.mail.isEmpty(), !me.intro.isEmpty(), !me.voice.isEmpty()};
                List<List<?>> out = new ArrayList<>();
                for (boolean d : done) out.add(List.of(d ? 1 : 0, 1));
                return lines(out);
            }
            // ---- discovery ----
            case "users/search":
                return search(me, p);
            case "points/getActionPoint":
                return one("SUCCESS", actionCost(me, i(p, "type"), p.get("target_user_id")));
            case "points/usePoint": {
                int type = i(p, "type"), cost = actionCost(me, type, p.get("target_user_id"));
                if (!charge(me, cost)) return gerror();
                if (cost > 0) unlocks.add(me.id + ":" + type + ":" + s(p, "target_user_id"));
                return "SUCCESS";
            }
            case "matchings/matchingList":
                return matchingList(me, i(p, "type"));
            case "matchings/doMatching":
                return doMatching(me);
            case "approaches/rankingApproacheList": {
                List<User> ranked = visible(me);
                ranked.sort(Comparator.comparingInt(this::likeCount).reversed());
                return lines(ranked.stream().map(u -> concat(List.of(u.id, u.sex, u.nickname, u.age, u.address, u.image,
                        u.image, u.intro, likeCount(u), u.prof1, u.prof2, u.prof3, u.voice), album(u))).toList());
            }
            case "approaches/recieveApproacheList": {
                List<List<?>> out = new ArrayList<>();
                for (int k = likes.size() - 1; k >= 0; k--) {
                    Like l = likes.get(k);
                    User u = users.get(l.from);
                    if (l.to == me.id && isVisible(me, u)) out.add(concat(List.of(u.id, u.sex, u.nickname, u.age,
                            u.address, u.image, u.image, u.intro, l.count, u.voice), album(u)));
                    if (l.to == me.id) me.likesSeen = Math.max(me.likesSeen, l.seq);
                }
                return lines(out);
            }
            case "visitLogs/getVisitLogs": {
                List<List<?>> out = new ArrayList<>();
                Set<Integer> seen = new HashSet<>();
                for (int k = visits.size() - 1; k >= 0; k--) {
                    Visit v = visits.get(k);
                    User u = users.get(v.from);
                    if (v.to != me.id || !isVisible(me, u) || !seen.add(u.id)) continue;
                    me.visitsSeen = Math.max(me.visitsSeen, v.seq);
                    List<Object> row = new ArrayList<>(List.of(u.id, "", "", u.address, u.intro, v.time, u.image, u.sex));
                    row.addAll(album(u));
                    row.addAll(List.of(u.age, u.nickname, u.voice));
                    out.add(row);
                }
                return lines(out);
            }
            // ---- another user ----
            case "users/getUserData":
                return userData(me, users.get(i(p, "target_user_id")));
            case "approaches/sendApproacheFirst": {
                User t = users.get(i(p, "aite_user_id"));
                if (!isVisible(me, t)) return fail("This user is not available");
                if (like(me, t) != null) return fail("You have already sent a like to this user");
                addLike(me, t, 1);
                return "SUCCESS";
            }
            case "approaches/getApproacheDialog": {
                Like mine = like(me, users.get(i(p, "aite_user_id")));
                return lines(rows("like_plan").stream().map(r -> List.of(r.get(0), r.get(1), r.get(2), r.get(3),
                        mine == null ? 0 : mine.count, me.point + me.coin)).toList());
            }
            case "approaches/sendApproache": {
                User t = users.get(i(p, "aite_user_id"));
                if (!isVisible(me, t)) return fail("This user is not available");
                for (List<String> r : rows("like_plan")) {
                    if (r.get(0).equals(s(p, "is_push")) && r.get(1).equals(s(p, "approach_counter"))
                            && r.get(2).equals(s(p, "approach_point"))) {
                        if (!charge(me, Integer.parseInt(r.get(2)))) return gerror();
                        addLike(me, t, Integer.parseInt(r.get(1)));
                        return "SUCCESS";
                    }
                }
                return fail("This like plan is not offered");
            }
            case "users/sendWarning", "users/userBlock": {
                User t = users.get(i(p, "target_user_id"));
                if (t == null || t == me) return fail("This user is not available");
                reported.add(me.id + ">" + t.id);
                if (path.endsWith("userBlock")) blocks.add(me.id + ">" + t.id);
                else reports.add(me.id + ">" + t.id + " " + now());
                return "SUCCESS";
            }
            // ---- messages ----
            case "messages/getTargetUserIdFromMessageId": {
                Msg m = msgs.get(l(p, "m"));
                if (m == null || m.kind == 0 || (m.from != me.id && m.to != me.id)) return fail("No such message");
                return one("SUCCESS", m.from == me.id ? m.to : m.from);
            }
            case "messages/getAllMessages":
                return threads(me);
            case "messages/getMessage":
                return p.containsKey("message_id") ? messageById(me, l(p, "message_id")) : conversation(me, p);
            case "messages/sendMessage":
                return sendMessage(me, p, files);
            case "messages/deleteMessages": {
                Msg m = msgs.get(l(p, "message_id"));
                if (m == null || (m.from != me.id && m.to != me.id)) return fail("No such message");
                int partner = m.kind == 0 ? -1 : m.from == me.id ? m.to : m.from;
                for (Msg x : msgs.values()) {
                    if (x == m || partner >= 0 && x.kind != 0 && between(x, me.id, partner)) x.deletedFor.add(me.id);
                }
                return "SUCCESS";
            }
            case "messages/getCoinMessageDialogForm":
                return lines(rows("present"));
            case "messages/readCoinMessage": {
                Msg m = msgs.get(l(p, "message_id"));
                if (m == null || m.kind != 4 || m.to != me.id) return fail("No such present");
                expire(m);
                if (m.presentState != 0) return fail(m.presentState == 2 ? "This present has expired" : "This present is already opened");
                m.presentState = 1;
                m.read = true;
                me.coin += m.present;
                return one("SUCCESS", m.present);
            }
            case "messages/getMessageTemplate": {
                List<List<String>> defaults = rows("template");
                List<List<?>> out = new ArrayList<>();
                for (int k = 0; k < 3; k++) {
                    String t = me.templates[k] != null ? me.templates[k] : k < defaults.size() ? defaults.get(k).get(0) : "";
                    out.add(List.of(t));
                }
                return lines(out);
            }
            case "messages/saveMessageTemplate":
                for (int k = 0; k < 3; k++) me.templates[k] = s(p, "template" + (k + 1));
                return "SUCCESS";
            case "messages/getSeparateUnreadCount": {
                int chats = 0, infos = 0, newLikes = 0, newVisits = 0;
                for (Msg m : msgs.values()) {
                    if (m.to == me.id && !m.read && !m.deletedFor.contains(me.id)) {
                        if (m.kind == 0) infos++; else chats++;
                    }
                }
                for (Like l : likes) if (l.to == me.id && l.seq > me.likesSeen) newLikes++;
                for (Visit v : visits) if (v.to == me.id && v.seq > me.visitsSeen) newVisits++;
                return one("SUCCESS", chats, newLikes, newVisits, infos);
            }
            // ---- home extras ----
            case "articles/checkInformations": {
                boolean fresh = false;
                for (Msg m : msgs.values()) {
                    if (m.kind == 0 && m.to == me.id && !m.read && m.seq > me.newsSeen) fresh = true;
                    if (m.kind == 0 && m.to == me.id) me.newsSeen = Math.max(me.newsSeen, m.seq);
                }
                return one("SUCCESS", fresh ? 1 : 0);
            }
            case "campaigns/getCampaignBanner":
                return one("SUCCESS", url(setting("banner_" + s(p, "disp_cd"), "")));
            case "scheduleLoginBonuses/existenceLoginBonus":
                return one("SUCCESS", me.campaignBonusTaken ? "0" : setting("campaign_bonus_key", "0"));
            case "articles/getHelpContents": {
                List<List<?>> out = new ArrayList<>();
                List<List<String>> help = rows("help");
                for (int k = 0; k < help.size(); k++) out.add(List.of(k + 1, help.get(k).get(0), help.get(k).get(1)));
                return lines(out);
            }
            case "inquiries/sendInquiry":
                if (s(p, "content").isBlank()) return fail("Enter your inquiry");
                inquiries.add(me.id + " " + now() + " " + s(p, "content"));
                return "SUCCESS";
            case "secessions/getOptions":
                return lines(rows("secession_reason"));
            case "secessions/execute":
                secessions.add(me.id + " " + me.nickname + " reason=" + s(p, "reason") + " " + now());
                me.withdrawn = true;
                me.nickname = "";
                return "SUCCESS";
            case "users/registNotification":
                me.token = s(p, "notification_id");
                return "SUCCESS";
            // ---- points and payment ----
            case "settlements/getProductIds":
                return lines(rows("product").stream().map(r -> List.of(r.get(0), url(r.get(2)))).toList());
            case "settlements/androidConsumable":
                return consume(me, p);
            case "users/isInformalPayment":
                return one("SUCCESS", setting("informal_payment", "0"));
            case "settlements/getInformalPaymentUrl":
                return one("SUCCESS", url(setting("informal_payment_url", "")));
            case "users/getPtPrepaidUrl":
                return one("SUCCESS", url(setting("prepaid_url", "")));
            // ---- coupons ----
            case "coupons/couponList":
                return lines(rows("coupon").stream().map(r -> r.subList(0, 3)).toList());
            case "coupons/possessionsCoupon": {
                List<List<?>> out = new ArrayList<>();
                for (Map.Entry<Integer, Integer> e : me.coupons.entrySet()) {
                    List<String> c = coupon(e.getKey());
                    if (e.getValue() > 0 && c != null) out.add(List.of(c.get(0), c.get(1), c.get(2), e.getValue()));
                }
                return lines(out);
            }
            case "coupons/getCoupon": {
                List<String> c = coupon(i(p, "coupon_id"));
                if (c == null) return fail("No such coupon");
                if (!charge(me, Integer.parseInt(c.get(2)))) return gerror();
                int owned = me.coupons.merge(i(p, "coupon_id"), 1, Integer::sum);
                return one("SUCCESS", me.point + me.coin, owned);
            }
            case "coupons/useCoupon": {
                List<String> c = coupon(i(p, "coupon_id"));
                if (c == null || me.coupons.getOrDefault(i(p, "coupon_id"), 0) == 0) return fail("You have no such coupon");
                me.coupons.merge(i(p, "coupon_id"), -1, Integer::sum);
                me.couponName = c.get(1);
                me.couponExpire = LocalDateTime.now().plusDays(Long.parseLong(c.get(3))).format(TIME);
                return "SUCCESS";
            }
            default:
                return null;
        }
    }

    // ---- start-up ----

    private String activate(Map<String, String> p) {
        String device = s(p, "identification_id");
        for (User u : users.values()) {
            if (!device.isEmpty() && device.equals(u.device)) {
                return one("SUCCESS", "PREVIOUS_ID", u.uid, u.registered && !u.nickname.isEmpty() ? 1 : 0);
            }
        }
        return one("SUCCESS", newUser(device).uid);
    }

    private String init(Map<String, String> p) {
        User u = byUid(s(p, "onetime_password"));
        if (u == null) {
            // encodeUid() is not in the app; take the raw UID, else the device id.
            for (User x : users.values()) {
                if (!s(p, "identification_id").isEmpty() && s(p, "identification_id").equals(x.device)) u = x;
            }
        }
        if (u == null) return "MISSING";
        String key = randomId(32);
        sessions.put(key, u);
        u.lastLogin = ++seq;
        setLocation(u, s(p, "latitude"), s(p, "longitude"));
        String bonus = "";
        int points = Integer.parseInt(setting("login_bonus", "0"));
        if (u.registered && points > 0 && !u.bonusDay.equals(today())) {
            u.bonusDay = today();
            u.point += points;
            bonus = "Login bonus: " + points + " points";
        }
        return one("SUCCESS", key, "", bonus);
    }

    private String registAll(Map<String, String> p) {
        User u = byUid(s(p, "id"));
        if (u == null) return fail("Unknown user");
        if (s(p, "nick_name").isBlank()) return fail("Enter a nickname");
        u.sex = i(p, "sex");
        u.nickname = s(p, "nick_name");
        u.age = i(p, "age");
        u.address = s(p, "address");
        setLocation(u, s(p, "latitude"), s(p, "longitude"));
        markRegistered(u);
        firstMessage(u, p);
        return "SUCCESS";
    }

    private String registProfile(User me, Map<String, String> p) {
        if (s(p, "nick_name").isBlank()) return fail("Enter a nickname");
        me.nickname = s(p, "nick_name");
        me.birthday = s(p, "birth_day");
        try {
            me.age = Period.between(LocalDate.parse(me.birthday), LocalDate.now()).getYears();
        } catch (RuntimeException badDate) {
            // keep the age given at sign-up
        }
        me.address = s(p, "address");
        me.intro = s(p, "self_introduction");
        me.prof1 = i(p, "prof1");
        me.prof2 = i(p, "prof2");
        me.prof3 = i(p, "prof3");
        setLocation(me, s(p, "latitude"), s(p, "longitude"));
        me.withdrawn = false;
        markRegistered(me);
        firstMessage(me, p);
        return "SUCCESS";
    }

    private String takeover(User owner) {
        return one("SUCCESS", owner.uid, "", owner.registered && !owner.nickname.isEmpty() ? 1 : 0);
    }

    // ---- account and user rows ----

    private String loginUserData(User u) {
        boolean coupon = couponActive(u);
        List<Object> f = new ArrayList<>(List.of("SUCCESS", u.nickname, u.sex, u.address, "", "", u.birthday,
                u.mail, u.password, u.intro, u.prof1, u.prof2, u.prof3, u.image, "", u.point + u.coin, "", "", "",
                u.coin, u.point, coupon ? u.couponName : "", coupon ? u.couponExpire : "", 0, "",
                today().equals(u.matchDay) ? 1 : 0, "", "", "", u.voice));
        f.addAll(album(u));
        f.add(u.lat);
        f.add(u.lng);
        return one(f.toArray());
    }

    private String userData(User me, User t) {
        if (t == null || t.withdrawn || t.nickname.isEmpty() || blocked(me, t)) return fail("This user is not available");
        if (t != me) {
            Visit v = new Visit();
            v.from = me.id;
            v.to = t.id;
            v.seq = ++seq;
            v.time = now();
            visits.add(v);
        }
        List<Object> f = new ArrayList<>(List.of("SUCCESS", t.nickname, t.sex, t.address, t.age, t.intro,
                t.prof1, t.prof2, t.prof3, "", t.image, "", "", 0, couponActive(me) ? 1 : 0,
                reported.contains(me.id + ">" + t.id) ? 1 : 0, distance(me, t), "", "", "", "", "", likeCount(t),
                "", "", "", t.voice));
        f.addAll(album(t));
        return one(f.toArray());
    }

    private String search(User me, Map<String, String> p) {
        if (i(p, "gold") > 0 && !charge(me, cost("1"))) return gerror();
        int type = i(p, "searchType"), limit = p.containsKey("limit") ? i(p, "limit") : Integer.MAX_VALUE;
        List<User> found = new ArrayList<>();
        for (User u : visible(me)) {
            if (!s(p, "sex").isEmpty() && !s(p, "sex").equals(String.valueOf(u.sex))) continue;
            if (!s(p, "min_age").isEmpty() && u.age < i(p, "min_age")) continue;
            if (!s(p, "max_age").isEmpty() && u.age > i(p, "max_age")) continue;
            if (!matchesProf(p, "prof1", u.prof1) || !matchesProf(p, "prof2", u.prof2) || !matchesProf(p, "prof3", u.prof3)) continue;
            if ("1".equals(s(p, "attachment")) && u.image.isEmpty()) continue;
            if (i(p, "profVoice") == 1 && u.voice.isEmpty()) continue;
            if (type == 4 && (i(p, "albumImage") == 1 && u.album[3] == null || i(p, "albumMovie") == 1 && u.album[4] == null
                    || i(p, "albumVoice") == 1 && u.album[5] == null)) continue;
            found.add(u);
        }
        found.sort(Comparator.comparingLong((User u) -> type == 2 ? u.lastLogin : u.created).reversed());
        return lines(found.stream().limit(limit).map(u -> concat(List.of(u.id, u.sex, u.nickname, u.age, u.address,
                u.image, u.image, "", u.intro, likeCount(u), u.prof1, u.prof2, u.prof3, u.voice), album(u))).toList());
    }

    private static boolean matchesProf(Map<String, String> p, String key, int value) {
        String want = s(p, key);
        return want.isEmpty() || want.equals("0") || want.equals(String.valueOf(value));
    }

    private String matchingList(User me, int type) {
        List<List<?>> out = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        List<Integer> ids = new ArrayList<>();
        for (int k = matches.size() - 1; k >= 0; k--) {
            Match m = matches.get(k);
            if (type == 1 && !m.day.equals(today())) continue;
            if (m.a == me.id) ids.add(m.b);
            else if (m.b == me.id && type == 0) ids.add(m.a);
        }
        if (type == 0) {
            for (Like l : likes) if (l.from == me.id && like(users.get(l.to), me) != null) ids.add(l.to);
        }
        for (int id : ids) {
            User u = users.get(id);
            if (!isVisible(me, u) || !seen.add(id)) continue;
            Msg last = lastBetween(me.id, id);
            List<Object> row = new ArrayList<>(List.of(u.id, u.nickname, u.sex, u.age, "", u.address, u.image, u.intro,
                    last == null ? "" : last.time, last == null ? "" : label(last), last == null || last.read || last.from == me.id ? 1 : 0,
                    last != null && last.from == id ? 1 : 0, unopenedPresent(me.id, id) ? 1 : 0, "", u.voice));
            row.addAll(album(u));
            row.add(u.image);
            out.add(row);
        }
        return lines(out);
    }

    private String doMatching(User me) {
        if (today().equals(me.matchDay)) return fail("Today's matching is already done");
        me.matchDay = today();
        int made = 0, max = Integer.parseInt(setting("daily_matches", "3"));
        for (User u : visible(me)) {
            if (made >= max) break;
            boolean already = like(me, u) != null && like(u, me) != null
                    || matches.stream().anyMatch(m -> m.a == me.id && m.b == u.id || m.a == u.id && m.b == me.id);
            if (u.sex == me.sex || already) continue;
            Match m = new Match();
            m.a = me.id;
            m.b = u.id;
            m.day = today();
            matches.add(m);
            made++;
        }
        return one("SUCCESS", made > 0 ? 1 : 0);
    }

    // ---- messages ----

    private String threads(User me) {
        Map<Integer, Msg> latest = new LinkedHashMap<>();
        List<Msg> infos = new ArrayList<>();
        for (Msg m : msgs.values()) {
            if ((m.from != me.id && m.to != me.id) || m.deletedFor.contains(me.id)) continue;
            if (m.kind == 0) infos.add(m);
            else latest.put(m.from == me.id ? m.to : m.from, m);
        }
        List<Msg> rows = new ArrayList<>(infos);
        for (Map.Entry<Integer, Msg> e : latest.entrySet()) {
            if (isVisible(me, users.get(e.getKey()))) rows.add(e.getValue());
        }
        rows.sort(Comparator.comparingLong((Msg m) -> m.seq).reversed());
        List<List<?>> out = new ArrayList<>();
        for (Msg m : rows) {
            if (m.kind == 0) {
                out.add(List.of(m.id, 3, "", "", "", "", m.time, m.title, "", "", m.read ? 1 : 0));
                continue;
            }
            User u = users.get(m.from == me.id ? m.to : m.from);
            List<Object> row = new ArrayList<>(List.of(m.id, 2, u.id, "", distance(me, u), u.address, m.time, label(m), "",
                    0, m.read || m.from == me.id ? 1 : 0, m.from == u.id ? 1 : 0, u.sex, u.age,
                    unopenedPresent(me.id, u.id) ? 1 : 0, "", "", "", u.voice));
            row.addAll(album(u));
            row.addAll(List.of(u.image, u.nickname, "", 0));
            out.add(row);
        }
        return lines(out);
    }

    private String conversation(User me, Map<String, String> p) {
        User partner = users.get(i(p, "target_user_id"));
        if (partner == null || blocked(me, partner)) return fail("This user is not available");
        List<Msg> list = new ArrayList<>();
        for (Msg m : msgs.values()) {
            if (m.kind != 0 && between(m, me.id, partner.id) && !m.deletedFor.contains(me.id)) list.add(0, m);
        }
        int offset = Math.max(0, i(p, "offset")), page = 50;
        List<List<?>> out = new ArrayList<>();
        for (Msg m : list.subList(Math.min(offset, list.size()), Math.min(offset + page, list.size()))) {
            if (m.to == me.id) m.read = true;
            out.add(messageRow(me, m));
        }
        return lines(out);
    }

    private String messageById(User me, long id) {
        Msg m = msgs.get(id);
        if (m == null || (m.from != me.id && m.to != me.id) || m.deletedFor.contains(me.id)) return fail("No such message");
        if (m.kind == 0) {
            m.read = true;
            return one(m.id, 3, 1, m.text, m.time, "", "", "", "", 0, "", "", "", "", 1);
        }
        if (m.to == me.id) m.read = true;
        return one(messageRow(me, m).toArray());
    }

    private List<?> messageRow(User me, Msg m) {
        boolean received = m.to == me.id;
        int action = m.kind == 2 ? 20 : m.kind == 3 ? 21 : m.kind == 5 ? 26 : m.kind == 6 ? 30 : 0;
        boolean locked = received && action > 0 && actionCost(me, action, String.valueOf(m.id)) > 0;
        expire(m);
        Object present = m.kind != 4 ? "" : received ? m.presentState : 3;
        return List.of(m.id, m.kind, received ? 1 : 0, m.text, m.time, m.image, m.video, m.video, "", locked ? 1 : 0,
                present, m.kind == 4 ? m.expire : "", m.lat, m.lng, 0, m.voice, m.voiceSec);
    }

    private String sendMessage(User me, Map<String, String> p, Map<String, Media> files) {
        User to = users.get(i(p, "user_id"));
        if (!isVisible(me, to)) return fail("This user is not available");
        int kind = i(p, "sendType");
        Media file = files.get(kind == 2 ? "picture" : kind == 3 ? "movie" : "voice");
        boolean empty = switch (kind) {
            case 1 -> s(p, "message").isBlank();
            case 2, 3, 6 -> file == null;
            case 4 -> i(p, "send_coin") <= 0;
            case 5 -> s(p, "latitude").isEmpty() || s(p, "longitude").isEmpty();
            default -> true;
        };
        if (empty) return fail("Nothing to send");
        if (!charge(me, kind == 4 ? i(p, "send_coin") : cost("send" + kind))) return gerror();
        Msg m = newMsg(me.id, to.id, kind);
        switch (kind) {
            case 1 -> m.text = s(p, "message");
            case 2 -> m.image = store(file);
            case 3 -> m.video = store(file);
            case 4 -> {
                m.present = i(p, "send_coin");
                m.expire = LocalDateTime.now().plusDays(Long.parseLong(setting("present_days", "7"))).format(TIME);
            }
            case 5 -> {
                m.lat = s(p, "latitude");
                m.lng = s(p, "longitude");
            }
            default -> {
                m.voice = store(file);
                m.voiceSec = s(p, "voice_file_playback_seconds").matches("\\d+(\\.\\d+)?") ? s(p, "voice_file_playback_seconds") : "0";
            }
        }
        msgs.put(m.id, m);
        return "SUCCESS";
    }

    private Msg newMsg(int from, int to, int kind) {
        Msg m = new Msg();
        m.seq = ++seq;
        m.id = m.seq;
        m.from = from;
        m.to = to;
        m.kind = kind;
        m.time = now();
        return m;
    }

    private void firstMessage(User u, Map<String, String> p) {
        User to = users.get(i(p, "target_user_id"));
        if (to != null && to != u && !s(p, "message").isBlank()) {
            Msg m = newMsg(u.id, to.id, 1);
            m.text = s(p, "message");
            msgs.put(m.id, m);
        }
    }

    private void expire(Msg m) {
        if (m.kind == 4 && m.presentState == 0 && m.expire.compareTo(now()) < 0) m.presentState = 2;
    }

    private static String label(Msg m) {
        return switch (m.kind) {
            case 1 -> m.text;
            case 2 -> "[image]";
            case 3 -> "[video]";
            case 4 -> "[present]";
            case 5 -> "[location]";
            default -> "[voice]";
        };
    }

    private static boolean between(Msg m, int a, int b) {
        return m.from == a && m.to == b || m.from == b && m.to == a;
    }

    private Msg lastBetween(int a, int b) {
        Msg last = null;
        for (Msg m : msgs.values()) if (m.kind != 0 && between(m, a, b) && !m.deletedFor.contains(a)) last = m;
        return last;
    }

    private boolean unopenedPresent(int me, int partner) {
        for (Msg m : msgs.values()) {
            if (m.kind == 4 && m.from == partner && m.to == me) {
                expire(m);
                if (m.presentState == 0) return true;
            }
        }
        return false;
    }

    // ---- points, purchases, coupons ----

    private int cost(String key) {
        return costs.getOrDefault(key, 0);
    }

    /** Points an action costs now: 0 when free, already unlocked, the viewer's own, or a coupon runs. */
    private int actionCost(User me, int type, String target) {
        if (target == null) return cost(String.valueOf(type));
        if (couponActive(me) || unlocks.contains(me.id + ":" + type + ":" + target)) return 0;
        if (type == 20 || type == 21 || type == 26 || type == 30) {
            Msg m = msgs.get(parseLong(target));
            if (m != null && m.from == me.id) return 0;
        } else if (target.equals(String.valueOf(me.id))) {
            return 0;
        }
        return cost(String.valueOf(type));
    }

    private static boolean charge(User u, int n) {
        if (n <= 0) return true;
        if (u.point + u.coin < n) return false;
        int fromPoint = Math.min(u.point, n);
        u.point -= fromPoint;
        u.coin -= n - fromPoint;
        return true;
    }

    private String consume(User me, Map<String, String> p) {
        String json = s(p, "original_json");
        String product = jsonString(json, "productId"), token = jsonString(json, "purchaseToken");
        String account = jsonString(json, "obfuscatedAccountId");
        List<String> row = rows("product").stream().filter(r -> r.get(0).equals(product)).findFirst().orElse(null);
        // The Play signature can't be checked without Play's key: it is only required to be present.
        if (row == null || token.isEmpty() || s(p, "signature").isEmpty()) return fail("This purchase can't be verified");
        if (!account.isEmpty() && !account.equals(md5(me.uid))) return fail("This purchase belongs to another account");
        int added = 0;
        boolean first = !me.bought;
        if (purchaseTokens.add(token)) {
            added = Integer.parseInt(row.get(1));
            me.point += added;
            me.bought = true;
        }
        return one("SUCCESS", added, me.point, me.coin, first && added > 0 ? 1 : 0);
    }

    private List<String> coupon(int id) {
        for (List<String> c : rows("coupon")) if (c.get(0).equals(String.valueOf(id))) return c;
        return null;
    }

    private static boolean couponActive(User u) {
        return !u.couponExpire.isEmpty() && u.couponExpire.compareTo(now()) > 0;
    }

    // ---- web pages opened in the app's WebView ----

    private String page(String path, Map<String, String> p) {
        User me = sessions.get(s(p, "id"));
        if (me == null) return "<!DOCTYPE html><p>Your session has expired.</p>";
        StringBuilder html = new StringBuilder("<!DOCTYPE html><meta charset=\"utf-8\">");
        if (path.startsWith("articles")) {
            for (Msg m : msgs.values()) {
                if (m.kind == 0 && m.to == me.id && !m.deletedFor.contains(me.id)) {
                    html.append("<h3>").append(escape(m.title)).append("</h3><p>").append(escape(m.text)).append("</p>");
                }
            }
        } else if (path.endsWith("campaignLoginBonus") && !me.campaignBonusTaken
                && s(p, "login_bonus_key").equals(setting("campaign_bonus_key", "0"))) {
            me.campaignBonusTaken = true;
            int points = Integer.parseInt(setting("campaign_bonus_points", "0"));
            me.point += points;
            html.append("<p>Campaign bonus: ").append(points).append(" points</p>");
        } else {
            html.append("<p>No bonus today.</p>");
        }
        return html.toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\n", "<br>");
    }

    // ---- store helpers ----

    private User newUser(String device) {
        User u = new User();
        u.id = users.size() + 1;
        u.uid = randomId(20);
        u.device = device;
        u.created = ++seq;
        users.put(u.id, u);
        for (List<String> info : rows("info")) {
            Msg m = newMsg(0, u.id, 0);
            m.title = info.get(0);
            m.text = info.get(1);
            msgs.put(m.id, m);
        }
        return u;
    }

    private void markRegistered(User u) {
        u.registered = true;
        if (!u.welcomed) {
            u.welcomed = true;
            u.point += Integer.parseInt(setting("signup_points", "0"));
        }
    }

    private User byUid(String uid) {
        for (User u : users.values()) if (u.uid.equals(uid)) return u;
        return null;
    }

    private User byCredentials(Map<String, String> p) {
        for (User u : users.values()) {
            if (!u.mail.isEmpty() && u.mail.equalsIgnoreCase(s(p, "mail_address")) && u.password.equals(s(p, "password"))) return u;
        }
        return null;
    }

    private boolean blocked(User a, User b) {
        return blocks.contains(a.id + ">" + b.id) || blocks.contains(b.id + ">" + a.id);
    }

    private boolean isVisible(User me, User u) {
        return u != null && u != me && u.registered && !u.withdrawn && !u.nickname.isEmpty() && !blocked(me, u);
    }

    private List<User> visible(User me) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) if (isVisible(me, u)) out.add(u);
        return out;
    }

    private Like like(User from, User to) {
        if (from == null || to == null) return null;
        for (Like l : likes) if (l.from == from.id && l.to == to.id) return l;
        return null;
    }

    private void addLike(User from, User to, int count) {
        Like l = like(from, to);
        if (l == null) {
            l = new Like();
            l.from = from.id;
            l.to = to.id;
        } else {
            likes.remove(l);
        }
        l.count += count;
        l.seq = ++seq;
        likes.add(l);
    }

    private int likeCount(User u) {
        int n = 0;
        for (Like l : likes) if (l.to == u.id) n += l.count;
        return n;
    }

    private static List<Object> album(User u) {
        List<Object> f = new ArrayList<>();
        for (int t = 3; t <= 5; t++) {
            String[] a = u.album[t];
            f.add(a == null ? "" : a[0]);
            if (t == 4) f.add(a == null ? "" : a[1]);
            f.add(a == null ? "" : a[2]);
        }
        return f;
    }

    private static List<Object> concat(List<?> a, List<?> b) {
        List<Object> out = new ArrayList<>(a);
        out.addAll(b);
        return out;
    }

    private static void setLocation(User u, String lat, String lng) {
        try {
            double la = Double.parseDouble(lat), lo = Double.parseDouble(lng);
            if (la != 0 || lo != 0) {
                u.lat = la;
                u.lng = lo;
            }
        } catch (RuntimeException notANumber) {
            // keep the last known place
        }
    }

    /** Kilometres between two users (one decimal), or "" when either place is unknown. */
    private static String distance(User a, User b) {
        if (a.lat == 0 && a.lng == 0 || b.lat == 0 && b.lng == 0) return "";
        double p1 = Math.toRadians(a.lat), p2 = Math.toRadians(b.lat), dl = Math.toRadians(b.lng - a.lng);
        double km = 6371 * Math.acos(Math.min(1, Math.sin(p1) * Math.sin(p2) + Math.cos(p1) * Math.cos(p2) * Math.cos(dl)));
        return String.format(java.util.Locale.ROOT, "%.1f", km);
    }

    private String store(Media f) {
        String id = String.valueOf(media.size() + 1);
        media.put(id, f);
        return base + "media/" + id;
    }

    /** Seed URLs may be relative to this server. */
    private String url(String u) {
        return u.isEmpty() || u.contains("://") ? u : base + u;
    }

    private List<List<String>> rows(String kind) {
        return seed.getOrDefault(kind, List.of());
    }

    synchronized void set(String key, String value) {
        settings.put(key, value);
    }

    private String setting(String key, String dflt) {
        return settings.getOrDefault(key, dflt);
    }

    private static String jsonString(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomId(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < length; k++) b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return b.toString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String s(Map<String, String> p, String k) {
        return p.getOrDefault(k, "");
    }

    private static int i(Map<String, String> p, String k) {
        return (int) parseLong(s(p, k));
    }

    private static long l(Map<String, String> p, String k) {
        return parseLong(s(p, k));
    }

    private static long parseLong(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- CSV replies (api.md §2) ----

    private static String fail(String message) {
        return one("FAILED", message, "");
    }

    private static String gerror() {
        return one("FAILED", "Not enough points", "GERROR");
    }

    /** A single-result reply: newlines may stay inside quoted fields. */
    private static String one(Object... fields) {
        return join(List.of(fields), false);
    }

    /** A list reply: one row a line, no trailing newline, no raw newline inside a row. */
    private static String lines(List<? extends List<?>> rows) {
        StringBuilder b = new StringBuilder();
        for (List<?> r : rows) {
            if (b.length() > 0) b.append('\n');
            b.append(join(r, true));
        }
        return b.toString();
    }

    private static String join(List<?> fields, boolean row) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < fields.size(); k++) {
            String f = String.valueOf(fields.get(k));
            if (row) f = f.replace("\r\n", " ").replace('\n', ' ').replace('\r', ' ');
            if (k > 0) b.append(',');
            boolean quote = f.contains(",") || f.contains("\"") || f.contains("\n") || f.contains("\r")
                    || f.isEmpty() && fields.size() == 1;
            b.append(quote ? '"' + f.replace("\"", "\"\"") + '"' : f);
        }
        return b.toString();
    }
}
