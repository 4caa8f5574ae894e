// Stand-in for Bukkit's ChatColor: the colours MCVigors uses, as section-sign codes
package org.bukkit;

public enum ChatColor {
	BLUE('9'), DARK_GRAY('8'), GRAY('7'), GOLD('6'), DARK_PURPLE('5'), GREEN('a'), AQUA('b'), RED('c'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("\u00A7[0-9a-fk-or]", "");
	}
}
