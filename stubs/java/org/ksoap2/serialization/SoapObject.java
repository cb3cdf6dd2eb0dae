// Stand-in for ksoap2's SoapObject: a SOAP element with named properties; the request's operation
// element, or an element of the reply that holds other elements (or nothing: "anyType{}").
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * This class can only add properties and print itself, where ksoap2's SoapObject also reads them
 * back through getProperty and getPropertyCount.
 */
public class SoapObject {

	final String namespace;
	final String name;
	final List<String> names = new ArrayList<String>();
	final List<Object> values = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String name, Object value) {
		names.add(name);
		values.add(value);
		return this;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name).append('{');
		for (int i = 0; i < names.size(); i++) {
			text.append(names.get(i)).append('=').append(values.get(i)).append("; ");
		}
		return text.append('}').toString();
	}
}
