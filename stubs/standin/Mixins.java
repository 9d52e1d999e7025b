// Stand-in for the Mixin transformer's part for the mod's own mixin config: runs @Inject handlers at HEAD and RETURN.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Runs the loaded mixins' handlers around stand-in methods that call {@link #run} or {@link #call}. */
public final class Mixins {
	/** Each loaded mixin class with the names of the classes its {@code @Mixin} targets. */
	private static final Map<Class<?>, List<String>> MIXINS = new LinkedHashMap<>();
	private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

	private Mixins() {
	}

	/** Reads a mixin config JSON from the class path and loads its mixin classes. */
	public static void load(String configResource) {
		ClassLoader loader = Mixins.class.getClassLoader();
		try (InputStream in = loader.getResourceAsStream(configResource)) {
			if (in == null) throw new IllegalStateException("no mixin config " + configResource);
			JsonObject config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			String pkg = config.get("package").getAsString();
			// All three lists load unconditionally, whereas Mixin applies the client list only on
			// a client and the server list only on a dedicated server.
			for (String list : new String[] {"mixins", "client", "server"}) {
				JsonArray names = config.getAsJsonArray(list);
				if (names == null) continue;
				for (JsonElement name : names) {
					Class<?> mixin = Class.forName(pkg + "." + name.getAsString(), true, loader);
					MIXINS.put(mixin, targets(mixin));
				}
			}
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException("cannot load mixin config " + configResource, e);
		}
	}

	/** Reads the class-retained {@code @Mixin} targets (value and targets) from the mixin's class file. */
	private static List<String> targets(Class<?> mixin) throws IOException {
		List<String> targets = new ArrayList<>();
		try (InputStream in = mixin.getClassLoader().getResourceAsStream(mixin.getName().replace('.', '/') + ".class")) {
			new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
				@Override
				public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
					if (!descriptor.equals("Lorg/spongepowered/asm/mixin/Mixin;")) return null;
					return new AnnotationVisitor(Opcodes.ASM9) {
						@Override
						public AnnotationVisitor visitArray(String name) {
							return new AnnotationVisitor(Opcodes.ASM9) {
								@Override
								public void visit(String unused, Object value) {
									targets.add(value instanceof Type type ? type.getClassName() : ((String) value).replace('/', '.'));
								}
							};
						}
					};
				}
			}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
		}
		return targets;
	}

	/** A void method: HEAD handlers, the body unless one cancelled, then RETURN handlers. */
	public static void run(Object target, String method, Object[] args, Runnable body) {
		if (inject(target, method, args, "HEAD", false, null) != null) return;
		body.run();
		inject(target, method, args, "RETURN", false, null);
	}

	/** A returning method: like {@link #run}; a cancelling handler's return value becomes the result. */
	@SuppressWarnings("unchecked")
	public static <R> R call(Object target, String method, Object[] args, Supplier<R> body) {
		CallbackInfo head = inject(target, method, args, "HEAD", true, null);
		if (head != null) return ((CallbackInfoReturnable<R>) head).getReturnValue();
		R result = body.get();
		CallbackInfo ret = inject(target, method, args, "RETURN", true, result);
		return ret != null ? ((CallbackInfoReturnable<R>) ret).getReturnValue() : result;
	}

	/** Runs the handlers for one injection point; returns the callback that cancelled, else null. */
	private static CallbackInfo inject(Object target, String method, Object[] args, String at, boolean returns, Object value) {
		for (Map.Entry<Class<?>, List<String>> mixin : MIXINS.entrySet()) {
			if (!appliesTo(mixin.getValue(), target.getClass())) continue;
			// Handlers run on one shared instance per mixin class, with @Shadow fields copied in
			// from the target before the call and back after it; Mixin instead merges the handler
			// into the target class so it runs on the target itself, and ignores nothing but
			// unmatched points, while here any @At other than HEAD or RETURN never fires.
			for (Method handler : mixin.getKey().getDeclaredMethods()) {
				Inject inject = handler.getAnnotation(Inject.class);
				// Method names must match exactly, so a selector that carries a descriptor matches
				// nothing here, unlike in Mixin.
				if (inject == null || !Arrays.asList(inject.method()).contains(method)
						|| Arrays.stream(inject.at()).noneMatch(a -> a.value().equals(at))) continue;
				CallbackInfo ci = returns ? new CallbackInfoReturnable<>(method, inject.cancellable(), value)
						: new CallbackInfo(method, inject.cancellable());
				Object[] full = Arrays.copyOf(args, args.length + 1);
				full[args.length] = ci;
				Object self = INSTANCES.computeIfAbsent(mixin.getKey(), Mixins::instantiate);
				copyShadows(self, target, true);
				try {
					handler.setAccessible(true);
					handler.invoke(self, full);
				} catch (InvocationTargetException e) {
					if (e.getCause() instanceof RuntimeException r) throw r;
					if (e.getCause() instanceof Error r) throw r;
					throw new IllegalStateException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				} finally {
					copyShadows(self, target, false);
				}
				if (ci.isCancelled()) return ci;
			}
		}
		return null;
	}

	private static boolean appliesTo(List<String> targets, Class<?> type) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			if (targets.contains(c.getName())) return true;
		}
		return false;
	}

	private static Object instantiate(Class<?> mixin) {
		try {
			var constructor = mixin.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot create mixin " + mixin.getName(), e);
		}
	}

	/** Copies each non-static {@code @Shadow} field between the mixin instance and the same-named target field. */
	private static void copyShadows(Object mixin, Object target, boolean in) {
		for (Field shadow : mixin.getClass().getDeclaredFields()) {
			if (!shadow.isAnnotationPresent(Shadow.class) || Modifier.isStatic(shadow.getModifiers())) continue;
			Field real = field(target.getClass(), shadow.getName());
			try {
				shadow.setAccessible(true);
				real.setAccessible(true);
				if (in) shadow.set(mixin, real.get(target));
				else real.set(target, shadow.get(mixin));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static Field field(Class<?> type, String name) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new IllegalStateException("no field " + name + " in " + type.getName() + " for @Shadow");
	}
}
