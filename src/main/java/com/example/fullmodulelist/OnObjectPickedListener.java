/*
 * Callback receiving the raw item whose code matches the chosen model.
 */
package com.example.fullmodulelist;

public interface OnObjectPickedListener {
    void onPick(Object o);
}
