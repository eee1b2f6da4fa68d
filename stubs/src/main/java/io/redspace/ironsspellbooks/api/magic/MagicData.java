// Iron's Spells stand-in: a caster's mana.
package io.redspace.ironsspellbooks.api.magic;

public class MagicData {
    private float mana;

    public float getMana() {
        return mana;
    }

    public void setMana(float mana) {
        this.mana = mana;
    }
}
