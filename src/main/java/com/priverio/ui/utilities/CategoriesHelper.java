/*
 * Maps category code strings to a pair of resource ids, a display-name string and an icon
 * drawable, and turns those ids into a localized name or a Drawable for a given context. Both
 * public resolvers go through getCategoryResourcesId, which supplies an "unknown" name with the
 * general retail icon for any code not in the table. Callers therefore always get usable ids and
 * never a missing entry. The table is one static map shared by every caller through INSTANCE.
 */
package com.priverio.ui.utilities;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.priverio.ui.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategoriesHelper {
    public static final CategoriesHelper INSTANCE = new CategoriesHelper();

    private CategoriesHelper() {
    }

    /**
     * Keys are lowercase, hyphenated and matched exactly, so "home-garden" hits while
     * "Home-Garden" or "home_garden" falls through to the unknown-category fallback; "shopping"
     * uses the same icon as that fallback.
     */
    @NotNull
    private static final HashMap<String, CategoryUIIds> localCategories = MapsKt.hashMapOf(
            TuplesKt.to("accommodations", new CategoryUIIds(R.string.sb__category_accommodations,
                    R.drawable.accomodations_dark)),
            TuplesKt.to("apparel", new CategoryUIIds(R.string.sb__category_apparel,
                    R.drawable.apparel_dark)),
            TuplesKt.to("auto-gas-parking", new CategoryUIIds(R.string.sb__category_auto_gas_parking,
                    R.drawable.auto_gas_parking_dark)),
            TuplesKt.to("business", new CategoryUIIds(R.string.sb__category_business,
                    R.drawable.business_services_dark)),
            TuplesKt.to("donations", new CategoryUIIds(R.string.sb__category_donations,
                    R.drawable.gifts_donations_dark)),
            TuplesKt.to("education", new CategoryUIIds(R.string.sb__category_education,
                    R.drawable.education_dark)),
            TuplesKt.to("electronics-software", new CategoryUIIds(R.string.sb__category_electronics_software,
                    R.drawable.electronics_software_dark)),
            TuplesKt.to("entertain", new CategoryUIIds(R.string.sb__category_entertain,
                    R.drawable.entertainment_dark)),
            TuplesKt.to("fitness-recreation", new CategoryUIIds(R.string.sb__category_fitness_recreation,
                    R.drawable.recreation_fitness_dark)),
            TuplesKt.to("fees-taxes-dues", new CategoryUIIds(R.string.sb__category_fees_taxes_dues,
                    R.drawable.fees_taxes_dues_dark)),
            TuplesKt.to("financial", new CategoryUIIds(R.string.sb__category_financial,
                    R.drawable.financial_services_dark)),
            TuplesKt.to("groceries-liquor", new CategoryUIIds(R.string.sb__category_groceries_liquor,
                    R.drawable.groceries_liquor_dark)),
            TuplesKt.to("health", new CategoryUIIds(R.string.sb__category_health,
                    R.drawable.health_dark)),
            TuplesKt.to("home-garden", new CategoryUIIds(R.string.sb__category_home_garden,
                    R.drawable.home_garden_dark)),
            TuplesKt.to("industrial-wholesale", new CategoryUIIds(R.string.sb__category_industrial_wholesale,
                    R.drawable.industrial_wholesale_dark)),
            TuplesKt.to("kids", new CategoryUIIds(R.string.sb__category_kids,
                    R.drawable.kids_dark)),
            TuplesKt.to("personal-care", new CategoryUIIds(R.string.sb__category_personal_care,
                    R.drawable.personal_care_dark)),
            TuplesKt.to("pets", new CategoryUIIds(R.string.sb__category_pets,
                    R.drawable.pets_dark)),
            TuplesKt.to("restaurants-cafes", new CategoryUIIds(R.string.sb__category_restaurants_cafes,
                    R.drawable.restaurants_cafes_dark)),
            TuplesKt.to("shipping-storage", new CategoryUIIds(R.string.sb__category_shipping_storage,
                    R.drawable.shipping_storage_dark)),
            TuplesKt.to("shopping", new CategoryUIIds(R.string.sb__category_shopping,
                    R.drawable.general_retail_dark)),
            TuplesKt.to("telecommunications", new CategoryUIIds(R.string.sb__category_telecommunications,
                    R.drawable.telecommunications_dark)),
            TuplesKt.to("travel", new CategoryUIIds(R.string.sb__category_travel,
                    R.drawable.transport_travel_dark)),
            TuplesKt.to("utilities", new CategoryUIIds(R.string.sb__category_utilities,
                    R.drawable.utilities_dark))
    );

    @NotNull
    public final HashMap<String, CategoryUIIds> getLocalCategories() {
        // This is the shared map itself, so anything a caller puts into or removes from it changes
        // the results of every later lookup in this class.
        return localCategories;
    }

    @NotNull
    public final CategoryUIIds getCategoryResourcesId(@NotNull String code) {
        // HashMap.get returns null both for an absent key and for a null key, and either case
        // takes the fallback below.
        CategoryUIIds categoryUIIds = localCategories.get(code);
        // A new fallback object is built on each miss; for example "groceries", which lacks the
        // "-liquor" suffix, resolves to sb__category_unknown with general_retail_dark.
        return categoryUIIds == null ? new CategoryUIIds(R.string.sb__category_unknown, R.drawable.general_retail_dark) : categoryUIIds;
    }

    @NotNull
    public final String getCategoryNameByCode(@NotNull Context context, @NotNull String code) {
        // The string comes from this context's resources, so its language follows that context's
        // configuration; an unknown code gives the unknown-category text rather than an error.
        String string = context.getResources().getString(getCategoryResourcesId(code).getNameId());
        Intrinsics.checkExpressionValueIsNotNull(string, "context.resources.getStr…ResourcesId(code).nameId)");
        return string;
    }

    @NotNull
    public final Drawable getCategoryIconByCode(@NotNull Context context, @NotNull String code) {
        Drawable drawable = ContextCompat.getDrawable(context, getCategoryResourcesId(code).getIconId());
        // ContextCompat.getDrawable is nullable, and throwNpe turns a null into a
        // NullPointerException, so this method never returns null.
        if (drawable == null) {
            Intrinsics.throwNpe();
        }
        return drawable;
    }
}
