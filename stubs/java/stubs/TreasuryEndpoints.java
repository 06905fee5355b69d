// Stand-in for the accounting server, for runs and tests; not the real server.
// "<baseUrl>TreasuryApi/..." (app.service.TreasuryService) and the treasury parts of
// "<baseUrl>accountingApi/...": receipt and payment documents (PayReceives) with their articles,
// bank accounts and POS terminals (BankAccounts, IsPos), cash desks, chequebooks and cheques, and
// the look-ups the article editors pick from. Accounts (Moains), cost/income types and cash desks
// are start data; customers are the definition jobs' (Customers).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.StubServer.Access;
import stubs.StubServer.Req;

import static stubs.StubServer.bad;

final class TreasuryEndpoints {

    static final String API = "TreasuryApi/";
    static final String DOCS = "PayReceives";
    static final int RECEIVE = 1, PAYMENT = 2;
    static final int CASH = 0, BANK = 1, CHEQUE = 2, COST_INCOME = 4;
    private static final Pattern DATE = Pattern.compile("\\d{4}/\\d{2}/\\d{2}");

    private TreasuryEndpoints() {
    }

    static void register(StubServer s) {
        // -> List<ItemModel> {Code, Name}: the banks of the start data
        s.post(API + "GetBankList", Access.SESSION, r -> GeneralEndpoints.rows(r.store().table("Banks")));
        // ---- receipt and payment documents
        s.post(API + "GetMaxTrsDocumentCode", Access.SESSION, r -> r.store().nextCode(DOCS, "Code"));
        s.post(API + "GetPayReceivedList", Access.SESSION, TreasuryEndpoints::getPayReceivedList);
        s.post(API + "GetPayReceive", Access.SESSION, TreasuryEndpoints::getPayReceive);
        s.post(API + "InsertPayReceive", Access.SESSION, TreasuryEndpoints::insertPayReceive);
        s.post(API + "DeletePayReceive", Access.SESSION, TreasuryEndpoints::deletePayReceive);
        // ---- look-ups of the article editors
        s.post(API + "GetCustomerMoainList", Access.SESSION, TreasuryEndpoints::getCustomerMoainList);
        s.post(API + "GetCashDeskList", Access.SESSION, TreasuryEndpoints::getCashDeskList);
        s.post(API + "GetCostIncomeTypeList", Access.SESSION, r -> GeneralEndpoints.rows(r.store().where("CostIncomeTypes",
                t -> Store.bool(t, "IsReceive") == r.bool("IsReceive"))));
        s.post(API + "GetBankCashDeskList", Access.SESSION, TreasuryEndpoints::getBankCashDeskList);
        s.post(AccountingEndpoints.API + "GetCostCenterProject", Access.SESSION, TreasuryEndpoints::getCostCenterProject);
        // ---- bank accounts (BankReq Bank true) and POS terminals (false, ParentCode = the bank account)
        s.post(API + "GetBankAccountList", Access.SESSION, TreasuryEndpoints::getBankAccountList);
        s.post(API + "GetBankAccount", Access.SESSION, r -> bankOut(r.store(), bankAccount(r.store(), r.lng("Code", -1))));
        s.post(API + "InsertBankAccount", Access.SESSION, r -> saveBankAccount(r, true));
        s.post(API + "UpdateBankAccount", Access.SESSION, r -> saveBankAccount(r, false));
        s.post(API + "DeleteBankAccount", Access.SESSION, TreasuryEndpoints::deleteBankAccount);
        s.post(API + "GetPosTypeList", Access.SESSION, r -> GeneralEndpoints.rows(r.store().table("PosTypes")));
        s.post(GeneralEndpoints.API + "GetCurrencyList", Access.SESSION, r -> GeneralEndpoints.rows(r.store().table("Currencies")));
        // ---- chequebooks (TrsChequeModel: AzNo..TaNo, Code_Bank a bank account)
        s.post(API + "GetChequeList", Access.SESSION, r -> chequeBooks(r, false));
        s.post(API + "GetChequeBookList", Access.SESSION, r -> chequeBooks(r, true));
        s.post(API + "GetChequeInfo", Access.SESSION, r -> chequeBookOut(r.store(), chequeBook(r.store(), r.lng("Code", -1)), false));
        s.post(API + "AddNewCheque", Access.SESSION, r -> saveChequeBook(r, true));
        s.post(API + "UpdateCheque", Access.SESSION, r -> saveChequeBook(r, false));
        s.post(API + "DeleteCheque", Access.SESSION, TreasuryEndpoints::deleteChequeBook);
        s.post(API + "GetChequeNumbers", Access.SESSION, TreasuryEndpoints::getChequeNumbers);
        s.post(API + "DoChequeOperation", Access.SESSION, TreasuryEndpoints::doChequeOperation);
        // ---- the cheques of receipts and payments, and one cheque's history
        s.post(API + "GetChequeManagerList", Access.SESSION, TreasuryEndpoints::getChequeManagerList);
        s.post(API + "GetDetailsRowCheque", Access.SESSION, TreasuryEndpoints::getDetailsRowCheque);
        // ---- cash desks
        s.post(API + "GetCashDesk", Access.SESSION, r -> cashDeskOut(r.store(), cashDesk(r.store(), jsonLong(r))));
        s.post(API + "UpdateCashDesk", Access.SESSION, TreasuryEndpoints::updateCashDesk);
        s.post(GeneralEndpoints.API + "GetShobehUserList", Access.SESSION, TreasuryEndpoints::getShobehUserList);
    }

    /** A bare number body (a @Body long). */
    static long jsonLong(Req r) {
        if (r.json != null && r.json.isJsonPrimitive())
            return r.json.getAsLong();
        return r.lng("Code", -1);
    }

    // ---- bank accounts and POS terminals ----------------------------------------------------------

    static JsonObject bankAccount(Store store, long code) {
        JsonObject b = store.find("BankAccounts", "Code", code);
        if (b == null)
            throw bad("The bank account or POS terminal does not exist");
        return b;
    }

    static JsonObject bankOut(Store store, JsonObject b) {
        JsonObject o = b.deepCopy();
        o.addProperty("CashMoainCode", Store.lng(moain(store, "Bank"), "Code", 0));
        o.addProperty("TafsilName", Store.text(b, "Name"));
        JsonObject currency = store.find("Currencies", "Code", Store.lng(b, "TafsilCurrencyCode", -1));
        o.addProperty("TafsilCurrencyName", currency == null ? "" : Store.text(currency, "Name"));
        if (Store.bool(b, "IsPos")) {
            JsonObject parent = store.find("BankAccounts", "Code", Store.lng(b, "ParentCode", -1));
            // a POS terminal's account is the bank account it hangs under
            o.addProperty("TafsilName", parent == null ? "" : Store.text(parent, "Name"));
        }
        return o;
    }

    /** BankReq {Bank, Search} -> List<BankModel>: bank accounts (Bank true) or POS terminals, newest first. */
    private static Object getBankAccountList(Req r) {
        boolean pos = !r.bool("Bank");
        String search = Store.text(r.body, "Search");
        List<JsonObject> list = r.store().where("BankAccounts", b -> Store.bool(b, "IsPos") == pos
                && (search.isEmpty() || Store.text(b, "Name").contains(search)));
        list.sort(Comparator.comparingLong((JsonObject b) -> Store.lng(b, "Code", 0)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject b : list)
            out.add(bankOut(r.store(), b));
        return out;
    }

    /**
     * BankModel -> ResultModel (ReturnValue = the code). A POS terminal (ParentCode set) hangs under
     * a bank account and takes its currency; a bank account needs a currency. Names are unique
     * within bank accounts and within POS terminals.
     */
    private static Object saveBankAccount(Req r, boolean insert) {
        Store store = r.store();
        String name = Store.text(r.body, "Name");
        if (name.isEmpty())
            throw bad("The name is required");
        JsonObject row = insert ? new JsonObject() : bankAccount(store, r.lng("Code", -1));
        boolean pos = insert ? r.lng("ParentCode", 0) > 0 : Store.bool(row, "IsPos");
        long currency = r.lng("TafsilCurrencyCode", 0);
        if (pos) {
            JsonObject parent = store.find("BankAccounts", "Code", r.lng("ParentCode", -1));
            if (parent == null || Store.bool(parent, "IsPos"))
                throw bad("Choose the bank account of the POS terminal");
            row.addProperty("ParentCode", Store.lng(parent, "Code", 0));
            currency = Store.lng(parent, "TafsilCurrencyCode", 0);
        } else if (store.find("Currencies", "Code", currency) == null) {
            throw bad("Choose the currency of the bank account");
        }
        for (JsonObject b : store.table("BankAccounts"))
            if (b != row && Store.bool(b, "IsPos") == pos && name.equals(Store.text(b, "Name")))
                throw bad((pos ? "A POS terminal" : "A bank account") + " named " + name + " exists");
        row.addProperty("Name", name);
        row.addProperty("IsPos", pos);
        row.addProperty("TafsilCurrencyCode", currency);
        for (String f : new String[]{"Address", "Summery", "PosTypeName", "PortName", "PortSpeed"})
            row.addProperty(f, Store.text(r.body, f));
        if (insert)
            store.insert("BankAccounts", row, "Code");
        return GeneralEndpoints.result(Store.lng(row, "Code", 0));
    }

    /** ItemModel {Code} -> ResultModel; refused while documents, POS terminals or chequebooks use it. */
    private static Object deleteBankAccount(Req r) {
        Store store = r.store();
        JsonObject b = bankAccount(store, r.lng("Code", -1));
        long code = Store.lng(b, "Code", 0);
        if (!store.where("BankAccounts", p -> Store.bool(p, "IsPos") && Store.same(p.get("ParentCode"), code)).isEmpty())
            throw bad("POS terminals hang under this bank account");
        if (!store.where("ChequeBooks", c -> Store.same(c.get("Code_Bank"), code)).isEmpty())
            throw bad("Chequebooks of this bank account exist");
        for (JsonObject doc : store.table(DOCS))
            for (JsonObject a : objects(doc, "Articles"))
                if (Store.lng(a, "TrsType", -1) == BANK && Store.same(a.get("BankCode"), code))
                    throw bad("Document " + Store.lng(doc, "Code", 0) + " uses it");
        store.delete("BankAccounts", "Code", code);
        return GeneralEndpoints.result(code);
    }

    // ---- chequebooks ------------------------------------------------------------------------------

    static JsonObject chequeBook(Store store, long code) {
        JsonObject c = store.find("ChequeBooks", "Code", code);
        if (c == null)
            throw bad("The chequebook does not exist");
        return c;
    }

    /** As TrsChequeModel, or as ChequeBookModel {Code, Name, Summery, FromNumber, ToNumber, BankCode}. */
    static JsonObject chequeBookOut(Store store, JsonObject c, boolean asBook) {
        JsonObject bank = store.find("BankAccounts", "Code", Store.lng(c, "Code_Bank", -1));
        JsonObject o = new JsonObject();
        o.addProperty("Code", Store.lng(c, "Code", 0));
        o.addProperty("Name", Store.text(c, "Name"));
        if (asBook) {
            o.addProperty("Summery", Store.text(c, "Tozihat"));
            o.addProperty("FromNumber", Store.lng(c, "AzNo", 0));
            o.addProperty("ToNumber", Store.lng(c, "TaNo", 0));
            o.addProperty("BankCode", Store.lng(c, "Code_Bank", 0));
        } else {
            o.addProperty("AzNo", Store.lng(c, "AzNo", 0));
            o.addProperty("TaNo", Store.lng(c, "TaNo", 0));
            o.addProperty("Code_Bank", Store.lng(c, "Code_Bank", 0));
            o.addProperty("NameShobeh", bank == null ? "" : Store.text(bank, "Name"));
            o.addProperty("Tozihat", Store.text(c, "Tozihat"));
        }
        return o;
    }

    private static Object chequeBooks(Req r, boolean asBook) {
        List<JsonObject> list = new ArrayList<>(r.store().table("ChequeBooks"));
        list.sort(Comparator.comparingLong((JsonObject c) -> Store.lng(c, "Code", 0)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject c : list) {
            JsonObject o = chequeBookOut(r.store(), c, asBook);
            o.addProperty("__RC", list.size());
            out.add(o);
        }
        return out;
    }

    /** The cheque numbers of the book that payment documents and invoices (SaleDocuments) have used. */
    static List<Long> usedNumbers(Store store, long book) {
        return usedNumbers(store, book, 0);
    }

    /** As above, leaving out the invoice of the serial (one being updated). */
    static List<Long> usedNumbers(Store store, long book, long exceptSerial) {
        List<Long> used = new ArrayList<>();
        for (JsonObject doc : store.table(DOCS))
            for (JsonObject a : objects(doc, "Articles"))
                if (isCheque(a, false)
                        && Store.same(a.get("ChequeBookCode"), book))
                    used.add(Store.lng(a, "TrackingCode", -1));
        for (JsonObject doc : store.table(SaleEndpoints.DOCS))
            if (Store.lng(doc, "FactorSerial", 0) != exceptSerial)
                for (JsonObject a : objects(doc, "TrsArtikles"))
                    if (Store.lng(a, "TrsType", -1) == CHEQUE && Store.same(a.get("ChequeBookCode"), book))
                        used.add(Store.lng(a, "TrackingCode", -1));
        return used;
    }

    /** TrsChequeModel -> Boolean. The numbers run AzNo..TaNo and may not overlap another book of the bank account. */
    private static Object saveChequeBook(Req r, boolean insert) {
        Store store = r.store();
        String name = Store.text(r.body, "Name");
        long from = r.lng("AzNo", 0), to = r.lng("TaNo", 0), bank = r.lng("Code_Bank", -1);
        if (name.isEmpty())
            throw bad("The chequebook name is required");
        JsonObject b = store.find("BankAccounts", "Code", bank);
        if (b == null || Store.bool(b, "IsPos"))
            throw bad("Choose the bank account of the chequebook");
        if (from <= 0 || to < from)
            throw bad("The last cheque number cannot be before the first");
        if (to - from >= 500)
            throw bad("A chequebook holds at most 500 cheques");
        JsonObject row = insert ? new JsonObject() : chequeBook(store, r.lng("Code", -1));
        for (JsonObject c : store.table("ChequeBooks"))
            if (c != row && Store.same(c.get("Code_Bank"), bank)
                    && from <= Store.lng(c, "TaNo", 0) && to >= Store.lng(c, "AzNo", 0))
                throw bad("The numbers overlap chequebook " + Store.text(c, "Name"));
        if (!insert)
            for (long n : usedNumbers(store, Store.lng(row, "Code", 0)))
                if (n < from || n > to)
                    throw bad("Cheque " + n + " of this book is used in a document");
        row.addProperty("Name", name);
        row.addProperty("AzNo", from);
        row.addProperty("TaNo", to);
        row.addProperty("Code_Bank", bank);
        row.addProperty("Tozihat", Store.text(r.body, "Tozihat"));
        if (insert)
            store.insert("ChequeBooks", row, "Code");
        return true;
    }

    /** long code -> Boolean; refused while a document uses one of its cheques. */
    private static Object deleteChequeBook(Req r) {
        long code = Store.lng(chequeBook(r.store(), jsonLong(r)), "Code", 0);
        if (!usedNumbers(r.store(), code).isEmpty())
            throw bad("Cheques of this book are used in documents");
        r.store().delete("ChequeBooks", "Code", code);
        return true;
    }

    /** ItemModel {Code = the book} -> List<ItemModel>: its cheque numbers no document has used yet. */
    private static Object getChequeNumbers(Req r) {
        JsonObject c = chequeBook(r.store(), r.lng("Code", -1));
        List<Long> used = usedNumbers(r.store(), Store.lng(c, "Code", 0));
        JsonArray out = new JsonArray();
        for (long n = Store.lng(c, "AzNo", 0); n <= Store.lng(c, "TaNo", 0); n++) {
            if (used.contains(n))
                continue;
            JsonObject o = new JsonObject();
            o.addProperty("Code", n);
            o.addProperty("Name", String.valueOf(n));
            out.add(o);
        }
        return out;
    }

    /**
     * DoChequeOperationModel {CodeRiz = the document of the cheque line, CodeCheque = its code,
     * NoeOpr, Date, CodeBank, CodeCashDesk, CodeAccount, IsReturn, Desc} -> Boolean. A received cheque
     * in the cash desk (as recorded, or after 6/10) may go to a bank directly (3) or for collection
     * (4), be spent to an account (7) or refunded to its payer (8); one in collection is collected
     * at that bank (5) or comes back to a cash desk (6); a spent one comes back into a cash desk
     * (10). A cheque of one's own book is cleared at its bank account (20) or cancelled with its
     * payee (21). The state and place stay on the line, each operation in its ChequeOperations.
     */
    private static Object doChequeOperation(Req r) {
        Store store = r.store();
        JsonObject doc = store.find(DOCS, "Code", r.lng("CodeRiz", -1));
        JsonObject cheque = null;
        for (JsonObject a : objects(doc, "Articles"))
            if (cheque == null && Store.lng(a, "TrsType", -1) == CHEQUE && chequeCode(doc, a).equals(Store.text(r.body, "CodeCheque")))
                cheque = a;
        if (cheque == null)
            throw bad("The cheque does not exist");
        boolean received = Store.lng(cheque, "TrsOperationType", 0) == RECEIVE;
        long op = r.lng("NoeOpr", -1), state = Store.lng(cheque, "ChequeState", 0), place = Store.lng(cheque, "PlaceCode", -1);
        boolean inDesk = state == 0 || state == 6 || state == 10;
        boolean allowed = received ? (op == 3 || op == 4 || op == 7 || op == 8) && inDesk
                || (op == 5 || op == 6) && state == 4 || op == 10 && state == 7
                : (op == 20 || op == 21) && state == 0;
        if (!allowed)
            throw bad("Operation " + op + " does not apply to this cheque now");
        String date = Store.text(r.body, "Date");
        List<JsonObject> done = objects(cheque, "ChequeOperations");
        String last = done.isEmpty() ? Store.text(doc, "Date") : Store.text(done.get(done.size() - 1), "Date");
        if (!DATE.matcher(date).matches() || date.compareTo(last) < 0)
            throw bad("The date must be a valid date from " + last + " on");
        long target;
        if (op == 3 || op == 4 || op == 5 || op == 20) {
            JsonObject bank = store.find("BankAccounts", "Code", r.lng("CodeBank", -1));
            if (bank == null || Store.bool(bank, "IsPos"))
                throw bad("Choose a bank account");
            target = Store.lng(bank, "Code", 0);
            long own = op == 5 ? place : op == 20 ? Store.lng(store.find("ChequeBooks", "Code", Store.lng(cheque, "ChequeBookCode", -1)), "Code_Bank", -1) : target;
            if (target != own)
                throw bad("The cheque is at another bank account");
        } else if (op == 6 || op == 10) {
            JsonObject desk = store.find("CashDesks", "Code", r.lng("CodeCashDesk", -1));
            if (desk == null || !Store.bool(desk, "Active"))
                throw bad("Choose an active cash desk");
            target = Store.lng(desk, "Code", 0);
        } else {
            target = r.lng("CodeAccount", -1);
            if (store.find("Customers", "Code", target) == null)
                throw bad("Choose the account");
            if (op != 7 && target != Store.lng(cheque, "CustomerCode", -2))
                throw bad("The cheque goes back to its own person only");
        }
        JsonObject event = new JsonObject();
        event.addProperty("NoeOpr", op);
        event.addProperty("Date", date);
        event.addProperty("Target", target);
        event.addProperty("IsReturn", r.bool("IsReturn"));
        event.addProperty("Desc", Store.text(r.body, "Desc"));
        if (!cheque.has("ChequeOperations"))
            cheque.add("ChequeOperations", new JsonArray());
        cheque.getAsJsonArray("ChequeOperations").add(event);
        cheque.addProperty("ChequeState", op);
        cheque.addProperty("PlaceCode", target);
        return true;
    }

    // ---- the cheques of receipts and payments ----------------------------------------------------

    /** The names of the operations of doChequeOperation. */
    private static final java.util.Map<Long, String> CHEQUE_OPERATIONS = java.util.Map.of(
            3L, "خواباندن به حساب", 4L, "واگذاری به بانک", 5L, "وصول", 6L, "برگشت به صندوق",
            7L, "خرج به حساب", 8L, "استرداد", 10L, "برگشت چک خرجی به صندوق", 20L, "پاس شدن", 21L, "ابطال");

    /** Whether the article is a cheque line of a receipt (received) or of a payment. */
    static boolean isCheque(JsonObject a, boolean received) {
        return Store.lng(a, "TrsType", -1) == CHEQUE && (Store.lng(a, "TrsOperationType", 0) == RECEIVE) == received;
    }

    /** A cheque line's state: its last operation, else 1 (received) or 2 (paid) as recorded. */
    static long chequeState(JsonObject cheque) {
        long state = Store.lng(cheque, "ChequeState", 0);
        return state != 0 ? state : Store.lng(cheque, "TrsOperationType", 0);
    }

    /** A cheque line's own code, its document's and its line's: cheques of two banks may share a number. */
    static String chequeCode(JsonObject doc, JsonObject a) {
        return Store.lng(doc, "Code", 0) + "-" + Store.lng(a, "Code", 0);
    }

    /**
     * A cheque line as a TrsChequeManagerModel row: CodeRiz its document, ChkNo its number, code_chek its code,
     * Codetarafh its person, CodeMahal where it is (a received one: the cash desk, or the bank
     * account, cash desk or person of its last operation; a paid one: its book's bank account) and
     * NameBank the bank account it is at or drawn on, else the bank it was drawn on.
     */
    static JsonObject chequeRow(Store store, JsonObject doc, JsonObject a) {
        boolean received = Store.lng(a, "TrsOperationType", 0) == RECEIVE;
        long state = chequeState(a);
        long bookBank = Store.lng(store.find("ChequeBooks", "Code", Store.lng(a, "ChequeBookCode", -1)), "Code_Bank", -1);
        long place = received ? Store.lng(a, "PlaceCode", Store.lng(a, "CashDeskCode", -1)) : bookBank;
        JsonObject bank = received && state != 3 && state != 4 && state != 5 ? null : store.find("BankAccounts", "Code", place);
        JsonObject o = new JsonObject();
        o.addProperty("CodeRiz", Store.lng(doc, "Code", 0));
        o.addProperty("DateSanadM", Store.text(doc, "Date"));
        o.addProperty("ChkNo", Store.text(a, "TrackingCode"));
        o.addProperty("code_chek", chequeCode(doc, a));
        o.addProperty("Date_PaygriM", Store.text(a, "TrackingDate"));
        o.addProperty("Mablagh", Store.lng(a, "Price", 0));
        o.addProperty("Codetarafh", Store.lng(a, "CustomerCode", 0));
        o.addProperty("FullNameFamil", Store.text(a, "CustomerName"));
        o.addProperty("CodeMahal", place);
        o.addProperty("NameBank", bank != null ? Store.text(bank, "Name") : Store.text(a, "ChequeBankName"));
        return o;
    }

    /**
     * ChequeManagerModel {NoeOpr (the states, "(1,6,10)"), IsChequeIn, FromDate, ToDate (due dates),
     * Filter (Filters' clauses over the row), Sort} -> List<TrsChequeManagerModel>: the cheque
     * lines of receipts (IsChequeIn) or of payments in those states.
     */
    private static Object getChequeManagerList(Req r) {
        List<Long> states = new ArrayList<>();
        for (String s : Store.text(r.body, "NoeOpr").replaceAll("[()]", "").split(","))
            if (!s.trim().isEmpty())
                states.add(Long.parseLong(s.trim()));
        String from = Store.text(r.body, "FromDate"), to = Store.text(r.body, "ToDate");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject doc : r.store().table(DOCS))
            for (JsonObject a : objects(doc, "Articles")) {
                String due = Store.text(a, "TrackingDate");
                if (!isCheque(a, r.bool("IsChequeIn"))
                        || (!states.isEmpty() && !states.contains(chequeState(a)))
                        || (!from.isEmpty() && due.compareTo(from) < 0) || (!to.isEmpty() && due.compareTo(to) > 0))
                    continue;
                JsonObject row = chequeRow(r.store(), doc, a);
                if (Filters.matches(Store.text(r.body, "Filter"), doc, row))
                    rows.add(row);
            }
        rows.sort(Store.sorter(Store.text(r.body, "Sort"), "Date_PaygriM"));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    /**
     * DetailsRowChequeReqModel {CodeCheque = its code, IsChequeIn} -> List<TrsChequeOperationModel>:
     * the document that recorded the cheque, then each operation done on it with the
     * bank account, cash desk or person it went to.
     */
    private static Object getDetailsRowCheque(Req r) {
        Store store = r.store();
        for (JsonObject doc : store.table(DOCS))
            for (JsonObject a : objects(doc, "Articles")) {
                if (!isCheque(a, r.bool("IsChequeIn"))
                        || !chequeCode(doc, a).equals(Store.text(r.body, "CodeCheque")))
                    continue;
                JsonArray out = new JsonArray();
                JsonObject recorded = new JsonObject();
                recorded.addProperty("CodeAtfSanad", Store.lng(doc, "Code", 0));
                recorded.addProperty("Name_SanadType", operationName(Store.lng(doc, "TrsOperationCode", 0)));
                recorded.addProperty("RegDateM", Store.text(doc, "Date"));
                recorded.addProperty("Th_Name", Store.text(a, "CustomerName"));
                recorded.addProperty("NameSandog", Store.text(a, "CashDeskName"));
                recorded.addProperty("nameBank", Store.text(a, "ChequeBookName"));
                out.add(recorded);
                for (JsonObject event : objects(a, "ChequeOperations")) {
                    long op = Store.lng(event, "NoeOpr", 0), target = Store.lng(event, "Target", -1);
                    JsonObject o = new JsonObject();
                    o.addProperty("Name_SanadType", CHEQUE_OPERATIONS.get(op));
                    o.addProperty("RegDateM", Store.text(event, "Date"));
                    if (op == 6 || op == 10)
                        o.addProperty("NameSandog", Store.text(store.find("CashDesks", "Code", target), "Name"));
                    else if (op == 7 || op == 8 || op == 21)
                        o.addProperty("Th_Name", Store.text(store.find("Customers", "Code", target), "Name"));
                    else
                        o.addProperty("nameBank", Store.text(store.find("BankAccounts", "Code", target), "Name"));
                    out.add(o);
                }
                return out;
            }
        throw bad("The cheque does not exist");
    }

    // ---- cash desks -------------------------------------------------------------------------------

    static JsonObject cashDesk(Store store, long code) {
        JsonObject d = store.find("CashDesks", "Code", code);
        if (d == null)
            throw bad("The cash desk does not exist");
        return d;
    }

    /** CashDeskModel -> ResultModel: name, summary, active flag, users and the tafsil account. */
    private static Object updateCashDesk(Req r) {
        Store store = r.store();
        JsonObject d = cashDesk(store, r.lng("Code", -1));
        String name = Store.text(r.body, "Name");
        if (name.isEmpty())
            throw bad("The cash desk name is required");
        for (JsonObject o : store.table("CashDesks"))
            if (o != d && name.equals(Store.text(o, "Name")))
                throw bad("A cash desk named " + name + " exists");
        if (!r.bool("Active") && Store.bool(d, "Active")
                && store.where("CashDesks", o -> Store.bool(o, "Active")).size() == 1)
            throw bad("At least one cash desk stays active");
        d.addProperty("Name", name);
        d.addProperty("Summery", Store.text(r.body, "Summery"));
        d.addProperty("Active", r.bool("Active"));
        if (r.lng("TafsilCode", 0) > 0)
            d.addProperty("TafsilCode", r.lng("TafsilCode", 0));
        JsonArray users = new JsonArray();
        for (JsonObject u : objects(r.body, "Users")) {
            JsonObject user = GeneralEndpoints.user(store, Store.lng(u, "Code", -1));
            if (user != null && !users.contains(u = comboUser(user)))
                users.add(u);
        }
        d.add("Users", users);
        return GeneralEndpoints.result(Store.lng(d, "Code", 0));
    }

    static JsonObject comboUser(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", Store.lng(user, "UserCode", 0));
        o.addProperty("Name", Store.text(user, "UserName"));
        o.addProperty("MobileNo", Store.text(user, "UserMobile"));
        return o;
    }

    /** -> List<ComboItem> {Code, Name, MobileNo}: the active users who may work at a cash desk. */
    private static Object getShobehUserList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject u : r.store().where("Users", u -> Store.bool(u, "IsActiveUser")))
            out.add(comboUser(u));
        return out;
    }

    // ---- helpers ------------------------------------------------------------------------------

    static JsonObject moain(Store store, String kind) {
        JsonObject m = store.find("Moains", "Kind", kind);
        if (m == null)
            throw new IllegalStateException("start data lacks the " + kind + " account (Moains)");
        return m;
    }

    static String operationName(long code) {
        return code == RECEIVE ? "دریافت" : code == PAYMENT ? "پرداخت" : "سایر";
    }

    /** The objects of an array field (none when missing). */
    static List<JsonObject> objects(JsonObject o, String field) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(field);
        if (e != null && e.isJsonArray())
            for (JsonElement item : e.getAsJsonArray())
                if (item.isJsonObject())
                    out.add(item.getAsJsonObject());
        return out;
    }

    // ---- look-ups -------------------------------------------------------------------------------

    /** FilterModel -> List<CustomerMoainModel>: each customer under the receivables account, Code "moain/customer". */
    private static Object getCustomerMoainList(Req r) {
        JsonObject moain = moain(r.store(), "Customer");
        JsonArray out = new JsonArray();
        List<JsonObject> customers = new ArrayList<>(r.store().table("Customers"));
        customers.sort(Comparator.comparingLong((JsonObject c) -> Store.lng(c, "Code", 0)).reversed());
        for (JsonObject c : customers) {
            JsonObject o = new JsonObject();
            long code = Store.lng(c, "Code", 0);
            o.addProperty("MoainCode", Store.lng(moain, "Code", 0));
            o.addProperty("Code", Store.lng(moain, "Code", 0) + "/" + code);
            o.addProperty("Name", Store.text(moain, "Name") + "/" + Store.text(c, "Name"));
            o.addProperty("CustomerCode", code);
            o.addProperty("ChildCountProject", 0);
            o.addProperty("ChildCountCostCenter", 0);
            o.addProperty("ChildCountTafsil", 1);
            o.addProperty("CurrencyCode", 1);
            o.addProperty("CurrencyName", Store.text(GeneralEndpoints.database(r.store()), "BaseCurrencyName"));
            out.add(o);
        }
        return out;
    }

    static JsonObject cashDeskOut(Store store, JsonObject desk) {
        JsonObject o = desk.deepCopy();
        o.addProperty("CashMoainCode", Store.lng(moain(store, "CashDesk"), "Code", 0));
        o.addProperty("ActiveName", Store.bool(desk, "Active") ? "فعال" : "غیرفعال");
        o.addProperty("TafsilName", Store.text(desk, "Name"));
        if (!o.has("Users"))
            o.add("Users", new JsonArray());
        return o;
    }

    /** FilterModel -> List<CashDeskModel>: the active cash desks, newest first. */
    private static Object getCashDeskList(Req r) {
        JsonArray out = new JsonArray();
        List<JsonObject> desks = r.store().where("CashDesks", d -> Store.bool(d, "Active"));
        desks.sort(Comparator.comparingLong((JsonObject d) -> Store.lng(d, "Code", 0)).reversed());
        for (JsonObject d : desks)
            out.add(cashDeskOut(r.store(), d));
        return out;
    }

    /**
     * -> List<ItemModel>: bank accounts and cash desks where money can go, Id "b<code>" / "c<code>".
     * The pickers tell items apart by Code, which the editors keep as the article's CashDeskCode:
     * the account (moain) x 10000 + the bank account's or cash desk's own code (see bankOrDesk).
     */
    private static Object getBankCashDeskList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject b : r.store().where("BankAccounts", b -> !Store.bool(b, "IsPos"))) {
            JsonObject o = new JsonObject();
            o.addProperty("Code", Store.lng(moain(r.store(), "Bank"), "Code", 0) * 10000 + Store.lng(b, "Code", 0));
            o.addProperty("Id", "b" + Store.lng(b, "Code", 0));
            o.addProperty("Name", Store.text(b, "Name"));
            out.add(o);
        }
        for (JsonObject d : r.store().where("CashDesks", d -> Store.bool(d, "Active"))) {
            JsonObject o = new JsonObject();
            o.addProperty("Code", Store.lng(moain(r.store(), "CashDesk"), "Code", 0) * 10000 + Store.lng(d, "Code", 0));
            o.addProperty("Id", "c" + Store.lng(d, "Code", 0));
            o.addProperty("Name", Store.text(d, "Name"));
            out.add(o);
        }
        return out;
    }

    /** The bank account or active cash desk of a GetBankCashDeskList code, or null. */
    static JsonObject bankOrDesk(Store store, long code) {
        long own = code % 10000;
        if (code / 10000 == Store.lng(moain(store, "Bank"), "Code", 0)) {
            JsonObject b = store.find("BankAccounts", "Code", own);
            return b == null || Store.bool(b, "IsPos") ? null : b;
        }
        JsonObject d = code / 10000 == Store.lng(moain(store, "CashDesk"), "Code", 0) ? store.find("CashDesks", "Code", own) : null;
        return d == null || !Store.bool(d, "Active") ? null : d;
    }

    /**
     * CostProjectListReqModel {MoainCode} -> CostProjectModel: the start data keeps no cost centers
     * or projects, and the accounts the editors pick (GetBankCashDeskList) are the bank accounts and
     * cash desks themselves, with no detail accounts (Tafsil) under them.
     */
    private static Object getCostCenterProject(Req r) {
        JsonObject o = new JsonObject();
        o.add("CostCenter", new JsonArray());
        o.add("ProjectCenter", new JsonArray());
        o.add("Tafsil", new JsonArray());
        return o;
    }

    // ---- documents ------------------------------------------------------------------------------

    /** The side names of one article (its accounts and details, "From" and "To"), from what it points at. */
    private static void nameArticle(Store store, JsonObject a, int operation) {
        JsonObject customer = store.find("Customers", "Code", Store.lng(a, "CustomerCode", -1));
        String customerName = customer == null ? "" : Store.text(customer, "Name");
        a.addProperty("CustomerName", customerName);
        String own = "";
        int type = (int) Store.lng(a, "TrsType", -1);
        JsonObject partyAccount = moain(store, "Customer");
        JsonObject ownAccount = moain(store, type == BANK ? "Bank" : type != CHEQUE ? "CashDesk" : operation == RECEIVE ? "ReceivedCheque" : "PaidCheque");
        if (type == CASH || (type == CHEQUE && operation == RECEIVE)) {
            JsonObject desk = store.find("CashDesks", "Code", Store.lng(a, "CashDeskCode", -1));
            own = desk == null ? "" : Store.text(desk, "Name");
            a.addProperty("CashDeskName", own);
        }
        if (type == BANK) {
            JsonObject bank = store.find("BankAccounts", "Code", Store.lng(a, "BankCode", -1));
            own = bank == null ? "" : Store.text(bank, "Name");
            a.addProperty("BankName", own);
        }
        if (type == CHEQUE && operation == RECEIVE) {
            // the cheque editor keeps the bank of a received cheque in its chequebook fields
            long code = Store.lng(a, "ChequeBookCode", 0) > 0 ? Store.lng(a, "ChequeBookCode", 0) : Store.lng(a, "BankCode", -1);
            JsonObject bank = store.find("Banks", "Code", code);
            a.addProperty("ChequeBankName", bank == null ? "" : Store.text(bank, "Name"));
        }
        if (type == CHEQUE && operation == PAYMENT) {
            JsonObject book = store.find("ChequeBooks", "Code", Store.lng(a, "ChequeBookCode", -1));
            own = book == null ? "" : Store.text(book, "Name");
            a.addProperty("ChequeBookName", own);
        }
        if (type == COST_INCOME) {
            JsonObject t = store.find("CostIncomeTypes", "Code", Store.lng(a, "CostIncomeCode", -1));
            customerName = t == null ? "" : Store.text(t, "Name");
            a.addProperty("CostIncomeName", customerName);
            partyAccount = store.find("Moains", "Code", Store.lng(t, "MoainCode", -1));
            ownAccount = store.find("Moains", "Code", Store.lng(a, "CashDeskCode", -1) / 10000);
            JsonObject account = bankOrDesk(store, Store.lng(a, "CashDeskCode", -1));
            own = account == null ? "" : Store.text(account, "Name");
        }
        a.addProperty(operation == RECEIVE ? "FromTafsilName" : "ToTafsilName", customerName);
        a.addProperty(operation == RECEIVE ? "ToTafsilName" : "FromTafsilName", own);
        a.addProperty(operation == RECEIVE ? "FromMoainName" : "ToMoainName", Store.text(partyAccount, "Name"));
        a.addProperty(operation == RECEIVE ? "ToMoainName" : "FromMoainName", Store.text(ownAccount, "Name"));
    }

    /** Checks one article of a document of the operation. */
    private static void checkArticle(Store store, JsonObject a, int operation) {
        if (Store.lng(a, "TrsOperationType", operation) != operation)
            throw bad("The articles of one document are all receipts or all payments");
        a.addProperty("TrsOperationType", operation);
        if (Store.lng(a, "Price", 0) <= 0)
            throw bad("Each article needs an amount above zero");
        if (Store.lng(a, "Commission", 0) < 0)
            throw bad("The commission cannot be negative");
        int type = (int) Store.lng(a, "TrsType", -1);
        if (type != COST_INCOME && Store.lng(a, "CustomerCode", 0) > 0
                && store.find("Customers", "Code", Store.lng(a, "CustomerCode", 0)) == null)
            throw bad("The person of an article does not exist");
        switch (type) {
            case CASH:
                if (store.find("CashDesks", "Code", Store.lng(a, "CashDeskCode", -1)) == null)
                    throw bad("Choose the cash desk of the cash article");
                break;
            case BANK:
                if (store.find("BankAccounts", "Code", Store.lng(a, "BankCode", -1)) == null)
                    throw bad("Choose the bank account of the bank article");
                break;
            case CHEQUE:
                if (operation == RECEIVE) {
                    if (Store.text(a, "TrackingCode").isEmpty())
                        throw bad("The cheque number is required");
                } else {
                    JsonObject book = store.find("ChequeBooks", "Code", Store.lng(a, "ChequeBookCode", -1));
                    if (book == null)
                        throw bad("Choose the chequebook of the cheque");
                    long number = Store.lng(a, "TrackingCode", -1);
                    if (number < Store.lng(book, "AzNo", 0) || number > Store.lng(book, "TaNo", 0))
                        throw bad("Choose a cheque number of the chequebook");
                }
                if (!DATE.matcher(Store.text(a, "TrackingDate")).matches())
                    throw bad("The cheque's due date is required");
                break;
            case COST_INCOME:
                JsonObject t = store.find("CostIncomeTypes", "Code", Store.lng(a, "CostIncomeCode", -1));
                if (t == null || Store.bool(t, "IsReceive") != (operation == RECEIVE))
                    throw bad(operation == RECEIVE ? "Choose the income type" : "Choose the cost type");
                if (bankOrDesk(store, Store.lng(a, "CashDeskCode", -1)) == null)
                    throw bad("Choose the bank account or cash desk of the " + (operation == RECEIVE ? "income" : "cost"));
                break;
            default:
                throw bad("Unknown article type " + type);
        }
        if (type != COST_INCOME && Store.lng(a, "CustomerCode", 0) <= 0)
            throw bad("Choose the person of each article");
    }

    /** PayReceiveSaveReqModel {Code (-1 new), Date, summery, TrsArtikles} -> TrsPayReceiveResult. */
    private static Object insertPayReceive(Req r) {
        Store store = r.store();
        String date = Store.text(r.body, "Date");
        if (!DATE.matcher(date).matches())
            throw bad("The document date is not valid");
        List<JsonObject> articles = objects(r.body, "TrsArtikles");
        if (articles.isEmpty())
            throw bad("A document needs at least one article");
        int operation = (int) Store.lng(articles.get(0), "TrsOperationType", 0);
        if (operation != RECEIVE && operation != PAYMENT)
            throw bad("A document is a receipt or a payment");
        long code = r.lng("Code", -1);
        JsonObject before = code > 0 ? store.find(DOCS, "Code", code) : null;
        if (code > 0 && before == null)
            throw bad("The document no longer exists");
        if (before != null && Store.lng(before, "TrsOperationCode", 0) != operation)
            throw bad("A receipt stays a receipt and a payment a payment");
        for (JsonObject a : objects(before, "Articles"))
            if (!objects(a, "ChequeOperations").isEmpty())
                throw bad("Cheque " + Store.text(a, "TrackingCode") + " has moved on since; its document can no longer be edited");
        JsonArray stored = new JsonArray();
        long total = 0, index = 0;
        for (JsonObject a : articles) {
            JsonObject row = a.deepCopy();
            checkArticle(store, row, operation);
            nameArticle(store, row, operation);
            row.addProperty("Index", ++index);
            row.addProperty("Code", index);
            row.addProperty("Id", index);
            total += Store.lng(row, "Price", 0);
            stored.add(row);
        }
        // a cheque of one's own book is paid once: not by another document, nor twice in this one
        List<String> numbers = new ArrayList<>();
        for (JsonElement e : stored) {
            JsonObject a = e.getAsJsonObject();
            if (operation != PAYMENT || Store.lng(a, "TrsType", -1) != CHEQUE)
                continue;
            long book = Store.lng(a, "ChequeBookCode", -1), number = Store.lng(a, "TrackingCode", -1);
            if (numbers.contains(book + "/" + number))
                throw bad("Cheque " + number + " is paid twice");
            numbers.add(book + "/" + number);
            for (JsonObject other : store.table(DOCS))
                if (other != before)
                    for (JsonObject o : objects(other, "Articles"))
                        if (isCheque(o, false)
                                && Store.same(o.get("ChequeBookCode"), book) && Store.same(o.get("TrackingCode"), number))
                            throw bad("Cheque " + number + " is already paid in document " + Store.lng(other, "Code", 0));
        }
        JsonObject user = GeneralEndpoints.sessionUser(r);
        JsonObject doc = before != null ? before : new JsonObject();
        doc.addProperty("Date", date);
        doc.addProperty("Summery", Store.text(r.body, "summery"));
        doc.addProperty("TrsOperationCode", operation);
        doc.addProperty("Price", total);
        doc.add("Articles", stored);
        if (before == null) {
            JsonObject year = GeneralEndpoints.currentYear(store);
            doc.addProperty("Year", year == null ? 0 : Store.lng(year, "Code", 0));
            doc.addProperty("UserCodeInsert", Store.lng(user, "UserCode", 0));
            doc.addProperty("UserNameInsert", Store.text(user, "UserName"));
            doc.addProperty("RegDateLocal", Store.persian(LocalDate.now()));
            doc.addProperty("IsCertain", false);
            store.insert(DOCS, doc, "Code");
            doc.addProperty("ReferenceCode", Store.lng(doc, "Code", 0));
        }
        JsonObject out = new JsonObject();
        out.addProperty("IsPrint", false);
        out.addProperty("Code", Store.lng(doc, "Code", 0));
        out.addProperty("CurrentYear", Store.lng(doc, "Year", 0));
        out.addProperty("Message", "");
        return out;
    }

    /** A document as a PayReceiveDetailsModel row of the lists. */
    static JsonObject detailsOut(Store store, JsonObject doc) {
        long operation = Store.lng(doc, "TrsOperationCode", 0);
        List<String> from = new ArrayList<>(), to = new ArrayList<>();
        for (JsonObject a : objects(doc, "Articles")) {
            if (!Store.text(a, "FromTafsilName").isEmpty() && !from.contains(Store.text(a, "FromTafsilName")))
                from.add(Store.text(a, "FromTafsilName"));
            if (!Store.text(a, "ToTafsilName").isEmpty() && !to.contains(Store.text(a, "ToTafsilName")))
                to.add(Store.text(a, "ToTafsilName"));
        }
        JsonObject o = new JsonObject();
        long code = Store.lng(doc, "Code", 0);
        o.addProperty("Code", code);
        o.addProperty("Id", String.valueOf(code));
        o.addProperty("AccReferenceCode", Store.lng(doc, "ReferenceCode", code));
        o.addProperty("AccDocumentCode", Store.lng(doc, "AccDocumentCode", 0));
        o.addProperty("DateLocal", Store.text(doc, "Date"));
        o.addProperty("RegDateLocal", Store.text(doc, "Date"));
        o.addProperty("Description", Store.text(doc, "Summery"));
        o.addProperty("Summery", Store.text(doc, "Summery"));
        o.addProperty("ExporterName", Store.text(doc, "UserNameInsert"));
        o.addProperty("From", String.join("، ", from));
        o.addProperty("To", String.join("، ", to));
        o.addProperty("Name", operationName(operation));
        o.addProperty("Price", Store.lng(doc, "Price", 0));
        o.addProperty("TrsOperationCode", operation);
        o.addProperty("TrsOperationName", operationName(operation));
        o.addProperty("IsCertain", Store.bool(doc, "IsCertain"));
        o.addProperty("StateName", Store.bool(doc, "IsCertain") ? "قطعی" : "موقت");
        o.addProperty("CurrencyName", Store.text(GeneralEndpoints.database(store), "BaseCurrencyName"));
        o.addProperty("Year", Store.lng(doc, "Year", 0));
        return o;
    }

    /**
     * PayReceiveReqModel {TrsOperationType ("1,2"; "-1" all), FromDate, ToDate, MySelf, Filter,
     * Sort, FromCode, ToCode} -> List<PayReceiveDetailsModel>; every row carries the count in __RC.
     */
    private static Object getPayReceivedList(Req r) {
        Store store = r.store();
        List<Long> types = new ArrayList<>();
        for (String t : Store.text(r.body, "TrsOperationType").split(","))
            if (!t.trim().isEmpty() && !t.trim().equals("-1"))
                types.add(Long.parseLong(t.trim()));
        String from = Store.text(r.body, "FromDate"), to = Store.text(r.body, "ToDate");
        long fromCode = r.lng("FromCode", -1), toCode = r.lng("ToCode", -1);
        long me = Store.lng(r.session(), "UserCode", -1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject doc : store.table(DOCS)) {
            long code = Store.lng(doc, "Code", 0);
            String date = Store.text(doc, "Date");
            if (!types.isEmpty() && !types.contains(Store.lng(doc, "TrsOperationCode", 0)))
                continue;
            if ((!from.isEmpty() && date.compareTo(from) < 0) || (!to.isEmpty() && date.compareTo(to) > 0))
                continue;
            if ((fromCode > 0 && code < fromCode) || (toCode > 0 && code > toCode))
                continue;
            if (r.bool("MySelf") && Store.lng(doc, "UserCodeInsert", -2) != me)
                continue;
            JsonObject row = detailsOut(store, doc);
            if (!Filters.matches(Store.text(r.body, "Filter"), doc, row))
                continue;
            rows.add(row);
        }
        boolean asc = !Store.text(r.body, "Sort").toLowerCase(Locale.ROOT).endsWith("desc");
        rows.sort(Comparator.comparingLong((JsonObject x) -> Store.lng(x, "Code", 0)));
        if (!asc)
            java.util.Collections.reverse(rows);
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            row.addProperty("__RC", rows.size());
            out.add(row);
        }
        return out;
    }

    /** ItemModel {Code} -> PayReceiveViewModel {Header, Articles}. */
    private static Object getPayReceive(Req r) {
        JsonObject doc = r.store().find(DOCS, "Code", r.lng("Code", -1));
        if (doc == null)
            throw bad("The document does not exist");
        JsonObject header = new JsonObject();
        for (String f : new String[]{"Code", "ReferenceCode", "AccDocumentCode", "Year", "Summery", "IsCertain",
                "UserCodeInsert", "UserNameInsert", "RegDateLocal", "Date"})
            if (doc.has(f))
                header.add(f, doc.get(f).deepCopy());
        header.addProperty("DateLocal", Store.text(doc, "Date"));
        header.addProperty("TrsOperationCode", Store.lng(doc, "TrsOperationCode", 0));
        header.addProperty("Price", Store.lng(doc, "Price", 0));
        header.addProperty("BaseCurrencyName", Store.text(GeneralEndpoints.database(r.store()), "BaseCurrencyName"));
        JsonObject details = detailsOut(r.store(), doc);
        header.addProperty("From", Store.text(details, "From"));
        header.addProperty("To", Store.text(details, "To"));
        JsonObject out = new JsonObject();
        out.add("Header", header);
        out.add("Articles", doc.get("Articles").deepCopy());
        return out;
    }

    /** DeleteTrsDocumentReqModel {CodeList} -> ResultModel; all or none are deleted. */
    private static Object deletePayReceive(Req r) {
        List<String> codes = Store.strings(r.body, "CodeList");
        if (codes.isEmpty())
            throw bad("Choose the documents to delete");
        for (String c : codes)
            if (r.store().find(DOCS, "Code", c) == null)
                throw bad("Document " + c + " does not exist");
        for (String c : codes)
            r.store().delete(DOCS, "Code", c);
        return GeneralEndpoints.result(codes.size());
    }

    /**
     * The filter text the document filter builds (SanadFilterUtils.buildFilterQuery), checked
     * against a document's list row: clauses split by "~", either "Field^value^contains^0" (the
     * field's text holds the value) or "Field^value^contains^1" (numbers: the first such clause of a
     * field is its minimum, a second one its maximum), or "AND Field like N'%value%'". An empty
     * value (a field left empty) sets no condition.
     */
    static final class Filters {
        private static final Pattern LIKE = Pattern.compile("(?i)AND\\s+(\\w+)\\s+like\\s+N'%(.*)%'\\s*");

        private Filters() {
        }

        static boolean matches(String filter, JsonObject doc, JsonObject row) {
            if (filter == null || filter.trim().isEmpty())
                return true;
            java.util.Set<String> seenMin = new java.util.HashSet<>();
            for (String clause : filter.split("~")) {
                if (clause.trim().isEmpty())
                    continue;
                Matcher like = LIKE.matcher(clause.trim());
                if (like.matches()) {
                    if (!Store.text(row, like.group(1)).contains(like.group(2).replace("''", "'")))
                        return false;
                    continue;
                }
                String[] part = clause.split("\\^");
                if (part.length < 4)
                    throw bad("The filter is not understood: " + clause);
                String field = part[0].trim(), value = part[1].trim();
                boolean min = "1".equals(part[3].trim()) && seenMin.add(field);
                if (value.isEmpty())
                    continue; // a field left empty on the filter screen
                if ("1".equals(part[3].trim())) {
                    long limit, actual = Store.lng(row, field, 0);
                    try {
                        limit = Long.parseLong(value.replace(",", ""));
                    } catch (NumberFormatException e) {
                        throw bad("Not a number: " + value);
                    }
                    if (min ? actual < limit : actual > limit)
                        return false;
                } else if (!Store.text(row, field).contains(value)) {
                    return false;
                }
            }
            return true;
        }
    }
}
