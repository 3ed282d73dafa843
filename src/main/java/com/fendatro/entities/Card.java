/*
 * Models one card on a hex board: it keeps a target colour (myHSV, plus mySplitH for split cards)
 * and a displayed colour (dispHSV, dispSplitH) that OnLoop eases toward the target while
 * revealColor is set. Each frame, while the card is visible, OnLoop also fades dispA toward myA,
 * glides X/Y toward moveX/moveY until circleLock is set, runs the bounce, selection-scale and
 * arrow-pulse timers. OnRender reads those animated values to draw the hex body, then the centre
 * marks, the colour-blind ring and up to six arrows. MouseCol, the click and release handlers
 * toggle selected, which drives selScale, and compareTo orders cards by hue.
 */
package com.fendatro.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.fendatro.WorldsAndRenders.Renderer;
import com.fendatro.framework.GlobalVars;
import com.fendatro.saturelibgdx.SatureGame;

public class Card extends Entity implements GlobalVars, Comparable<Card> {
	// framework

	protected final SatureGame game;

	// rendered card within game.

	boolean visible;
	/**
	 * Compared with game.ispOneBlack() to choose white or black marks and whether a grey outline
	 * is needed.
	 */
	boolean player;
	boolean bouncing;
	int special;//0=reg. card. 1=black/white, 2=symbol card, 3=wall card, 4=time bomb, 5=split card
	/**
	 * Drawing scale: grows toward 1.24 while selected, shrinks back to 1 otherwise, and is forced
	 * to 1 once placed.
	 */
	float selScale;
	/**
	 * Bounce velocity; bounceY is the upward offset added to Y when drawing.
	 */
	float bounceSp;
	float bounceY;

	/**
	 * Scaled pixel width of the card, also used as its click width and height.
	 */
	int cardSize;
	int hexHeight;
	
	/**
	 * Target colour; dispHSV is what is shown and is eased toward it, and myRGB is recomputed on
	 * every render from the colour actually drawn.
	 */
	HSV myHSV;
	HSV dispHSV;
	RGB myRGB;
	// if hexogon is active, this card can be placed on the board.
	boolean selected;
	boolean placed;

	// hex attributes
	boolean[] Arrows;
	/**
	 * When zero and the colour-blind ring is off, a plain centre circle is drawn instead of
	 * relying on arrows.
	 */
	int aCount;

	// movement target
	float moveX;
	float moveY;

	// shift
	boolean circleLock;
	// anim
	float animArrowSize;
	/**
	 * Index of the arrow that pulses with animArrowSize; the initial 30 matches none of the arrow
	 * indexes 0 to 5 drawn by OnRender.
	 */
	int arrowAnimated;
	float arrowTimer;

	// gameplay
	public int dispA;
	/**
	 * Target alpha, 0 to 255, that dispA fades toward.
	 */
	int myA;

	/**
	 * Glide speed; OnLoop raises it by 2 per deltaTime/5 up to 80.
	 */
	float moveSp;
	boolean revealColor;
	boolean colorEqual;
	int bombTurnsLeft;

	/**
	 * When true, the hue animation moves dispSplitH toward mySplitH instead of moving dispHSV.H.
	 */
	boolean splitChanging;
	/**
	 * 0, 1 or 2; rotates the split body in 120 degree steps and picks where the two colour-blind
	 * rings sit.
	 */
	int splitAngle;
	float dispSplitH;
	float mySplitH;

	float splitSp;
	/**
	 * Per-step colour speeds, each a fourteenth of the distance to cover; hDistLeft is the hue
	 * distance still to travel.
	 */
	float vSp, sSp, hSp, hDistLeft;
	/**
	 * Direction of hue travel: true increases hue, false decreases it, chosen along the shorter
	 * way round the circle.
	 */
	boolean addH;

	public Card(SatureGame game) {
		this.game = game;

		revealColor = false;
		colorEqual = true;
		visible = false;
		player = false;
		circleLock = false;
		bouncing = false;
		special = 0;
		selScale = 1.0f;
		bombTurnsLeft = 5;
		X = 100;
		// Starts the card near the left edge, vertically centred on the window's short side.
		Y = game.getWindowShort() / 2;

		cardSize = (int) (160.0f * SatureGame.getScale());

		// Keeps the size even so half-size offsets land on whole pixels; a scaled size of 161
		// becomes 160.
		if (cardSize % 2 == 1) {
			cardSize -= 1;
		}
		hexHeight = (int) (HEX_HEIGHT * SatureGame.getScale());
		if (hexHeight % 2 == 1) {
			hexHeight -= 1;
		}
		
		myHSV = new HSV();
		myHSV.H = 0;
		myHSV.S = 95;
		myHSV.V = 79;

		// Copies the fields into a separate object so easing dispHSV never alters the target
		// colour.
		dispHSV = new HSV();
		dispHSV.H = myHSV.H;
		dispHSV.S = myHSV.S;
		dispHSV.V = myHSV.V;
		
		myRGB = new RGB();
		myRGB.setR(0.0f);
		myRGB.setG(0.0f);
		myRGB.setB(0.0f);

		ClickWidth = cardSize;
		ClickHeight = cardSize;
		selected = false;
		placed = false;
		isCard = true;
		// Nine slots, though OnRender reads only indexes 0 to 5.
		Arrows = new boolean[9];
		aCount = 0;

		splitSp = 0.0f;
		vSp = 0.0f;
		sSp = 0.0f;
		hSp = 0.0f;
		hDistLeft = 0.0f;

		animArrowSize = 1.0f;
		arrowAnimated = 30;
		arrowTimer = 0.0f;

		dispA = 0;
		myA = 255;
		moveSp = 25;

		splitChanging = false;
		// Truncation gives 0, 1 or 2.
		splitAngle = (int) (Math.random() * 3f);

	}

	@Override
	public void OnRender(Renderer renderer, int yAdj, int arAdj) {
		HSV useHSV = new HSV();
		useHSV.H = dispHSV.getH();
		useHSV.S = dispHSV.getS();
		useHSV.V = dispHSV.getV();
		
		// Regular and split cards are drawn with dispHSV unchanged; every other kind gets a fresh
		// colour below.
		if (special == 0 || special == 5) {
			
		} else {
			useHSV = new HSV();

			// black and white
			if (special == 1) {
				useHSV.H = dispHSV.getH();
				useHSV.S = 0;
				useHSV.V = dispHSV.getV();
			}
			// symbol
			if (special == 2) {
				useHSV.H = 120;
				useHSV.S = 50;
				useHSV.V = 100;
			}
			
			// time bomb
			if (special == 4) {
				// Fades with the countdown: at 5 turns H=80, S=30, V=60; at 0 turns H=0, S=95,
				// V=50.
				useHSV.setH(80 * (bombTurnsLeft / 5f));
				useHSV.setS(30 + (65 * (1 - (bombTurnsLeft / 5f))));
				useHSV.setV(60 - (10 * (1 - (bombTurnsLeft / 5f))));
			}
		}
		
		// Overwrites any value given through setMyRGB on each render.
		myRGB = game.HSVtoRGB(useHSV);

		if (placed) {
			selScale = 1f;
		}

		// The body is drawn only for an unplaced card while hex mode is on.
		if (placed || !game.isHexOn()) {
			
		} else {
			if (special == 3) {
				renderer.drawWall((int) X, (int) Y + yAdj + bounceY, dispA / 255f, selScale);
			} else {
				if(special == 5) {
					
					float baseX = X;
					float baseY = Y + yAdj;
					
					// Split card: two mesh-4 halves, the first in the main colour rotated 120
					// times splitAngle, the second 180 degrees further in the dispSplitH colour.
					renderer.drawMesh(4, baseX, baseY + bounceY, selScale, selScale, 120 * splitAngle, myRGB.getR(), myRGB.getG(),
							myRGB.getB(), dispA / 255f);
					
					HSV splitHSV = new HSV();
					splitHSV.H = dispSplitH;
					splitHSV.S = dispHSV.getS();
					splitHSV.V = dispHSV.getV();
					
					RGB splitRGB = game.HSVtoRGB(splitHSV); 
					
					renderer.drawMesh(4, baseX, baseY + bounceY, selScale, selScale, 180 + splitAngle * 120, splitRGB.getR(), splitRGB.getG(),
							splitRGB.getB(), dispA / 255f);
					
				} else {
					float baseX = X;
					float baseY = Y + yAdj;
					
					renderer.drawMesh(0, baseX, baseY + bounceY, selScale, selScale, 0, myRGB.getR(), myRGB.getG(),
							myRGB.getB(), dispA / 255f);
				}
			}

		}
		
		if (special != 3) {
			
			//render circle, number, and arrows
			boolean outlineOn = false;
			float outlineSize = 1.2f;
			
			// Black marks: outline grows as the colour darkens below V=30, so V=25 gives
			// 0.2-0.2*5/10=0.1, plus 1 makes 1.1. White marks on a black/white card: outline when
			// V>75, so V=80 gives 1.1, and V of 85 or more keeps 1.2.
			if (player != game.ispOneBlack()) {
				outlineSize = 0;
				// is dark
				if (useHSV.getV() < 30) {
					outlineOn = true;
					if (useHSV.getV() > 20) {
						outlineSize = .2f - (.2f * (useHSV.getV() - 20) / 10f);
					} else {
						outlineSize = .2f;
					}
				}

				outlineSize += 1f;
			} else {
				if (special == 1 && useHSV.getV() > 75) {
					outlineOn = true;
					if (useHSV.getV() < 85) {
						outlineSize = 1.0f + (.2f * (useHSV.getV() - 75) / 10f);
					}
				}
			}
			// Distance of each arrow from the centre, half the hex height less 14 scaled pixels,
			// truncated.
			float shift = (int) ((hexHeight / 2) - (14 * SatureGame.getScale()));
			
			// DRAW NUM
			float aR;
			float aG;
			float aB;
			
			// Symbol and bomb cards use fixed mark colours; otherwise marks are white when player
			// matches ispOneBlack and black when not.
			if(special == 2) {
				aR = .45f;
				aG = 0f;
				aB = .25f;
			} else {
				if(special == 4) {
					aR = 1f;
					aG = 0.8f;
					aB = 0.3f;
				} else {
					if (player == game.ispOneBlack()) {
						aR = 1;
						aG = 1;
						aB = 1;
					} else {
						aR = 0;
						aG = 0;
						aB = 0;
					}
		
				}
			}
			
			// DRAW CARD NUM AND CIRCLE			
			int slideCap = 50;
			int slideShift = arAdj;

			if (slideShift > slideCap) {
				slideShift = slideCap;
			}

			float alpha = dispA / 255f;
			alpha -= (float) slideShift / slideCap;
			if (alpha < 0) {
				alpha = 0;
			}
			slideShift *= SatureGame.getScale();

			
			if(special == 4) {
				// Bomb cards show the turns left as text instead of a circle.
				renderer.drawText("" + bombTurnsLeft, game.manager.get("arial60.ttf", BitmapFont.class), X, slideShift
						+ (Y + yAdj + bounceY), 1, new Color(aR, aG, aB, alpha), selScale, selScale);
			} else {
				
				if (special == 2) {

					// Symbol cards draw a cross from two stretched circle meshes at right angles.
					renderer.drawMesh(2, X,
							slideShift + (Y + yAdj + bounceY), 1.5f * selScale, 0.5f * selScale, 0, aR, aG,
							aB, alpha);

					renderer.drawMesh(2, X,
							slideShift + (Y + yAdj + bounceY), 0.5f * selScale, 1.5f * selScale, 0, aR, aG,
							aB, alpha);
				} else {
					if (aCount == 0 && !game.isCBlindRingOn()) {

						renderer.drawMesh(2, X,
								slideShift + (Y + yAdj + bounceY), selScale, selScale, 0, aR, aG,
								aB, alpha);
					}

				}
				
			}
			
			// colour-blind hue ring
			if (game.isCBlindRingOn()
					&& (special == 0 || special == 1 || special == 5)) {

				int ringDim = 54;
				Texture graphic = game.manager.get("gfx_colorblindring_w.png", Texture.class);
				
				// Maps outline growth 0 to 0.2 onto ring growth 0 to 0.05; outlineSize 1.1 gives
				// 1.025.
				float oSZ = 1f + ((((outlineSize - 1f) / .2f) * .05f));
				
				if (special == 5) {
					
					int ring1_x = 0;
					int ring2_x = 0;
					
					int ring1_y = 0;
					int ring2_y = 0;	
					
					// Split cards show two smaller rings on opposite sides of the centre, offset
					// by dist along a fixed angle for splitAngle 1 and 2.
					int dist = (int) ((25f * SatureGame.getScale()) * selScale);
					int dist_x = (int) (dist * Math.sin(1.0471870792210858));
					int dist_y = (int) (dist * Math.cos(1.0471870792210858));
					
					float ringScale = 0.6f;
					
					// splitAngle 0 stacks the rings vertically; 1 and 2 use mirrored diagonals.
					if (splitAngle == 0) {
						ring1_y = dist;
						ring2_y = -dist;
					} else if (splitAngle == 1) {
						ring1_x = dist_x;
						ring1_y = -dist_y;
						ring2_x = -dist_x;
						ring2_y = dist_y;
						
					} else if (splitAngle == 2) {	
						ring1_x = -dist_x;
						ring1_y = -dist_y;
						ring2_x = dist_x;
						ring2_y = dist_y;
						
					} 
					
					// The larger grey ring is drawn first so the coloured ring on top leaves a
					// grey rim.
					if (outlineOn) {
						
						renderer.drawSprite(graphic, (int) X + ring1_x, 
						(int) (Y + ring1_y + yAdj + bounceY + slideShift),  
						(int) (ringDim * ringScale * selScale * oSZ * SatureGame.getScale()),  
						(int) (ringDim * ringScale * selScale * oSZ * SatureGame.getScale()), 
								  0, 0, ringDim, ringDim,
								  new Color(0.5f, 0.5f, 0.5f, alpha)); 
							
							renderer.drawSprite(graphic, (int) X + ring2_x, 
									  (int) (Y + ring2_y + yAdj + bounceY + slideShift),  
									  (int) (ringDim * ringScale * selScale * oSZ * SatureGame.getScale()),  
									  (int) (ringDim * ringScale * selScale * oSZ * SatureGame.getScale()), 
											  0, 0, ringDim, ringDim,
											  new Color(0.5f, 0.5f, 0.5f, alpha)); 
						
					}
					
					renderer.drawSprite(graphic, (int) X + ring1_x, 
							  (int) (Y + ring1_y + yAdj + bounceY + slideShift),  
							  (int) (ringDim * ringScale * selScale * SatureGame.getScale()),  
							  (int) (ringDim * ringScale * selScale * SatureGame.getScale()), 
									  0, 0, ringDim, ringDim,
									  new Color(aR, aG, aB, alpha)); 
						
					renderer.drawSprite(graphic, (int) X + ring2_x, 
								  (int) (Y + ring2_y + yAdj + bounceY + slideShift),  
								  (int) (ringDim * ringScale * selScale * SatureGame.getScale()),  
								  (int) (ringDim * ringScale * selScale * SatureGame.getScale()), 
										  0, 0, ringDim, ringDim,
										  new Color(aR, aG, aB, alpha)); 
									
					// Each ring gets a marker for its own half's hue.
					drawRingMarker(useHSV.getH(), ringScale, ring1_x, ring1_y, yAdj, slideShift, outlineOn, outlineSize, aR, alpha, renderer);
					drawRingMarker(dispSplitH, ringScale, ring2_x, ring2_y, yAdj, slideShift, outlineOn, outlineSize, aR, alpha, renderer);
					
				} else {
					
					if (outlineOn) {
						
					renderer.drawSprite(graphic, (int) X, 
								  (int) (Y + yAdj + bounceY + slideShift),  
								  (int) (ringDim * selScale * oSZ * SatureGame.getScale()),  
								  (int) (ringDim * selScale * oSZ * SatureGame.getScale()), 
										  0, 0, ringDim, ringDim,
										  new Color(0.5f, 0.5f, 0.5f, alpha)); 
						}
							
						renderer.drawSprite(graphic, (int) X, 
									  (int) (Y + yAdj + bounceY + slideShift),  
									  (int) (ringDim * selScale * SatureGame.getScale()),  
									  (int) (ringDim * selScale * SatureGame.getScale()), 
											  0, 0, ringDim, ringDim,
											  new Color(aR, aG, aB, alpha)); 
									
					// Black/white cards get the ring but no hue marker.
					if(special != 1) {
						drawRingMarker(useHSV.getH(), 1f, 0, 0, yAdj, slideShift, outlineOn, outlineSize, aR, alpha, renderer);
					}

				}
					
				
			}
			if (game.isHexOn()) {// DRAW ARROWS
				
				double rads;
				float shiftX;
				float shiftY;
				float degs;

				// Arrow i sits at 30+60i degrees, so index 0 is at 30 degrees drawn rotated 120,
				// and index 5 at 330 degrees rotates 420, wrapped to 60.
				for (int arrowIndex = 0; arrowIndex < 6; arrowIndex++) {
					if (Arrows[arrowIndex]) {
						
						rads = Math.PI / 6
								+ (arrowIndex * Math.PI / 3);
												
						shiftX = (float) (Math.cos(rads) * shift * selScale);
						shiftY = -(float) (Math.sin(rads) * shift * selScale);
						degs = (float) (rads / (Math.PI / 180)) + 90;
						
						if (degs > 360) {
							degs -= 360;
						}
						
						// The pulsing arrow uses animArrowSize in place of selScale.
						if (arrowAnimated == arrowIndex) {							
							if (outlineOn) {
								// color (128 128 128)
								renderer.drawMesh(1, (X + shiftX),
										(Y + shiftY + bounceY + yAdj + slideShift), animArrowSize * outlineSize, animArrowSize * outlineSize, degs, .5f, .5f, .5f, 1f * alpha);
											
							}
							
							renderer.drawMesh(1, (X + shiftX),   
									(slideShift + (Y + shiftY + bounceY + yAdj)), animArrowSize, animArrowSize, degs, aR, aG, aB,
									alpha);
						} else {
							if (outlineOn) {
								// color (128 128 128)
								renderer.drawMesh(1, (X + shiftX),
										(Y + shiftY + bounceY + yAdj + slideShift), selScale * outlineSize, selScale * outlineSize, degs, .5f, .5f, .5f, 1f * alpha);					
							}
							
							renderer.drawMesh(1, (X + shiftX),
									(slideShift + (Y + shiftY + bounceY + yAdj)), selScale, selScale, degs, aR, aG, aB,
									alpha);
						}
						
					}
				}
			}
		}
		
		}
		
		/**
		 * Places a needle on the ring at hue H, with 0 at offset (0, +radius) and H=90 at
		 * (+radius, 0); the needle is rotated to match. The rgb value is used for all three
		 * channels, giving a grey level.
		 */
		public void drawRingMarker(float H, float scale, int xShift, int yShift, int yAdj, int slideShift, boolean outlineOn, float outlineSize, float rgb, float alpha, Renderer renderer) {
			// Truncates hue to an int first, so fractions are dropped before wrapping.
			int rot = (int) H % 360;
			float radius = (25f * SatureGame.getScale()) * selScale * scale; 
			float radians = ((float)rot / 360) * ((float)Math.PI * 2);
			int xOffset = xShift + (int) (radius * (Math.sin(radians)));
			int yOffset = yShift + (int) (radius * (Math.cos(radians)));
			
			float sizeScale = scale + 0.2f;
			
			if (outlineOn) {
					// color (128 128 128)
				renderer.drawMesh(3, xOffset + X, (slideShift + (Y + yOffset + yAdj + bounceY)),   
						(selScale / 8) * outlineSize * sizeScale, ((selScale * 1.5f) * outlineSize) * sizeScale, (rot + 90) % 360, .5f, .5f, .5f, alpha);					
			}
				
				renderer.drawMesh(3, xOffset + X, (slideShift + (Y + yOffset + yAdj + bounceY)),   
					(selScale / 8) * sizeScale, (selScale * 1.5f) * sizeScale, (rot + 90)% 360, rgb, rgb, rgb, alpha);
				
	}

	@Override
	public void OnLoop(float deltaTime) {
		if (visible) {
			// fade displayed alpha toward target alpha
			int aSp = (int) ((60 * (deltaTime / 5f)));
			if (dispA != myA) {
				if (dispA <= myA - aSp) {
					dispA += aSp;
				} else if (dispA >= myA + aSp) {
					dispA -= aSp;
				} else {
					dispA = myA;
				}
			}

			// Gliding stops once circleLock is set and resumes only after setCircleLock(false).
			if (!circleLock) {
				if (moveSp < 80) {
					moveSp += (2) * (deltaTime / 5f);
				}
				if (moveSp > 0) {
					// location updates
					float tempmoveSp = moveSp * (deltaTime / 5f) * SatureGame.getScale(); 
					
					// Splits the step in proportion to each axis's distance so both axes arrive
					// together; distances 30 and 10 with a step of 8 give 6 and 2.
					float moveSpX = Math.abs(moveX - X) * tempmoveSp / (Math.abs(moveX - X) + Math.abs(moveY - Y));
					float moveSpY = Math.abs(moveY - Y) * tempmoveSp / (Math.abs(moveX - X) + Math.abs(moveY - Y));
					
					if (X > moveX + moveSpX) {
						X -= moveSpX;
					} else {
						if (X < moveX - moveSpX) {
							X += moveSpX;
						} else {
							X = moveX;
						}
					}
					
					if (Y > moveY + moveSpY) {
						Y -= moveSpY;
					} else {
						if (Y < moveY - moveSpY) {
							Y += moveSpY;
						} else {
							Y = moveY;
						}
					}
					// Reaching the target exactly locks the card in place.
					if (moveX == X && moveY == Y) {
						circleLock = true;
					}
				}
			}
			// Gravity removes 0.5 per step; on landing, a still-bouncing card relaunches at 2.5,
			// while a card no longer bouncing finishes its arc and then stays at 0.
			if (bouncing || bounceY > 0) {
				bounceSp -= (0.5f * (deltaTime / 5f));
				bounceY += (bounceSp);
				if (bounceY < 0) {
					bounceY = 0;
					if (bouncing) {
						bounceSp = 2.5f;
					}
				}
			} else {
				bounceY = 0;
			}
			float growthSp = 0.06f;
			if (selected) {
				if (selScale < 1.24f) {
					selScale += ((deltaTime / 5f) * growthSp);
				}

			} else {
				if (placed) {
					selScale = 1;
				} else {
					if (selScale > 1) {
						selScale -= ((deltaTime / 5f) * growthSp);
					}
				}
			}
			// arrow counter
			if (arrowTimer > 0) {
				arrowTimer -= 1.0 * (deltaTime / 5f);
				if (arrowTimer > 7) {
					animArrowSize = ((14 - arrowTimer) / 7f) * 1f + 1f;
				} else {
					animArrowSize = ((arrowTimer) / 7f) * 1f + 1f;
				}
			} else {
				animArrowSize = 1f;
			}
			// color timer
			if(((dispHSV.getH() == myHSV.getH() && !splitChanging) || (dispSplitH == mySplitH && splitChanging))
					&& dispHSV.getS() == myHSV.getS() && dispHSV.getV() == myHSV.getV()) {
				
				hSp = 0;
				sSp = 0;
				vSp = 0;
				splitSp = 0;
				colorEqual = true;
				revealColor = false;
				if(myHSV.getS() == 0) {
					special = 1;
				}
			} else {
				
				if (revealColor) {
					// All speeds zero marks the start of a reveal, so distances and speeds are
					// computed once here and reused until the colour settles.
					if (hSp == 0 && sSp == 0 && vSp == 0 && splitSp == 0) {	
						
						float hDist = 0;
						float sDist, vDist;
					
						hSp = 0;
						sSp = 0;
						
						if (splitChanging) {
							if(dispSplitH == mySplitH) {
								
							} else {
								// Takes the shorter way round the hue circle: from 350 to 10 the
								// raw gap 340 exceeds 180, so the distance is 360-350+10=20 and
								// hue increases through 360.
								hDist = Math.abs(dispSplitH - mySplitH);
								if (hDist > 180) {
									if (dispSplitH > 180) {
										hDist = 360 - dispSplitH + mySplitH;
									} else {
										hDist = 360 - mySplitH + dispSplitH;
									}
									if (dispSplitH >= 180 && mySplitH <= 180) {
										addH = true;
									} else if (dispSplitH <= 180 && mySplitH >= 180) {
										addH = false;
									}
								} else {
									if (dispSplitH < mySplitH) {
										addH = true;
									} else {
										addH = false;
									}
								}
								
								// A fourteenth per step, so a reveal takes about 14 steps of
								// deltaTime 5.
								splitSp = hDist / 14f;
							}
						} else {						
							if (dispHSV.H != myHSV.H) {	
								hDist = Math.abs(dispHSV.H - myHSV.H);
		
								if (hDist > 180) {
									if (dispHSV.H > 180) {
										hDist = 360 - dispHSV.H + myHSV.H;
									} else {
										hDist = 360 - myHSV.H + dispHSV.H;
									}
									if (dispHSV.H >= 180 && myHSV.H <= 180) {
										addH = true;
									} else if (dispHSV.H <= 180 && myHSV.H >= 180) {
										addH = false;
									}
								} else {
									if (dispHSV.H < myHSV.H) {
										addH = true;
									} else {
										addH = false;
									}
								}
								
								hSp = hDist / 14f;
							}
						}
						// Signed distances, so S and V can move in either direction.
						sDist = myHSV.S - dispHSV.S;
						vDist = myHSV.V - dispHSV.V;
						hDistLeft = hDist;
						sSp = sDist / 14f;
						vSp = vDist / 14f;
					}
				
					if (splitChanging) {
						if (dispSplitH != mySplitH) {
							if (addH) {
								dispSplitH += (splitSp * (deltaTime / 5f));
							} else {
								dispSplitH -= (splitSp * (deltaTime / 5f));
							}
							// Wraps hue back into 0 to 360 after crossing either end.
							if (dispSplitH > 360) {
								dispSplitH -= 360;
							}
							if (dispSplitH < 0) {
								dispSplitH += 360;
							}

							hDistLeft -= (splitSp * (deltaTime / 5f));
							// Snaps to the target once the planned distance is used up, so
							// rounding cannot leave the hue short or past it.
							if (hDistLeft <= 0) {
								dispSplitH = mySplitH;
							}
						}
					} else {
						if (dispHSV.H != myHSV.H) {
							if (addH) {
								dispHSV.H += (hSp * (deltaTime / 5f));
							} else {
								dispHSV.H -= (hSp * (deltaTime / 5f));
							}
							if (dispHSV.H > 360) {
								dispHSV.H -= 360;
							}
							if (dispHSV.H < 0) {
								dispHSV.H += 360;
							}

							hDistLeft -= (hSp * (deltaTime / 5f));
							if (hDistLeft <= 0) {
								dispHSV.H = myHSV.H;
							}
						}
					}

					dispHSV.S += (sSp * (deltaTime / 5f));
					// Snaps within 1 of the target, or at once when no speed was set.
					if (sSp == 0 || (sSp > 0 && dispHSV.S > myHSV.S - 1) || (sSp < 0 && dispHSV.S < myHSV.S + 1)) {
						dispHSV.S = myHSV.S;
					}
					dispHSV.V += (vSp * (deltaTime / 5f));
					if (vSp == 0 || (vSp > 0 && dispHSV.V > myHSV.V - 1) || (vSp < 0 && dispHSV.V < myHSV.V + 1)) {
						dispHSV.V = myHSV.V;
					}
					// Called on every reveal step; empty here.
					OnAnimate();

				}
			}

		}

	}

	@Override
	public void OnAnimate() {

	}

	@Override
	public boolean MouseCol(int mX, int mY) {
		boolean hit = false;
		int uEdge, lEdge;
		float tS;
		int localX, localY;
		float tH;
		if (!placed) {
			if (game.isHexOn()) {
				lEdge = (int) (X - (cardSize / 2f));
				uEdge = (int) (Y - (hexHeight / 2f));

				localX = mX - lEdge;
				localY = mY - uEdge;

				if (localX >= 0 && localX <= cardSize) {
					// greater than 0, and less than card width

					if (localY >= 0 && localY <= hexHeight) {
						// greater than 0, and less than card height
						tS = cardSize / 2f;
						if (localX > (int) (tS / 2f) && localX < cardSize - (int) (tS / 2f)) {
							// middle band, not a corner
							hit = true;
						} else {
							// corner: must lie inside all four diagonal sides
							tH = hexHeight / 2f;
							if (!(localY < (int) (localX * (-tH / (tS / 2f))) + tH)
									&& localY <= (int) (localX * (tH / (tS / 2f)) + tH)
									&& !(localY < (int) (localX - tS * 1.5f) * (tH / (tS / 2f)))
									&& localY <= (int) ((localX - tS * 1.5f) * (-tH / (tS / 2f)) + 2f * tH)) {
								hit = true;
							}
						}
					}
				}
			} else {
				// Falls back to the Entity hit test when hex mode is off.
				hit = super.MouseCol(mX, mY);
			}
		}

		return hit;
	}

	@Override
	public void MouseClickAction(int mX, int mY) {
		if (!placed) {
			// Selecting starts selScale growth in OnLoop; placed cards ignore clicks.
			selected = true;
		}
		
	}

	@Override
	public void MouseMoveAction(int mX, int mY) {
		// Dragging sets the position directly, bypassing the eased glide.
		X = mX;
		Y = mY;
	}

	@Override
	public void MouseReleaseAction(int mX, int mY) {

		// Release lets selScale shrink back to 1.
		selected = false;

	}

	public boolean getPlayer() {
		return player;
	}

	public void setPlayer(boolean player) {
		this.player = player;
	}

	public boolean isPlaced() {
		return placed;
	}

	public void setPlaced(boolean placed) {
		this.placed = placed;
	}

	public RGB getMyRGB() {
		return myRGB;
	}

	/**
	 * Returns the live target object, so changing its fields changes the target colour.
	 */
	public HSV getMyHSV() {
		return myHSV;
	}

	public void setMyRGB(RGB myRGB) {
		this.myRGB = myRGB;
	}

	public void setMyHSV(HSV myHSV) {
		this.myHSV = myHSV;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public int getaCount() {
		return aCount;
	}

	public void setaCount(int aCount) {
		this.aCount = aCount;
	}

	public boolean[] getArrows() {
		return Arrows;
	}

	public void setArrows(boolean[] arrows) {
		Arrows = arrows;
	}

	public HSV getDispHSV() {
		return dispHSV;
	}

	public void setDispHSV(HSV dispHSV) {
		this.dispHSV = dispHSV;
	}

	public boolean isRevealColor() {
		return revealColor;
	}

	public void setRevealColor(boolean revealColor) {
		this.revealColor = revealColor;
	}

	public int getArrowAnimated() {
		return arrowAnimated;
	}

	public float getAnimArrowSize() {
		return animArrowSize;
	}

	public boolean isColorEqual() {
		return colorEqual;
	}

	public void setColorEqual(boolean colorEqual) {
		this.colorEqual = colorEqual;
	}

	public void setArrowAnimated(int arrowAnimated) {
		this.arrowAnimated = arrowAnimated;
	}

	public float getArrowTimer() {
		return arrowTimer;
	}

	/**
	 * The pulse expects values up to 14; the int is stored as a float.
	 */
	public void setArrowTimer(int i) {
		this.arrowTimer = i;
	}

	@Override
	public void setX(float mX) {
		X = mX;
	}

	@Override
	public void setY(float mY) {
		Y = mY;
	}

	public float getMoveX() {
		return moveX;
	}

	public void setMoveX(float moveX) {
		this.moveX = moveX;
	}

	public float getMoveY() {
		return moveY;
	}

	public void setMoveY(float moveY) {
		this.moveY = moveY;
	}

	public boolean isCircleLock() {
		return circleLock;
	}

	public void setCircleLock(boolean circleLock) {
		this.circleLock = circleLock;
	}

	@Override
	public int compareTo(Card compareCard) {
		// ascending order by hue (split cards use the average of both hues)
		
		int compareQuantity = (int) compareCard.getMyHSV().getH();
		
		// Hue ascending; a split card is ranked by the average of its main hue and its displayed
		// second hue.
		if (compareCard.getSpecial() == 5) {
			compareQuantity = hueAverage(compareQuantity, (int) compareCard.getDispSplitH());	
		} 
		
		int myQuantity = (int) getMyHSV().getH();
		
		if (special == 5) {
			myQuantity = hueAverage(myQuantity, (int) dispSplitH);	
		}
		
		return myQuantity - compareQuantity;
	}
	
	/**
	 * Averages along the shorter arc: 350 and 10 give ((360-350+10)/2+350)%360=0, while 100 and
	 * 200 give 150.
	 */
	private int hueAverage(int hueA, int hueB) {
		if (Math.abs(hueA - hueB) > 180) {
			if (hueA > 180) {
				return (((360 - hueA + hueB) / 2) + hueA) % 360;
			} else {
				return (((360 - hueB + hueA) / 2) + hueB) % 360;
			}
		} else {	
			return (hueA + hueB) / 2;
		}

	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Target for the alpha fade run in OnLoop.
	 */
	public void setMyA(int a) {
		myA = a;
	}

	public void setMoveSp(float f) {
		moveSp = f;

	}

	/**
	 * Clearing this lets the current arc finish before bouncing stops.
	 */
	public void setBouncing(boolean b) {
		bouncing = b;

	}

	public int getSpecial() {
		return special;
	}

	public void setSpecial(int special) {
		this.special = special;
	}

	public int getBombTurnsLeft() {
		return bombTurnsLeft;
	}

	public void setBombTurnsLeft(int bombTurnsLeft) {
		this.bombTurnsLeft = bombTurnsLeft;
	}

	public int getSplitAngle() {
		return splitAngle;
	}

	public void setSplitAngle(int sp) {
		splitAngle = sp;
	}

	public boolean isSplitChanging() {
		return splitChanging;
	}

	/**
	 * Choose before a reveal starts, since it decides which hue the reveal animates.
	 */
	public void setSplitChanging(boolean splitChanging) {
		this.splitChanging = splitChanging;
	}

	public float getDispSplitH() {
		return dispSplitH;
	}

	public void setDispSplitH(float dispSplitH) {
		this.dispSplitH = dispSplitH;
	}

	public float getMySplitH() {
		return mySplitH;
	}

	public void setMySplitH(float mySplitH) {
		this.mySplitH = mySplitH;
	}

}
