// Stand-in for Minecraft's MutableText (intermediary class_5250): only what the mod calls.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A literal or translatable text. Keys resolve through every assets/x/lang/en_us.json on the class path. */
public class class_5250 implements class_2561 {
	/**
	 * Only %s and %n$s are filled; Minecraft also turns %% into a single percent sign, which this
	 * stub leaves as two.
	 */
	private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?s");
	private static final Pattern LANG = Pattern.compile("assets/[^/]+/lang/en_us\\.json");
	private static Map<String, String> language;

	private final String key;
	private final String literal;
	private final Object[] args;

	class_5250(String key, String literal, Object[] args) {
		this.key = key;
		this.literal = literal;
		this.args = args;
	}

	/** Colours and styles change only how a text is drawn; the stand-in draws in the colour it is given. */
	public class_5250 method_27692(class_124 formatting) {
		return this;
	}

	/**
	 * Every formatting given is ignored here, where Minecraft applies each one to the text's
	 * style.
	 */
	public class_5250 method_27695(class_124... formatting) {
		return this;
	}

	@Override
	public String getString() {
		if (literal != null) return literal;
		String pattern = language().getOrDefault(key, key);
		Matcher m = ARG.matcher(pattern);
		StringBuilder out = new StringBuilder();
		int next = 0;
		while (m.find()) {
			int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
			Object arg = i < args.length ? args[i] : "";
			m.appendReplacement(out, Matcher.quoteReplacement(arg instanceof class_2561 t ? t.getString() : String.valueOf(arg)));
		}
		m.appendTail(out);
		return out.toString();
	}

	@Override
	public String toString() {
		return getString();
	}

	private static synchronized Map<String, String> language() {
		if (language != null) return language;
		language = new HashMap<>();
		try {
			for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("assets"))) {
				if (url.getProtocol().equals("jar")) {
					JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
					for (JarEntry e : Collections.list(jar.entries())) {
						if (LANG.matcher(e.getName()).matches()) read(new InputStreamReader(jar.getInputStream(e), StandardCharsets.UTF_8));
					}
				} else {
					try (var dirs = Files.list(Path.of(url.toURI()))) {
						for (Path file : dirs.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList()) {
							read(Files.newBufferedReader(file));
						}
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("Cannot read the lang files", e);
		}
		return language;
	}

	private static void read(Reader r) throws IOException {
		try (r) {
			Map<String, String> m = new Gson().fromJson(r, new TypeToken<Map<String, String>>() { }.getType());
			if (m != null) language.putAll(m);
		}
	}
}
