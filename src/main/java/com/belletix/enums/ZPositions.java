/*
 * Seventeen constants; their ordinals run from zero to sixteen in declaration order.
 */
package com.belletix.enums;

public enum ZPositions {
	Nintendo,
	MasterSystem,
	MegaDrive,
	SuperNintendo,
	Saturn,
	PlayStation,
	N64,
	Dreamcast,
	PS2,
	GameCube,
	XBox,
	XBox360,
	PS3,
	Wii,
	WiiU,
	PS4,
	XBoxOne
}
