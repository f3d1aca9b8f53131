/*
 * Lite message holding an int value and a long timestamp, each with a presence bit. The static
 * Builder changes its instance through the static setters. The dispatch method answers the message
 * runtime's requests by building instances, builders, the shared default instance or a parser.
 */
package app.core;

public final class TimingRecord extends LiteMessage implements LiteMessageOrBuilder {
    private static final TimingRecord DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Bit 1 marks value as set and bit 2 marks timestamp as set. Setting 0 still sets the bit, so
     * has* tells an explicit zero from an unset field.
     */
    private int bitField0;
    private long timestamp;
    private int value;

    private final void setValueInternal(int value) {
        // Setting the presence bit in the same step as the value keeps hasValue in step with
        // getValue.
        this.bitField0 |= 1;
        this.value = value;
    }

    public static void setValue(TimingRecord timingRecord, int value) {
        timingRecord.setValueInternal(value);
    }

    public static void setTimestamp(TimingRecord timingRecord, long timestamp) {
        timingRecord.setTimestampInternal(timestamp);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TimingRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setTimestampInternal(long timestamp) {
        this.bitField0 |= 2;
        this.timestamp = timestamp;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasValue() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getValue() {
        return this.value;
    }

    // Answers the message runtime's requests, selected by method index.
    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // The method number is 1-based and goes through DispatchTable.indices before the switch,
        // so case numbers are the table's entries, not raw method values.
        switch (DispatchTable.indices[method - 1]) {
            case 1:
                return new TimingRecord();
            case 2:
                return new Builder(null);
            case 3:
                return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked lazy creation: PARSER is volatile, and the second read under the
                // class lock lets only one parser be created and published.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TimingRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteMessage.DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The default instance is registered with LiteMessage when the class loads, before
        // newBuilder or getDefaultInstance can use it.
        DEFAULT_INSTANCE = new TimingRecord();
        LiteMessage.registerDefaultInstance(TimingRecord.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends LiteMessage.BaseBuilder implements LiteMessageOrBuilder {
        /**
         * The marker argument is ignored. This constructor only delegates to the no-argument one.
         */
        public Builder(DispatchTable marker) {
            this();
        }

        public final Builder setValue(int value) {
            // copyOnWrite runs before each change to instance, so the builder calls it before
            // handing instance to the static setter.
            copyOnWrite();
            TimingRecord.setValue((TimingRecord) instance, value);
            return this;
        }

        public final Builder setTimestamp(long timestamp) {
            copyOnWrite();
            TimingRecord.setTimestamp((TimingRecord) instance, timestamp);
            return this;
        }

        public Builder() {
            super(TimingRecord.getDefaultInstance());
        }
    }
}
