/*
 * Animates a ring sprite beside a placed card, plus two hex markers for an attacking card and a
 * target card. Each marker is set around the ring by its hue. Callers stage cards with setCard_Att
 * and setCard_Targ, then call findPosition. A newly placed card resets everything and grows it
 * beside that card. The same card placed again either starts the hex shrink-and-swap or swaps
 * instantly. OnLoop advances ring growth, hex growth and, after shrinkRing, a pause followed by a
 * collapse.
 */
package com.fendatro.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.fendatro.WorldsAndRenders.Renderer;
import com.fendatro.framework.GlobalVars;
import com.fendatro.saturelibgdx.SatureGame;

public class ColorRing extends Entity implements GlobalVars{
	protected final SatureGame game;
	
	float angle;
	float growth;
	float hexGrowth_A;
	float hexGrowth_T;
	Card card_Placed;
	/**
	 * The _to_set fields hold staged values from the setters. card_Att, card_Targ and their split
	 * flags are what is drawn, and they are copied across only in findPosition or when a hex
	 * shrink finishes.
	 */
	Card card_Att_to_set;
	boolean split_Att_to_set;
	Card card_Targ_to_set;
	boolean split_Targ_to_set;
	Card card_Att;
	boolean split_Att;
	Card card_Targ;
	boolean split_Targ;
	boolean shrinkHexes;
	boolean shrinkRing;
	float pauseRatio;
	float pauseTimer;
	boolean display;
	int hue;
	
	public ColorRing(SatureGame game, float x, float y) {
		this.game = game;
		
		isCard = false;
		X = x;
		Y = y;
		angle = 0;
		growth = 0;
		hexGrowth_A = 0;
		hexGrowth_T = 0;
		shrinkHexes = false;
		shrinkRing = true;
		pauseRatio = 0.4f;
		
	}

	@Override
	public void OnLoop(float deltaTime) {
		// With pauseRatio 0.4 this is 1.4/6, about 0.233 per 5 time units, so growing from 0 to 1
		// takes about 21.4 time units.
		float speed = 1/(10*(1-pauseRatio))*1.4f;
		if(!shrinkRing) {
			if(growth < 1) {
				growth += speed*deltaTime/(5f);
				if(growth > 1)
					growth = 1;
			}
			else {
				if(shrinkHexes) {
					//shrinking

					//repeat for Att and Targ
					if((card_Att != card_Att_to_set || split_Att != split_Att_to_set) && (card_Att != card_Targ_to_set || split_Att != split_Targ_to_set)) {
						hexGrowth_A -= speed*deltaTime/(5f);
					}
					if((card_Targ != card_Targ_to_set || split_Targ != split_Targ_to_set) && (card_Targ != card_Att_to_set || split_Targ != split_Att_to_set)) {
						hexGrowth_T -= speed*deltaTime/(5f);
					}

					//clamp at zero
					if(hexGrowth_A <= 0) {
						hexGrowth_A = 0;
					}
					if(hexGrowth_T <= 0) {
						hexGrowth_T = 0;
					}
					
					//Switch cards
					if(hexGrowth_A == 0 || hexGrowth_T == 0) {
						
						shrinkHexes = false;
						
						// The roles have traded here. The attack marker's card moves to the target
						// slot at full size, and the attack slot regrows from zero with its new
						// card.
						if(card_Att == card_Targ_to_set && split_Att == split_Targ_to_set) {
							card_Targ = card_Targ_to_set;
							split_Targ = split_Targ_to_set;
							hexGrowth_T = 1;
							card_Att = card_Att_to_set;
							split_Att = split_Att_to_set;
							hexGrowth_A = 0;							
						}
						else if(card_Targ == card_Att_to_set && split_Targ == split_Att_to_set) {
							card_Att = card_Att_to_set;
							split_Att = split_Att_to_set;
							hexGrowth_A = 1;
							card_Targ = card_Targ_to_set;
							split_Targ = split_Targ_to_set;
							hexGrowth_T = 0;							
						}
						else {
							// A null staged card leaves that marker's current card in place.
							if(card_Att_to_set != null) {
								card_Att = card_Att_to_set;
								split_Att = split_Att_to_set;
							}
							if(card_Targ_to_set != null) {
								card_Targ = card_Targ_to_set;
								split_Targ = split_Targ_to_set;
							}
						}
					}
				}
				else {
					if(hexGrowth_A < 1) {
						hexGrowth_A += speed*deltaTime/(5f);
						if(hexGrowth_A > 1)
							hexGrowth_A = 1;
					}
					if(hexGrowth_T < 1) {
						hexGrowth_T += speed*deltaTime/(5f);
						if(hexGrowth_T > 1)
							hexGrowth_T = 1;
					}
				}
			}
		}
		else {
			// After shrinkRing, nothing shrinks until pauseTimer runs out. findPosition sets it to
			// pauseRatio*10 = 4. Then both hexes shrink, keyed on the attack hex, and the ring
			// shrinks after them.
			if(pauseTimer >= 0) {
				pauseTimer -= deltaTime/(5f);
			}
			else {
				if(hexGrowth_A > 0) {
					hexGrowth_A -= speed*deltaTime/(5f);
					hexGrowth_T -= speed*deltaTime/(5f);
				}
				else if(growth > 0) {
					growth -= speed*deltaTime/(5f);
				}
			}
		}
	}

	@Override
	public void OnRender(Renderer renderer, int yAdj, int arAdj) {
		int size = 296;
		if(growth > 0)
			renderer.drawSprite(game.manager.get("gfx_colorring.png",Texture.class), (int)X, (int)Y, (int)(size*SatureGame.getScale()*growth), (int)(size*SatureGame.getScale()*growth), 0, 0, size, size, new Color(1,1,1,growth), angle);
		
		if(card_Att != null) {
			drawMarker(renderer, card_Att, split_Att, hexGrowth_A);
		}
		if(card_Targ != null) {
			drawMarker(renderer, card_Targ, split_Targ, hexGrowth_T);
		}
	}
	
	/**
	 * Scales and fades the marker by hexGrowth. It draws a shadow, then a mesh in the card's
	 * display colour, then an overlay. The mesh uses the split hue when split is true and zero
	 * saturation when special is 1. The overlay is white when getPlayer() equals ispOneBlack(),
	 * otherwise black.
	 */
	public void drawMarker(Renderer renderer, Card card, boolean split, float hexGrowth) {
		if(hexGrowth <= 0)
			return;
		HSV useHSV = new HSV();
		useHSV.setS(card.getDispHSV().getS());
		useHSV.setV(card.getDispHSV().getV());
		if(split)
			useHSV.setH(card.getDispSplitH());
		else
			useHSV.setH(card.getDispHSV().getH());
		int markX = (int) X;
		int markY = (int) Y;
		
		
		int dist = 0;
		// Only special values 0 and 5 sit out at radius 125 (scaled). Other cards sit at the ring
		// centre.
		if(card.getSpecial() == 0 || card.getSpecial() == 5)
			dist = (int) (125*SatureGame.getScale());
		hue = (int) useHSV.getH();
		// Hue minus ring angle, in radians. Using sin for x and cos for y puts hue 0 along +Y and
		// hue 90 along +X.
		float rPos = ((hue-angle)/360f)*((float)Math.PI*2);
		markX += dist*Math.sin(rPos);
		markY += dist*Math.cos(rPos);
		renderer.drawSprite(game.manager.get("gfx_hexicoshadow.png",Texture.class), markX, markY, (int)(78*SatureGame.getScale()*hexGrowth), (int)(72*SatureGame.getScale()*hexGrowth), new Color(1,1,1,hexGrowth));
				
		if(card.getSpecial() == 1) {
			useHSV = new HSV();
			useHSV.H = card.getDispHSV().H;
			useHSV.S = 0;
			useHSV.V = card.getDispHSV().V;
		}
		RGB rgb = game.HSVtoRGB(useHSV);
		renderer.drawMesh(0, markX, markY, 0.3f*hexGrowth, 0.3f*hexGrowth, 0,rgb.getR(),  rgb.getG(), rgb.getB(), hexGrowth);
		float playerColor = 0;
		if(card.getPlayer() == game.ispOneBlack()) {
			playerColor = 1;
		}
		renderer.drawMesh(2, markX, markY, 0.3f*hexGrowth, 0.3f*hexGrowth, 0,playerColor,  playerColor, playerColor, hexGrowth);
	}

	public void setCard_Targ(Card card_Targ, boolean split) {
		this.card_Targ_to_set = card_Targ;
		this.split_Targ_to_set = split;
	}

	public void setCard_Att(Card card_Att, boolean split) {
		this.card_Att_to_set = card_Att;
		this.split_Att_to_set = split;
	}

	/**
	 * A null card returns true and changes nothing. Returns false only when the same card is
	 * placed again and the shown markers are exactly the staged ones with roles swapped. That swap
	 * is then applied instantly.
	 */
	public boolean findPosition(Card placedCard) {
		boolean showRing = true;
		if(placedCard != null) {
			if(card_Placed != placedCard) {
				shrinkRing = false;
				card_Placed = placedCard;
				growth = 0;
				hexGrowth_A = 0;
				hexGrowth_T = 0;
				pauseTimer = pauseRatio*10;
				float xCheck = placedCard.getX();
				float yCheck = placedCard.getY();
				card_Att = card_Att_to_set;
				card_Targ = card_Targ_to_set;
				split_Att = split_Att_to_set;
				split_Targ = split_Targ_to_set;
				// The ring is offset 200 scaled units (160 × 1.25) horizontally and two hex
				// heights vertically, toward the window centre.
				if(xCheck >= game.getWindowLong()/2)
					X = xCheck - (SatureGame.getScale()*160f*1.25f);
				else
					X = xCheck + (SatureGame.getScale()*160f*1.25f);
				
				if(yCheck >= game.getWindowShort()/2)
					Y = yCheck - (SatureGame.getScale()*HEX_HEIGHT*2f);
				else
					Y = yCheck + (SatureGame.getScale()*HEX_HEIGHT*2f);
			}
			else {
				if(!(card_Targ == card_Att_to_set && split_Targ == split_Att_to_set) || !(card_Att == card_Targ_to_set && split_Att == split_Targ_to_set)) {
					shrinkHexes = true;
				}
				else {
					card_Targ = card_Targ_to_set;
					card_Att = card_Att_to_set;
					
					split_Targ = split_Targ_to_set;
					split_Att = split_Att_to_set;
					showRing = false;
				}
			}
		}
		return showRing;
	}
	
	public void shrinkRing() {
		shrinkRing = true;
		shrinkHexes = true;
	}

}
