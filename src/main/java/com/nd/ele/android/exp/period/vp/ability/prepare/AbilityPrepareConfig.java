/*
 * Carries the id of the ability test, set once through Builder and read by the ability prepare
 * screen's launch. Being Serializable, it can travel as an intent extra.
 */
package com.nd.ele.android.exp.period.vp.ability.prepare;

import java.io.Serializable;

/**
 * The ability test the prepare screen is opened for.
 */
public class AbilityPrepareConfig implements Serializable {
    private String mAbilityExamId;

    public String getAbilityExamId() {
        return mAbilityExamId;
    }

    public static class Builder {
        private String mAbilityExamId;

        public Builder setAbilityExamId(String abilityExamId) {
            mAbilityExamId = abilityExamId;
            return this;
        }

        /**
         * Each build gives a new config holding the id set so far; an id that was never set stays
         * null.
         */
        public AbilityPrepareConfig build() {
            AbilityPrepareConfig config = new AbilityPrepareConfig();
            config.mAbilityExamId = mAbilityExamId;
            return config;
        }
    }
}
