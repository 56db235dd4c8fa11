package com.welsalio.app.video.authorize;

import com.welsalio.app.api.pojo.video.VideoAnalysis;

/**
 * Authorisation of one play request: the request goes on only once the user has authorised it
 * through the prompt, whose button calls {@link #authorized()}. The outcome reaches an
 * {@link AuthorizeHandlerListener}.
 */
public class AuthorizeHandler {
    private boolean authorized;

    /**
     * The user has authorised the request.
     */
    public void authorized() {
        authorized = true;
    }

    /**
     * Outcome of an authorised play request.
     */
    public interface AuthorizeHandlerListener {
        /**
         * The request was authorised and resolved to data.
         */
        void success(VideoAnalysis data);

        void error(int code, String msg);

        /**
         * The request needs the user's authorisation first.
         */
        void unAuthorized();
    }
}
