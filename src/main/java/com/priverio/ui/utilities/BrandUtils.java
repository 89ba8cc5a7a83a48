/*
 * Tints the icon of each item in a menu with a two-state color list built from the current theme.
 * Enabled items take the action bar secondary foreground color and disabled items take its
 * disabled variant. brandMenuItems builds the color list once and hands it to brandMenuItem for
 * each item, and items without an icon are left as they are.
 */
package com.priverio.ui.utilities;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.priverio.ui.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BrandUtils {
    public static final BrandUtils INSTANCE = new BrandUtils();

    private BrandUtils() {
    }

    public final void brandMenuItems(@NotNull Context context,
                                     @NotNull Menu menu) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(menu, "menu");

        ColorStateList actionBarSecondaryColor;

        // A ColorStateList takes the first state set that matches, and the negated attribute means
        // "not enabled", so any item matches exactly one of the two rows; both colors are theme
        // attributes resolved to color resource ids.
        actionBarSecondaryColor = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled},

                        // state_disabled
                        new int[]{-android.R.attr.state_enabled}
                },
                new int[]{
                        // enabled
                        ContextCompat.getColor(context,
                                ThemeUtils.getThemedResource(context, R.attr.sb__sdk_actionbar_secondary_foreground)),
                        // disabled
                        ContextCompat.getColor(context,
                                ThemeUtils.getThemedResource(context, R.attr.sb__sdk_actionbar_secondary_foreground_disabled))
                }
        );

        int size = menu.size();

        // The color list above is already built at this point; an empty menu just returns without
        // using it.
        if (size == 0) return;

        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);

            Intrinsics.checkExpressionValueIsNotNull(item, "item");

            brandMenuItem(item, actionBarSecondaryColor);
        }

    }

    private void brandMenuItem(MenuItem item, ColorStateList brandedColor) {
        Drawable drawable = item.getIcon();

        if (drawable != null) {
            Drawable wrapped = DrawableCompat.wrap(drawable);
            // Mutating gives the drawable its own state, so the tint does not carry over to other
            // icons loaded from the same resource.
            drawable.mutate();

            DrawableCompat.setTintList(wrapped, brandedColor);
            // The icon is set again because the wrapped drawable may be a different object from
            // the one the item held.
            item.setIcon(wrapped);
        }
    }
}
