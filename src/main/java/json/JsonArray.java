package json;

import org.json.simple.JSONArray;

/**
 * JSON array of strings, on json-simple's.
 */
public class JsonArray extends JSONArray {
}
