/*
 * Turns a pay/receive filter model into two forms: a '~'-separated filter string and a list of
 * name/id items. It also maps numeric operation state codes to localized labels. Both builders
 * look at the model's fields one by one and emit something only for fields that are set, so an
 * empty model gives an empty string or list. Operation type is recognized only through two fixed
 * strings. parseOperationLabel takes the leading number from a parenthesized, comma-separated
 * value and hands it to getOperationLabel.
 */
package app.filter;

import android.content.Context;

import com.gheyas.cloud.R;

import java.util.ArrayList;
import java.util.List;

import models.ItemModel;
import models.PayReceiveFilterModel;

import common.AppEnums;

/**
 * Helpers for pay/receive filters: status labels, filter query strings and filter items.
 */
public class SanadFilterUtils {

    /**
     * Several codes share a label: 1 and 6, 3 and 5, and 7 and 8. Codes 9 to 19 and any other code
     * outside the listed cases throw a plain Exception with no message, so callers must catch it.
     */
    public static String getOperationLabel(Context context, int value) throws Exception {
        switch (value) {
            case 1:
            case 6:
                return context.getString(R.string.accepted);
            case 2:
                return context.getString(R.string.payed);
            case 3:
            case 5:
                return context.getString(R.string.received);
            case 4:
                return context.getString(R.string.transferred_to_bank);
            case 7:
            case 8:
                return context.getString(R.string.spent);
            case 20:
                return context.getString(R.string.passed);
            case 21:
                return context.getString(R.string.suspended);
            default:
                throw new Exception();
        }
    }

    /**
     * Brackets are removed and only the text before the first comma is parsed. For example "(3,5)"
     * becomes "3,5", then "3", which gives the received label. A non-numeric first part makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static String parseOperationLabel(Context context, String value) throws Exception {
        int code = Integer.parseInt(value.replace("(", "").replace(")", "").split(",")[0]);
        return getOperationLabel(context, code);
    }

    /**
     * Each non-null field appends one segment that starts with '~', always in this fixed order.
     * Most segments have the form Column^value^contains^flag. The code and description filters
     * instead append SQL "AND ... like" text. A model with every field null yields an empty
     * string.
     */
    public static String buildFilterQuery(PayReceiveFilterModel payReceiveFilterModel) {
        StringBuilder preference = new StringBuilder();

        // Quotes are doubled so the values stay inside the SQL string literals
        if (payReceiveFilterModel.getCodeSanad() != null) {
            preference.append("~AND Code like N'%" + payReceiveFilterModel.getCodeSanad().replace("'", "''") + "%' ");
        }
        if (payReceiveFilterModel.getSubmitDateAz() != null) {
            // Values are appended exactly as the getters return them. Only the two Price values
            // and the status value are trimmed.
            preference.append("~RegDateLocal^" + payReceiveFilterModel.getSubmitDateAz() + "^contains^0");
        }
        if (payReceiveFilterModel.getSubmitDateTa() != null) {
            preference.append("~RegDateLocal^" + payReceiveFilterModel.getSubmitDateTa() + "^contains^0");
        }
        if (payReceiveFilterModel.getAz() != null) {
            preference.append("~From^" + payReceiveFilterModel.getAz() + "^contains^0");
        }
        if (payReceiveFilterModel.getBe() != null) {
            preference.append("~To^" + payReceiveFilterModel.getBe() + "^contains^0");
        }
        if (payReceiveFilterModel.getMablaghMin() != null) {
            // The trailing flag is 1 only for the two Price segments and 0 for every other token
            // segment.
            preference.append("~Price^" + payReceiveFilterModel.getMablaghMin().trim() + "^contains^1");
        }
        if (payReceiveFilterModel.getMablaghMax() != null) {
            preference.append("~Price^ " + payReceiveFilterModel.getMablaghMax().trim() + "^contains^1");
        }

        if (payReceiveFilterModel.getSanadStatus() != null) {
            preference.append("~StateName^" + payReceiveFilterModel.getSanadStatus().trim() + "^contains^0");
        }
        if (payReceiveFilterModel.getDescription() != null) {
            preference.append("~AND Description like N'%" + payReceiveFilterModel.getDescription().replace("'", "''") + "%' ");
        }
        if (payReceiveFilterModel.getCodeChequeDar() != null) {
            preference.append("~ReceivedChequeCode^" + payReceiveFilterModel.getCodeChequeDar() + "^contains^0");
        }
        if (payReceiveFilterModel.getCodeChequePar() != null) {
            preference.append("~PaidChequeCode^" + payReceiveFilterModel.getCodeChequePar() + "^contains^0");
        }
        if (payReceiveFilterModel.getSenderUserName() != null) {
            preference.append("~ExporterName^" + payReceiveFilterModel.getSenderUserName() + "^contains^0");
        }
        // A segment is added only when the value equals one of the two fixed strings exactly. Any
        // other non-null value adds nothing.
        if (payReceiveFilterModel.getNoeAmaliyat() != null && payReceiveFilterModel.getNoeAmaliyat().equals("\u062f\u0631\u06cc\u0627\u0641\u062a")) {
            preference.append("~TrsOperationName^\u062f\u0631\u06cc\u0627\u0641\u062a^contains^0");
        } else if (payReceiveFilterModel.getNoeAmaliyat() != null && payReceiveFilterModel.getNoeAmaliyat().equals("\u067e\u0631\u062f\u0627\u062e\u062a")) {
            preference.append("~TrsOperationName^\u067e\u0631\u062f\u0627\u062e\u062a^contains^0");
        }

        // The first '~' is dropped so the string does not begin with a separator. For example
        // "~From^x^contains^0~To^y^contains^0" becomes "From^x^contains^0~To^y^contains^0". An
        // empty builder does not start with '~', so it returns "".
        return preference.toString().trim().startsWith("~") ? preference.toString().trim().replaceFirst("~", "") : preference.toString();
    }

    /**
     * Produces one ItemModel for each set field, in a fixed order. The name is a fixed key and the
     * id is the raw field value, except noeAmaliyat, which stores an enum value.
     */
    public static List<ItemModel> buildFilterItems(PayReceiveFilterModel payReceiveFilterModel) {
        List<ItemModel> itemsLIst = new ArrayList<>();
        ItemModel model = new ItemModel();

        if (payReceiveFilterModel.getCodeSanad() != null) {
            model = new ItemModel();
            model.setName("codeSanad");
            model.setId(payReceiveFilterModel.getCodeSanad());
            itemsLIst.add(model);
        }
        // The two sanad dates must also be non-empty. Every other field only needs to be non-null,
        // so an empty string still produces an item for it.
        if (payReceiveFilterModel.getSanadDateAz() != null && !payReceiveFilterModel.getSanadDateAz().equals("")) {
            model = new ItemModel();
            model.setName("sanadDateAz");
            model.setId(payReceiveFilterModel.getSanadDateAz());
            itemsLIst.add(model);
        }
        if (payReceiveFilterModel.getSanadDateTa() != null && !payReceiveFilterModel.getSanadDateTa().equals("")) {
            model = new ItemModel();
            model.setName("sanadDateTa");
            model.setId(payReceiveFilterModel.getSanadDateTa());
            itemsLIst.add(model);
        }
        if (payReceiveFilterModel.getAz() != null) {
            model = new ItemModel();
            model.setName("az");
            model.setId(payReceiveFilterModel.getAz());
            itemsLIst.add(model);
        }
        if (payReceiveFilterModel.getBe() != null) {
            model = new ItemModel();
            model.setName("be");
            model.setId(payReceiveFilterModel.getBe());
            itemsLIst.add(model);
        }
        if (payReceiveFilterModel.getSubmitDateAz() != null) {
            model = new ItemModel();
            model.setName("submitDateAz");
            model.setId(payReceiveFilterModel.getSubmitDateAz());
            itemsLIst.add(model);
        }
        if (payReceiveFilterModel.getSubmitDateTa() != null) {
            model = new ItemModel();
            model.setName("submitDateTa");
            model.setId(payReceiveFilterModel.getSubmitDateTa());
            itemsLIst.add(model);
        }
        if (payReceiveFilterModel.getMablaghMin() != null) {
            model = new ItemModel();
            model.setName("mablaghMin");
            model.setId(payReceiveFilterModel.getMablaghMin());
            itemsLIst.add(model);
        }
        if (payReceiveFilterModel.getMablaghMax() != null) {
            model = new ItemModel();
            model.setName("mablaghMax");
            model.setId(payReceiveFilterModel.getMablaghMax());
            itemsLIst.add(model);
        }
        if (payReceiveFilterModel.getSanadStatus() != null) {
            model = new ItemModel();
            model.setName("sanadStatus");
            model.setId(payReceiveFilterModel.getSanadStatus());
            itemsLIst.add(model);
        }
        if (payReceiveFilterModel.getDescription() != null) {
            model = new ItemModel();
            model.setName("description");
            model.setId(payReceiveFilterModel.getDescription());
            itemsLIst.add(model);
        }
        if (payReceiveFilterModel.getCodeChequeDar() != null) {
            model = new ItemModel();
            model.setName("codeChequeDar");
            model.setId(payReceiveFilterModel.getCodeChequeDar());
            itemsLIst.add(model);
        }
        if (payReceiveFilterModel.getCodeChequePar() != null) {
            model = new ItemModel();
            model.setName("codeChequePar");
            model.setId(payReceiveFilterModel.getCodeChequePar());
            itemsLIst.add(model);
        }
        if (payReceiveFilterModel.getSenderUserName() != null) {
            model = new ItemModel();
            model.setName("senderUserName");
            model.setId(payReceiveFilterModel.getSenderUserName());
            itemsLIst.add(model);
        }
        // The fixed string that adds the first TrsOperationName segment in buildFilterQuery maps
        // here to OperationType.Receive. The other fixed string maps to Payment.
        if (payReceiveFilterModel.getNoeAmaliyat() != null && payReceiveFilterModel.getNoeAmaliyat().equals("\u062f\u0631\u06cc\u0627\u0641\u062a")) {
            model = new ItemModel();
            model.setName("noeAmaliyat");
            model.setId(AppEnums.OperationType.Receive.getValue());
            itemsLIst.add(model);
        } else if (payReceiveFilterModel.getNoeAmaliyat() != null && payReceiveFilterModel.getNoeAmaliyat().equals("\u067e\u0631\u062f\u0627\u062e\u062a")) {
            model = new ItemModel();
            model.setName("noeAmaliyat");
            model.setId(AppEnums.OperationType.Payment.getValue());
            itemsLIst.add(model);
        }

        return itemsLIst;
    }
}
