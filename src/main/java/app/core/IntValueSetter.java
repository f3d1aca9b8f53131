package app.core;

/**
 * Consumer that casts the object it receives to IntValueTarget and sets that target's int value to
 * the stored value.
 */
public final class IntValueSetter implements ObjectConsumer {
    public final int value;

    public IntValueSetter(int value) {
        this.value = value;
    }

    @Override
    public final void accept(Object builder) {
        ((IntValueTarget) builder).setIntValue(this.value);
    }
}
