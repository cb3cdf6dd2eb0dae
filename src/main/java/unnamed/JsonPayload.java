/*
 * Mutable result holder: a code set at construction, empty text, a count of zero and an empty
 * JSONObject that toJsonString serializes.
 */
package unnamed;

import org.json.JSONObject;

public class JsonPayload {

	public int code;
	public String text;
	public JSONObject json;
	public int count;
	public JsonPayload(int code)
	{
		this.json = new JSONObject();
		this.text = "";
		this.count = 0;
		this.code = code;
	}

	String toJsonString()
	{
	    return this.json.toString();
	}
}
