// Stand-in for Tom's Simple Storage's StorageMod: its config.
package com.tom.storagemod;

public class StorageMod {
    public static Config CONFIG = new Config();
}
