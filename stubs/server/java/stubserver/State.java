package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stand-in backend's data: the seed file (stubs/server/seed.json: an object of named tables,
 * each an array of records) loaded at start and on reset, plus what the app sent since (members
 * registered, passengers, contacts, orders…), kept in the same tables in memory.
 */
public class State {

	private JsonObject tables = new JsonObject();
	private int sequence;

	/** (Re)loads the seed file; -Dstandin.seed=FILE names another one. */
	void load() {
		String seed = System.getProperty("standin.seed");
		try (Reader in = Files.newBufferedReader(
				seed != null ? new java.io.File(seed).toPath() : StandInServer.stubsFile("server/seed.json").toPath(),
				StandardCharsets.UTF_8)) {
			tables = JsonParser.parseReader(in).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("stand-in backend: seed file not readable: " + e, e);
		}
		sequence = 1000;
	}

	/** The records of a table (created empty when the seed has none); changes stay in the state. */
	public synchronized JsonArray table(String name) {
		if (!tables.has(name)) {
			tables.add(name, new JsonArray());
		}
		return tables.getAsJsonArray(name);
	}

	/** Records whose fields equal the given name/value pairs (compared as text). */
	public synchronized List<JsonObject> find(String table, String... nameValues) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement e : table(table)) {
			JsonObject record = e.getAsJsonObject();
			boolean match = true;
			for (int i = 0; i + 1 < nameValues.length && match; i += 2) {
				match = nameValues[i + 1].equals(text(record, nameValues[i]));
			}
			if (match) {
				found.add(record);
			}
		}
		return found;
	}

	public synchronized JsonObject first(String table, String... nameValues) {
		List<JsonObject> found = find(table, nameValues);
		return found.isEmpty() ? null : found.get(0);
	}

	public synchronized JsonObject add(String table, JsonObject record) {
		table(table).add(record);
		return record;
	}

	public synchronized boolean remove(String table, JsonObject record) {
		return table(table).remove(record);
	}

	/** A new id, unique in this run (orders numbers, record ids). */
	public synchronized String nextId() {
		return String.valueOf(++sequence);
	}

	/** Copies the given parameters into the record (name in the request → same name in the record). */
	public static JsonObject copy(JsonObject record, Map<String, String> params, String... names) {
		for (String name : names) {
			if (params.containsKey(name)) {
				record.addProperty(name, params.get(name));
			}
		}
		return record;
	}

	/** A field as text, "" when absent or null. */
	public static String text(JsonObject record, String name) {
		JsonElement e = record.get(name);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	@Override
	public synchronized String toString() {
		return tables.toString();
	}
}
