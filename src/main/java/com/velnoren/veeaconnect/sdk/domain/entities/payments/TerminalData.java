/*
 * Immutable record of a terminal id plus its own id, built on LocalEntity, which receives the
 * local entity id. Instances are made only through TerminalDataBuilder. The builder starts either
 * from a terminal id or from an existing instance, copying its fields so that chosen values can be
 * changed.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments;

import com.velnoren.veeaconnect.sdk.domain.entities.LocalEntity;

public class TerminalData extends LocalEntity {

    private final Long id;
    private final String terminalId;


    private TerminalData(Long id, Long localEntityId, String terminalId) {
        super(localEntityId);
        this.id = id;
        this.terminalId = terminalId;
    }

    public Long getId() {
        return id;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public static class TerminalDataBuilder {
        private Long id;
        private Long localEntityId;
        private String terminalId;

        public TerminalDataBuilder(String terminalId) {
            this.terminalId = terminalId;
        }

        /**
         * Copies all three fields, so calling createTerminalData with no setters yields a new
         * instance with equal values; a null argument throws NullPointerException.
         */
        public TerminalDataBuilder(TerminalData terminalData) {
            this.id = terminalData.getId();
            this.localEntityId = terminalData.getLocalEntityId();
            this.terminalId = terminalData.getTerminalId();

        }

        public TerminalDataBuilder setId(Long id) {
            this.id = id;
            return this;
        }

        public TerminalDataBuilder setLocalEntityId(Long localEntityId) {
            this.localEntityId = localEntityId;
            return this;
        }

        public TerminalDataBuilder setTerminalId(String terminalId) {
            this.terminalId = terminalId;
            return this;
        }

        /**
         * Each call builds a new instance from the current fields without validation, so id and
         * localEntityId may be null.
         */
        public TerminalData createTerminalData() {
            return new TerminalData(id, localEntityId, terminalId);
        }
    }
}
