/*
 * Holds the details of one card action: the acting card and its arrow, the target card and side,
 * and an HSV value to apply. It has no logic, and its fields stay null or zero until set.
 */
package com.fendatro.entities;

public class CardAct {

	int arrowActing;
	Card cardActing;
	Card cardTarget;
	HSV hsvToSet;
	int sideTargeted;
	
	public HSV getHsvToSet() {
		return hsvToSet;
	}

	public void setHsvToSet(HSV hsvToSet) {
		this.hsvToSet = hsvToSet;
	}

	public Card getCardActing() {
		return cardActing;
	}
	
	public int getArrowActing() {
		return arrowActing;
	}

	public Card getCardTarget() {
		return cardTarget;
	}

	public void setCardActing(Card cardActing) {
		this.cardActing = cardActing;
	}

	public void setArrowActing(int arrowActing) {
		this.arrowActing = arrowActing;
	}

	public void setCardTarget(Card cardTarget) {
		this.cardTarget = cardTarget;
	}
	public int getSideTargeted() {
		return sideTargeted;
	}

	public void setSideTargeted(int sideTargeted) {
		this.sideTargeted = sideTargeted;
	}
	
}
