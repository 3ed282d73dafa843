package com.fendatro.framework;

/**
 * Constants shared by the board, the pieces and the renderers.
 */
public interface GlobalVars {
	/**
	 * Height of a regular hexagon 160 wide: 160 * sqrt(3) / 2.
	 */
	public static final float HEX_HEIGHT = 138.564f;
}
