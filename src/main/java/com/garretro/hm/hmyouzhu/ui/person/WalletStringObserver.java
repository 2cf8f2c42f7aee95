/*
 * Observes string responses for the wallet screen; success, failure and API errors all do nothing,
 * and the fragment argument is not stored.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import app.net.ApiObserver;

class WalletStringObserver extends ApiObserver<String> {
    WalletStringObserver(final WalletFragment fragment) {
    }

    @Override
    public void onSuccess(final String result) {
    }

    @Override
    public void onFailure(final Throwable t) {
    }

    @Override
    public void onApiError(final String code, final String message) {
    }
}
