// Stand-in for the accounting server, for runs and tests; not the real server.
// "<baseUrl>generalApi/...": accounts (cloud users, log-in, sessions, online users, passwords,
// users and roles, menus) and the general look-ups; "<baseUrl>Images/...": the saved pictures.
// Request and reply shapes are the app's models (field names as declared there); the model is
// named at each endpoint.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubs.StubServer.Access;
import stubs.StubServer.Req;

import static stubs.StubServer.bad;
import static stubs.StubServer.forbidden;

/**
 * Registers POST handlers under generalApi/ and GET picture pages under Images/ on a StubServer;
 * each handler reads and changes JsonObject rows in its Store. register first rewrites any plain
 * Users password as "sha256$salt$hex", which passwordMatches rehashes to check. LoginUser opens
 * sessions through Sessions, or refuses with coded messages for a forced password change or the
 * online limit. An admin refused for the limit gets a five-minute OnlineGrants row, which lets
 * GetOnlineUser and DeleteOnlineUser run without a session. ChangeForgetPassword needs a
 * SearchUserAccountInfo ticket and a logged SMS to that mobile within ten minutes. User edits keep
 * one active admin.
 */
final class GeneralEndpoints {

    static final String API = "generalApi/";
    /** How long a SearchUserAccountInfo ticket and the SMS before it stay good for ChangeForgetPassword. */
    private static final long RESET_MS = 10 * 60 * 1000L;
    /** How long a refused admin log-in (online-user limit) may list and end online sessions. */
    private static final long GRANT_MS = 5 * 60 * 1000L;

    private GeneralEndpoints() {
    }

    static void register(StubServer s) {
        for (JsonObject user : s.store.table("Users"))
            hashIfPlain(user);

        // ---- before log-in
        s.post(API + "IsValidUrl", Access.OPEN, r -> true);
        s.post(API + "GetCloudUserList", Access.OPEN, GeneralEndpoints::getCloudUserList);
        s.post(API + "SearchUserAccountInfo", Access.OPEN, GeneralEndpoints::searchUserAccountInfo);
        s.post(API + "ChangeForgetPassword", Access.OPEN, GeneralEndpoints::changeForgetPassword);
        s.post(API + "LoginUser", Access.OPEN, GeneralEndpoints::loginUser);
        s.post(API + "GetOnlineUser", Access.OPEN, GeneralEndpoints::getOnlineUser);
        s.post(API + "DeleteOnlineUser", Access.OPEN, GeneralEndpoints::deleteOnlineUser);
        // ---- the session's own user
        s.post(API + "Logout", Access.ANY_SESSION, GeneralEndpoints::logout);
        s.post(API + "ChangeUserPassword", Access.ANY_SESSION, GeneralEndpoints::changeUserPassword);
        s.post(API + "UpdateUser", Access.ANY_SESSION, GeneralEndpoints::updateUser);
        s.post(API + "CheckSystemAccess", Access.SESSION, GeneralEndpoints::checkSystemAccess);
        s.post(API + "CreateBpmsMenu", Access.SESSION, r -> menusOf(r.store(), sessionUser(r)));
        // ---- users and roles
        s.post(API + "GetUserRoleList", Access.SESSION, GeneralEndpoints::getUserRoleList);
        s.post(API + "GetUserList", Access.SESSION, GeneralEndpoints::getUserList);
        s.post(API + "GetUser", Access.SESSION, GeneralEndpoints::getUser);
        s.post(API + "SaveUser", Access.SESSION, GeneralEndpoints::saveUser);
        s.post(API + "DeleteUser", Access.SESSION, GeneralEndpoints::deleteUser);
        // ---- look-ups of the start data
        s.post(API + "GetProvinceList", Access.SESSION, r -> rows(r.store().table("Provinces")));
        s.post(API + "GetCityList", Access.SESSION, r -> rows(r.store().where("Cities",
                c -> Store.same(c.get("ProvinceCode"), r.lng("ProvinceCode", 0)))));
        // ---- the pictures the saves keep, at the addresses the app's ImageUrlBuilder builds
        s.page("Images/*", r -> picture(r, false));
        s.page("Images/Sign/*", r -> picture(r, true));
    }

    /**
     * GET Images/<id>.jpg (query ignored): the saved picture of that id. The app builds one address
     * for a user's, a customer's and a product's picture, so the id is looked up in that order: a
     * user's code, a customer's code, a product's id. Images/Sign/<code>.jpg: the user's signature.
     */
    private static Object picture(Req r, boolean sign) {
        String id = r.path.replaceFirst("(?i)^.*/([^/]*)\\.jpg$", "$1");
        String image = Store.str(r.store().find("Users", "UserCode", id), sign ? "UserSign" : "UserImage");
        if (image == null && !sign)
            image = Store.str(r.store().find("CustomerImages", "Code", id), "Image");
        if (image == null && !sign)
            image = Store.str(r.store().find("Products", "Id", id), "FileImage");
        if (image == null || image.isEmpty())
            throw new StubServer.StubError(404, "No picture at " + r.path);
        return java.util.Base64.getMimeDecoder().decode(image);
    }

    // ---- helpers ------------------------------------------------------------------------------

    static JsonObject database(Store store) {
        return store.single("Databases");
    }

    /** The year marked IsCurrent, else the last active one, else null. */
    static JsonObject currentYear(Store store) {
        JsonObject last = null;
        for (JsonObject y : store.table("Years")) {
            if (Store.bool(y, "IsCurrent"))
                return y;
            if (Store.bool(y, "Active"))
                last = y;
        }
        return last;
    }

    static JsonArray rows(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject row : list)
            out.add(row.deepCopy());
        return out;
    }

    static JsonObject result(Object returnValue) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", true);
        o.addProperty("ReturnValue", String.valueOf(returnValue));
        return o;
    }

    static JsonObject result(boolean ok, String message, Object returnValue) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", ok);
        if (message != null) {
            o.addProperty("ErrorMessage", message);
            o.addProperty("FinalMessage", message);
        }
        if (returnValue != null)
            o.addProperty("ReturnValue", String.valueOf(returnValue));
        return o;
    }

    /** Only the digits (Persian and Arabic digits too), with a leading 98 / 0098 made 0. */
    static String mobile(String text) {
        if (text == null)
            return "";
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray())
            if (Character.isDigit(c))
                sb.append((char) ('0' + Character.digit(c, 10)));
        String m = sb.toString();
        if (m.startsWith("0098"))
            m = "0" + m.substring(4);
        else if (m.startsWith("98") && m.length() == 12)
            m = "0" + m.substring(2);
        return m;
    }

    static JsonObject user(Store store, long userCode) {
        return store.find("Users", "UserCode", userCode);
    }

    static JsonObject sessionUser(Req r) {
        JsonObject user = user(r.store(), Store.lng(r.session(), "UserCode", -1));
        if (user == null)
            throw new StubServer.StubError(401, "Session expired, log in again");
        return user;
    }

    /** The user as LUsersModel: every role in UserRoleList, the user's own checked; its pictures only flagged. */
    static JsonObject userOut(Store store, JsonObject user) {
        JsonObject o = Store.without(user, "PassWord", "UserImage", "UserSign");
        o.add("UserRoleList", roleList(store, roleCodes(user)));
        o.addProperty("HasPicThumb", user.has("UserImage"));
        o.addProperty("HasSign", user.has("UserSign"));
        return o;
    }

    /** A photo that came with the saved user (FileImage) is its picture (UserImage). */
    private static void keepPicture(JsonObject row) {
        String image = Store.str(row, "FileImage");
        row.remove("FileImage");
        if (image != null && !image.isEmpty())
            row.addProperty("UserImage", image);
    }

    private static boolean isAdmin(JsonObject user) {
        return Store.bool(user, "IsAdminUser");
    }

    // ---- passwords ------------------------------------------------------------------------------

    private static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d)
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void setPassword(JsonObject user, String plain) {
        String salt = Sessions.newId();
        user.addProperty("PassWord", "sha256$" + salt + "$" + sha256(salt + plain));
    }

    private static void hashIfPlain(JsonObject user) {
        String p = Store.str(user, "PassWord");
        if (p != null && !p.startsWith("sha256$"))
            setPassword(user, p);
    }

    static boolean passwordMatches(JsonObject user, String plain) {
        String stored = Store.str(user, "PassWord");
        if (stored == null || plain == null)
            return false;
        String[] parts = stored.split("\\$");
        return parts.length == 3 && MessageDigest.isEqual(
                parts[2].getBytes(StandardCharsets.UTF_8), sha256(parts[1] + plain).getBytes(StandardCharsets.UTF_8));
    }

    // ---- cloud users and device registration ---------------------------------------------------

    /** SmsModelReq {MobileNo} -> List<CloudUser>: the company database when an active user has this mobile. */
    private static Object getCloudUserList(Req r) {
        String mobile = mobile(r.str("MobileNo"));
        if (mobile.isEmpty())
            throw bad("MobileNo is required");
        JsonArray out = new JsonArray();
        boolean known = !r.store().where("Users", u -> Store.bool(u, "IsActiveUser")
                && mobile.equals(mobile(Store.str(u, "UserMobile")))).isEmpty();
        if (known) {
            JsonObject db = database(r.store());
            JsonObject cloudUser = new JsonObject();
            cloudUser.addProperty("LockSerial", Store.str(db, "LockSerial"));
            cloudUser.addProperty("NameTarafH", Store.str(db, "NameTarafH"));
            cloudUser.addProperty("CompanyName", Store.str(db, "CompanyName"));
            Licence.stampCloudUser(cloudUser);
            out.add(cloudUser);
        }
        return out;
    }

    /**
     * SearchUserAccountInfoReqModel {Search: "Mobile=09..." (or "UserName=..."), UserName} ->
     * List<String>, one "Mobile,LockSerial,UserCode,UserName,Ticket" per active user found. The
     * ticket (in the Password place of UserLockSerial) lets ChangeForgetPassword change that
     * user's password for 10 minutes.
     */
    private static Object searchUserAccountInfo(Req r) {
        String search = r.str("Search") == null ? "" : r.str("Search").trim();
        int eq = search.indexOf('=');
        String field = eq < 0 ? (r.bool("UserName") ? "UserName" : "Mobile") : search.substring(0, eq).trim();
        String value = eq < 0 ? search : search.substring(eq + 1).trim();
        if (value.isEmpty())
            throw bad("Search is required, e.g. Mobile=09120000000");
        List<JsonObject> found;
        if (field.equalsIgnoreCase("Mobile")) {
            String m = mobile(value);
            found = r.store().where("Users", u -> Store.bool(u, "IsActiveUser") && m.equals(mobile(Store.str(u, "UserMobile"))));
        } else if (field.equalsIgnoreCase("UserName")) {
            found = r.store().where("Users", u -> Store.bool(u, "IsActiveUser") && value.equalsIgnoreCase(Store.str(u, "UserName")));
        } else {
            throw bad("Search by Mobile= or UserName=");
        }
        String lock = Store.str(database(r.store()), "LockSerial");
        long until = System.currentTimeMillis() + RESET_MS;
        JsonArray out = new JsonArray();
        for (JsonObject u : found) {
            JsonObject ticket = new JsonObject();
            ticket.addProperty("Ticket", Sessions.newId());
            ticket.addProperty("UserCode", Store.lng(u, "UserCode", 0));
            ticket.addProperty("Until", until);
            r.store().insert("ResetTickets", ticket, null);
            out.add(String.join(",", mobile(Store.str(u, "UserMobile")), lock,
                    String.valueOf(Store.lng(u, "UserCode", 0)), Store.str(u, "UserName"), Store.str(ticket, "Ticket")));
        }
        return out;
    }

    /**
     * ChangeForgetPassword {Password, User: UserLockSerial} -> Boolean. Needs the ticket of a
     * SearchUserAccountInfo for that user, and an SMS sent to the user's mobile, both within 10
     * minutes. Ends the user's sessions.
     */
    private static Object changeForgetPassword(Req r) {
        JsonObject who = Store.obj(r.body, "User");
        String password = r.str("Password");
        if (who == null)
            throw bad("User is required");
        if (password == null || password.isEmpty())
            throw bad("Password is required");
        if (!Store.same(database(r.store()).get("LockSerial"), Store.str(who, "LockSerial")))
            throw bad("Unknown lock serial");
        JsonObject user = user(r.store(), Store.lng(who, "UserCode", -1));
        String m = mobile(Store.str(who, "Mobile"));
        long now = System.currentTimeMillis();
        r.store().table("ResetTickets").removeIf(t -> Store.lng(t, "Until", 0) < now);
        JsonObject ticket = r.store().find("ResetTickets", "Ticket", Store.str(who, "Password"));
        if (user == null || ticket == null || !Store.same(ticket.get("UserCode"), Store.lng(user, "UserCode", 0))
                || m.isEmpty() || !m.equals(mobile(Store.str(user, "UserMobile"))))
            throw bad("The password recovery request is not valid, start again");
        boolean smsSent = r.server.sms().stream().anyMatch(x -> x.mobile.equals(m) && now - x.time <= RESET_MS);
        if (!smsSent)
            throw bad("No verification code was sent to this mobile, start again");
        setPassword(user, password);
        user.addProperty("FourceChangePass", false);
        r.store().delete("ResetTickets", "Ticket", Store.str(ticket, "Ticket"));
        Sessions.endAllOf(r.server, Store.lng(user, "UserCode", 0));
        return true;
    }

    // ---- log-in and sessions --------------------------------------------------------------------

    /**
     * UserModel {UserName, Password, RegistrationSystem: DeviceDetailsModel} -> LoginInfoModel.
     * Refusals (error Message): wrong name or password; "ForceChangePassword:<SessionId>" with a
     * session that may only change the password; "OnlineUserOverLimit:<1 for an admin, who may end
     * any session, else 0>:<DeviceUniqueId of the user's own online session, or ->".
     */
    private static Object loginUser(Req r) {
        String name = r.str("UserName") == null ? "" : r.str("UserName").trim();
        JsonObject user = null;
        for (JsonObject u : r.store().table("Users"))
            if (name.equalsIgnoreCase(Store.str(u, "UserName")))
                user = u;
        if (user == null || !passwordMatches(user, r.str("Password")))
            throw bad("Wrong user name or password");
        if (!Store.bool(user, "IsActiveUser"))
            throw bad("This user is not active");
        JsonObject device = Store.obj(r.body, "RegistrationSystem");
        if (Store.bool(user, "FourceChangePass")) {
            JsonObject restricted = Sessions.open(r.server, user, device, true);
            throw bad("ForceChangePassword:" + Store.str(restricted, "SessionId"));
        }
        JsonObject db = database(r.store());
        List<JsonObject> online = Sessions.online(r.server);
        if (online.size() >= Licence.onlineUserLimit(db)) {
            long code = Store.lng(user, "UserCode", 0);
            String ownDevice = online.stream().filter(x -> Store.same(x.get("UserCode"), code))
                    .map(x -> Store.str(x, "DeviceUniqueId")).filter(d -> d != null && !d.isEmpty())
                    .findFirst().orElse("-");
            if (isAdmin(user)) {
                JsonObject grant = new JsonObject();
                grant.addProperty("Until", System.currentTimeMillis() + GRANT_MS);
                r.store().insert("OnlineGrants", grant, null);
            }
            throw bad("OnlineUserOverLimit:" + (isAdmin(user) ? "1" : "0") + ":" + ownDevice);
        }
        return loginInfo(r.server, Sessions.open(r.server, user, device, false), user);
    }

    /** The LoginInfoModel of a session. */
    static JsonObject loginInfo(StubServer s, JsonObject session, JsonObject user) {
        JsonObject db = database(s.store);
        JsonObject info = new JsonObject();
        info.addProperty("SessionId", Store.str(session, "SessionId"));
        info.addProperty("UserCode", String.valueOf(Store.lng(user, "UserCode", 0)));
        info.addProperty("UserName", Store.str(user, "UserName"));
        info.addProperty("MobileNo", Store.str(user, "UserMobile"));
        info.addProperty("LockSerial", Store.str(db, "LockSerial"));
        if (Store.lng(user, "WebUserId", 0) != 0)
            info.addProperty("WebUserId", Store.lng(user, "WebUserId", 0));
        info.addProperty("IsAdminUser", isAdmin(user));
        boolean store = false, cashDesk = false;
        for (JsonElement m : menusOf(s.store, user)) {
            String ghId = Store.str(m.getAsJsonObject(), "GhId");
            store |= ghId != null && ghId.startsWith("Store_");
            cashDesk |= ghId != null && (ghId.startsWith("TRs_") || ghId.equals("SaleAndBuy_Shop_Sale_Factor"));
        }
        info.addProperty("IsAccessStore", store);
        info.addProperty("IsAccessCashDesk", cashDesk);
        info.addProperty("BaseCurrencyName", Store.str(db, "BaseCurrencyName"));
        JsonObject year = s.store.find("Years", "Code", Store.lng(session, "CurrentYear", -1));
        if (year != null) {
            info.addProperty("CurrentYear", Store.lng(year, "Code", 0));
            info.addProperty("CurrentYearName", Store.str(year, "Name"));
            info.addProperty("CurrentYearFromDate", Store.str(year, "FromDatePersian"));
            info.addProperty("CurrentYearToDate", Store.str(year, "ToDatePersian"));
        }
        info.addProperty("OnlineUser", Sessions.online(s).size());
        Licence.stampLoginInfo(info);
        return info;
    }

    /** -> Boolean: ends the caller's session. */
    private static Object logout(Req r) {
        Sessions.end(r.server, r.session());
        return true;
    }

    /** May the caller list and end online sessions: a session, or an admin just refused for the limit. */
    private static void checkOnlineAccess(Req r) {
        long now = System.currentTimeMillis();
        r.store().table("OnlineGrants").removeIf(g -> Store.lng(g, "Until", 0) < now);
        if (r.session == null && r.store().table("OnlineGrants").isEmpty())
            throw new StubServer.StubError(401, "Log in first");
        if (!Store.same(database(r.store()).get("LockSerial"), r.str("LockSerial")))
            throw bad("Unknown lock serial");
    }

    /** LockSerialParamModel {LockSerial} -> List<OnlineUserModel>. */
    private static Object getOnlineUser(Req r) {
        checkOnlineAccess(r);
        JsonObject db = database(r.store());
        JsonArray out = new JsonArray();
        for (JsonObject session : Sessions.online(r.server))
            out.add(Sessions.onlineUserModel(db, session));
        return out;
    }

    /** OnlineUserParamModel {LockSerial, DbName, SessionId (the UniqueId listed), UserCode} -> ResultModel. */
    private static Object deleteOnlineUser(Req r) {
        checkOnlineAccess(r);
        JsonObject target = r.store().find(Sessions.TABLE, "UniqueId", r.str("SessionId"));
        if (target == null || (r.lng("UserCode", 0) != 0 && !Store.same(target.get("UserCode"), r.lng("UserCode", 0))))
            throw bad("That session is not online");
        if (r.session != null && !isAdmin(sessionUser(r)) && !Store.same(target.get("UserCode"), Store.lng(r.session, "UserCode", -1)))
            throw forbidden("Only an admin may end another user's session");
        Sessions.end(r.server, target);
        return result(Store.str(target, "UniqueId"));
    }

    /** ItemModel {Code} -> Boolean: whether the licence's system items include the code. */
    private static Object checkSystemAccess(Req r) {
        String code = r.str("Code") != null ? r.str("Code") : r.str("Id");
        if (code == null)
            throw bad("Code is required");
        for (String item : Store.strings(database(r.store()), "SystemItems"))
            if (Store.same(new JsonPrimitive(item), code))
                return true;
        return false;
    }

    /** The user's menus (List<MenuModel>): every active menu for an admin, else those of the user's roles. */
    static JsonArray menusOf(Store store, JsonObject user) {
        Set<String> granted = new LinkedHashSet<>();
        if (!isAdmin(user)) {
            for (String role : roleCodes(user)) {
                JsonObject row = store.find("UserRoles", "Code", role);
                granted.addAll(Store.strings(row, "Menus"));
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject menu : store.table("Menus")) {
            if (!Store.bool(menu, "IsActive") || (!isAdmin(user) && !granted.contains(Store.str(menu, "GhId"))))
                continue;
            JsonObject m = menu.deepCopy();
            if (!m.has("PermissionAction"))
                m.add("PermissionAction", new JsonArray());
            out.add(m);
        }
        return out;
    }

    /** The codes of the user's checked roles (UserRoleList) and of its userRoles text ("1,3"). */
    static Set<String> roleCodes(JsonObject user) {
        Set<String> codes = new LinkedHashSet<>();
        JsonElement list = user.get("UserRoleList");
        if (list != null && list.isJsonArray())
            for (JsonElement e : list.getAsJsonArray())
                if (e.isJsonObject() && Store.bool(e.getAsJsonObject(), "IsChecked"))
                    codes.add(String.valueOf(Store.lng(e.getAsJsonObject(), "Code", 0)));
        String text = Store.str(user, "userRoles");
        if (text != null)
            for (String c : text.split(","))
                if (!c.trim().isEmpty())
                    codes.add(c.trim());
        return codes;
    }

    // ---- passwords and users ----------------------------------------------------------------------

    /** ChangeUserPasswordReqModel {CurrentPassword, NewPassword, ConfirmNewPassword} -> Boolean, for the session's user. */
    private static Object changeUserPassword(Req r) {
        JsonObject user = sessionUser(r);
        String current = r.str("CurrentPassword"), next = r.str("NewPassword");
        if (!passwordMatches(user, current))
            throw bad("The current password is wrong");
        if (next == null || next.isEmpty())
            throw bad("The new password is required");
        if (!next.equals(r.str("ConfirmNewPassword")))
            throw bad("The new password and its repeat differ");
        if (next.equals(current))
            throw bad("The new password must differ from the current one");
        setPassword(user, next);
        user.addProperty("FourceChangePass", false);
        return true;
    }

    /** -> List<CheckedModel>. */
    private static Object getUserRoleList(Req r) {
        return roleList(r.store(), Set.of());
    }

    /** Every role as a CheckedModel, checked when its code is one of those given. */
    private static JsonArray roleList(Store store, Set<String> checked) {
        JsonArray out = new JsonArray();
        for (JsonObject role : store.table("UserRoles")) {
            JsonObject o = new JsonObject();
            o.addProperty("Code", Store.str(role, "Code"));
            o.addProperty("Name", Store.str(role, "Name"));
            o.addProperty("IsChecked", checked.contains(String.valueOf(Store.lng(role, "Code", 0))));
            out.add(o);
        }
        return out;
    }

    /** UserListReqModel {IsActive, Search} -> List<LUsersModel>. */
    private static Object getUserList(Req r) {
        String search = r.str("Search") == null ? "" : r.str("Search").trim().toLowerCase(Locale.ROOT);
        boolean byActive = r.body.has("IsActive") && !r.body.get("IsActive").isJsonNull();
        JsonArray out = new JsonArray();
        for (JsonObject u : r.store().table("Users")) {
            if (byActive && Store.bool(u, "IsActiveUser") != r.bool("IsActive"))
                continue;
            String text = (Store.str(u, "UserName") + " " + Store.str(u, "NameTarafH") + " " + Store.str(u, "UserMobile")).toLowerCase(Locale.ROOT);
            if (search.isEmpty() || text.contains(search))
                out.add(userOut(r.store(), u));
        }
        return out;
    }

    /** ItemModel {Code} -> LUsersModel (without the password); a non-admin may read only itself. */
    private static Object getUser(Req r) {
        JsonObject me = sessionUser(r);
        JsonObject user = user(r.store(), r.lng("Code", -1));
        if (user == null)
            throw bad("No such user");
        if (!isAdmin(me) && user != me)
            throw forbidden("Only an admin may read other users");
        return userOut(r.store(), user);
    }

    private static void checkUserName(Store store, JsonObject row) {
        String name = Store.str(row, "UserName");
        if (name == null || name.trim().isEmpty())
            throw bad("UserName is required");
        if (name.contains(","))
            throw bad("UserName may not hold a comma");
        for (JsonObject u : store.table("Users"))
            if (!Store.same(u.get("UserCode"), Store.lng(row, "UserCode", -1)) && name.trim().equalsIgnoreCase(Store.str(u, "UserName")))
                throw bad("The user name is taken");
    }

    private static void checkAnAdminStays(Store store, JsonObject changed, boolean deleted) {
        long code = Store.lng(changed, "UserCode", -1);
        for (JsonObject u : store.table("Users")) {
            JsonObject x = Store.same(u.get("UserCode"), code) ? (deleted ? null : changed) : u;
            if (x != null && isAdmin(x) && Store.bool(x, "IsActiveUser"))
                return;
        }
        throw bad("At least one active admin user must remain");
    }

    /** LUsersModel -> ResultModel (ReturnValue = the new UserCode); admins only. */
    private static Object saveUser(Req r) {
        if (!isAdmin(sessionUser(r)))
            throw forbidden("Only an admin may add users");
        JsonObject row = Store.without(r.body, "UserCode", "PassWord");
        row.addProperty("UserCode", 0);
        checkUserName(r.store(), row);
        String password = r.str("PassWord");
        if (password == null || password.isEmpty())
            throw bad("PassWord is required");
        setPassword(row, password);
        keepPicture(row);
        if (!row.has("IsActiveUser"))
            row.addProperty("IsActiveUser", true);
        r.store().insert("Users", row, "UserCode");
        return result(Store.lng(row, "UserCode", 0));
    }

    /** Fields a user may not change on itself unless it is an admin. */
    private static final Set<String> ADMIN_FIELDS = Set.of("IsAdminUser", "IsActiveUser", "FourceChangePass",
            "UserRoleList", "userRoles", "WebUserId");

    /**
     * LUsersModel -> ResultModel. The fields sent replace the stored ones (the app's models send
     * every primitive field); an empty PassWord keeps the password. A non-admin may update only
     * itself and not its admin fields.
     */
    private static Object updateUser(Req r) {
        JsonObject me = sessionUser(r);
        JsonObject user = user(r.store(), r.lng("UserCode", -1));
        if (user == null)
            throw bad("No such user");
        if (!isAdmin(me) && user != me)
            throw forbidden("Only an admin may change other users");
        if (Store.bool(r.session(), "Restricted") && user != me)
            throw forbidden("ForceChangePassword");
        JsonObject changed = user.deepCopy();
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            if (e.getKey().equals("UserCode") || e.getKey().equals("PassWord") || e.getKey().equals("EncryptedPass"))
                continue;
            if (!isAdmin(me) && ADMIN_FIELDS.contains(e.getKey()))
                continue;
            changed.add(e.getKey(), e.getValue().deepCopy());
        }
        checkUserName(r.store(), changed);
        checkAnAdminStays(r.store(), changed, false);
        String password = r.str("PassWord");
        if (password != null && !password.isEmpty())
            setPassword(changed, password);
        keepPicture(changed);
        for (String k : List.copyOf(user.keySet()))
            user.remove(k);
        for (Map.Entry<String, JsonElement> e : changed.entrySet())
            user.add(e.getKey(), e.getValue());
        if (!Store.bool(user, "IsActiveUser"))
            Sessions.endAllOf(r.server, Store.lng(user, "UserCode", 0));
        return result(Store.lng(user, "UserCode", 0));
    }

    /** ItemModel {Code} -> ResultModel; admins only, not itself, and an active admin must remain. */
    private static Object deleteUser(Req r) {
        JsonObject me = sessionUser(r);
        if (!isAdmin(me))
            throw forbidden("Only an admin may delete users");
        JsonObject user = user(r.store(), r.lng("Code", -1));
        if (user == null)
            throw bad("No such user");
        if (user == me)
            throw bad("A user cannot delete itself");
        checkAnAdminStays(r.store(), user, true);
        long code = Store.lng(user, "UserCode", 0);
        r.store().delete("Users", "UserCode", code);
        Sessions.endAllOf(r.server, code);
        return result(code);
    }
}
