// Stand-in for Minecraft's RegistryByteBuf (intermediary class_9129): the buffer play payloads are written into.
package net.minecraft;

/** A packet buffer; the stand-in needs no registry access in it. */
public class class_9129 extends class_2540 {
}
