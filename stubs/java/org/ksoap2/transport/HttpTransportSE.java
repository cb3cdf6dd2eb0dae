// Stand-in for ksoap2's HttpTransportSE: POSTs a SOAP envelope to the service url with its
// SOAPAction and reads the reply into the envelope.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {

	private final String url;
	private final int timeout;
	/** Set by the app; this stand-in keeps no request or reply dumps. */
	public boolean debug;

	public HttpTransportSE(String url) {
		this(url, 20000);
	}

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			conn.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			OutputStream out = conn.getOutputStream();
			envelope.write(out);
			out.close();
			int status = conn.getResponseCode();
			// A SOAP Fault comes with status 500; parse turns it into an IOException.
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			if (in == null || (status >= 300 && status != 500)) {
				throw new IOException("HTTP request failed, HTTP status: " + status);
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			envelope.parse(new ByteArrayInputStream(bytes.toByteArray()));
		} finally {
			conn.disconnect();
		}
	}
}
