/*
 * Fills the cash-desk close details list with payment records. Each row shows a bank logo, a
 * tracking code, a formatted amount, a document code and the counterpart's name. The logo is
 * resolved in order: from the numeric bank code if one is present, otherwise from the bank name,
 * otherwise from code 26. The two static lookups are public, so any other code can map a bank to
 * its logo.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import java.util.List;

import models.shop.PaymentRizSanadModel;

import app.helpers.ConvertUtils;

public class PaymentAdapter extends RecyclerView.Adapter<CashDeskCloseDetailsViewHolder> {
    private List<PaymentRizSanadModel> payments;
    /**
     * Used only to read the other_customer string.
     */
    private Context context;

    public PaymentAdapter(Context context, List<PaymentRizSanadModel> payments) {
        this.context = context;
        this.payments = payments;
    }

    @NonNull
    @Override
    public CashDeskCloseDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_cash_desk_close_cheque_details_recycler, parent, false);
        return new CashDeskCloseDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CashDeskCloseDetailsViewHolder holder, int position) {
        int res;
        // An empty code string means no numeric bank code was stored, so the name is tried next.
        if (payments.get(position).getCodeV_Bank().equals("")) {
            if (payments.get(position).getNameBank().equals("")) {
                // Code 26 has no case in bankLogoByCode, so a record with neither a code nor a
                // name gets bank_logo_other.
                res = bankLogoByCode(26);
            } else {
                res = bankLogoByName(payments.get(position).getNameBank());
            }
        } else {
            // The code must be a decimal integer string; Integer.valueOf throws
            // NumberFormatException otherwise. For example, "7" parses to 7 and maps to
            // bank_logo_parsian.
            int bankCode = Integer.valueOf(payments.get(position).getCodeV_Bank());
            res = bankLogoByCode(bankCode);
        }

        holder.logoImage.setImageResource(res);
        holder.chequeNumberText.setText(String.valueOf(payments.get(position).getCodePeigiri()));
        // The amount is formatted through ConvertUtils rather than shown raw.
        holder.chequeAmountText.setText(ConvertUtils.getInstance().formatNumber(payments.get(position).getMablagh()));
        holder.chequeFactorCodeText.setText(String.valueOf(payments.get(position).getCodeSanad()));
        // An empty counterpart name is replaced by the other_customer string.
        holder.chequeUserNameText.setText(payments.get(position).getNameTarafH().equals("")?context.getResources().getString(R.string.other_customer):payments.get(position).getNameTarafH());
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    /**
     * Maps a numeric bank code to a drawable. Codes with no case, such as 0, 26, negatives or
     * anything above 32, fall through to bank_logo_other. Codes 12 and 20 both map to
     * bank_logo_dey. For example, 16 returns bank_logo_saman.
     */
    public static int bankLogoByCode(int code) {
        switch (code) {
            case 1:
                return R.drawable.bank_logo_melli;
            case 2:
                return R.drawable.bank_logo_mellat;
            case 3:
                return R.drawable.bank_logo_saderat;
            case 4:
                return R.drawable.bank_logo_tejarat;
            case 5:
                return R.drawable.bank_logo_sepah;
            case 6:
                return R.drawable.bank_logo_ayandeh;
            case 7:
                return R.drawable.bank_logo_parsian;
            case 8:
                return R.drawable.bank_logo_pasargad;
            case 9:
                return R.drawable.bank_logo_eghtesad_novin;
            case 10:
                return R.drawable.bank_logo_melal;
            case 11:
                return R.drawable.bank_logo_ansar;
            case 12:
                return R.drawable.bank_logo_dey;
            case 13:
                return R.drawable.bank_logo_sina;
            case 14:
                return R.drawable.bank_logo_postbank;
            case 15:
                return R.drawable.bank_logo_tose_saderat;
            case 16:
                return R.drawable.bank_logo_saman;
            case 17:
                return R.drawable.bank_logo_refah;
            case 18:
                return R.drawable.bank_logo_maskan;
            case 19:
                return R.drawable.bank_logo_karafarin;
            case 20:
                return R.drawable.bank_logo_dey;
            case 21:
                return R.drawable.bank_logo_sarmayeh;
            case 22:
                return R.drawable.bank_logo_shahr;
            case 23:
                return R.drawable.bank_logo_gardeshgari;
            case 24:
                return R.drawable.bank_logo_toseh_taavon;
            case 25:
                return R.drawable.bank_logo_keshavarzi;
            case 27:
                return R.drawable.bank_logo_khavarmiyaneh;
            case 28:
                return R.drawable.bank_logo_mehr;
            case 29:
                return R.drawable.bank_logo_ghavamin;
            case 30:
                return R.drawable.bank_logo_hekmat;
            case 31:
                return R.drawable.bank_logo_iranzamin;
            case 32:
                return R.drawable.bank_logo_resalat;
        }
        // Reached for every code not listed above.
        return R.drawable.bank_logo_other;
    }

    /**
     * Maps a bank name to a drawable by an exact, case-sensitive string match. A name that differs
     * from a label only in spacing, such as an extra space, gets bank_logo_other. It is the only
     * lookup that returns bank_logo_sanat_madan. Passing null throws NullPointerException, because
     * a switch on a String calls hashCode on it.
     */
    public static int bankLogoByName(String name) {
        switch (name) {
            case "ملی":
                return R.drawable.bank_logo_melli;
            case "ملت":
                return R.drawable.bank_logo_mellat;
            case "صادرات":
                return R.drawable.bank_logo_saderat;
            case "تجارت":
                return R.drawable.bank_logo_tejarat;
            case "سپه":
                return R.drawable.bank_logo_sepah;
            case "آینده":
                return R.drawable.bank_logo_ayandeh;
            case "پارسیان":
                return R.drawable.bank_logo_parsian;
            case "پاسارگاد":
                return R.drawable.bank_logo_pasargad;
            case "اقتصادنوین":
                return R.drawable.bank_logo_eghtesad_novin;
            case "ملل":
                return R.drawable.bank_logo_melal;
            case "انصار":
                return R.drawable.bank_logo_ansar;
            case "پست بانک":
                return R.drawable.bank_logo_postbank;
            case "توسعه صادرات":
                return R.drawable.bank_logo_tose_saderat;
            case "سینا":
                return R.drawable.bank_logo_sina;
            case "سامان":
                return R.drawable.bank_logo_saman;
            case "رفاه":
                return R.drawable.bank_logo_refah;
            case "مسکن":
                return R.drawable.bank_logo_maskan;
            case "کار آفرین":
                return R.drawable.bank_logo_karafarin;
              case "شهر":
                return R.drawable.bank_logo_shahr;
            case "سرمایه":
                return R.drawable.bank_logo_sarmayeh;
            case "توسعه تعاون":
                return R.drawable.bank_logo_toseh_taavon;
            case "گردشگری":
                return R.drawable.bank_logo_gardeshgari;
            case "کشاورزی" :
                return R.drawable.bank_logo_keshavarzi;
              case "خاورمیانه":
                return R.drawable.bank_logo_khavarmiyaneh;
            case "قرض الحسنه مهر ایران":
                return R.drawable.bank_logo_mehr;
            case "قوامین":
                return R.drawable.bank_logo_ghavamin;
            case "حکمت ایرانیان":
                return R.drawable.bank_logo_hekmat;
            case "ایران زمین":
                return R.drawable.bank_logo_iranzamin;
            case "قرض الحسنه رسالت":
                return R.drawable.bank_logo_resalat;
            case "صنعت و معدن":
                return R.drawable.bank_logo_sanat_madan;
            case "دی":
                return R.drawable.bank_logo_dey;
            // Returns the same drawable as the fallback below; it is listed so the name is matched
            // explicitly.
            case "سایر":
                return R.drawable.bank_logo_other;
        }

        return R.drawable.bank_logo_other;
    }
}
