/*
 * Socket factory registered for https in the shared HTTP client. It builds one TLS SSLContext
 * whose trust decisions come from TrustAllManager. It connects a plain socket, then layers TLS
 * over it with HTTPS hostname checking enabled, completing the handshake before returning.
 */
package com.brilavia.base;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpHost;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.protocol.HttpContext;

import unnamed.TrustAllManager;

/**
 * https 连接的套接字工厂：TLS 上下文使用 TrustAllManager（证书交给系统默认的信任管理器检查），并校验主机名
 */
public class CustomSSLSocketFactory implements LayeredConnectionSocketFactory {

	private final SSLContext sslContext;

	public CustomSSLSocketFactory() throws Exception {
		sslContext = SSLContext.getInstance("TLS");
		// The factory passes itself to TrustAllManager. Null key managers and null randomness
		// select the platform defaults.
		sslContext.init(null, new TrustManager[] { new TrustAllManager(this) }, null);
	}

	@Override
	public Socket createSocket(HttpContext context) throws IOException {
		// Returns an unconnected plain socket; connectSocket binds it, connects it and wraps it.
		return new Socket();
	}

	@Override
	public Socket connectSocket(int connectTimeout, Socket socket, HttpHost host, InetSocketAddress remoteAddress,
			InetSocketAddress localAddress, HttpContext context) throws IOException {
		if (localAddress != null) {
			socket.bind(localAddress);
		}
		socket.connect(remoteAddress, connectTimeout);
		// The host name, not the resolved address, is passed on, so hostname checking in the
		// handshake uses it.
		return createLayeredSocket(socket, host.getHostName(), remoteAddress.getPort(), context);
	}

	@Override
	public Socket createLayeredSocket(Socket socket, String target, int port, HttpContext context) throws IOException {
		// autoClose is true, so closing the SSL socket also closes the underlying plain socket.
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, target, port, true);
		SSLParameters parameters = sslSocket.getSSLParameters();
		// Turns on HTTPS-style checking of the server certificate against the target host name
		// during the handshake.
		parameters.setEndpointIdentificationAlgorithm("HTTPS");
		sslSocket.setSSLParameters(parameters);
		// The handshake runs here, so TLS and hostname failures surface as an IOException from
		// connectSocket rather than on the first read.
		sslSocket.startHandshake();
		return sslSocket;
	}
}
