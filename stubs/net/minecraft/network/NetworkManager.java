// Stand-in for Minecraft 1.12.2's NetworkManager: a connection; nothing is sent here.
package net.minecraft.network;

public class NetworkManager {
}
