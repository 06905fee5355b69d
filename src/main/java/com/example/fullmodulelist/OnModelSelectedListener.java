/*
 * Callback receiving the model chosen in the list or search dialog.
 */
package com.example.fullmodulelist;

public interface OnModelSelectedListener {
    void onSelect(FullModuleItemListModel model);
}
