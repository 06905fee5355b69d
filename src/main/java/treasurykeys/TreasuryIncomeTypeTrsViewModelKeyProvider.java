package treasurykeys;

/**
 * Key under which the view model map of the component holds viewmodel.treasury.TreasuryIncomeTypeTrsViewModel;
 * it is the class name the view model factory looks up.
 */
public final class TreasuryIncomeTypeTrsViewModelKeyProvider {
    public static String provide() {
        return "viewmodel.treasury.TreasuryIncomeTypeTrsViewModel";
    }
}
