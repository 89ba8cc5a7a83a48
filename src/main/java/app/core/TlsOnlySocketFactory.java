/*
 * An SSL socket factory that wraps a TLS context built from one given trust manager and limits
 * each socket it creates to TLS 1.0 through 1.2. Each createSocket overload delegates to the
 * wrapped factory and passes the result through enableTlsProtocols. Cipher suite queries go
 * straight to the delegate.
 */
package app.core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class TlsOnlySocketFactory extends SSLSocketFactory {
    private SSLSocketFactory delegate;

    /**
     * Any failure while building the context, such as an unknown protocol or a rejected trust
     * manager, is rethrown as SSLException carrying only the message, without the original
     * exception attached.
     */
    public TlsOnlySocketFactory(TrustManager tm) throws SSLException {
        try {
            TrustManager[] tmarray = new TrustManager[]{tm};
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null random uses the
            // default source.
            context.init(null, tmarray, null);
            delegate = context.getSocketFactory();
        } catch (Exception e) {
            throw new SSLException(e.getMessage());
        }
    }

    private static void enableTlsProtocols(SSLSocket socket) {
        List<String> supportedProtocolsList = new ArrayList<>(Arrays.asList(socket.getSupportedProtocols()));

        List<String> wantedProtocolsList = Arrays.asList("TLSv1.2", "TLSv1.1", "TLSv1");

        // Keeps only the supported protocols that are among the three TLS versions, in the
        // device's order: supported [SSLv3, TLSv1, TLSv1.2] leaves [TLSv1, TLSv1.2]. If none
        // match, an empty array is set.
        supportedProtocolsList.retainAll(wantedProtocolsList);

        String[] availableProtocols = supportedProtocolsList.toArray(
                new String[supportedProtocolsList.size()]);
        socket.setEnabledProtocols(availableProtocols);
    }

    private static Socket enableTlsProtocols(Socket socket) {
        // Sockets that are not SSL sockets are returned unchanged.
        if (socket instanceof SSLSocket) {
            enableTlsProtocols((SSLSocket) socket);
        }

        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        return enableTlsProtocols(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(String host,
                                     int port, InetAddress localHost, int localPort) throws IOException {
        return enableTlsProtocols(
                delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTlsProtocols(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(InetAddress address, int port,
                                     InetAddress localAddress, int localPort) throws IOException {
        return enableTlsProtocols(
                delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public final Socket createSocket(Socket s,
                                     String host, int port, boolean autoClose) throws IOException {
        // Layering over an existing socket gets the same protocol restriction as a fresh
        // connection.
        return enableTlsProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
