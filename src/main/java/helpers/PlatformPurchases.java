/*
 * Registers the full-version entitlement in the game's purchase configuration, installs the
 * gdx-pay manager with the game's observer, and then forwards purchase and restore requests to
 * that manager.
 */
package helpers;

import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManager;
import com.fendatro.saturelibgdx.SatureGame;

/**
 * The game's purchases over a gdx-pay purchase manager. The manager's answers reach the game's
 * purchaseObserver.
 */
public class PlatformPurchases {
	PurchaseManager purchaseManager;

	public PlatformPurchases(SatureGame game, PurchaseManager purchaseManager) {
		this.purchaseManager = purchaseManager;
		// The offer must be in the configuration before the install below, which receives that
		// configuration.
		game.purchaseManagerConfig.addOffer(new Offer().setType(OfferType.ENTITLEMENT).setIdentifier(game.IAP_FULLVERSION));
		purchaseManager.install(game.purchaseObserver, game.purchaseManagerConfig, true);
	}

	public void requestPurchase(String productId) {
		purchaseManager.purchase(productId);
	}

	public void requestPurchaseRestore() {
		purchaseManager.purchaseRestore();
	}
}
