// Iron's Spells stand-in: the mana value sent to a client.
package io.redspace.ironsspellbooks.network;

import io.redspace.ironsspellbooks.api.magic.MagicData;

public record SyncManaPacket(float mana) {
    public SyncManaPacket(MagicData magicData) {
        this(magicData.getMana());
    }
}
