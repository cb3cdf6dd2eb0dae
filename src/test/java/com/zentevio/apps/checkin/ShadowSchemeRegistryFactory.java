package com.zentevio.apps.checkin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SchemeLayeredSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The schemes a {@code DefaultHttpClient} starts with, under Robolectric: android-all's own
 * org.apache.http.conn.ssl.SSLSocketFactory hides httpclient's, and isn't a SchemeSocketFactory, so
 * https goes through the JDK's TLS (trust store and host name check) as on a device through its own.
 */
@Implements(className = "org.apache.http.impl.conn.SchemeRegistryFactory")
public class ShadowSchemeRegistryFactory {

	@Implementation
	protected static SchemeRegistry createDefault() {
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", 80, PlainSocketFactory.getSocketFactory()));
		registry.register(new Scheme("https", 443, new Tls()));
		return registry;
	}

	private static class Tls implements SchemeLayeredSocketFactory {

		public Socket createSocket(HttpParams params) {
			return new Socket();
		}

		public Socket connectSocket(Socket socket, InetSocketAddress remote, InetSocketAddress local, HttpParams params)
				throws IOException {
			if (local != null) {
				socket.bind(local);
			}
			socket.connect(remote, HttpConnectionParams.getConnectionTimeout(params));
			return createLayeredSocket(socket, remote.getHostName(), remote.getPort(), params);
		}

		public Socket createLayeredSocket(Socket socket, String host, int port, HttpParams params) throws IOException {
			SSLSocket ssl = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(socket, host, port,
					true);
			SSLParameters parameters = ssl.getSSLParameters();
			parameters.setEndpointIdentificationAlgorithm("HTTPS");
			ssl.setSSLParameters(parameters);
			ssl.startHandshake();
			return ssl;
		}

		public boolean isSecure(Socket socket) {
			return socket instanceof SSLSocket;
		}
	}
}
