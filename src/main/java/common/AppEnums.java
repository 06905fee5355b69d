/*
 * Holds the app's enums for treasury, sale and buy documents, reports, settings and permissions in
 * one holder that is never instantiated. Most constants pair a numeric or string code with a
 * display title, and some also carry color and drawable resources. Several getters are aliases
 * that return the same field. The static converters at the end turn a stored code, often a
 * nullable Integer, back into a constant by scanning values(), and give null or a fixed fallback
 * when nothing matches. colorFor and iconFor map a treasury article type to resources with a
 * switch.
 */
package common;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.StringRes;
import androidx.biometric.BiometricPrompt;

import com.gheyas.cloud.R;

import java.util.ArrayList;
import java.util.List;

import models.ItemModel;

/**
 * The app's enums in one holder. Codes that travel to or from the server are kept in each
 * constant's code/value, and the static converters map a stored code back to its constant.
 */
@Keep
public final class AppEnums {

    /**
     * Private so the class serves only as a holder for its nested enums and static converters.
     */
    private AppEnums() {
    }

    // ---------------------------------------------------------------------------------------
    // Treasury
    // ---------------------------------------------------------------------------------------

    /**
     * Operation of a treasury document. Receive is code 1 and Payment code 2, the codes of
     * TrsOperationType on the server; anything else counts as Other.
     */
    public enum OperationType {
        /**
         * Other's code 3 is matched directly by operationTypeOf, and any unknown code also falls
         * back to Other, so both cases end in the same constant.
         */
        Receive(1, "دریافت", R.color.md_teal_700, R.drawable.received),
        Payment(2, "پرداخت", R.color.md_red_700, R.drawable.pay),
        Other(3, "سایر", R.color.md_blue_700, R.drawable.pay_receive);

        /**
         * getValue and getCode both return this field, so either getter can be used for the server
         * code.
         */
        public final int code;
        public final String title;
        @ColorRes
        public final int colorRes;
        @DrawableRes
        public final int iconRes;

        OperationType(int code, String title, @ColorRes int colorRes, @DrawableRes int iconRes) {
            this.code = code;
            this.title = title;
            this.colorRes = colorRes;
            this.iconRes = iconRes;
        }

        public int getValue() {
            return code;
        }

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        @ColorRes
        public int getColorRes() {
            return colorRes;
        }

        @DrawableRes
        public int getIconRes() {
            return iconRes;
        }
    }

    /**
     * Article (TrsType) kinds of a treasury document: 0 cash, 1 bank/POS, 2 cheque, 4 income or
     * cost (which of the two follows from the operation type), 5 debt.
     */
    public enum PaymentType {
        /**
         * Income and Cost share value 4. A lookup that takes the first match in values() would
         * yield Income, so only the operation type tells the two apart.
         */
        Cash(0, "نقد"),
        Bank(1, "بانک"),
        Cheque(2, "چک"),
        Income(4, "درآمد"),
        Cost(4, "هزینه"),
        Debt(5, "نسیه");

        public final int value;
        public final String label;

        PaymentType(int value, String label) {
            this.value = value;
            this.label = label;
        }

        /**
         * getValue, getCode and getTrsType all return the same value field.
         */
        public int getValue() {
            return value;
        }

        public int getCode() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        /**
         * The TrsType an article of this kind carries.
         */
        public int getTrsType() {
            // Income and Cost both return 4 here, which matches colorFor and iconFor, where 4 is a
            // single case.
            return value;
        }
    }

    /**
     * getName returns the label field, which is separate from the enum's own name().
     * Normal.getName() gives the label, while Normal.name() gives "Normal".
     */
    public enum ChequeType {
        Normal(1, "عادی"),
        Sayadi(2, "صیادی");

        public final int id;
        public final String name;

        ChequeType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Confirmation state of a document (SanadStatus "0" / "1").
     */
    public enum DocumentState {
        Unconfirmed(0, "تایید نشده"),
        Confirmed(1, "تایید شده");

        public final int code;
        public final String title;

        DocumentState(int code, String title) {
            this.code = code;
            this.title = title;
        }

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * toCashDeskType maps a null or unknown value to normal, so normal also covers an unset field.
     */
    public enum CashDeskTypeItem {
        normal(1),
        shop(2);

        public final int value;

        CashDeskTypeItem(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Sale and buy documents
    // ---------------------------------------------------------------------------------------

    /**
     * Parent type of a sale/buy document (DocumentTypeParentCode). The declaration order is
     * significant: SaleDocumentHelper.getActionLabel switches on the ordinal, and the ordinal of
     * each constant equals its code.
     */
    public enum DocumentType {
        /**
         * Each ordinal equals its code. For example, SaleRefund is declared fourth (ordinal 3)
         * with code 3, so a new constant must go at the end with the next code, or the ordinal
         * switch in getActionLabel picks the wrong case.
         */
        all(0, "همه", R.string.all, R.color.md_blue_grey_700, R.color.md_blue_grey_700, R.drawable.report),
        SaleFactor(1, "فاکتور فروش", R.string.sail_factor, R.color.md_teal_700, R.color.md_teal_700, R.drawable.factor_buy_padding),
        BuyFactor(2, "فاکتور خرید", R.string.buy_factor, R.color.md_orange_700, R.color.md_orange_700, R.drawable.factor_buy_padding),
        SaleRefund(3, "برگشت از فروش", R.string.sale_refund, R.color.md_red_700, R.color.md_red_700, R.drawable.factor_return_padding),
        BuyRefund(4, "برگشت از خرید", R.string.buy_refund, R.color.md_deep_orange_700, R.color.md_deep_orange_700, R.drawable.factor_return_padding),
        PreFactor(5, "پیش فاکتور", R.string.pre_factor, R.color.md_light_blue_700, R.color.md_light_blue_700, R.drawable.factor_buy_padding);

        /**
         * The accent and status-bar colors are separate fields, but every constant passes the same
         * color resource to both.
         */
        public final int code;
        public final String title;
        @StringRes
        public final int titleRes;
        @ColorRes
        public final int accentColorRes;
        @ColorRes
        public final int statusBarColorRes;
        @DrawableRes
        public final int iconRes;

        DocumentType(int code, String title, @StringRes int titleRes, @ColorRes int accentColorRes,
                     @ColorRes int statusBarColorRes, @DrawableRes int iconRes) {
            this.code = code;
            this.title = title;
            this.titleRes = titleRes;
            this.accentColorRes = accentColorRes;
            this.statusBarColorRes = statusBarColorRes;
            this.iconRes = iconRes;
        }

        public int getValue() {
            return code;
        }

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        @StringRes
        public int getTitleRes() {
            return titleRes;
        }

        /**
         * getColor, getColorRes, getBackColor and getBackgroundRes are aliases that all return
         * accentColorRes. A color change belongs in the constant's arguments, not in a getter.
         */
        @ColorRes
        public int getColor() {
            return accentColorRes;
        }

        @ColorRes
        public int getColorRes() {
            return accentColorRes;
        }

        @ColorRes
        public int getBackColor() {
            return accentColorRes;
        }

        /**
         * A color resource, usable with setBackgroundResource.
         */
        @ColorRes
        public int getBackgroundRes() {
            return accentColorRes;
        }

        /**
         * getStatusBarColor and getStatusBarColorRes both return statusBarColorRes.
         */
        @ColorRes
        public int getStatusBarColor() {
            return statusBarColorRes;
        }

        @ColorRes
        public int getStatusBarColorRes() {
            return statusBarColorRes;
        }

        @DrawableRes
        public int getIcon() {
            return iconRes;
        }

        @DrawableRes
        public int getIconRes() {
            return iconRes;
        }
    }

    /**
     * Sale system of a document (SaleSystemParentCode).
     */
    public enum SaleSystem {
        /**
         * Codes 1 to 3 are the only ones toSaleSystemParent maps; it returns null for any other
         * code.
         */
        SaleStore(1),
        Invoicing(2),
        Business(3);

        public final int code;

        SaleSystem(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }

        public int getCode() {
            return code;
        }
    }

    public enum SaleMode {
        /**
         * This SaleSystem is a SaleMode constant with value 1. Apart from the shared name, it has
         * no link to the SaleSystem enum above.
         */
        SaleSystem(1);

        public final int value;

        SaleMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Document category sent as State of DocumentTypeListReqModel.
     */
    public enum DocumentCategory {
        SaleDocument(1);

        public final int value;

        DocumentCategory(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Same codes as DocumentCategory; some screens name it the document kind.
     */
    public enum DocumentKind {
        /**
         * Built from DocumentCategory.SaleDocument's value, so both enums carry code 1, and a
         * change to the category's code carries over here.
         */
        SaleDocument(DocumentCategory.SaleDocument.getValue());

        public final int value;

        DocumentKind(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum StateType {
        Sale(1),
        Buy(2);

        public final int value;

        StateType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DebitType {
        Debit(1);

        public final int value;

        DebitType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Discount kind of a price line (DiscountType). Any other code is an amount.
     */
    public enum DiscountType {
        /**
         * toDiscountType gives null for every code other than 1, so callers test for Percent
         * rather than for an amount constant.
         */
        Percent(1);

        public final int value;

        DiscountType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Tax kind of a product (TaxTypeCode): 1 no tax, 2 taxable, 3 tax included in the price.
     */
    public enum TaxType {
        /**
         * Codes start at 1, so a 0 from an unset int field has no constant, and toTaxType returns
         * null for it.
         */
        No_tax(1, "بدون مالیات"),
        Have_tax(2, "مشمول مالیات"),
        Tax_in_price(3, "مالیات در قیمت");

        public final int code;
        public final String title;

        TaxType(int code, String title) {
            this.code = code;
            this.title = title;
        }

        /**
         * getValue and getCode return the code; getTitle and getLabel return the title.
         */
        public int getValue() {
            return code;
        }

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getLabel() {
            return title;
        }
    }

    /**
     * Special barcodes that, scanned in the product list, start a cash, POS or cheque payment.
     * They are at least four characters long, as the scanners require.
     */
    public enum BarcodeType {
        /**
         * NoBarcode has code 0; the cash, POS and cheque barcodes are the four-digit codes 1111,
         * 2222 and 3333.
         */
        NoBarcode(0),
        CashBarcode(1111),
        PosBarcode(2222),
        ChequeBarcode(3333);

        public final int code;

        BarcodeType(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Barcode kind of a product (BarcodeType); Normal is 0, the value of an unset field.
     */
    public enum BarcodeType2 {
        /**
         * toBarcodeType maps 0, 1 and 2 to these constants, and any other code or null to null.
         */
        Normal(0, "عادی"),
        Number(1, "تعدادی"),
        Weight(2, "وزنی");

        public final int value;
        public final String title;

        BarcodeType2(int value, String title) {
            this.value = value;
            this.title = title;
        }

        public int getValue() {
            return value;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Customer list filter (CustomerReq.Type).
     */
    public enum CustomerType {
        /**
         * All has code 0; codes 1 to 4 each pick one kind of party.
         */
        All(0, "همه"),
        Customer(1, "مشتری"),
        Supplier(2, "تامین کننده"),
        Marketer(3, "بازاریاب"),
        Personnel(4, "پرسنل");

        public final int code;
        public final String title;

        CustomerType(int code, String title) {
            this.code = code;
            this.title = title;
        }

        public int getValue() {
            return code;
        }

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Balance filter of the customer list; the names are the radio labels that
     * DefinitionCustomerListFilterActivity maps back to 0, 1 and 2.
     */
    public enum AccountStatus {
        /**
         * getName returns this label field, not Enum.name(). Debtor.getName() gives the displayed
         * label, while Debtor.name() gives "Debtor".
         */
        All(0, "همه"),
        Creditor(1, "بستانکار"),
        Debtor(2, "بدهکار");

        public final int code;
        public final String name;

        AccountStatus(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Labels of the price change modes; the code is the ChangeType sent to the server.
     */
    public enum LocalizedKey {
        /**
         * getValue returns the title, not the code, so the ChangeType number (1 to 4) comes from
         * getCode.
         */
        percent_reduction(1, "کاهش درصدی"),
        price_reduction(2, "کاهش مبلغی"),
        percent_increase(3, "افزایش درصدی"),
        price_increase(4, "افزایش مبلغی");

        public final int code;
        public final String title;

        LocalizedKey(int code, String title) {
            this.code = code;
            this.title = title;
        }

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return title;
        }
    }

    /**
     * Sort fields of the product list. ShopProductPriceActivity sorts by these titles.
     */
    public enum SortField {
        /**
         * The id differs from the constant name only for Price, whose id is "SalePrice"; the other
         * ids equal their constant names.
         */
        Name("Name", "نام"),
        Price("SalePrice", "قیمت"),
        Id("Id", "شناسه کالا"),
        Stock("Stock", "موجودی");

        public final String id;
        public final String title;

        SortField(String id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public enum SortOrder {
        /**
         * The ids are the short forms "asc" and "desc", kept apart from the display titles.
         */
        Ascending("asc", "صعودی"),
        Descending("desc", "نزولی");

        public final String id;
        public final String title;

        SortOrder(String id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Reports, views and files
    // ---------------------------------------------------------------------------------------

    /**
     * Control kind of a report parameter (CtrlType).
     */
    public enum CtrlType {
        /**
         * Codes run from 1 (Text) to 7 (DateM) in declaration order, so each ordinal is one less
         * than its code.
         */
        Text(1),
        Combo(2),
        ComboBox(3),
        CheckBox(4),
        RadioGroup(5),
        Date(6),
        DateM(7);

        public final int value;

        CtrlType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public int getCode() {
            return value;
        }
    }

    public enum DynamicViewType {
        RadioGroup
    }

    public enum PrintAction {
        Show,
        Share,
        Save
    }

    public enum FileFormat {
        /**
         * The extension has no leading dot, and the second value is the standard MIME type of that
         * format.
         */
        Pdf("pdf", "application/pdf"),
        Jpg("jpg", "image/jpeg"),
        Png("png", "image/png");

        public final String extension;
        public final String mimeType;

        FileFormat(String extension, String mimeType) {
            this.extension = extension;
            this.mimeType = mimeType;
        }

        public String getExtension() {
            return extension;
        }

        public String getMimeType() {
            return mimeType;
        }
    }

    public enum StorageFolder {
        Temp
    }

    public enum ErrorKind {
        NoItem
    }

    // ---------------------------------------------------------------------------------------
    // Settings, users and devices
    // ---------------------------------------------------------------------------------------

    /**
     * Text form of a boolean setting as the server stores it (ConfigParamModel.Value).
     */
    public enum BoolValue {
        /**
         * The strings are capitalized "True" and "False", while Boolean.toString gives lowercase
         * "true" and "false", so a case-sensitive equals between the two forms does not match.
         */
        True("True"),
        False("False");

        public final String value;

        BoolValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum VerifyMode {
        NewUser,
        ChangePassword,
        ForceChangePassword,
        ForgetPassword
    }

    public enum AccessLevelType {
        none(0);

        public final int value;

        AccessLevelType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DeviceType {
        Android(1);

        public final int value;

        DeviceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Pages that answer with the current web or API address wrapped in a result tag.
     */
    public enum ServerAddress {
        GheyasWebAddress("https://www.vendor.example/cloud/webaddress"),
        GheyasApiAddress("https://www.vendor.example/cloud/apiaddress");

        public final String address;

        ServerAddress(String address) {
            this.address = address;
        }

        /**
         * getAddress and getUrl are aliases that return the same address.
         */
        public String getAddress() {
            return address;
        }

        public String getUrl() {
            return address;
        }
    }

    /**
     * Error codes of androidx.biometric.BiometricPrompt.
     */
    public enum BiometricError {
        /**
         * Each constant wraps the BiometricPrompt error constant of the same meaning, so getCode
         * can be compared directly with the errorCode passed to onAuthenticationError.
         */
        Disabled(BiometricPrompt.ERROR_LOCKOUT_PERMANENT),
        ErrorVendor(BiometricPrompt.ERROR_VENDOR),
        Negative(BiometricPrompt.ERROR_NEGATIVE_BUTTON),
        NoBiometric(BiometricPrompt.ERROR_NO_BIOMETRICS),
        NoDeviceCredential(BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL),
        NoSpace(BiometricPrompt.ERROR_NO_SPACE),
        SecurityUpdateRequired(BiometricPrompt.ERROR_SECURITY_UPDATE_REQUIRED),
        TimeOut(BiometricPrompt.ERROR_TIMEOUT),
        UnableToProcess(BiometricPrompt.ERROR_UNABLE_TO_PROCESS),
        UserCanceled(BiometricPrompt.ERROR_USER_CANCELED);

        public final int code;

        BiometricError(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Permission ids (GhId) of the user's menu items. The id is the constant's own name.
     */
    public enum TreasuryPermission {
        /**
         * getValue and getName return name(), so each constant is spelled exactly as its
         * permission id, underscores and case included. Renaming a constant changes the id it
         * matches.
         */
        General_Customer_Definition,
        General_Customer_Group,
        General_Financial_period_definition,
        General_User_Definition,
        Store_Product_Definition,
        Store_Product_Group,
        TRs_Pay_Receive_Bank_Account,
        TRs_Pay_Receive_Pos,
        TRs_Cheque_Book,
        TRs_Pay_List,
        TRs_Receive_List,
        Report_Accounting_Report,
        Report_Pay_Receive_Report,
        Report_Sale_Buy_Report,
        Report_Shop_Report,
        Report_Store_Report,
        SaleAndBuy_Buy_Invoicing,
        SaleAndBuy_Buy_Product,
        SaleAndBuy_Pre_Factor,
        SaleAndBuy_Pre_Invoicing,
        SaleAndBuy_Price_List,
        SaleAndBuy_Returned_Buy,
        SaleAndBuy_Returned_Buy_Invoicing,
        SaleAndBuy_Returned_Sale_Invoicing,
        SaleAndBuy_Returned_Sales,
        SaleAndBuy_Sale_Invoicing,
        SaleAndBuy_Sale_product,
        SaleAndBuy_Shop_Sale_Factor;

        public String getValue() {
            return name();
        }

        public String getName() {
            return name();
        }
    }

    // ---------------------------------------------------------------------------------------
    // Converters
    // ---------------------------------------------------------------------------------------

    /**
     * Any code other than Receive's or Payment's gives Other.
     */
    public static OperationType operationTypeOf(int code) {
        // The scan includes Other, so code 3 matches it directly. For example, operationTypeOf(2)
        // gives Payment and operationTypeOf(9) falls through to Other.
        for (OperationType type : OperationType.values()) {
            if (type.getCode() == code) return type;
        }
        return OperationType.Other;
    }

    /**
     * getOperationType and findOperationType are aliases that both delegate to operationTypeOf.
     */
    public static OperationType getOperationType(int code) {
        return operationTypeOf(code);
    }

    public static OperationType findOperationType(int code) {
        return operationTypeOf(code);
    }

    /**
     * Receive and Payment as pick-list items: code is the operation code, name its title.
     */
    public static List<ItemModel> getOperationTypes() {
        // A new list is built on each call. Other is left out, so the list holds two items, with
        // codes 1 and 2.
        List<ItemModel> items = new ArrayList<>();
        for (OperationType type : new OperationType[]{OperationType.Receive, OperationType.Payment}) {
            ItemModel item = new ItemModel();
            // The int code is widened to long for setCode.
            item.setCode((long) type.getCode());
            item.setName(type.getTitle());
            items.add(item);
        }
        return items;
    }

    /**
     * Color of a treasury article type (PaymentType value).
     */
    @ColorRes
    public static int colorFor(int trsType) {
        // Income and Cost share case 4 and get the same color. Value 3 has no PaymentType and,
        // like any other unlisted value, gets the blue-grey default.
        switch (trsType) {
            case 0:
                return R.color.md_teal_700;
            case 1:
                return R.color.md_blue_700;
            case 2:
                return R.color.md_orange_700;
            case 4:
                return R.color.md_deep_orange_700;
            case 5:
                return R.color.md_red_700;
            default:
                return R.color.md_blue_grey_700;
        }
    }

    /**
     * Icon of a treasury article type (PaymentType value).
     */
    @DrawableRes
    public static int iconFor(int trsType) {
        // Uses the same cases as colorFor; any value outside 0, 1, 2, 4 and 5 gets the pay icon.
        switch (trsType) {
            case 0:
                return R.drawable.coins;
            case 1:
                return R.drawable.bank;
            case 2:
                return R.drawable.pay_receive;
            case 4:
                return R.drawable.trading;
            case 5:
                return R.drawable.credit;
            default:
                return R.drawable.pay;
        }
    }

    @ColorRes
    public static int getTrsTypeColor(Integer trsType) {
        // A null type becomes -1 before unboxing, which avoids a NullPointerException and lands on
        // colorFor's default color.
        return colorFor(trsType == null ? -1 : trsType);
    }

    /**
     * Null for a null or unknown code.
     */
    public static BarcodeType2 toBarcodeType(Integer value) {
        // Null is checked first because the comparison below unboxes value.
        if (value == null) return null;
        for (BarcodeType2 type : BarcodeType2.values()) {
            // Comparing an int with an Integer unboxes the Integer, so codes compare by number,
            // not by reference.
            if (type.getValue() == value) return type;
        }
        return null;
    }

    /**
     * A null or unknown code gives normal, so callers can compare the result with equals.
     */
    public static CashDeskTypeItem toCashDeskType(Integer value) {
        // For example, 2 gives shop, while null, 0 or 3 give normal.
        if (value != null) {
            for (CashDeskTypeItem type : CashDeskTypeItem.values()) {
                if (type.getValue() == value) return type;
            }
        }
        return CashDeskTypeItem.normal;
    }

    /**
     * Null for a null code or one other than Percent's.
     */
    public static DiscountType toDiscountType(Integer value) {
        // For example, 1 gives Percent and 2 gives null.
        if (value == null) return null;
        for (DiscountType type : DiscountType.values()) {
            if (type.getValue() == value) return type;
        }
        return null;
    }

    /**
     * Null for a null or unknown code (0 included).
     */
    public static TaxType toTaxType(Integer code) {
        // For example, 3 gives Tax_in_price, while 0 or 4 give null.
        if (code == null) return null;
        for (TaxType type : TaxType.values()) {
            if (type.getCode() == code) return type;
        }
        return null;
    }

    /**
     * Null for a null or unknown code.
     */
    public static DocumentType toDocumentTypeParent(Integer code) {
        // Code 0 maps to all, so only codes outside 0 to 5 give null.
        if (code == null) return null;
        for (DocumentType type : DocumentType.values()) {
            if (type.getCode() == code) return type;
        }
        return null;
    }

    /**
     * The document parent type of a code; the same mapping as toDocumentTypeParent.
     */
    public static DocumentType fromCode(Integer code) {
        return toDocumentTypeParent(code);
    }

    /**
     * Null for a null or unknown code.
     */
    public static SaleSystem toSaleSystemParent(Integer code) {
        // For example, 2 gives Invoicing and 0 gives null.
        if (code == null) return null;
        for (SaleSystem system : SaleSystem.values()) {
            if (system.getCode() == code) return system;
        }
        return null;
    }
}
