// Stand-in for Fabric API's PacketSender: a parameter type of the join event; nothing here sends through it.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
