/*
 * Wraps json-simple's parser so that callers can cast results to the project's own types and catch
 * one checked exception for bad text.
 */
package parser;

import json.JsonArray;
import json.JsonObject;

import org.json.simple.parser.ContainerFactory;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import java.util.List;
import java.util.Map;

/**
 * JSON parser, on json-simple's: objects come back as JsonObject
 * and arrays as JsonArray.
 */
public class JsonParser {

	/**
	 * The factory makes json-simple build these subclasses at every nesting level, so nested
	 * objects cast to JsonObject too.
	 */
	private static final ContainerFactory containers = new ContainerFactory() {
		@Override
		public Map createObjectContainer() {
			return new JsonObject();
		}

		@Override
		public List creatArrayContainer() {
			return new JsonArray();
		}
	};

	public Object parse(String text) throws JsonParseException {
		try {
			// A fresh parser on each call keeps no state between calls.
			return new JSONParser().parse(text, containers);
		} catch (ParseException ex) {
			throw new JsonParseException(ex);
		}
	}
}
