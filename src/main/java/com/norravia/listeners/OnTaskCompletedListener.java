/*
 * Callback that receives whether a finished task succeeded, as one boolean.
 */
package com.norravia.listeners;

public interface OnTaskCompletedListener {
    void onCompleted(boolean success);
}
