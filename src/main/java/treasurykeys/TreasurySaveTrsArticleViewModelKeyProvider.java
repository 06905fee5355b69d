package treasurykeys;

/**
 * Key under which the view model map of the component holds viewmodel.treasury.TreasurySaveTrsArticleViewModel;
 * it is the class name the view model factory looks up.
 */
public final class TreasurySaveTrsArticleViewModelKeyProvider {
    public static String provide() {
        return "viewmodel.treasury.TreasurySaveTrsArticleViewModel";
    }
}
