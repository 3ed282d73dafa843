package com.fendatro.saturelibgdx.desktop;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.Date;

/**
 * STAND-IN for the app store behind gdx-pay's PurchaseManager. There is no store here: it answers
 * unpaid. A purchase is cancelled, a restore finds nothing and item information is unavailable.
 * Only a test's own call to setPaid makes it answer with a purchase.
 */
public class StorePurchaseManager implements PurchaseManager {
	PurchaseObserver observer;
	boolean installed;
	boolean paid;

	@Override
	public String storeName() {
		return "stand-in store";
	}

	@Override
	public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
		this.observer = observer;
		installed = true;
		observer.handleInstall();
	}

	@Override
	public boolean installed() {
		return installed;
	}

	@Override
	public void dispose() {
		installed = false;
	}

	@Override
	public void purchase(String identifier) {
		if (paid) {
			observer.handlePurchase(transaction(identifier));
		} else {
			observer.handlePurchaseCanceled();
		}
	}

	@Override
	public void purchaseRestore() {
		observer.handleRestore(new Transaction[0]);
	}

	@Override
	public Information getInformation(String identifier) {
		return Information.UNAVAILABLE;
	}

	/**
	 * For tests only: answer the next purchases as paid.
	 */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	Transaction transaction(String identifier) {
		Transaction transaction = new Transaction();
		transaction.setIdentifier(identifier);
		transaction.setStoreName(storeName());
		transaction.setPurchaseTime(new Date());
		return transaction;
	}
}
