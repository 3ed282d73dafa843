package helpers;

/**
 * One entry of a palette deck: the special type of the piece, its saturation (-1: the dull and
 * bright split that the game applies) and the range its hue is drawn from.
 */
public class CardPalette {
	int special;
	int saturation;
	int hue_min;
	int hue_max;

	public CardPalette(int special, int saturation, int hueMin, int hueMax) {
		this.special = special;
		this.saturation = saturation;
		hue_min = hueMin;
		hue_max = hueMax;
	}

	public int getSpecial() {
		return special;
	}

	public void setSpecial(int special) {
		this.special = special;
	}

	public int getSaturation() {
		return saturation;
	}

	public int getHue_min() {
		return hue_min;
	}

	public int getHue_max() {
		return hue_max;
	}
}
