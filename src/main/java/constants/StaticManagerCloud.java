/*
 * Holds process-wide state in public static fields that any screen can read or replace. Examples
 * are the login info whose base currency name the adapters show, and the list of edited product
 * prices that ProductPriceAdapter searches by id. Nothing here is synchronized, and the values
 * last only as long as the process.
 */
package constants;

import android.util.Pair;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import models.TrsDocumentArticleViewModel;
import models.UserModel;
import models.general.LoginInfoModel;
import models.general.MenuModel;
import models.setting.SelectedRestoreModel;
import models.shop.PosOpenCloseInfoModel;
import models.shop.ProductPriceModel;

@Keep
public class StaticManagerCloud {

    public static final String storageFolderName = "AcmeCloud";
    /**
     * Created empty so readers get a non-null object before login data arrives; the lists
     * initialized below likewise start non-null.
     */
    public static LoginInfoModel loginInfoModel = new LoginInfoModel();
    /**
     * This field and the others without an initializer start null until assigned, so readers must
     * handle null.
     */
    public static UserModel userModel;
    public static List<MenuModel> mainPermission = new ArrayList<>();
    public static List<MenuModel> TrsPermission = new ArrayList<>();
    public static List<ProductPriceModel> productPriceEditedModels = new ArrayList<>();
    public static List<ProductPriceModel> productPriceSourceModels = new ArrayList<>();
    public static List<TrsDocumentArticleViewModel> trsDocumentArticleViewModels = new ArrayList<>();
    public static SelectedRestoreModel selectedRestore;
    public static String dynamicApiAddress;
    public static PosOpenCloseInfoModel posOpenCloseInfoModel = new PosOpenCloseInfoModel();
    public static MenuModel selectedMenu;
    public static List<MenuModel> userPermissions;
    public static boolean needUpdateFactor;
    public static float maxWidth = 520f;
    public static float maxHeight = 520f;
    public static String baseUrl;
    public static String passwordFile = "PASSWORD_FILE_PLACEHOLDER";
    public static String selectedFont = "ExemplarFontMobileV1.0.ttf";
    public static String gheyasShopDbName = "acmeShopRestore.db";
    public static String GoogleVerifyNumber = "01000000000";
    public static Long searchDelay = 1000L;
    public static boolean isLightVersion = false;
    public static final String App_Code = "4";
    public static List<Pair<String, String>> headerToken;
}
