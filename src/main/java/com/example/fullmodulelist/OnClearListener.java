/*
 * Callback run by the list dialog's action button; its presence enables clearing.
 */
package com.example.fullmodulelist;

public interface OnClearListener {
    void onClear();
}
