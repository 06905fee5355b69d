package util;

/**
 * Tells whether a picked moain (ledger account) can carry tafsil (detail) accounts, so the screen
 * may unlock the tafsil field that depends on it.
 * <p>
 * The moain list rows carry only code and name, no tafsil count, so the check is made on the code:
 * a real moain code (a positive number) may have tafsil accounts, and the tafsil picker then lists
 * the ones the server has for it. An empty, "null" or non-positive code has none.
 */
public class MoainChecker {

    static MoainChecker instance;

    public static MoainChecker getInstance() {
        if (instance == null)
            instance = new MoainChecker();
        return instance;
    }

    public boolean hasTafsil(String moainCode) {
        if (moainCode == null)
            return false;
        String code = moainCode.trim();
        if (code.isEmpty())
            return false;
        try {
            return Long.parseLong(code) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
