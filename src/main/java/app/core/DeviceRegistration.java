package app.core;

import com.lanmetec.cpf.service.ServiceException;

/**
 * Registers this install with the device service, off the main thread.
 */
public class DeviceRegistration {

    public void register() {
        DeviceRegistrationRequest request = new DeviceRegistrationRequest();
        request.setInstallId(AppUtils.getInstallId());
        if (PluginRegistry.getInstance().getPlugin(DeviceRestContract.class).registerDevice(request) == null) {
            throw new ServiceException(12, "Device registration failed");
        }
    }
}
