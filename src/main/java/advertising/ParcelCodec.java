package advertising;

/**
 * Shared marker for the advertising id parcels; AdvertisingIdProxy reads it before an int-coded
 * boolean is read or written. No value depends on it.
 */
public final class ParcelCodec {
    public static final int marker = 0;
}
