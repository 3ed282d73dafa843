package com.fendatro.saturelibgdx.desktop;

import com.fendatro.saturelibgdx.SatureGame;

import helpers.PlatformActions;
import helpers.PlatformPurchases;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * STAND-IN for the platform services: sign-in, leaderboard, achievements, Facebook, Twitter and
 * image sharing. None of them is reached from here. Each request is logged and kept in requests;
 * unlocked achievement ids and the last submitted score are kept, and nobody is ever signed in.
 * Purchases go to the StorePurchaseManager stand-in.
 */
public class DesktopActions implements PlatformActions {
	public final List<String> requests = new ArrayList<String>();
	public final Set<String> achievements = new LinkedHashSet<String>();
	public int lastScore = -1;

	void log(String request) {
		requests.add(request);
		System.out.println("platform stand-in: " + request);
	}

	@Override
	public void login() {
		log("login");
	}

	@Override
	public void submitScore(int score) {
		lastScore = score;
		log("submitScore " + score);
	}

	@Override
	public void getLeaderboard() {
		log("getLeaderboard");
	}

	@Override
	public void unlockAchievement(String id) {
		achievements.add(id);
		log("unlockAchievement " + id);
	}

	@Override
	public void getAchievements() {
		log("getAchievements");
	}

	@Override
	public boolean getSignedIn() {
		return false;
	}

	@Override
	public void gameCenterLogin() {
		log("gameCenterLogin");
	}

	@Override
	public void shareImg(String url) {
		log("shareImg " + url);
	}

	@Override
	public void openFacebook() {
		log("openFacebook");
	}

	@Override
	public void openTwitter() {
		log("openTwitter");
	}

	@Override
	public PlatformPurchases createPlatformPurchases(SatureGame game) {
		return new PlatformPurchases(game, new StorePurchaseManager());
	}

	@Override
	public void bootPurchaseSystem() {
		log("bootPurchaseSystem");
	}

	@Override
	public void makePurchase(String productId) {
		log("makePurchase " + productId);
	}

	@Override
	public void restorePurchases() {
		log("restorePurchases");
	}
}
