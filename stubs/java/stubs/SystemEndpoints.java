// Stand-in for the accounting server, for runs and tests; not the real server.
// The vendor's side: the address lookup pages the splash reads (<result>URL</result>), SystemApi
// at the root of the dynamic API address (version, SMS, exception log), HelpService under
// "SeyaghApi/", and GET /stub/sms listing the SMS sent, for runs.
package stubs;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.StubServer.Access;
import stubs.StubServer.Req;

import static stubs.StubServer.bad;

final class SystemEndpoints {

    private static final Pattern MOBILE = Pattern.compile("09\\d{9}");
    private static final Pattern DIGITS = Pattern.compile("\\d{4,}");

    private SystemEndpoints() {
    }

    static void register(StubServer s) {
        // AppEnums.ServerAddress: .../cloud/webaddress gives the base of generalApi/ and the
        // others, .../cloud/apiaddress the base of SystemApi; the app appends the "/".
        s.page("cloud/webaddress", r -> "<result>" + ownAddress(r) + "</result>");
        s.page("cloud/apiaddress", r -> "<result>" + ownAddress(r) + "</result>");
        s.page("stub/sms", r -> r.server.smsJson(r.query.get("mobile")));

        s.post("GetMobileVersion", Access.OPEN, SystemEndpoints::getMobileVersion);
        s.post("SmsSender", Access.OPEN, SystemEndpoints::smsSender);
        s.post("MobileExceptionLog", Access.OPEN, SystemEndpoints::mobileExceptionLog);

        s.post("SeyaghApi/GetHelpDocumentList", Access.OPEN, r -> GeneralEndpoints.rows(r.store().table("HelpDocuments")));
        s.post("SeyaghApi/GetGheyasHelpList", Access.OPEN, r -> GeneralEndpoints.rows(r.store().table("Helps")));
    }

    private static String ownAddress(Req r) {
        String url = r.server.url();
        return url.substring(0, url.length() - 1);
    }

    /** TextHolder {text: app code} -> MobileVersionModel {Version, DownloadUrl, Feature, IsForced}. */
    private static Object getMobileVersion(Req r) {
        JsonObject row = r.store().find("MobileVersions", "AppCode", r.str("text"));
        if (row == null)
            throw bad("Unknown app code");
        return Store.without(row, "AppCode");
    }

    /**
     * SmsModelReq {MobileNo, Message, Parameter, Pattern, Key} -> String (the message id). The
     * message is recorded, printed, and listed by GET /stub/sms; a Key already sent is not sent
     * again.
     */
    private static Object smsSender(Req r) {
        String mobile = GeneralEndpoints.mobile(r.str("MobileNo"));
        if (!MOBILE.matcher(mobile).matches())
            throw bad("Not a mobile number: " + r.str("MobileNo"));
        String message = r.str("Message");
        if (message == null || message.trim().isEmpty())
            throw bad("Message is required");
        String key = r.str("Key");
        if (key != null) {
            JsonObject earlier = r.store().find("SmsKeys", "Key", key);
            if (earlier != null)
                return Store.str(earlier, "Id");
        }
        String code = null;
        List<String> parameters = Store.strings(r.body, "Parameter");
        for (String p : parameters)
            if (code == null && p.matches("\\d+"))
                code = p;
        if (code == null) {
            Matcher m = DIGITS.matcher(message);
            if (m.find())
                code = m.group();
        }
        StubServer.Sms sms = r.server.recordSms(mobile, message, code, r.str("Pattern"));
        if (key != null) {
            JsonObject sent = new JsonObject();
            sent.addProperty("Key", key);
            sent.addProperty("Id", String.valueOf(sms.id));
            r.store().insert("SmsKeys", sent, null);
        }
        return String.valueOf(sms.id);
    }

    /** ExceptionModel {Log} -> Void: kept in the table ExceptionLogs. */
    private static Object mobileExceptionLog(Req r) {
        JsonObject row = new JsonObject();
        row.addProperty("Log", r.str("Log"));
        row.addProperty("Time", System.currentTimeMillis());
        r.store().insert("ExceptionLogs", row, "Id");
        return null;
    }
}
