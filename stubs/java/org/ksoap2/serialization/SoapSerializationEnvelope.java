// Stand-in for ksoap2's SoapSerializationEnvelope: writes bodyOut as a SOAP 1.1 envelope and reads
// the reply's body into bodyIn (SoapObject / SoapPrimitive); HttpTransportSE does the HTTP.
package org.ksoap2.serialization;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapSerializationEnvelope {

	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Object bodyOut;
	public Object bodyIn;

	/** The app asks for 100 (SOAP 1.0), whose envelope namespace is that of 1.1: one form serves. */
	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** The reply's first property (SoapPrimitive or SoapObject), or null when it has none. */
	public Object getResponse() {
		// With more than one property, ksoap2 answers a Vector of them all, where this one gives
		// only the first.
		if (!(bodyIn instanceof SoapObject) || ((SoapObject) bodyIn).values.isEmpty()) {
			return null;
		}
		return ((SoapObject) bodyIn).values.get(0);
	}

	public void write(OutputStream out) throws IOException {
		SoapObject request = (SoapObject) bodyOut;
		Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
		w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		w.write("<soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>");
		w.write("<n0:" + request.name + " xmlns:n0=\"" + escape(request.namespace) + "\">");
		for (int i = 0; i < request.names.size(); i++) {
			String name = request.names.get(i);
			Object value = request.values.get(i);
			w.write("<" + name + ">" + (value == null ? "" : escape(value.toString())) + "</" + name + ">");
		}
		w.write("</n0:" + request.name + "></soap:Body></soap:Envelope>");
		w.flush();
	}

	/** Reads a reply; a SOAP Fault becomes an IOException with its faultstring. */
	public void parse(InputStream in) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(in, null);
		while (parser.next() != XmlPullParser.END_DOCUMENT) {
			if (parser.getEventType() == XmlPullParser.START_TAG && "Body".equals(parser.getName())) {
				if (parser.nextTag() == XmlPullParser.END_TAG) {
					bodyIn = null;
					return;
				}
				// ksoap2 instead keeps the fault in bodyIn and throws a SoapFault only when
				// getResponse is called, so here a fault fails the call itself.
				if ("Fault".equals(parser.getName())) {
					SoapObject fault = (SoapObject) readElement(parser);
					int i = fault.names.indexOf("faultstring");
					throw new IOException("SOAP Fault: " + (i < 0 ? fault : fault.values.get(i)));
				}
				Object body = readElement(parser);
				bodyIn = body instanceof SoapObject ? body
						: new SoapObject(parser.getNamespace(), "anyType").addProperty("return", body);
				return;
			}
		}
		throw new XmlPullParserException("no SOAP Body in the reply");
	}

	/** At a start tag: text alone gives a SoapPrimitive, child elements (or none) a SoapObject. */
	private static Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(parser.getNamespace(), "anyType");
		StringBuilder text = new StringBuilder();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				String child = parser.getName();
				object.addProperty(child, readElement(parser));
			} else if (parser.getEventType() == XmlPullParser.TEXT) {
				text.append(parser.getText());
			}
		}
		if (object.values.isEmpty() && text.length() > 0) {
			return new SoapPrimitive(text.toString());
		}
		return object;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
