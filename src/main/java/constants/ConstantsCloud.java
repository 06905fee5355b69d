/*
 * Collects string constants shared across screens: keys for passing values, filter and sort query
 * keys, and fixed paths and addresses. Values are matched by exact string, so changing one breaks
 * any reader still using the old text.
 */
package constants;

import androidx.annotation.Keep;

@Keep
public final class ConstantsCloud {


    public static final String exeToWebAddress = "http://exetoweb.example/?web=1";

    public static final String IS_DIALOG_CANCELABLE = "IS_DIALOG_CANCELABLE";
    public static final String FORGET_LIST_USER = "ForgetListUser";
    public static final String TITLE = "title";
    /**
     * Has the same value as TITLE, so both constants address one entry; a bundle cannot hold a
     * separate title and confirm title.
     */
    public static final String CONFIRM_TITLE = "title";
    public static final String CONFIRM_MESSAGE = "message";
    public static final String PDF_ADDRESS = "/Acme/Exports/Report/";
    public static final String ATTACH_ADDRESS = "/Acme/Exports/Attachment/";
    public static final String ID = "ID";
    public static final String DATE = "DATE";
    public static final String TYPE = "TYPE";
    public static final String ITEM_VALUE = "ITEM_VALUE";
    public static final String ITEM = "ITEM";
    public static final String ChangeUserName = "ChangeUserName";
    public static final String ReportListModel = "ReportListModel";

    public static final String CODE_SANAD = "CODE_SANAD";
    /**
     * Unlike most keys here, the value is not the constant's own name but fixed text, which
     * callers must match exactly.
     */
    public static final String KEY_RECEIPT = "دریافت";
    public static final String KEY_PAYMENT = "پرداخت";
    public static final String CODE_NOE_AMALIYAT = "CODE_NOE_AMALIYAT";
    public static final String TYPE_AMALIAT_ITEMS = "TYPE_AMALIAT_ITEMS";
    public static final String SELECTED_NUMBER = "SELECTED_NUMBER";
    public static final String CHEQUE_FILTER_MODEL = "CHEQUE_FILTER_MODEL";

    public static final String Income = "Income";
    public static final String Cost = "Cost";


    //Filter Query key
    public static final String FilterQuery = "FilterQuery";
    public static final String SortQuery = "SortQuery";

}
