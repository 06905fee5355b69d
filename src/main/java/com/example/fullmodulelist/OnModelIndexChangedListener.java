/*
 * Callback receiving a new row index and the model picked at it.
 */
package com.example.fullmodulelist;

public interface OnModelIndexChangedListener {
    void onIndexChanged(int newIndex, FullModuleItemListModel pickedModel);
}
