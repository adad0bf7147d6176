// Stand-in for Tom's Simple Storage's TickerUtil: the server tick of its block entities.
package com.tom.storagemod.util;

public class TickerUtil {
    public interface TickableServer {
        void updateServer();
    }
}
