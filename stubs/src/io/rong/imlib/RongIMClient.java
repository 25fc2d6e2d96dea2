/* Stand-in for the IM SDK (io.rong.imlib): the connection's callbacks and states. */
package io.rong.imlib;

public final class RongIMClient {

    private RongIMClient() {
    }

    public enum ConnectionStatus {
        CONNECTED, CONNECTING, DISCONNECTED, NETWORK_UNAVAILABLE
    }

    public enum ErrorCode {
        RC_NET_UNAVAILABLE, RC_CONN_REFUSED
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode code);

        /** The token was refused: the app must fetch a new one. */
        public abstract void onTokenIncorrect();
    }
}
