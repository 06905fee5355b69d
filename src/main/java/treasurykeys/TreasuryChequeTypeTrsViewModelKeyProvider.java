package treasurykeys;

/**
 * Key under which the view model map of the component holds viewmodel.treasury.TreasuryChequeTypeTrsViewModel;
 * it is the class name the view model factory looks up.
 */
public final class TreasuryChequeTypeTrsViewModelKeyProvider {
    public static String provide() {
        return "viewmodel.treasury.TreasuryChequeTypeTrsViewModel";
    }
}
