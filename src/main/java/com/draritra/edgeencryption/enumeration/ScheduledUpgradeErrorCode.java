/*
 * Error codes for a scheduled proxy upgrade, each bound at construction to a fixed human-readable
 * message. The enum's own name() fulfils the IEdgeErrorCode contract, while getMessage() returns
 * the stored text for display or logging.
 */
package com.draritra.edgeencryption.enumeration;

public enum ScheduledUpgradeErrorCode implements IEdgeErrorCode {
    DUPLICATE_BUILD_TAG("Proxy is already of the targeted proxy version"),
    DIST_DOWNLOAD_ERROR("Unable to download dist file for edge encryption proxy"),
    DIST_UPGRADE_ERROR("Unable to execute upgrade on proxy host"),
    PROXY_SHUTDOWN_TIMEOUT("Unable to shut down running proxy for upgrade"),
    INCOMPATIBLE_JAVA("Java installed on the proxy host is incompatible with upgrade");

    private final String fMessage;

    private ScheduledUpgradeErrorCode(String message) {
        fMessage = message;
    }

    public String getMessage() {
        return fMessage;
    }
}
