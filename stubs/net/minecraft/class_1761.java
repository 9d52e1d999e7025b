// Stand-in for Minecraft's ItemGroup (intermediary class_1761): a creative tab, only what the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
	/** The key of the item group registry. */
	public static final class_5321<class_2378<class_1761>> REGISTRY = class_5321.ofRegistry(class_2960.parse("item_group"));

	private final Supplier<class_1799> icon;
	private final class_2561 name;
	private final class_7914 entries;

	public class_1761(Supplier<class_1799> icon, class_2561 name, class_7914 entries) {
		this.icon = icon;
		this.name = name;
		this.entries = entries;
	}

	public class_2561 name() {
		return name;
	}

	public class_1799 icon() {
		return icon.get();
	}

	/** Stand-in: fills the tab: its own entries, then those added through ItemGroupEvents for its key. */
	public List<class_1799> entries() {
		List<class_1799> list = new ArrayList<>();
		entries.accept(new DisplayContext(), list::add);
		class_2960 id = class_7923.field_44687.getId(this);
		ItemGroupEvents.modifyEntriesEvent(class_5321.method_29179(REGISTRY, id)).invoker().modifyEntries(list::add);
		return list;
	}

	/** What a tab is being filled for. */
	public record DisplayContext() {
	}

	/** The entries of a tab being filled (intermediary class_7704). */
	public interface class_7704 {
		void method_45420(class_1799 stack);
	}

	/** Fills a tab (intermediary class_7914). */
	public interface class_7914 {
		void accept(DisplayContext context, class_7704 entries);
	}

	/** Builds a tab (intermediary class_7913). */
	public static class class_7913 {
		private Supplier<class_1799> icon = () -> class_1799.field_8037;
		private class_2561 name = class_2561.method_43470("");
		private class_7914 entries = (c, e) -> { };

		public class_7913 method_47320(Supplier<class_1799> icon) {
			this.icon = icon;
			return this;
		}

		public class_7913 method_47321(class_2561 name) {
			this.name = name;
			return this;
		}

		public class_7913 method_47317(class_7914 entries) {
			this.entries = entries;
			return this;
		}

		public class_1761 method_47324() {
			return new class_1761(icon, name, entries);
		}
	}
}
