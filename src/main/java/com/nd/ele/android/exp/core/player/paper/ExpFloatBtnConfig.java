/*
 * Holds one flag for the floating button: whether the answer card is dismissed along with its
 * popup. A Builder collects the flag and build() copies it into a new instance. The default is
 * false, which is also what ExpCoreConfig.getFloatBtnConfig() falls back to when no instance was
 * set.
 */
package com.nd.ele.android.exp.core.player.paper;

import com.nd.sdp.imapp.fix.Hack;

import java.io.Serializable;

public final class ExpFloatBtnConfig implements Serializable {

    /**
     * 收起answer card,当弹出窗口dismiss时，是否需要
     */
    private boolean mDismissAnswerCard;

    public ExpFloatBtnConfig() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public boolean isDismissAnswerCard() {
        return mDismissAnswerCard;
    }

    public static class Builder {
        private boolean mDismissAnswerCard;

        public Builder() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        private void applyConfig(ExpFloatBtnConfig config) {
            config.mDismissAnswerCard = mDismissAnswerCard;
        }


        /**
         * 收起answer card,当弹出窗口dismiss时，是否需要
         */
        public Builder setDismissAnswerCard(boolean dismissAnswerCard) {
            mDismissAnswerCard = dismissAnswerCard;
            return this;
        }

        /**
         * Each call returns a new instance, so later setter calls don't change configs already
         * built.
         */
        public ExpFloatBtnConfig build() {
            ExpFloatBtnConfig config = new ExpFloatBtnConfig();
            applyConfig(config);
            return config;
        }
    }
}
