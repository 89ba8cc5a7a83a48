package app.core;

import java.util.Map;

import okhttp3.CertificatePinner;

/**
 * Certificate pins from the configuration property "mbank.common.certificate.pins" (host to
 * list of pins); pinning is on while any pin is configured.
 */
public class CertificatePinning {
    private static final CertificatePinning instance = new CertificatePinning();
    private static final String PINS_KEY = "mbank.common.certificate.pins";

    public static CertificatePinning getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return AppConfig.getInstance().contains(PINS_KEY);
    }

    public CertificatePinner getPinner() {
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        Map<?, ?> pins = AppContext.getInstance().getGson().fromJson(AppConfig.getInstance().get(PINS_KEY), Map.class);
        for (Map.Entry<?, ?> host : pins.entrySet()) {
            for (Object pin : (Iterable<?>) host.getValue()) {
                builder.add(host.getKey().toString(), pin.toString());
            }
        }
        return builder.build();
    }
}
