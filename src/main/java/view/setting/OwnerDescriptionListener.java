/*
 * Callback interface that hands a selected SettingOwnerDescription model to whoever implements it.
 */
package view.setting;

public interface OwnerDescriptionListener {
    void onOwnerDescriptionSelected (SettingOwnerDescription model);
}
