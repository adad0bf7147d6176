// Stand-in for Tom's Simple Storage's ITrim: a block that connectors reach through but that holds nothing.
package com.tom.storagemod.block;

public interface ITrim {
}
