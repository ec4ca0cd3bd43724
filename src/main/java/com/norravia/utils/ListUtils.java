/*
 * Sets pixel margins on list item views according to their position and sets up RecyclerViews with
 * a horizontal or grid layout manager. Each margin method casts the view's layout params to
 * MarginLayoutParams, passes every margin value through Converter.dpToPx, and then calls
 * requestLayout. The position branches work together: inner edges get half the outer margin, so
 * two neighbouring items add up to one full gap. The RecyclerView helpers share one setup: fixed
 * size, not focusable, and nested scrolling turned off.
 */
package com.norravia.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListUtils {

    /**
     * Horizontal row: the first item gets 16 on the left and 8 on the right, the last gets 8 on
     * the left and 16 on the right, and middle items get 8 on both sides, so neighbours sit 8+8=16
     * apart. Top and bottom are always 16. The view's layout params must be MarginLayoutParams, or
     * the cast throws ClassCastException.
     */
    public static void setMarginsToHorizontalListItems(Context context, View addView, int index, int size) {

        ViewGroup.MarginLayoutParams marginParams =
                (ViewGroup.MarginLayoutParams) addView.getLayoutParams();

        // Index 0 is tested first, so a one-item list (size 1) takes this branch and ends with a
        // right margin of 8, not 16.
        if (index == 0) {
            /// first item
            marginParams.setMargins(
                    Converter.dpToPx(context, 16),
                    Converter.dpToPx(context, 16),
                    Converter.dpToPx(context, 8),
                    Converter.dpToPx(context, 16)
            );
        } else if (index == size - 1) {
            /// last item
            marginParams.setMargins(
                    Converter.dpToPx(context, 8),
                    Converter.dpToPx(context, 16),
                    Converter.dpToPx(context, 16),
                    Converter.dpToPx(context, 16)
            );
        } else {
            marginParams.setMargins(
                    Converter.dpToPx(context, 8),
                    Converter.dpToPx(context, 16),
                    Converter.dpToPx(context, 8),
                    Converter.dpToPx(context, 16)
            );
        }

        // Changing the params object in place does not trigger a layout pass on its own, so
        // without this call the new margins may not appear until something else relays the view.
        addView.requestLayout();

    }

    /**
     * Vertical list with 16 on the left and right, 8 between items (8 bottom plus 8 top), and an
     * 80 bottom margin on the last item. A one-item list gets the first-item margins, so its
     * bottom is 8.
     */
    public static void setMatchLayoutMargins(Context context, View addView, int index, int size) {

        ViewGroup.MarginLayoutParams marginParams =
                (ViewGroup.MarginLayoutParams) addView.getLayoutParams();

        if (index == 0) {
            /// first item
            marginParams.setMargins(
                    Converter.dpToPx(context, 16),
                    Converter.dpToPx(context, 16),
                    Converter.dpToPx(context, 16),
                    Converter.dpToPx(context, 8)
            );
        } else if (index == size - 1) {
            /// last item
            marginParams.setMargins(
                    Converter.dpToPx(context, 16),
                    Converter.dpToPx(context, 8),
                    Converter.dpToPx(context, 16),
                    Converter.dpToPx(context, 80)
            );
        } else {
            marginParams.setMargins(
                    Converter.dpToPx(context, 16),
                    Converter.dpToPx(context, 8),
                    Converter.dpToPx(context, 16),
                    Converter.dpToPx(context, 8)
            );
        }

        addView.requestLayout();

    }

    /**
     * A default of 0 keeps the built-in 16/8 margins.
     */
    public static void setMargins(Context context, View addView, int index, int size) {

        setMargins(context, addView, index, size, 0);
    }

    public static void setMargins(Context context, View addView, int index, int size,
                                  int passedDefaultMargins) {

        ViewGroup.MarginLayoutParams marginParams =
                (ViewGroup.MarginLayoutParams) addView.getLayoutParams();

        int margin = 16;
        int halfMargin = 8;

        // Any positive value replaces both margins, and the half uses integer division: 10 gives
        // 5, and 15 gives 7. Zero or a negative value keeps 16 and 8.
        if (passedDefaultMargins > 0) {
            margin = passedDefaultMargins;
            halfMargin = passedDefaultMargins /2;
        }

        // First item: full top, half bottom. Middle items: half top and bottom. Last item: half
        // top, full bottom. Consecutive items therefore sit one full margin apart.
        if (index == 0) {
            /// first item
            marginParams.setMargins(
                    Converter.dpToPx(context, margin),
                    Converter.dpToPx(context, margin),
                    Converter.dpToPx(context, margin),
                    Converter.dpToPx(context, halfMargin)
            );
        } else if (index == size - 1) {
            /// last item
            marginParams.setMargins(
                    Converter.dpToPx(context, margin),
                    Converter.dpToPx(context, halfMargin),
                    Converter.dpToPx(context, margin),
                    Converter.dpToPx(context, margin)
            );
        } else {
            marginParams.setMargins(
                    Converter.dpToPx(context, margin),
                    Converter.dpToPx(context, halfMargin),
                    Converter.dpToPx(context, margin),
                    Converter.dpToPx(context, halfMargin)
            );
        }

        addView.requestLayout();

    }

    /**
     * The layout manager is not reversed. setHasFixedSize tells the RecyclerView that adapter
     * changes do not change its own size, and turning off nested scrolling leaves scrolling to an
     * enclosing scroll parent.
     */
    public static void setHorzLayoutManager(Context context, RecyclerView rv) {

        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rv.setFocusable(false);
        rv.setNestedScrollingEnabled(false);
    }

    public static void setGridLayoutManager(Context context, RecyclerView rv) {

        // Always three columns. Otherwise the setup matches the column-count overload.
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.setHasFixedSize(true);
        rv.setFocusable(false);
        rv.setNestedScrollingEnabled(false);
    }

    public static void setGridLayoutManager(Context context, RecyclerView rv, int columnsCount) {

        // columnsCount must be at least 1, because GridLayoutManager rejects a span count below 1
        // with IllegalArgumentException.
        rv.setLayoutManager(new GridLayoutManager(context, columnsCount));
        rv.setHasFixedSize(true);
        rv.setFocusable(false);
        rv.setNestedScrollingEnabled(false);
    }

    /**
     * Sets all four sides directly with no position logic. It uses the same conversion and the
     * same relayout call as the position-based methods.
     */
    public static void setMargins(Context context, View addView, int left, int top, int right, int bottom) {

        ViewGroup.MarginLayoutParams marginParams =
                (ViewGroup.MarginLayoutParams) addView.getLayoutParams();
        marginParams.setMargins(
                Converter.dpToPx(context, left),
                Converter.dpToPx(context, top),
                Converter.dpToPx(context, right),
                Converter.dpToPx(context, bottom)
        );
        addView.requestLayout();
    }
}
