/*
 * Callback that receives the selected position as an int value.
 */
package com.norravia.listeners;

public interface OnItemSelectedListener {
    void onSelected(int position);
}
