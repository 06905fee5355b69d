/*
 * Lists the names of setting flags, each string equal to its constant's name, used to look up or
 * store a setting by that exact text. Spelling, case, underscores and numeric suffixes are all
 * part of the key, so editing a value would separate it from anything still using the old text.
 */
package constants;

import androidx.annotation.Keep;

@Keep
public final class SettingBooleanKey {

    public static final String AnbarAllowNegative = "AnbarAllowNegative";
    public static final String AnbarAutoGateeSanad = "AnbarAutoGateeSanad";
    public static final String DefultreportPrintAfterSave = "DefultreportPrintAfterSave";

    /**
     * The suffix 2 makes this a separate key from DefultreportPrintAfterSave, not an alias of it;
     * the same holds for PrintAfterSave2.
     */
    public static final String DefultreportPrintAfterSave2 = "DefultreportPrintAfterSave2";
    public static final String PrintAfterSave = "PrintAfterSave";

    public static final String PrintAfterSave2 = "PrintAfterSave2";

    public static final String RoundingLimit = "RoundingLimit";
    public static final String AllowRoundingLimit = "AllowRoundingLimit";

    public static final String ShowHsSanad_Sl = "ShowHsSanad_Sl";
    public static final String ShowPrintPreview = "ShowPrintPreview";

    public static final String SpinEdit_LeftPrint = "SpinEdit_LeftPrint";

    public static final String SpinEdit_RightPrint = "SpinEdit_RightPrint";
    public static final String JomlehTablighati = "JomlehTablighati";
    public static final String JomlehTablighatiUp = "JomlehTablighatiUp";

    public static final String CheckBox_ShowTakhfif = "CheckBox_ShowTakhfif";
    public static final String AllowTakhfifKoliInTouchForm = "AllowTakhfifKoliInTouchForm";

    public static final String CheckBox_Shownamesh = "CheckBox_Shownamesh";
    public static final String CheckBox_ShowJomleh = "CheckBox_ShowJomleh";

    /**
     * This is a separate key from CheckBox_ShowJomleh, matching the JomlehTablighati and
     * JomlehTablighatiUp pair.
     */
    public static final String CheckBox_ShowJomlehUp = "CheckBox_ShowJomlehUp";

    public static final String CheckBox_ShowAddress = "CheckBox_ShowAddress";


    public static final String CheckBox_ShowTel = "CheckBox_ShowTel";

    public static final String CheckBox_showArm = "CheckBox_showArm";
}
