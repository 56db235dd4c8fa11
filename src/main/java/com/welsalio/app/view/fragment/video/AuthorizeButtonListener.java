/*
 * Handles the two buttons of the authorisation dialog that AuthorizeResultListener builds. Cancel
 * leaves the route for the next one. Confirm marks the handler authorised and requests the same
 * episode, route and interface again.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.interfaces.ButtonClickListener;

class AuthorizeButtonListener implements ButtonClickListener {
    final AuthorizeResultListener authorizeResultListener;

    static {
        ClassInitHelper.classes8Init0(214);
    }

    AuthorizeButtonListener(AuthorizeResultListener authorizeResultListener) {
        this.authorizeResultListener = authorizeResultListener;
    }

    /**
     * The next route plays instead.
     */
    @Override
    public void cancel() {
        authorizeResultListener.clickSwitchSource(null);
    }

    /**
     * The user authorises: the request goes on for the same selection.
     */
    @Override
    public void confirm() {
        // The handler is told first, and then the same selection is requested again.
        AuthorizeResultListener.lambdaAuthorize(authorizeResultListener.handler, null);
        authorizeResultListener.fragment.requestVideo(authorizeResultListener.collectionIndex,
                authorizeResultListener.sourceIndex, authorizeResultListener.analysisIndex);
    }
}
