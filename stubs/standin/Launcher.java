// Stand-in for the game's launcher and for Fabric Loader's entrypoint loading: boots the mod and plays it by typed commands.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeSet;
import java.util.UUID;
import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_5498;
import net.minecraft.class_3966;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_1299;
import net.minecraft.class_239;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

/**
 * {@link #boot} loads the mod once per JVM as Fabric Loader would; a Launcher is one fresh world
 * (a stone floor at y=63) with a server, a client and one joined player, played by {@link #run}.
 */
public final class Launcher {
	private static boolean booted;

	public final MinecraftServer server;
	public final class_3218 world;
	public final class_310 client;
	public final class_746 player;
	private final List<Integer> keysDown = new ArrayList<>();
	private int shownMessages;
	private int shownEvents;
	private Map<class_2338, class_2680> shownBlocks;

	/** Reads fabric.mod.json, creates the main then the client entrypoints, and loads the mixin configs. */
	public static synchronized void boot() {
		if (booted) return;
		booted = true;
		JsonObject mod = json("fabric.mod.json");
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		// Each entry is read as a plain class name and built with its no-argument constructor;
		// Fabric Loader also accepts entrypoint objects with an adapter and Class::member
		// references to static fields or methods.
		for (JsonElement e : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(e.getAsString())).onInitialize();
		for (JsonElement e : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) create(e.getAsString())).onInitializeClient();
		}
		// Mixin configs are read only after every entrypoint has run, and each entry must be a
		// plain string; Fabric Loader applies mixins as classes load, before any entrypoint runs,
		// and also accepts entries that are objects naming a config and an environment.
		for (JsonElement e : mod.getAsJsonArray("mixins")) Mixins.load(e.getAsString());
		class_1802.field_8620.id(); // the vanilla items enter the item registry
	}

	/** A new world kept in worldDir, with a server, a client and one player who has joined. */
	public Launcher(Path worldDir) {
		boot();
		server = new MinecraftServer(worldDir, 0);
		world = server.method_30002();
		for (int x = -32; x <= 32; x++) {
			for (int z = -32; z <= 32; z++) world.method_8501(new class_2338(x, 63, z), class_2246.stone.method_9564());
		}
		client = new class_310();
		player = new class_746(world);
		player.setUuid(UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)));
		player.setPos(0.5, 64, 0.5);
		client.join(player, new class_638(world));
		server.join(player);
		shownBlocks = new HashMap<>(world.blocks());
	}

	public static void main(String[] args) throws IOException {
		Launcher game = new Launcher(Path.of(args.length > 0 ? args[0] : "run/world"));
		System.out.println("Sniper stand-in game: world " + (args.length > 0 ? args[0] : "run/world") + ". Type commands; quit ends.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
			if (!line.isBlank()) System.out.println(game.run(line));
		}
		System.out.println(game.run("quit"));
	}

	/** Runs one typed command and says what it did. */
	public String run(String line) {
		String[] a = line.trim().split("\\s+");
		try {
			return switch (a[0]) {
				case "give" -> give(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 1);
				case "select" -> {
					player.method_31548().selected = Math.floorMod(Integer.parseInt(a[1]), 9);
					yield "holding " + player.method_6047();
				}
				case "block" -> block(new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])), a[4]);
				case "spawn" -> spawn(a[1], Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
				case "tp" -> {
					player.setPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
					if (a.length > 5) {
						player.setYaw(Float.parseFloat(a[4]));
						player.setPitch(Float.parseFloat(a[5]));
					}
					yield "at " + player.method_73189() + " yaw " + player.method_36454() + " pitch " + player.method_36455();
				}
				case "creative" -> {
					player.method_31549().field_7477 = a[1].equals("on");
					yield "creative " + a[1];
				}
				case "sneak" -> {
					player.setSneaking(a[1].equals("on"));
					yield "sneaking " + a[1];
				}
				case "multiplayer" -> {
					server.setSingleplayer(!a[1].equals("on"));
					yield "multiplayer " + a[1];
				}
				case "hold" -> client.field_1755 != null ? "a screen is open: the button goes to no world"
					: a[1].equals("use") ? use() : attack();
				case "release" -> {
					if (a[1].equals("use")) {
						client.field_1690.field_1904.setPressed(false);
						player.stopUsingItem();
					} else {
						client.field_1690.field_1886.setPressed(false);
					}
					yield "released " + a[1];
				}
				case "key" -> key(a[1]);
				case "scroll" -> {
					client.mouse.method_1598(0, 0, Double.parseDouble(a[1]));
					yield "scrolled " + a[1] + ", slot " + player.method_31548().selected;
				}
				case "look" -> {
					client.mouse.look(Double.parseDouble(a[1]), Double.parseDouble(a[2]));
					yield "yaw " + player.method_36454() + " pitch " + player.method_36455();
				}
				case "click" -> click(Double.parseDouble(a[1]), Double.parseDouble(a[2]));
				case "tick" -> {
					int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
					for (int i = 0; i < n; i++) tick();
					yield "ticked " + n + ", time " + world.method_75260();
				}
				case "show" -> show();
				case "tabs" -> tabs();
				case "screen" -> {
					ImageIO.write(client.render().image(), "png", Path.of(a[1]).toFile());
					yield "wrote " + a[1] + (client.field_1755 == null ? "" : " (screen " + client.field_1755.getClass().getSimpleName() + ")");
				}
				case "quit" -> {
					world.method_17983().save();
					yield "saved the world; bye";
				}
				default -> "unknown command: " + a[0];
			};
		} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
			return "bad arguments for " + a[0] + ": " + line.trim();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** One game tick: the client tick (keys pressed since the last tick are let go after it), then the server tick. */
	public void tick() {
		client.tick();
		for (int key : keysDown) class_304.onKey(key, false);
		keysDown.clear();
		server.tick();
	}

	private String give(String id, int count) {
		class_1792 item = class_7923.field_41178.get(class_2960.parse(id));
		if (item == null) return "unknown item: " + id;
		class_1799 stack = item.method_7854();
		stack.method_7939(count);
		player.method_31548().method_7394(stack);
		boolean all = stack.method_7960();
		return "gave " + count + " " + item + (all ? "" : ", " + stack.method_7947() + " did not fit");
	}

	private String block(class_2338 pos, String name) {
		class_2248 block;
		try {
			Field f = class_2246.class.getField(name);
			block = (class_2248) f.get(null);
		} catch (ReflectiveOperationException e) {
			return "unknown block: " + name;
		}
		world.method_8501(pos, block.method_9564());
		return "set " + pos + " to " + block;
	}

	private String spawn(String kind, double x, double y, double z) {
		class_1297 e;
		if (kind.equals("zombie")) {
			e = class_1299.ZOMBIE.method_5883(world, class_3730.field_16461);
			world.method_8649(e);
		} else if (kind.equals("player")) {
			class_3222 other = new class_3222(world);
			server.join(other);
			e = other;
		} else {
			return "unknown mob: " + kind;
		}
		e.setPos(x, y, z);
		return "spawned " + e + " at " + e.method_73189();
	}

	/** Use: the held item's use on the client world, then on the server world; main hand first. */
	private String use() {
		client.field_1690.field_1904.setPressed(true);
		StringJoiner out = new StringJoiner(", ", "use: ", "");
		// Only the item's own use is tried, called directly on the client world and then the
		// server world; the game's client first tries the entity or block under the crosshair for
		// each hand and sends the use to the server as a packet.
		for (class_1268 hand : class_1268.values()) {
			class_1799 stack = player.method_5998(hand);
			if (stack.method_7960()) continue;
			class_1792 item = stack.method_7909();
			class_1269 c = item.method_7836(client.field_1687, player, hand);
			class_1269 s = item.method_7836(world, player, hand);
			out.add(item + " client " + name(c) + " server " + name(s));
			if (c != class_1269.field_5811 || s != class_1269.field_5811) break;
		}
		return out.toString();
	}

	/** Attack: the attack callbacks on the crosshair target and, if they all pass, a hit. */
	private String attack() {
		client.field_1690.field_1886.setPressed(true);
		client.updateCrosshair();
		class_1799 held = player.method_6047();
		if (client.field_1765 instanceof class_3966 hit) {
			class_1269 r = AttackEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, hit.method_17782(), hit);
			// A hit always deals 1 damage through the player's attack damage source, not the
			// damage the game works out from the player's attack attributes and held item.
			if (r == class_1269.field_5811) hit.method_17782().method_64397(world, world.method_48963().method_48802(player), 1);
			return "attack " + hit.method_17782() + ": " + name(r);
		}
		if (client.field_1765 instanceof class_3965 hit && hit.method_17783() == class_239.class_240.field_1332) {
			class_2338 pos = hit.method_17777();
			class_1269 r = AttackBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, pos, hit.method_17780());
			class_2680 state = world.method_8320(pos);
			if (r == class_1269.field_5811 && (held.method_7960() || held.method_7909().method_7885(held, state, world, pos, player))) {
				// A block whose callbacks all pass breaks on this single attack, while in survival
				// the game builds up mining progress over several ticks for blocks that do not
				// break instantly.
				world.method_30093(pos, true, player, 512);
			}
			return "attack block " + pos + " (" + state + "): " + name(r);
		}
		return "attack: nothing in reach";
	}

	private String key(String name) {
		// The game's own keys: F1 hides the HUD, F swaps the hands, F5 switches the camera perspective.
		if (name.equals("f1")) {
			client.field_1690.field_1842 = !client.field_1690.field_1842;
			return client.field_1690.field_1842 ? "HUD hidden" : "HUD shown";
		}
		if (name.equals("f")) {
			class_1799 main = player.method_6047();
			player.setStackInHand(class_1268.field_5808, player.method_6079());
			player.setStackInHand(class_1268.field_5810, main);
			return "swapped hands: off hand holds " + main;
		}
		if (name.equals("f5")) {
			class_5498[] all = class_5498.values();
			client.field_1690.perspective = all[(client.field_1690.perspective.ordinal() + 1) % all.length];
			return "perspective " + client.field_1690.perspective;
		}
		int code = switch (name) {
			case "escape" -> GLFW.GLFW_KEY_ESCAPE;
			case "up" -> GLFW.GLFW_KEY_UP;
			case "down" -> GLFW.GLFW_KEY_DOWN;
			case "left" -> GLFW.GLFW_KEY_LEFT;
			case "right" -> GLFW.GLFW_KEY_RIGHT;
			case "enter" -> GLFW.GLFW_KEY_ENTER;
			case "space" -> GLFW.GLFW_KEY_SPACE;
			default -> name.length() == 1 && Character.isLetterOrDigit(name.charAt(0))
				? Character.toUpperCase(name.charAt(0)) : -1;
		};
		if (code < 0) return "unknown key: " + name;
		if (client.field_1755 != null) {
			boolean used = client.field_1755.method_25404(new class_11908(code, 0, 0));
			return "key " + name + " to the screen: " + (used ? "handled" : "ignored") + screenState();
		}
		class_304.onKey(code, true);
		keysDown.add(code);
		return "key " + name + " pressed";
	}

	private String click(double x, double y) {
		client.mouse.x = x;
		client.mouse.y = y;
		if (client.field_1755 == null) return "mouse at " + x + " " + y;
		boolean used = client.field_1755.method_25402(new class_11909(x, y, 0), false);
		return "click at " + x + " " + y + ": " + (used ? "handled" : "ignored") + screenState();
	}

	private String screenState() {
		return client.field_1755 == null ? ", no screen open" : "";
	}

	private String tabs() {
		StringBuilder out = new StringBuilder();
		for (Map.Entry<class_2960, class_1761> tab : class_7923.field_44687.entries().entrySet()) {
			List<class_1799> entries = tab.getValue().entries();
			out.append(tab.getKey()).append(" \"").append(tab.getValue().name().getString()).append("\" (icon ")
				.append(tab.getValue().icon()).append("): ")
				.append(entries.size()).append(" entries\n");
			for (class_1799 s : entries) out.append("  ").append(s).append('\n');
		}
		return out.toString().stripTrailing();
	}

	/** The player, held stack, cooldowns, FOV, new messages and events, entities and changed blocks. */
	public String show() {
		StringBuilder out = new StringBuilder();
		out.append("player at ").append(player.method_73189()).append(" velocity ").append(player.method_18798())
			.append(" yaw ").append(player.method_36454()).append(" pitch ").append(player.method_36455())
			.append(", health ").append(player.getHealth()).append(player.method_68878() ? ", creative" : ", survival")
			.append(player.method_5715() ? ", sneaking" : "").append(player.method_6115() ? ", using " + player.method_6030() : "")
			.append(", slot ").append(player.method_31548().selected).append('\n');
		StringJoiner inventory = new StringJoiner(", ", "inventory: ", "\n");
		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			class_1799 s = player.method_31548().method_5438(i);
			if (!s.method_7960()) inventory.add(i + ": " + s);
		}
		out.append(inventory);
		class_1799 held = player.method_6047();
		out.append("held: ").append(held).append(held.method_7960() ? "" : ", rarity " + held.method_7909().rarity())
			.append(", off hand: ").append(player.method_6079()).append('\n');
		if (!held.method_7960()) {
			class_1792 item = held.method_7909();
			if (item.method_31567(held)) {
				out.append("  bar ").append(item.method_31569(held)).append("/13 colour #")
					.append(String.format("%06X", item.method_31571(held))).append('\n');
			}
			for (class_2561 line : held.method_7950(class_1792.class_9635.field_51353, player, class_1836.field_41070)) {
				out.append("  | ").append(line.getString()).append('\n');
			}
		}
		if (!player.stats().isEmpty()) out.append("stats ").append(player.stats()).append('\n');
		player.method_7357().all().forEach((item, c) -> out.append("cooldown ").append(item).append(' ')
			.append(c[0]).append('/').append(c[1]).append(" ticks\n"));
		out.append("fov ").append(client.gameRenderer.method_3196(client.camera, 0, true)).append('\n');
		out.append("target: ").append(client.field_1765).append('\n');
		List<class_1657.Message> messages = player.messages();
		for (class_1657.Message m : messages.subList(shownMessages, messages.size())) {
			out.append(m.overlay() ? "overlay: " : "chat: ").append(m.text().getString()).append('\n');
		}
		shownMessages = messages.size();
		Map<String, int[]> particles = new LinkedHashMap<>();
		List<class_1937.Event> events = world.events();
		for (class_1937.Event e : events.subList(shownEvents, events.size())) {
			if (e.kind().equals("particle")) {
				int[] n = particles.computeIfAbsent(e.id(), k -> new int[2]);
				n[0]++;
				n[1] += e.count();
			} else {
				out.append(e.kind()).append(' ').append(e.id()).append(" at ").append(e.pos())
					.append(e.kind().equals("breaking") ? " stage " + e.count() : "").append('\n');
			}
		}
		particles.forEach((id, n) -> out.append("particles ").append(id).append(": ").append(n[0])
			.append(" bursts, ").append(n[1]).append(" in all\n"));
		shownEvents = events.size();
		for (class_1297 e : world.entities()) {
			if (e == player) continue;
			out.append("entity ").append(e).append(" at ").append(e.method_73189()).append(" velocity ").append(e.method_18798())
				.append(e.fireTicks() > 0 ? ", burning" : "").append(e.hasNoGravity() ? ", no gravity" : "").append('\n');
		}
		Map<class_2338, class_2680> now = world.blocks();
		for (class_2338 pos : union(shownBlocks.keySet(), now.keySet())) {
			class_2680 was = shownBlocks.getOrDefault(pos, class_2246.air.method_9564());
			class_2680 is = world.method_8320(pos);
			if (was != is) out.append("block ").append(pos).append(": ").append(was).append(" -> ").append(is).append('\n');
		}
		shownBlocks = new HashMap<>(now);
		return out.toString().stripTrailing();
	}

	private static Set<class_2338> union(Set<class_2338> a, Set<class_2338> b) {
		Set<class_2338> all = new TreeSet<>(Comparator.comparingInt(class_2338::method_10264)
			.thenComparingInt(class_2338::method_10263).thenComparingInt(class_2338::method_10260));
		all.addAll(a);
		all.addAll(b);
		return all;
	}

	private static String name(class_1269 r) {
		return switch (r) {
			case field_5811 -> "PASS";
			case field_5812 -> "SUCCESS";
			case field_5814 -> "FAIL";
			case field_21466 -> "CONSUME";
		};
	}

	private static Object create(String className) {
		try {
			return Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot create " + className, e);
		}
	}

	private static JsonObject json(String resource) {
		try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream(resource)) {
			if (in == null) throw new IllegalStateException("no " + resource + " on the class path");
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
