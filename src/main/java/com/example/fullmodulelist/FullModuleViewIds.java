/*
 * Collects the R.id values of the views in the module list dialog, its list rows and its search
 * dialog as static int constants. The classes of this package look those views up through this one
 * package-private place instead of naming R.id fields directly.
 */
package com.example.fullmodulelist;

import com.gheyas.cloud.R;

/**
 * View ids inside the three layouts named in FullModuleLayouts: the list dialog, its rows and the
 * search dialog.
 */
final class FullModuleViewIds {
    // full_module_list_fragment
    static final int listRootId = R.id.fml_list_root;
    static final int listHeaderId = R.id.fml_list_header;
    static final int listCloseButtonId = R.id.fml_list_close;
    static final int listTitleId = R.id.fml_list_title;
    static final int listSearchId = R.id.fml_list_search;
    static final int listRecyclerId = R.id.fml_list_recycler;
    static final int listFabId = R.id.fml_list_fab;

    // full_module_list_item
    static final int iconContainer = R.id.fml_item_icon_container;
    static final int icon = R.id.fml_item_icon;
    static final int title = R.id.fml_item_title;
    static final int subtitle = R.id.fml_item_subtitle;
    static final int menuButton = R.id.fml_item_menu;
    static final int divider = R.id.fml_item_divider;

    // full_module_search_fragment
    static final int searchRootId = R.id.fml_search_root;
    static final int searchTextLayoutId = R.id.fml_search_layout;
    static final int searchInputId = R.id.fml_search_input;
    static final int searchContainerId = R.id.fml_search_container;
    static final int searchRecyclerId = R.id.fml_search_recycler;
    static final int searchEmptyViewId = R.id.fml_search_empty;

    /**
     * Private so the holder is never instantiated; only its static fields are read.
     */
    private FullModuleViewIds() {
    }
}
