package app.core;

import android.os.Parcelable;

import androidx.annotation.RestrictTo;
import androidx.versionedparcelable.ParcelImpl;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utility methods for managing versioned parcelables.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ParcelableUtils {

    private ParcelableUtils() {
        // prevent instantiation
    }

    /**
     * Wraps the provided versioned parcelable as a parcelable
     *
     * @param parcelable VersionedParcelable to wrap
     * @return ParcelImpl containing the provided parcelable
     */
    public static Parcelable toParcelable(ParcelablePayload parcelable) {
        return new ParcelImpl(parcelable);
    }

    /**
     * Unwraps a versioned parcelable from a parcelable object
     *
     * @param parcel Parcelable containing a versioned parcelable
     * @return versioned parcelable
     */
    public static <T extends ParcelablePayload> T fromParcelable(Parcelable
                                                                 parcel) {
        // Only ParcelImpl wrappers such as those made by toParcelable are accepted; any other
        // Parcelable, including null, throws.
        if (!(parcel instanceof ParcelImpl)) {
            throw new IllegalArgumentException("Invalid parcel");
        }
        // The generic return is unchecked; a wrong T fails with ClassCastException at the caller's
        // assignment.
        return ((ParcelImpl) parcel).getVersionedParcel();
    }

    /**
     * Writes a versioned parcelable into a stream
     *
     * @param parcelable Versioned parcelable to write
     * @param stream OutputStream to write to
     */
    public static void writeTo(ParcelablePayload parcelable, OutputStream stream) {
        // The writer takes input first and output second; only output is given here. The stream is
        // not closed.
        ParcelWriter writer = new ParcelWriter(null, stream);
        writer.write(parcelable);
        writer.flush();
    }

    /**
     * Creates a versioned parcelable from a stream of data
     *
     * @param stream InputStream to read from
     * @return versioned parcelable created from the stream's data
     */
    public static <T extends ParcelablePayload> T readFrom(InputStream stream) {
        // Only the input side is given here; the stream is not closed.
        ParcelWriter writer = new ParcelWriter(stream, null);
        return writer.readPayload();
    }
}
