/*
 * Activity on BaseHiltActivity that also serves as a lazily created singleton for checking menu
 * permissions and building ItemModel objects; its SettingsStore field is assigned through
 * ComponentBinder.
 */
package app.database;

import constants.StaticManagerCloud;

import models.ItemModel;
import models.general.MenuModel;
import settings.SettingsStore;

public class ItemFactory extends BaseHiltActivity {
    private static ItemFactory instance;

    public static ItemFactory getInstance() {
        if (instance == null) instance = new ItemFactory();
        return instance;
    }

    public boolean hasPermission(String id) {
        // Linear scan of StaticManagerCloud.userPermissions for an entry whose ghId equals id; id
        // must not be null.
        boolean valid = false;
        for (MenuModel mnn : StaticManagerCloud.userPermissions) {
            if (id.equals(mnn.getGhId())) {
                valid = true;
                break;
            }
        }

        return valid;
    }

    public ItemModel createItem(int code, String name){
        return buildItem(Long.valueOf(code), name, null);
    }

    public ItemModel buildItem(Long code, String name, String id) {
        ItemModel modelItem = new ItemModel();
        modelItem.setCode(code);
        modelItem.setName(name);
        if (id != null) modelItem.setId(id);
        return modelItem;
    }

    /**
     * code must be a decimal number, or Long.valueOf throws NumberFormatException.
     */
    public ItemModel parseItem(String code, String name){
        return buildItem(Long.valueOf(code), name, null);
    }

    SettingsStore component;
}
