// Stand-in for the accounting server, for runs and tests; not the real server.
// Log-in sessions: the app sends "Token: <SessionId>:" with every call after LoginUser.
package stubs;

import com.google.gson.JsonObject;

import java.util.List;

final class Sessions {

    static final String TABLE = "Sessions";
    /** A session unused for this long is ended. */
    static final long IDLE_MS = 30 * 60 * 1000L;

    private Sessions() {
    }

    static String newId() {
        byte[] bytes = new byte[16];
        StubServer.RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes)
            sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** The live session named by the Token header ("<SessionId>:"), or null. */
    static JsonObject fromToken(StubServer s, String header) {
        long now = System.currentTimeMillis();
        s.store.table(TABLE).removeIf(x -> now - Store.lng(x, "LastSeen", 0) > IDLE_MS);
        if (header == null)
            return null;
        String id = header.split(":", 2)[0].trim();
        if (id.isEmpty())
            return null;
        JsonObject session = s.store.find(TABLE, "SessionId", id);
        if (session != null)
            session.addProperty("LastSeen", now);
        return session;
    }

    /** Opens a session of the user on the device (a DeviceDetailsModel, may be null). */
    static JsonObject open(StubServer s, JsonObject user, JsonObject device, boolean restricted) {
        long now = System.currentTimeMillis();
        JsonObject session = new JsonObject();
        session.addProperty("SessionId", newId());
        session.addProperty("UniqueId", newId());
        session.addProperty("UserCode", Store.lng(user, "UserCode", 0));
        session.addProperty("UserName", Store.str(user, "UserName"));
        session.addProperty("DeviceName", Store.str(device, "DeviceName"));
        session.addProperty("DeviceUniqueId", Store.str(device, "DeviceUniqueId"));
        session.addProperty("Started", now);
        session.addProperty("LastSeen", now);
        session.addProperty("Restricted", restricted);
        JsonObject year = GeneralEndpoints.currentYear(s.store);
        if (year != null)
            session.addProperty("CurrentYear", Store.lng(year, "Code", 0));
        return s.store.insert(TABLE, session, null);
    }

    /** The sessions that count against the online-user limit. */
    static List<JsonObject> online(StubServer s) {
        return s.store.where(TABLE, x -> !Store.bool(x, "Restricted"));
    }

    static void end(StubServer s, JsonObject session) {
        s.store.delete(TABLE, "SessionId", Store.str(session, "SessionId"));
    }

    static void endAllOf(StubServer s, long userCode) {
        s.store.delete(TABLE, "UserCode", userCode);
    }

    /** The session as an OnlineUserModel; SessionId carries the public UniqueId, never the token. */
    static JsonObject onlineUserModel(JsonObject database, JsonObject session) {
        long minutes = (System.currentTimeMillis() - Store.lng(session, "Started", 0)) / 60000;
        JsonObject o = new JsonObject();
        o.addProperty("UniqueId", Store.str(session, "UniqueId"));
        o.addProperty("SessionId", Store.str(session, "UniqueId"));
        o.addProperty("LockSerial", Store.str(database, "LockSerial"));
        o.addProperty("DbName", Store.str(database, "DbName"));
        o.addProperty("UserCode", Store.lng(session, "UserCode", 0));
        o.addProperty("UserName", Store.str(session, "UserName"));
        o.addProperty("DeviceName", Store.str(session, "DeviceName"));
        o.addProperty("Duration", String.format("%02d:%02d", minutes / 60, minutes % 60));
        return o;
    }
}
