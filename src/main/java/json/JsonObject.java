package json;

import org.json.simple.JSONObject;

/**
 * JSON object, on json-simple's.
 */
public class JsonObject extends JSONObject {

	public String toJson() {
		return toJSONString();
	}
}
