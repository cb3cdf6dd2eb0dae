/*
 * Bundles a source object with a varargs array of items in two final fields.
 */
package unnamed;

public class DataHolder<Data> {
	final com.amap.api.a.a.b source;
	final Data[] items;

	public DataHolder(com.amap.api.a.a.b source, Data... items) {
		this.source = source;
		this.items = items;
	}
}
