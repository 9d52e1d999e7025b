/*
 * Registers the mod's content and sets up its startup behaviour. Static fields register five
 * components (four int, one long), three ammo entries, eight guns built from GunItem.Spec, six
 * magazine bags, three tools and ten render entries, all through component and register while the
 * class loads. The ammo fields are declared before the guns and bags that reference them through
 * suppliers. onInitialize then registers the mod's own group, adds the same entries to two other
 * groups, starts networking, the guide giver and the PhysGrabManager tick, and cancels attacks
 * made with a mod tool.
 */
package pl.prilevel;

import com.mojang.serialization.Codec;

import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9331;

import pl.prilevel.guide.GuideBookItem;
import pl.prilevel.guide.GuideGiver;
import pl.prilevel.item.GunItem;
import pl.prilevel.item.MagazineBagItem;
import pl.prilevel.item.PhysGunItem;
import pl.prilevel.item.ToolgunItem;
import pl.prilevel.net.SniperNetworking;
import pl.prilevel.util.PhysGrabManager;

/**
 * The class is initialized before the loader can call onInitialize on an instance, so every static
 * registration below has already run by then.
 */
public class SniperMod implements ModInitializer {
	/**
	 * Namespace that id() applies to every key, component and group registered here.
	 */
	public static final String MOD_ID = "sniper";

	/**
	 * Each component pairs a Codec with a class_9135 field of the same value type; RELOAD_END is
	 * the only long one, so it uses field_48551 where the int ones use field_48550.
	 */
	public static final class_9331<Integer> AMMO = component("ammo",
		Codec.INT, class_9135.field_48550);
	public static final class_9331<Long> RELOAD_END = component("reload_end",
		Codec.LONG, class_9135.field_48551);
	public static final class_9331<Integer> RELOAD_TO = component("reload_to",
		Codec.INT, class_9135.field_48550);
	public static final class_9331<Integer> RELOAD_TOTAL = component("reload_total",
		Codec.INT, class_9135.field_48550);
	public static final class_9331<Integer> TOOL_MODE = component("tool_mode",
		Codec.INT, class_9135.field_48550);

	/**
	 * Plain ammo uses the base class_1792 constructor with method_7889(64) and is declared ahead
	 * of the guns and bags whose suppliers return it.
	 */
	public static final class_1792 SNIPER_AMMO = register("sniper_ammo", class_1792::new,
		new class_1792.class_1793().method_7889(64));
	public static final class_1792 AK47_AMMO = register("ak47_ammo", class_1792::new,
		new class_1792.class_1793().method_7889(64));
	public static final class_1792 GLOCK_AMMO = register("glock_ammo", class_1792::new,
		new class_1792.class_1793().method_7889(64));

	/**
	 * The last Spec argument is a supplier, so the ammo field is read only when it is called; ammo
	 * is shared, with UZI on GLOCK_AMMO, M40 on SNIPER_AMMO, and TPR, MINIGUN and SHOTGUN on
	 * AK47_AMMO.
	 */
	public static final GunItem SNIPER = register("sniper", s -> new GunItem(new GunItem.Spec(
		"sniper", 5, 22f, 140, 25, 30, false, 0, 0.35, 1, 8.0, true,
		0.2, 1.0f, 0.9f, 1.9f, () -> SNIPER_AMMO), s),
		new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903));
	public static final GunItem AK47 = register("ak47", s -> new GunItem(new GunItem.Spec(
		"ak47", 30, 7.5f, 90, 2, 50, true, 1.7, 0.10, 3, 1.5, false,
		0.65, 0.45f, 0.55f, 1.5f, () -> AK47_AMMO), s),
		new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907));
	public static final GunItem GLOCK = register("glock", s -> new GunItem(new GunItem.Spec(
		"glock", 17, 5.5f, 60, 4, 30, false, 1.2, 0.07, 4, 1.3, false,
		0.75, 0.30f, 0.45f, 2.0f, () -> GLOCK_AMMO), s), new class_1792.class_1793().method_7889(1));
	public static final GunItem UZI = register("uzi", s -> new GunItem(new GunItem.Spec(
		"uzi", 32, 5.0f, 55, 1, 40, true, 2.6, 0.06, 4, 1.15, false,
		0.80, 0.30f, 0.45f, 2.1f, () -> GLOCK_AMMO), s),
		new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907));
	public static final GunItem M40 = register("m40", s -> new GunItem(new GunItem.Spec(
		"m40", 10, 18f, 130, 22, 45, false, 0.0, 0.30, 1, 6.0, true,
		0.25, 0.85f, 0.85f, 1.75f, () -> SNIPER_AMMO), s),
		new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903));
	public static final GunItem TPR = register("tpr", s -> new GunItem(new GunItem.Spec(
		"tpr", 20, 12f, 115, 7, 45, false, 0.6, 0.18, 2, 3.5, false,
		0.45, 0.60f, 0.70f, 1.6f, () -> AK47_AMMO), s),
		new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903));
	public static final GunItem MINIGUN = register("minigun", s -> new GunItem(new GunItem.Spec(
		"minigun", 150, 6.0f, 85, 1, 100, true, 3.4, 0.13, 2, 1.1, false,
		0.85, 0.70f, 0.70f, 1.15f, () -> AK47_AMMO), s),
		new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904));
	/**
	 * SHOTGUN's Spec takes one more int, 8, before the supplier than the other guns do, so Spec
	 * has a second constructor for it.
	 */
	public static final GunItem SHOTGUN = register("shotgun", s -> new GunItem(new GunItem.Spec(
		"shotgun", 6, 4.5f, 26, 12, 55, false, 5.0, 0.34, 1, 1.15, false,
		0.70, 0.80f, 1.0f, 0.75f, 8, () -> AK47_AMMO), s),
		new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907));

	/**
	 * Each bag pairs a capacity of 30 or 45 with one of the three ammo suppliers; magBag always
	 * applies method_7889(3).
	 */
	public static final MagazineBagItem SNIPER_MAG_30 = magBag("sniper_mag_30", 30, () -> SNIPER_AMMO);
	public static final MagazineBagItem SNIPER_MAG_45 = magBag("sniper_mag_45", 45, () -> SNIPER_AMMO);
	public static final MagazineBagItem AK47_MAG_30 = magBag("ak47_mag_30", 30, () -> AK47_AMMO);
	public static final MagazineBagItem AK47_MAG_45 = magBag("ak47_mag_45", 45, () -> AK47_AMMO);
	public static final MagazineBagItem GLOCK_MAG_30 = magBag("glock_mag_30", 30, () -> GLOCK_AMMO);
	public static final MagazineBagItem GLOCK_MAG_45 = magBag("glock_mag_45", 45, () -> GLOCK_AMMO);

	/**
	 * The three tools are built straight from constructors that take only the settings object.
	 */
	public static final PhysGunItem PHYS_GUN = register("physgun", PhysGunItem::new,
		new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904));
	public static final ToolgunItem TOOLGUN = register("toolgun", ToolgunItem::new,
		new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904));
	public static final GuideBookItem GUIDE = register("guide", GuideBookItem::new,
		new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907));

	/**
	 * Render entries get default settings and appear in none of the group listings below.
	 */
	public static final class_1792 SNIPER_RENDER_FLAT = register("sniper_render_flat", class_1792::new, new class_1792.class_1793());
	public static final class_1792 SNIPER_RENDER_3D = register("sniper_render_3d", class_1792::new, new class_1792.class_1793());
	public static final class_1792 AK47_RENDER_FLAT = register("ak47_render_flat", class_1792::new, new class_1792.class_1793());
	public static final class_1792 AK47_RENDER_3D = register("ak47_render_3d", class_1792::new, new class_1792.class_1793());
	public static final class_1792 GLOCK_RENDER_FLAT = register("glock_render_flat", class_1792::new, new class_1792.class_1793());
	public static final class_1792 GLOCK_RENDER_3D = register("glock_render_3d", class_1792::new, new class_1792.class_1793());
	public static final class_1792 PHYSGUN_RENDER_FLAT = register("physgun_render_flat", class_1792::new, new class_1792.class_1793());
	public static final class_1792 PHYSGUN_RENDER_3D = register("physgun_render_3d", class_1792::new, new class_1792.class_1793());
	public static final class_1792 TOOLGUN_RENDER_FLAT = register("toolgun_render_flat", class_1792::new, new class_1792.class_1793());
	public static final class_1792 TOOLGUN_RENDER_3D = register("toolgun_render_3d", class_1792::new, new class_1792.class_1793());

	/**
	 * Built during class loading but registered only in onInitialize; the icon supplier creates a
	 * SNIPER stack on demand.
	 */
	public static final class_1761 GROUP = FabricItemGroup.builder()
		.method_47320(() -> new class_1799(SNIPER))
		.method_47321(class_2561.method_43471("itemGroup.sniper"))
		.method_47317((ctx, e) -> {
			// Guns are added through method_7854 while every other entry is a bare new class_1799.
			// The 20 entries here equal the 17 and 3 that onInitialize adds to the two other
			// groups, so a new entry has to be added in both places.
			e.method_45420(SNIPER.method_7854());
			e.method_45420(new class_1799(SNIPER_AMMO));
			e.method_45420(AK47.method_7854());
			e.method_45420(new class_1799(AK47_AMMO));
			e.method_45420(GLOCK.method_7854());
			e.method_45420(new class_1799(GLOCK_AMMO));
			e.method_45420(UZI.method_7854());
			e.method_45420(M40.method_7854());
			e.method_45420(TPR.method_7854());
			e.method_45420(MINIGUN.method_7854());
			e.method_45420(SHOTGUN.method_7854());
			e.method_45420(new class_1799(SNIPER_MAG_30));
			e.method_45420(new class_1799(SNIPER_MAG_45));
			e.method_45420(new class_1799(AK47_MAG_30));
			e.method_45420(new class_1799(AK47_MAG_45));
			e.method_45420(new class_1799(GLOCK_MAG_30));
			e.method_45420(new class_1799(GLOCK_MAG_45));
			e.method_45420(new class_1799(PHYS_GUN));
			e.method_45420(new class_1799(TOOLGUN));
			e.method_45420(new class_1799(GUIDE));
		}).method_47324();

	/**
	 * Builds an identifier in the MOD_ID namespace with method_60655, e.g. id("ammo") gives
	 * sniper:ammo.
	 */
	public static class_2960 id(String p) {
		return class_2960.method_60655(MOD_ID, p);
	}

	/**
	 * Builds the value with method_57881(c) and method_57882(p), then registers it under id(n) in
	 * class_7923.field_49658 and returns it, so each static field holds the registered instance.
	 */
	private static <T> class_9331<T> component(String n, Codec<T> c,
			class_9139<? super class_9129, T> p) {
		return class_2378.method_10230(class_7923.field_49658, id(n),
			class_9331.<T>method_57873().method_57881(c).method_57882(p).method_57880());
	}

	private static MagazineBagItem magBag(String n, int cap, Supplier<class_1792> ammo) {
		return register(n, s -> new MagazineBagItem(cap, ammo, s),
			new class_1792.class_1793().method_7889(3));
	}

	/**
	 * Creates the key first so the factory receives s.method_63686(k) instead of the raw settings.
	 * The object is then registered under that same key, and the cast-free return keeps the
	 * subtype, e.g. GunItem.
	 */
	private static <T extends class_1792> T register(String n,
			Function<class_1792.class_1793, T> f, class_1792.class_1793 s) {
		class_5321<class_1792> k = class_5321.method_29179(class_7924.field_41197, id(n));
		return class_2378.method_39197(class_7923.field_41178, k, f.apply(s.method_63686(k)));
	}

	/**
	 * Only GunItem, PhysGunItem and ToolgunItem match; ammo, magazine bags and GuideBookItem do
	 * not, so the attack callbacks treat them like any other stack.
	 */
	public static boolean isModTool(class_1799 st) {
		class_1792 i = st.method_7909();
		return i instanceof GunItem || i instanceof PhysGunItem || i instanceof ToolgunItem;
	}

	@Override
	public void onInitialize() {
		// Registers the statically built group under id("sniper") in class_7923.field_44687.
		class_2378.method_10230(class_7923.field_44687, id("sniper"), GROUP);
		// Guns, ammo and bags go into class_7706.field_40202 and the three tools into field_41060,
		// in the same order as the mod's own group.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(e -> {
			e.method_45420(SNIPER.method_7854());
			e.method_45420(new class_1799(SNIPER_AMMO));
			e.method_45420(AK47.method_7854());
			e.method_45420(new class_1799(AK47_AMMO));
			e.method_45420(GLOCK.method_7854());
			e.method_45420(new class_1799(GLOCK_AMMO));
			e.method_45420(UZI.method_7854());
			e.method_45420(M40.method_7854());
			e.method_45420(TPR.method_7854());
			e.method_45420(MINIGUN.method_7854());
			e.method_45420(SHOTGUN.method_7854());
			e.method_45420(new class_1799(SNIPER_MAG_30));
			e.method_45420(new class_1799(SNIPER_MAG_45));
			e.method_45420(new class_1799(AK47_MAG_30));
			e.method_45420(new class_1799(AK47_MAG_45));
			e.method_45420(new class_1799(GLOCK_MAG_30));
			e.method_45420(new class_1799(GLOCK_MAG_45));
		});
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(e -> {
			e.method_45420(new class_1799(PHYS_GUN));
			e.method_45420(new class_1799(TOOLGUN));
			e.method_45420(new class_1799(GUIDE));
		});
		// Each hook is registered once at startup; PhysGrabManager::tick runs after every server
		// tick.
		SniperNetworking.registerServer();
		GuideGiver.register();
		ServerTickEvents.END_SERVER_TICK.register(PhysGrabManager::tick);
		// Left-clicking with a mod tool must not break blocks or hit entities
		AttackBlockCallback.EVENT.register((player, world, hand, pos, dir) ->
			isModTool(player.method_5998(hand)) ? class_1269.field_5814 : class_1269.field_5811);
		// Applies the same check to entity attacks, reading the stack from the hand passed to the
		// callback rather than always the main hand.
		AttackEntityCallback.EVENT.register((player, world, hand, entity, hit) ->
			isModTool(player.method_5998(hand)) ? class_1269.field_5814 : class_1269.field_5811);
	}
}
