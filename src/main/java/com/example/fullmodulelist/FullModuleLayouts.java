/*
 * Holds fixed layout resource ids; the list and search dialogs inflate two of them.
 */
package com.example.fullmodulelist;

public final class FullModuleLayouts {
    public static final int searchLayoutId = 2131558475;
    public static final int extraLayoutId = 2131558650;
    public static final int listLayoutId = 2131558585;
}
