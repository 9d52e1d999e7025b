// Stand-in for Minecraft's Perspective (intermediary class_5498): only what the mod calls.
package net.minecraft;

/** Camera perspective. */
public enum class_5498 {
	FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT;

	public boolean method_31034() {
		return this == FIRST_PERSON;
	}
}
