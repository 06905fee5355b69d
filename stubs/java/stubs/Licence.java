// Stand-in for the accounting server, for runs and tests; not the real server.
// The licence side of the stand-in: the lock's validity and the online-user cap. The stand-in
// grants no licence time at all: the lock's validity ends on the day it is checked, so every
// answer marks the licence expired. No setting, date or flag of the stand-in changes that.
package stubs;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

final class Licence {

    private Licence() {
    }

    /** The last day of the lock's validity: the day of the check, as no licence time is granted. */
    static LocalDate validUntil() {
        return LocalDate.now();
    }

    /** Expired when today is not before the end of validity. */
    static boolean expired() {
        LocalDate until = validUntil();
        return !LocalDate.now().isBefore(until);
    }

    static long remainingDays() {
        LocalDate until = validUntil();
        return Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), until));
    }

    /** The expiry fields of a LoginInfoModel. */
    static void stampLoginInfo(JsonObject info) {
        LocalDate until = validUntil();
        info.addProperty("ExpireDate", until + "T00:00:00");
        info.addProperty("ExpireDateLocal", Store.persian(until));
        info.addProperty("RemainedExpireDays", remainingDays());
        info.addProperty("IsExpiredDate", expired());
    }

    /** The expiry fields of a CloudUser. */
    static void stampCloudUser(JsonObject cloudUser) {
        cloudUser.addProperty("EtebarTa", Store.persian(validUntil()));
        cloudUser.addProperty("IsExpiredDate", expired());
    }

    /** How many sessions may be online at once on the company database's lock. */
    static long onlineUserLimit(JsonObject database) {
        return Math.max(1, Store.lng(database, "OnlineUserLimit", 1));
    }
}
