package com.nd.ele.android.exp.core.data.state;

import com.nd.ele.android.exp.core.data.state.answer.controller.AnswerController;

/**
 * The state of the running session shared by the player's parts.
 */
public class ExpStateController {

    private static final ExpStateController INSTANCE = new ExpStateController();

    private final AnswerController mAnswerController = new AnswerController();

    public static ExpStateController getInstance() {
        return INSTANCE;
    }

    public AnswerController getAnswerController() {
        return mAnswerController;
    }
}
