/*
 * Sends XML payloads to several SOAP web services over HTTP using ksoap2 and hands each service's
 * reply back as a plain string. Every method follows the same path: build a SoapObject named after
 * the operation, add an authxml string, the request XML and any optional extra parts, wrap it in
 * an envelope, and post it to a fixed endpoint with a SOAPAction of namespace plus operation name.
 * The methods differ only in endpoint, namespace, timeout, which optional parts they send and how
 * they log. They share nothing but the constants, so calls are independent and can come in any
 * order.
 */
package com.zentevio.apps.schedule.utils;

import android.util.Log;

import com.zentevio.apps.bean.ChannelAuth;
import com.lidroid.xutils.util.LogUtils;

import java.io.IOException;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds only static constants and static methods, so there is no per-call state to set up or reset
 * between requests.
 */
public class SoapUtils {
	private static final String TAG = "SoapUtils";
	// webservice的命名空间
	private static final String NAMESPACE = "http://flight.webservice.airline.example/";

	/**
	 * Posts to the Amadeus flight endpoint; tagName is both the body element name and the
	 * operation suffix of the SOAPAction, so it must match an operation the service exposes.
	 */
	public static String sentAVFDRequest(String tagName, ChannelAuth auth, String requestXml) {
		SoapObject request = new SoapObject(NAMESPACE, tagName);
		if (auth != null) {
			// A non-null auth is turned into XML by XmlUtils.FqAuth2Xml; without one the literal
			// "?" is sent so that the authxml element is still present.
			request.addProperty("authxml", XmlUtils.FqAuth2Xml(auth));
		} else {
			request.addProperty("authxml", "?");
		}
		request.addProperty("requestXml", requestXml);
		// 100 is the ksoap2 constant VER10; every method here builds its envelope with this same
		// version.
		SoapSerializationEnvelope transport = new SoapSerializationEnvelope(100);
		transport.setOutputSoapObject(request);
		transport.bodyOut = request;// 这两个要同样的对象
		LogUtils.d("Request:" + request.toString());
		// The second argument is the timeout in milliseconds, so 100000 allows 100 seconds before
		// the call fails with an IOException.
		HttpTransportSE ht = new HttpTransportSE(
				"http://service.airline.example/webservice/flightAmadeusWebService", 100000);
		// With debug on, the transport keeps the raw request and response text, which is useful
		// when reading the logged traffic.
		ht.debug = true;
		String result = "";
		try {
			// Blocks the calling thread until the reply arrives or the timeout expires, so this
			// must not run on a thread that has to stay responsive.
			ht.call(NAMESPACE + tagName, transport);
			if (transport.getResponse() != null) {
				// ksoap2 prints an empty SoapObject as "anyType{}", so this string check is how an
				// empty reply is told apart from real content.
				if (!transport.getResponse().toString().equals("anyType{}")) {
					// Only a SoapPrimitive is handled; any other non-empty response type raises a
					// ClassCastException, which neither catch block covers, so it reaches the
					// caller.
					SoapPrimitive sp = (SoapPrimitive) transport.getResponse();
					result = sp.toString();
					LogUtils.d("Response:" + result);
				} else {
					result = "";
					LogUtils.d("Response: NULL");
				}
			}
		} catch (IOException e) {
			// A SOAP fault from getResponse is a kind of IOException in ksoap2, so service errors,
			// timeouts and network failures all end up here and are only logged.
			if (e != null && e.getMessage() != null) {
				LogUtils.d(e.getMessage());
			}
		} catch (XmlPullParserException e) {
			if (e != null && e.getMessage() != null) {
				LogUtils.d(e.getMessage());
			}
		}
		// Returns "" for a null reply, an empty reply or any caught exception, so callers cannot
		// tell a failure from an empty answer by the return value alone.
		return result;
	}

	/**
	 * Same flow as sentAVFDRequest, but it takes auth as ready-made XML and posts to the general
	 * flight endpoint with up to two extra request parts.
	 */
	public static String sentORRequest(String tagName, String authXml, String requestXml, String requestOneXml,
			String requestTwoXml) {
		SoapObject request = new SoapObject(NAMESPACE, tagName);
		if (authXml != null) {
			request.addProperty("authxml", authXml);
		} else {
			request.addProperty("authxml", "?");
		}
		request.addProperty("requestXml", requestXml);
		// The optional parts are added only when non-null, so a missing part is left out of the
		// body entirely instead of being sent as an empty element.
		if (requestOneXml != null) {
			request.addProperty("requestOneXml", requestOneXml);
		}
		if (requestTwoXml != null) {
			request.addProperty("requestTwoXml", requestTwoXml);
		}
		SoapSerializationEnvelope transport = new SoapSerializationEnvelope(100);
		transport.setOutputSoapObject(request);
		transport.bodyOut = request;// 这两个要同样的对象
		// The URL is kept in a local variable so the same value can be logged before it is used
		// for the transport.
		String serviceURL = "http://service.airline.example/webservice/flightWebService";
		LogUtils.d("serviceURL:" + serviceURL);
		LogUtils.d("Request:" + request.toString());
		HttpTransportSE ht = new HttpTransportSE(serviceURL, 100000);
		ht.debug = true;
		String result = "";
		try {
			ht.call(NAMESPACE + tagName, transport);
			if (transport.getResponse() != null) {
				if (!transport.getResponse().toString().equals("anyType{}")) {
					SoapPrimitive sp = (SoapPrimitive) transport.getResponse();
					result = sp.toString();
					LogUtils.d("Response:" + result);
				} else {
					result = "";
					LogUtils.d("Response: NULL");
				}
			}
		} catch (IOException e) {
			if (e != null && e.getMessage() != null) {
				LogUtils.d(e.getMessage());
			}
		} catch (XmlPullParserException e) {
			if (e != null && e.getMessage() != null) {
				LogUtils.d(e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Uses its own annual-ticket namespace instead of NAMESPACE and always sends "?" as authxml.
	 * The order number is appended after requestXml only when non-null.
	 */
	public static String sentAnnualRequest(String tagName, String requestXml, String annualTktOrderNum) {
		SoapObject request = new SoapObject("http://web.annualtkt.webservice.airline.example/", tagName);
		request.addProperty("authxml", "?");
		request.addProperty("requestXml", requestXml);
		if (annualTktOrderNum != null) {
			request.addProperty("annualTktOrderNum", annualTktOrderNum);
		}
		SoapSerializationEnvelope transport = new SoapSerializationEnvelope(100);
		transport.setOutputSoapObject(request);
		transport.bodyOut = request;// 这两个要同样的对象
		Log.d(TAG, "AnnualRequest:" + request.toString());
		HttpTransportSE ht = new HttpTransportSE(
				"http://service.airline.example/webservice/annualTktWebService", 100000);
		ht.debug = true;
		String result = "";
		try {
			// The SOAPAction repeats the namespace used for the SoapObject, so both strings must
			// be changed together.
			ht.call("http://web.annualtkt.webservice.airline.example/" + tagName, transport);
			// Unlike the methods above, null and empty replies return at once, but the result is
			// the same "".
			if (transport.getResponse() == null) {
				return "";
			} else {
				if (transport.getResponse().toString().equals("anyType{}")) {
					Log.d(TAG, "AnnualResponse: NULL");
					result = "";
					return "";
				} else {
					SoapPrimitive sp = (SoapPrimitive) transport.getResponse();
					result = sp.toString();
					Log.d(TAG, "AnnualResponse:" + result);
				}
			}
		} catch (IOException e) {
			if (e != null && e.getMessage() != null) {
				Log.e(TAG, e.getMessage());
			}
		} catch (XmlPullParserException e) {
			if (e != null && e.getMessage() != null) {
				Log.e(TAG, e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Two-argument overload with no auth and no extra parts; the transport is built without a
	 * timeout argument, so ksoap2's default timeout applies instead of 100 seconds.
	 */
	public static String sentOrRequest(String tagName, String requestXml) {
		SoapObject request = new SoapObject(NAMESPACE, tagName);
		request.addProperty("authxml", "?");
		request.addProperty("requestXml", requestXml);
		SoapSerializationEnvelope transport = new SoapSerializationEnvelope(100);
		transport.setOutputSoapObject(request);
		transport.bodyOut = request;// 这两个要同样的对象
		Log.d(TAG, "Request:" + request.toString());
		HttpTransportSE ht = new HttpTransportSE(
				"http://service.airline.example/webservice/flightWebService");
		ht.debug = true;
		String result = "";
		try {
			ht.call(NAMESPACE + tagName, transport);
			if (transport.getResponse() == null) {
				return "";
			} else {
				if (transport.getResponse().toString().equals("anyType{}")) {
					Log.d(TAG, "Response: NULL");
					result = "";
					return "";
				} else {
					SoapPrimitive sp = (SoapPrimitive) transport.getResponse();
					result = sp.toString();
					Log.d(TAG, "Response:" + result);
				}
			}
		} catch (IOException e) {
			if (e != null && e.getMessage() != null) {
				Log.e(TAG, e.getMessage());
			}
		} catch (XmlPullParserException e) {
			if (e != null && e.getMessage() != null) {
				Log.e(TAG, e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Sends to the domestic flight endpoint but still under NAMESPACE, unlike
	 * sentDomesticFlightDeleteRequest, which targets the same URL with the domesticflight
	 * namespace.
	 */
	public static String sentDomesticOrRequest(String tagName, String requestXml) {
		SoapObject request = new SoapObject(NAMESPACE, tagName);
		request.addProperty("authxml", "?");
		request.addProperty("requestXml", requestXml);
		SoapSerializationEnvelope transport = new SoapSerializationEnvelope(100);
		transport.setOutputSoapObject(request);
		transport.bodyOut = request;// 这两个要同样的对象
		Log.d(TAG, "Request:" + request.toString());
		HttpTransportSE ht = new HttpTransportSE(
				"http://service.airline.example/webservice/domesticFlightWebService");
		ht.debug = true;
		String result = "";
		try {
			ht.call(NAMESPACE + tagName, transport);
			if (transport.getResponse() == null) {
				return "";
			} else {
				if (transport.getResponse().toString().equals("anyType{}")) {
					Log.d(TAG, "Response: NULL");
					result = "";
					return "";
				} else {
					SoapPrimitive sp = (SoapPrimitive) transport.getResponse();
					result = sp.toString();
					Log.d(TAG, "Response:" + result);
				}
			}
		} catch (IOException e) {
			if (e != null && e.getMessage() != null) {
				Log.e(TAG, e.getMessage());
			}
		} catch (XmlPullParserException e) {
			if (e != null && e.getMessage() != null) {
				Log.e(TAG, e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Sends the same body as sentORRequest to the same endpoint; it differs only in logging to Log
	 * and printing stack traces instead of logging exception messages.
	 */
	public static String sentOrRequest(String tagName, String authXml, String requestXml, String requestOneXml,
			String requestTwoXml) {
		SoapObject request = new SoapObject(NAMESPACE, tagName);
		if (authXml != null) {
			request.addProperty("authxml", authXml);
		} else {
			request.addProperty("authxml", "?");
		}
		request.addProperty("requestXml", requestXml);
		if (requestOneXml != null) {
			request.addProperty("requestOneXml", requestOneXml);
		}
		if (requestTwoXml != null) {
			request.addProperty("requestTwoXml", requestTwoXml);
		}
		SoapSerializationEnvelope transport = new SoapSerializationEnvelope(100);
		transport.setOutputSoapObject(request);
		transport.bodyOut = request;// 这两个要同样的对象
		Log.d(TAG, "Request:" + request.toString());
		HttpTransportSE ht = new HttpTransportSE(
				"http://service.airline.example/webservice/flightWebService", 100000);
		ht.debug = true;
		String result = "";
		try {
			ht.call(NAMESPACE + tagName, transport);
			if (transport.getResponse() != null) {
				if (!transport.getResponse().toString().equals("anyType{}")) {
					SoapPrimitive sp = (SoapPrimitive) transport.getResponse();
					result = sp.toString();
					Log.d(TAG, "Response:" + result);
				} else {
					result = "";
					Log.d(TAG, "Response: NULL");
				}
			}
		} catch (IOException e) {
			// Stack traces go to standard error rather than through Log with TAG, so these
			// failures do not show under the SoapUtils tag.
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Domestic-flight counterpart of sentAVFDRequest, except that auth is passed straight to
	 * XmlUtils.FqAuth2Xml with no "?" fallback, so what happens for a null auth depends on that
	 * method.
	 */
	public static String sentDomentisFlightRequest(String tagName, ChannelAuth auth, String requestXml) {
		SoapObject request = new SoapObject(NAMESPACE, tagName);
		request.addProperty("authxml", XmlUtils.FqAuth2Xml(auth));
		request.addProperty("requestXml", requestXml);
		SoapSerializationEnvelope transport = new SoapSerializationEnvelope(100);
		transport.setOutputSoapObject(request);
		transport.bodyOut = request;// 这两个要同样的对象
		Log.d(TAG, "Request:" + request.toString());
		HttpTransportSE ht = new HttpTransportSE(
				"http://service.airline.example/webservice/domesticFlightWebService", 100000);
		ht.debug = true;
		String result = "";
		try {
			ht.call(NAMESPACE + tagName, transport);
			if (transport.getResponse() == null) {
				return "";
			} else {
				if (transport.getResponse().toString().equals("anyType{}")) {
					Log.d(TAG, "Response: NULL");
					result = "";
					return "";
				} else {
					SoapPrimitive sp = (SoapPrimitive) transport.getResponse();
					result = sp.toString();
					Log.d(TAG, "Response:" + result);
				}
			}
		} catch (IOException e) {
			if (e != null && e.getMessage() != null) {
				Log.e(TAG, e.getMessage());
			}
		} catch (XmlPullParserException e) {
			if (e != null && e.getMessage() != null) {
				Log.e(TAG, e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Four-argument overload: always sends "?" as authxml, adds each extra part only when
	 * non-null, and uses the 100-second timeout, unlike the two-argument overload.
	 */
	public static String sentOrRequest(String tagName, String requestXml, String requestOneXml, String requestTwoXml) {
		SoapObject request = new SoapObject(NAMESPACE, tagName);
		request.addProperty("authxml", "?");
		request.addProperty("requestXml", requestXml);
		if (requestOneXml != null) {
			request.addProperty("requestOneXml", requestOneXml);
		}
		if (requestTwoXml != null) {
			request.addProperty("requestTwoXml", requestTwoXml);
		}
		SoapSerializationEnvelope transport = new SoapSerializationEnvelope(100);
		transport.setOutputSoapObject(request);
		transport.bodyOut = request;// 这两个要同样的对象
		Log.d(TAG, "Request:" + request.toString());
		HttpTransportSE ht = new HttpTransportSE(
				"http://service.airline.example/webservice/flightWebService", 100000);
		ht.debug = true;
		String result = "";
		try {
			ht.call(NAMESPACE + tagName, transport);
			if (transport.getResponse() == null) {
				return "";
			} else {
				if (transport.getResponse().toString().equals("anyType{}")) {
					Log.d(TAG, "Response: NULL");
					result = "";
					return "";
				} else {
					SoapPrimitive sp = (SoapPrimitive) transport.getResponse();
					result = sp.toString();
					Log.d(TAG, "Response:" + result);
				}
			}
		} catch (IOException e) {
			if (e != null && e.getMessage() != null) {
				Log.e(TAG, e.getMessage());
			}
		} catch (XmlPullParserException e) {
			if (e != null && e.getMessage() != null) {
				Log.e(TAG, e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Uses the bauhinia namespace for both the body element and the SOAPAction, and serializes
	 * auth the same way as sentDomentisFlightRequest.
	 */
	public static String sentBauhiniaMilesRequest(String tagName, ChannelAuth auth, String requestXml) {
		SoapObject request = new SoapObject("http://web.bauhinia.webservice.airline.example/", tagName);
		request.addProperty("authxml", XmlUtils.FqAuth2Xml(auth));
		request.addProperty("requestXml", requestXml);
		SoapSerializationEnvelope transport = new SoapSerializationEnvelope(100);
		transport.setOutputSoapObject(request);
		transport.bodyOut = request;// 这两个要同样的对象
		Log.d(TAG, "Request:" + request.toString());
		HttpTransportSE ht = new HttpTransportSE(
				"http://service.airline.example/webservice/bauhiniaMilesService", 100000);
		ht.debug = true;
		String result = "";
		try {
			ht.call("http://web.bauhinia.webservice.airline.example/" + tagName, transport);
			if (transport.getResponse() == null) {
				return "";
			} else {
				if (transport.getResponse().toString().equals("anyType{}")) {
					Log.d(TAG, "Response: NULL");
					result = "";
					return "";
				} else {
					SoapPrimitive sp = (SoapPrimitive) transport.getResponse();
					result = sp.toString();
					Log.d(TAG, "Response:" + result);
				}
			}
		} catch (IOException e) {
			if (e != null && e.getMessage() != null) {
				Log.e(TAG, e.getMessage());
			}
		} catch (XmlPullParserException e) {
			if (e != null && e.getMessage() != null) {
				Log.e(TAG, e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Sends "?" as authxml under the domesticflight namespace, with the library's default timeout
	 * because none is given.
	 */
	public static String sentDomesticFlightDeleteRequest(String tagName, String requestXml) {
		SoapObject request = new SoapObject("http://web.domesticflight.webservice.airline.example/", tagName);
		request.addProperty("authxml", "?");
		request.addProperty("requestXml", requestXml);
		SoapSerializationEnvelope transport = new SoapSerializationEnvelope(100);
		transport.setOutputSoapObject(request);
		transport.bodyOut = request;// 这两个要同样的对象
		Log.d(TAG, "Request:" + request.toString());
		HttpTransportSE ht = new HttpTransportSE(
				"http://service.airline.example/webservice/domesticFlightWebService");
		ht.debug = true;
		String result = "";
		try {
			ht.call("http://web.domesticflight.webservice.airline.example/" + tagName, transport);
			if (transport.getResponse() == null) {
				return "";
			} else {
				if (transport.getResponse().toString().equals("anyType{}")) {
					Log.d(TAG, "Response: NULL");
					result = "";
					return "";
				} else {
					SoapPrimitive sp = (SoapPrimitive) transport.getResponse();
					result = sp.toString();
					Log.d(TAG, "Response:" + result);
				}
			}
		} catch (IOException e) {
			if (e != null && e.getMessage() != null) {
				Log.e(TAG, e.getMessage());
			}
		} catch (XmlPullParserException e) {
			if (e != null && e.getMessage() != null) {
				Log.e(TAG, e.getMessage());
			}
		}
		return result;
	}
	/**
	 * Builds the same request as the two-argument sentOrRequest: NAMESPACE, "?" as authxml, the
	 * flight endpoint and the default timeout.
	 */
	public static String sentFlightDeleteRequest(String tagName, String requestXml) {
			SoapObject request = new SoapObject(NAMESPACE, tagName);
		request.addProperty("authxml", "?");
		request.addProperty("requestXml", requestXml);
		SoapSerializationEnvelope transport = new SoapSerializationEnvelope(100);
		transport.setOutputSoapObject(request);
		transport.bodyOut = request;// 这两个要同样的对象
		Log.d(TAG, "Request:" + request.toString());
		HttpTransportSE ht = new HttpTransportSE(
				"http://service.airline.example/webservice/flightWebService");
		ht.debug = true;
		String result = "";
		try {
			ht.call(NAMESPACE + tagName, transport);
			if (transport.getResponse() == null) {
				return "";
			} else {
				if (transport.getResponse().toString().equals("anyType{}")) {
					Log.d(TAG, "Response: NULL");
					result = "";
					return "";
				} else {
					SoapPrimitive sp = (SoapPrimitive) transport.getResponse();
					result = sp.toString();
					Log.d(TAG, "Response:" + result);
				}
			}
		} catch (IOException e) {
			if (e != null && e.getMessage() != null) {
				Log.e(TAG, e.getMessage());
			}
		} catch (XmlPullParserException e) {
			if (e != null && e.getMessage() != null) {
				Log.e(TAG, e.getMessage());
			}
		}
		// As in every method here, result is assigned only after a successful SoapPrimitive read,
		// so any caught exception leaves it at its initial "".
		return result;
	}
}
