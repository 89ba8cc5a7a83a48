/*
 * Drives the capture screens under Robolectric. ImageFileCameraSource feeds the camera one fixed
 * receipt image, so every shot shows the same picture. Most tests open the camera through open,
 * act on it with AppShell.perform steps such as taps, waits and gallery actions, and read the
 * outcome from the photo-reel badge text or from the result intent the camera activity sets. The
 * encryption test instead builds its own intent and inspects the file written to the app's files
 * directory.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import com.priverio.camera.ImageFileCameraSource;
import com.priverio.capture.activities.BaseCameraActivity;
import com.priverio.capture.activities.ManualCameraInfoActivity;
import com.priverio.capture.activities.SensibillCapture;
import com.priverio.capture.controllers.ImageCapturedController;
import com.priverio.interfaces.CapturedImage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.security.Security;
import java.util.Arrays;

import stubs.keystore.AndroidKeyStoreProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureTest {
    /**
     * Absolute path of the receipt image on the test classpath; the initializer fails if the
     * resource is absent, because getResource then returns null.
     */
    static final String RECEIPT = CaptureTest.class.getResource("/receipt.png").getPath();

    @After
    public void tearDown() {
        AppShell.closeAll();
        // Clears the controller instance held on its companion object, which would otherwise
        // outlive this test.
        ImageCapturedController.Companion.clearInstance();
        // The key store stand-in is process-wide: leave none behind that holds this sandbox's classes.
        Security.removeProvider(AndroidKeyStoreProvider.NAME);
    }

    /**
     * Sets the source image before opening, because the camera takes its frames from that file.
     * The cast fails with ClassCastException if anything other than a camera activity is current
     * after opening.
     */
    static BaseCameraActivity open(String mode, boolean adjustment) {
        ImageFileCameraSource.setImageFile(RECEIPT);
        AppShell.openCapture(mode, adjustment);
        return (BaseCameraActivity) AppShell.current();
    }

    /**
     * Reads the photo-reel badge in the top window: "" before any photo, text such as "1/10" after
     * one.
     */
    static String badge() {
        return ((TextView) AppShell.find(AppShell.topWindow(), "#tvPhotoReelBadge")).getText().toString();
    }

    @Test
    public void manualPhotoIsCroppedToTheReceiptAndReturned() {
        BaseCameraActivity camera = open("manual", true);
        AppShell.perform("tap:#captureButton");
        AppShell.perform("tap:Crop");
        assertEquals("1/10", badge());

        AppShell.perform("tap:Done");
        // Robolectric keeps the result code and intent the activity passed to setResult, so they
        // can be read after Done.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(camera).getResultCode());
        Object[] images = (Object[]) Shadows.shadowOf(camera).getResultIntent().getSerializableExtra(SensibillCapture.Result.RESULT_IMAGES);
        assertEquals(1, images.length);
        // The returned image is decoded back from its buffer so that its pixel size can be
        // compared with the preview frame.
        Bitmap cropped = BitmapFactory.decodeStream(((CapturedImage) images[0]).getImageBuffer(camera).inputStream());
        int frameArea = camera.getMPreviewWindow().getBitmap().getWidth() * camera.getMPreviewWindow().getBitmap().getHeight();
        // frameArea / 3 uses integer division. For a 1200x900 frame the area is 1,080,000, so the
        // crop must cover fewer than 360,000 pixels.
        assertTrue(cropped.getWidth() * cropped.getHeight() < frameArea / 3);
    }

    @Test
    public void addedSectionsAreJoinedIntoOnePhoto() {
        open("manual", false);
        AppShell.perform("tap:Add section");
        AppShell.perform("tap:#captureButton");
        // Each shot is followed by a one-second wait step before the next tap, here and in the
        // tests below.
        AppShell.perform("wait:1000");
        AppShell.perform("tap:#captureButton");
        AppShell.perform("wait:1000");
        // Two section shots read "2/13"; after Join sections the badge falls back to "1/10", one
        // joined photo.
        assertEquals("2/13", badge());

        AppShell.perform("tap:Join sections");
        assertEquals("1/10", badge());
    }

    @Test
    public void photoReelShowsThePhotosAndDeletesOne() {
        open("manual", false);
        AppShell.perform("tap:#captureButton");
        AppShell.perform("wait:1000");
        AppShell.perform("tap:#captureButton");
        AppShell.perform("wait:1000");
        // Tapping the reel opens the preview holder. Deleting one of the two photos and closing
        // leaves "1/10".
        AppShell.perform("tap:#ivPhotoReel");
        assertNotNull(AppShell.find(AppShell.topWindow(), "#previewImageHolder"));

        AppShell.perform("tap:Delete");
        AppShell.perform("tap:Close");
        assertEquals("1/10", badge());
    }

    @Test
    public void autoModeTakesThePhotoOnceTheReceiptIsFound() {
        open("auto", false);
        // Auto mode records nothing when it opens; only after the 3000 ms wait does the badge show
        // one photo.
        assertEquals("", badge());
        AppShell.perform("wait:3000");
        assertEquals("1/10", badge());
    }

    @Test
    public void aGalleryLeftWithoutAPickAddsNoPhoto() {
        open("manual", false);
        // The media step makes the receipt available to the gallery before it opens. allow answers
        // the permission prompt, and back leaves the gallery without picking.
        AppShell.perform("media:" + RECEIPT);
        AppShell.perform("tap:#ivGallery");
        AppShell.perform("allow");
        AppShell.perform("back");
        assertTrue(AppShell.current() instanceof BaseCameraActivity);
        assertEquals("", badge());
    }

    @Test
    public void anUnreadableGalleryImageAddsNoPhoto() throws Exception {
        // A temporary .jpg holding plain text: the gallery can offer it but it cannot decode as an
        // image, and the badge staying "" shows that nothing was added.
        File unreadable = File.createTempFile("unreadable", ".jpg");
        Files.write(unreadable.toPath(), "not an image".getBytes());
        open("manual", false);
        AppShell.perform("media:" + unreadable);
        // Opens the gallery, grants access, picks the one image and confirms, in that order.
        for (String step : new String[]{"tap:#ivGallery", "allow", "tap:#galleryImage", "tap:#galleryDone"}) {
            AppShell.perform(step);
        }
        assertTrue(AppShell.current() instanceof BaseCameraActivity);
        assertEquals("", badge());
    }

    @Test
    public void tipsShowAndCloseBackToTheCamera() {
        open("manual", false);
        AppShell.perform("tap:#ivCaptureInfo");
        assertTrue(AppShell.current() instanceof ManualCameraInfoActivity);
        // The expected tips text is read from the capture library's own resources, so the check
        // follows whatever wording that library ships.
        assertNotNull(AppShell.find(AppShell.topWindow(), RuntimeEnvironment.getApplication().getString(com.priverio.capture.R.string.capture_tips_manual)));
        AppShell.perform("tap:#ivCloseTips");
        assertTrue(AppShell.current() instanceof BaseCameraActivity);
    }
    @Test
    public void imagesAskedForEncryptionAreStoredEncrypted() throws Exception {
        // Registers the key store provider for this test only; tearDown removes it again by NAME.
        AndroidKeyStoreProvider.install();
        ImageFileCameraSource.setImageFile(RECEIPT);
        // The intent is built by hand because open cannot set EXTRA_ENCRYPTION.
        AppShell.start(new Intent(RuntimeEnvironment.getApplication(), BaseCameraActivity.class)
                .putExtra(SensibillCapture.EXTRA_DEFAULT_CAPTURE_MODE, "manual")
                .putExtra(SensibillCapture.EXTRA_ENCRYPTION, true));
        AppShell.settle();
        BaseCameraActivity camera = (BaseCameraActivity) AppShell.current();
        AppShell.perform("tap:#captureButton");
        AppShell.perform("wait:1000");
        AppShell.perform("tap:Done");

        CapturedImage image = (CapturedImage) ((Object[]) Shadows.shadowOf(camera).getResultIntent()
                .getSerializableExtra(SensibillCapture.Result.RESULT_IMAGES))[0];
        // Exactly one .jpg is expected in the files directory for the single shot taken.
        File[] stored = camera.getFilesDir().listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, stored.length);
        byte[] head = Arrays.copyOf(Files.readAllBytes(stored[0].toPath()), 2);
        // Every plain JPEG begins with the start-of-image marker FF D8. A stored file with a
        // different head is therefore not plain JPEG, while the next line checks that
        // getImageBuffer still yields a decodable image.
        assertFalse(Arrays.equals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head));
        assertNotNull(BitmapFactory.decodeStream(image.getImageBuffer(camera).inputStream()));
    }
}
