// Stand-in for ksoap2's SoapPrimitive: an element of a SOAP reply that holds only text.
package org.ksoap2.serialization;

public class SoapPrimitive {

	private final String value;

	/**
	 * Only the text is taken here, where ksoap2's constructor also takes the namespace and the
	 * element name.
	 */
	public SoapPrimitive(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
