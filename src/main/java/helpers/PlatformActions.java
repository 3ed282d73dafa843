/*
 * Declares the calls that shared game code makes into platform-specific layers: sign-in, scores
 * and leaderboards, achievements, image sharing, social links, and in-app purchases.
 */
package helpers;

import com.fendatro.saturelibgdx.SatureGame;

public interface PlatformActions {
    public void login();
    public void submitScore(int score);
    public void getLeaderboard();
    public void unlockAchievement(String id);
    public void getAchievements();
    public boolean getSignedIn();
    public void gameCenterLogin();
    public void shareImg(String url);
    public void openFacebook();
    public void openTwitter();
    public PlatformPurchases createPlatformPurchases(SatureGame game);
    public void bootPurchaseSystem();
    public void makePurchase(String productId);
    public void restorePurchases();

}
