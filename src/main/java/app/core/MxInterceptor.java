/*
 * Extends the accept-header step of AcceptJsonInterceptor so that each request also carries a
 * server header and a device-install header, both read from the current DigitalSession.
 */
package app.core;

import okhttp3.Request;

public class MxInterceptor extends AcceptJsonInterceptor {

  private static final String MJX_SERVER_HEADER = "X-MJX-SERVER";
  private static final String DEVICE_INSTALL_HEADER = "X-DeviceInstall";

  @Override
  protected Request addAcceptHeader(Request originalRequest) {
    Request request = super.addAcceptHeader(originalRequest);

    Request.Builder newRequestBuilder = request.newBuilder();

    DigitalSession session = DigitalSession.getInstance();
    String server = session.getServerHeader();
    String device = session.getDeviceInstallHeader();
    // When a session value is null, that header is left off; header() replaces any existing value
    // of the same name rather than adding a second one.
    if(server != null) {
      newRequestBuilder.header(MJX_SERVER_HEADER, server);
    }
    if(device != null) {
      newRequestBuilder.header(DEVICE_INSTALL_HEADER, device);
    }

    return newRequestBuilder.build();
  }

}
