// Stand-in for Minecraft's ScoreboardPlayerUpdateS2CPacket: an entry's score in an objective.
package net.minecraft;

public record class_2757(String method_11864, String method_11862, int method_11865) {}
