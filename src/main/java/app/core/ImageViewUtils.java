package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

/**
 * Helpers for enabling views and loading tinted, stateful images into image views.
 */
public class ImageViewUtils {


    /**
     * The root is changed before its children, depth first, so every descendant ends with the same
     * enabled state.
     */
    public static void setEnabledRecursively(View root, boolean isEnabled) {

        root.setEnabled(isEnabled);

        if (root instanceof ViewGroup) {

            ViewGroup rootGroup = (ViewGroup) root;
            for (int i = 0; i < rootGroup.getChildCount(); i++) {
                setEnabledRecursively(rootGroup.getChildAt(i), isEnabled);
            }
        }
    }

    /**
     * Build a tinted {@link StateListDrawable} from a img bitmap.
     *
     * @return a {@link StateListDrawable} of a tinted img
     */
    private static StateListDrawable tintedBitmapStateDrawable(Context context, Bitmap img, int normalColor, int pressedColor) {
        if (img == null) return null;

        // A color of 0 selects the default normal or pressed color.
        Drawable normalDrawable = tintedBitmapDrawable(context, img, normalColor == 0 ? AppResources5.Colors.normal : normalColor);
        Drawable pressedDrawable = tintedBitmapDrawable(context, img, pressedColor == 0 ? AppResources5.Colors.pressed : pressedColor);
        return buildStateListDrawable(normalDrawable, pressedDrawable);
    }

    /**
     * Build a stateful {@link StateListDrawable} from a resource name
     *
     * @return a stateful {@link StateListDrawable}
     */
    private static StateListDrawable namedStateDrawable(Context context, String normalImage, String pressedImage, int normalColor, int pressedColor) {

        // Either name may be null; a missing name leaves its resource id at 0.
        if (normalImage == null && pressedImage == null) return null;

        int normalResourceId = 0;
        if (normalImage != null) {
            normalResourceId = context.getResources().getIdentifier(normalImage, "drawable", context.getPackageName());
        }
        int pressedResourceId = 0;
        if (pressedImage != null) {
            pressedResourceId = context.getResources().getIdentifier(pressedImage, "drawable", context.getPackageName());
        }

        // The caller's colors are used only when both are nonzero; otherwise the default colors
        // apply to both states, so a single color alone has no effect.
        if (normalColor != 0 && pressedColor != 0)
            return tintedResourceStateDrawable(context, normalResourceId, pressedResourceId, normalColor, pressedColor);
        else
            return resourceStateDrawable(context, normalResourceId, pressedResourceId);
    }

    /**
     * Build a stateful {@link StateListDrawable} from two resources: normal and pressed
     *
     * @return a stateful {@link StateListDrawable}
     */
    private static StateListDrawable resourceStateDrawable(Context context, int drawableResource, int pressedDrawableResource) {
        // Null only when both resources are 0; the default colors are always applied.
        if (drawableResource == 0 && pressedDrawableResource == 0) return null;

        return tintedResourceStateDrawable(context,
                drawableResource,
                pressedDrawableResource,
                AppResources5.Colors.normal,
                AppResources5.Colors.pressed);
    }

    private static StateListDrawable tintedResourceStateDrawable(Context context,
                                                                 int drawableResource,
                                                                 int pressedDrawableResource,
                                                                 int normalColor,
                                                                 int pressedColor) {
        // Null is returned only when all four inputs are 0; other combinations may still yield
        // null from buildStateListDrawable.
        if (drawableResource == 0 && pressedDrawableResource == 0 &&
                normalColor == 0 && pressedColor == 0) return null;

        Drawable pressedStateDrawable = null;
        // A state is left out when its resource or its color is 0.
        if (pressedDrawableResource != 0 && pressedColor != 0) {
            pressedStateDrawable = tintedResourceDrawable(context, pressedDrawableResource, pressedColor);
        }

        Drawable normalStateDrawable = null;
        if (drawableResource != 0 && normalColor != 0) {
            normalStateDrawable = tintedResourceDrawable(context, drawableResource, normalColor);
        }

        // Without a normal resource the pressed drawable also serves as the default state, so the
        // view still shows an image when not pressed.
        return buildStateListDrawable(drawableResource == 0 ? pressedStateDrawable : normalStateDrawable, pressedStateDrawable);
    }

    /**
     * Build a tinted {@link Drawable} from the provided bitmap.
     *
     * @return a tinted {@link Drawable} from the provided bitmap
     */
    private static Drawable tintedBitmapDrawable(Context context, Bitmap img, int color) {

        Drawable d;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Drawable drawable = new BitmapDrawable(context.getResources(), img);
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
            int colorToApply = context.getResources().getColor(color);
            DrawableCompat.setTint(drawable, colorToApply);
            d = drawable;
        } else {
            // The tint is drawn through a SRC_ATOP color filter into a new ARGB_8888 bitmap, so
            // opaque pixels take the tint color and transparent pixels stay transparent.
            Bitmap alphaImg = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888);

            // create a paint (canvas) with the desired color
            Paint paint = new Paint();
            paint.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(color),
                    PorterDuff.Mode.SRC_ATOP));

            // draw the bitmap onto the altered canvas
            Canvas alphaCanvas = new Canvas(alphaImg);
            alphaCanvas.drawBitmap(img, new Rect(0, 0, img.getWidth(), img.getHeight()),
                    new Rect(0, 0, alphaImg.getWidth(), alphaImg.getHeight()), paint);

            // create Drawable from our altered AlphaCanvas Bitmap
            d = new BitmapDrawable(context.getResources(), alphaImg);
        }

        return d;
    }

    /**
     * Build a tinted {@link Drawable} from two resource ids.
     *
     * @return a tinted {@link Drawable} from the provided resource id
     */
    private static Drawable tintedResourceDrawable(Context context, int id, int color) {
        Drawable drawable = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = ContextCompat.getDrawable(context, id).mutate();
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
            int colorToApply = context.getResources().getColor(color);
            DrawableCompat.setTint(drawable, colorToApply);
        } else {
            // The decoded original is needed only as the drawing source and is recycled once
            // copied into the tinted bitmap.
            Bitmap origImg = BitmapFactory.decodeResource(context.getResources(), id);

            // Create blank bitmap of equal size
            Bitmap alphaImg = Bitmap.createBitmap(origImg.getWidth(), origImg.getHeight(), Bitmap.Config.ARGB_8888);

            // create a paint (canvas) with the desired color
            Paint paint = new Paint();
            paint.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(color),
                    PorterDuff.Mode.SRC_ATOP));

            // draw the bitmap onto the altered canvas
            Canvas alphaCanvas = new Canvas(alphaImg);
            alphaCanvas.drawBitmap(origImg, new Rect(0, 0, origImg.getWidth(), origImg.getHeight()),
                    new Rect(0, 0, alphaImg.getWidth(), alphaImg.getHeight()), paint);

            // create Drawable from our altered AlphaCanvas Bitmap
            origImg.recycle();
            drawable = new BitmapDrawable(context.getResources(), alphaImg);
        }

        return drawable;
    }

    /**
     * Build a stateful {@link StateListDrawable} from two drawables (normal, then pressed)
     *
     * @return a stateful {@link Drawable}
     */
    private static StateListDrawable buildStateListDrawable(Drawable normalState, Drawable pressedState) {

        // With neither state present there is nothing to show, so callers receive null and leave
        // the view unchanged.
        if (normalState == null && pressedState == null) return null;

        StateListDrawable stateListDrawable = new StateListDrawable();

        if (pressedState != null) {
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedState);
            stateListDrawable.addState(new int[]{android.R.attr.state_focused}, pressedState);
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, pressedState);
        }

        if (normalState != null) {
            // A state list uses the first entry whose states match, and the empty set matches
            // every state, so the default entry must stay last or it would hide the pressed,
            // focused and selected entries.
            stateListDrawable.addState(new int[]{}, normalState);
        }
        return stateListDrawable;
    }

    /**
     * Both colors are 0 here, which selects the default normal and pressed colors.
     */
    public static void setImageResource(Context context, ImageView imageView, int imageResourceNormal, int imageResourcePressed) {
        setImageResourceTinted(context, imageView, imageResourceNormal, imageResourcePressed, 0, 0);
    }


    public static void setImageResourceTinted(Context context, ImageView imageView, int imageResourceNormal, int imageResourcePressed, int colorNormal, int colorPressed) {
        loadImageTinted(context, imageView, null, imageResourceNormal, imageResourcePressed, colorNormal, colorPressed);
    }

    /**
     * Load img found in managedItem into {@code ImageView} using the default colors.
     *
     * @param imageView   the view in which to present the managedItem's image
     * @param managedItem the object that contains the url/path of the img to load
     */
    public static void loadImage(Context context, final ImageView imageView, ManagedItem managedItem) {
        // All defaults and colors are 0, so a null item leaves the view unchanged and an item uses
        // the default colors.
        loadImageTinted(context, imageView, managedItem, 0, 0, 0, 0);
    }

    /**
     * Loads the img found in {@code ManagedItem} into {@code ImageView}.
     * The image is tinted using the corresponding normal and pressed colors.
     *
     * @param imageView               the view in which to present the managedItem's image
     * @param managedItem             the object that contains the url/path of the img to load
     * @param defaultResourceNormal   normal resource to be used if {@code managedItem} is null. can be 0.
     * @param defaultResourcePressed  pressed resources to be used if {@code managedItem} is null. can be 0.
     * @param normalColor             color resource for the normal state, or 0
     * @param pressedColor            color resource for the pressed state, or 0
     */
    public static void loadImageTinted(Context context, final ImageView imageView, ManagedItem managedItem, final int defaultResourceNormal, final int defaultResourcePressed, final int normalColor, final int pressedColor) {
        // Nothing is changed when the item exists but has no summary.
        if (managedItem != null) {
            if (managedItem.getSummary() != null) {
                // A non-null value means summary and value name the normal and pressed drawables.
                if (managedItem.getValue() == null) {
                    if (managedItem.getSummary().startsWith("http://") || managedItem.getSummary().startsWith("https://")) {

                        // The old image is cleared first so it does not stay visible while the
                        // download runs.
                        imageView.setImageDrawable(null);

                        AppConfig.getInstance().loadBytes(managedItem.getSummary(), new Callback<byte[]>() {
                            @Override
                            public void onFailure(Exception error) {
                                error.printStackTrace();
                            }

                            @Override
                            public void onSuccess(byte[] responseBytes) {
                                // A result is applied only to an untagged view or one whose tag
                                // equals the item code, ignoring case, so a view since bound to
                                // another item keeps its image.
                                if (imageView.getTag() == null) {
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(responseBytes, 0, responseBytes.length);

                                    imageView.setImageDrawable(tintedBitmapStateDrawable(context, bitmap, normalColor, pressedColor));
                                } else if(imageView.getTag().toString().equalsIgnoreCase(managedItem.getCode())){
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(responseBytes, 0, responseBytes.length);

                                    imageView.setImageDrawable(tintedBitmapStateDrawable(context, bitmap, normalColor, pressedColor));
                                }
                            }
                        });
                    } else {


                        String resourceValue = managedItem.getSummary();
                        // Resource names carry no extension, so "a.b.png" becomes "a.b"; a leading
                        // dot, as in ".png", gives index 0 and the name is kept whole.
                        if (resourceValue.indexOf(".") > 0) {
                            resourceValue = resourceValue.substring(0, resourceValue.lastIndexOf("."));
                        }

                        //Determine the resource id and set the bitmap
                        int resourceId = context.getResources().getIdentifier(resourceValue, "drawable", context.getPackageName());

                        // getIdentifier returns 0 when no drawable has that name, in which case
                        // the summary is loaded as a path instead.
                        if (resourceId > 0) {
                            imageView.setImageDrawable(normalColor == 0 && pressedColor == 0 ?
                                    resourceStateDrawable(context, resourceId, resourceId) :
                                    tintedResourceStateDrawable(context, resourceId, resourceId, normalColor, pressedColor));
                        } else {

                            // This path applies the result under the same view tag rule as the url path.
                            AppConfig.getInstance().loadBytes(managedItem.getSummary(), new Callback<byte[]>() {
                                @Override
                                public void onFailure(Exception error) {
                                    error.printStackTrace();
                                }

                                @Override
                                public void onSuccess(byte[] responseBytes) {
                                    if (imageView.getTag() == null || imageView.getTag().toString().equalsIgnoreCase(managedItem.getCode())) {
                                        Bitmap bitmap = BitmapFactory.decodeByteArray(responseBytes, 0, responseBytes.length);

                                        imageView.setImageDrawable(tintedBitmapStateDrawable(context, bitmap, normalColor, pressedColor));
                                    }
                                }
                            });
                        }
                    }
                } else {
                    StateListDrawable stateListDrawable = namedStateDrawable(context,
                            managedItem.getSummary(),
                            managedItem.getValue(),
                            normalColor,
                            pressedColor);

                    if (stateListDrawable != null) {
                        imageView.setImageDrawable(stateListDrawable);
                    }
                }

                // Hide the image from accessibility services
                ViewCompat.setImportantForAccessibility(imageView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }

        } else {
            // Without an item the default resources are used, tinted with the default colors
            // unless either given color is nonzero.
            if (normalColor == 0 && pressedColor == 0) {
                final StateListDrawable stateListDrawable = resourceStateDrawable(context, defaultResourceNormal, defaultResourcePressed);
                if (stateListDrawable != null) {
                    imageView.setImageDrawable(stateListDrawable);
                }
            } else {
                StateListDrawable drawable = tintedResourceStateDrawable(context, defaultResourceNormal, defaultResourcePressed, normalColor, pressedColor);
                if (drawable != null) {
                    imageView.setImageDrawable(drawable);
                }
            }
        }
    }
}
