/*
 * Batch helpers that change the focus, enabled state and text colour of any number of
 * TextInputEditText fields, plus a length limit for text fields. The Context overloads apply
 * color_fg_35 when disabling and color_fg when enabling. Passing changeColor true on one call and
 * false on the other can leave an enabled field in the dimmed colour.
 */
package com.norravia.utils;

import android.content.Context;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.widget.EditText;

import com.arshshop.R;
import com.google.android.material.textfield.TextInputEditText;

public class EditTextUtils {
    /**
     * Varargs allow zero fields, in which case nothing happens.
     */
    public static void clearFocus(TextInputEditText... fields) {
        for (TextInputEditText field : fields) {
            field.clearFocus();
        }
    }

    public static void disableFields(TextInputEditText... fields) {
        for (TextInputEditText field : fields) {
            field.setEnabled(false);
        }
    }
    public static void disableFields(Context mContext, boolean changeColor, TextInputEditText... fields) {
        for (TextInputEditText field : fields) {
            field.setEnabled(false);
            if (changeColor)
                field.setTextColor(mContext.getResources().getColor(R.color.color_fg_35));
        }
    }
    public static void enableFields(Context mContext, boolean changeColor, TextInputEditText... fields) {
        for (TextInputEditText field : fields) {
            field.setEnabled(true);
            if (changeColor)
                field.setTextColor(mContext.getResources().getColor(R.color.color_fg));
        }
    }
    public static void enableFields(TextInputEditText... fields) {
        for (TextInputEditText field : fields) {
            field.setEnabled(true);
        }
    }
    /**
     * One flag covers both directions: enableFields(false, a, b) disables a and b and leaves their
     * colour unchanged.
     */
    public static void enableFields(boolean isEnable, TextInputEditText... fields) {
        for (TextInputEditText field : fields) {
            field.setEnabled(isEnable);
        }
    }

    /**
     * setFilters replaces the whole filter array, so any earlier filters on the field are dropped;
     * with maxLen 10, typed or pasted input is cut to 10 characters.
     */
    public static void setFieldMaxLength(TextInputEditText textInputEditText, int maxLen) {
        textInputEditText
                .setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(maxLen)
                });
    }
    public static void setFieldMaxLength(EditText editText, int maxLen) {
        editText
                .setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(maxLen)
                });
    }

    /**
     * Returning true consumes the event, so only a delete key press is swallowed; every other key,
     * and the delete release, returns false and is handled normally.
     */
    public static void disableBackspaceButton(TextInputEditText tie){
        tie.setOnKeyListener(
                (v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_DEL
                        && event.getAction() == KeyEvent.ACTION_DOWN
        );
    }
}
