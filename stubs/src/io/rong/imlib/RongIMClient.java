/*
 * Stand-in for the IM SDK (io.rong.imlib): the connection's callbacks and states, and the client
 * that joins groups for the connected user (the kit, RongIM, hands it out and serves it).
 */
package io.rong.imlib;

public abstract class RongIMClient {

    protected RongIMClient() {
    }

    /** Adds the connected user to the group; the answer comes on the main thread. */
    public abstract void joinGroup(String groupId, String groupName, OperationCallback callback);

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

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode code);
    }
}
