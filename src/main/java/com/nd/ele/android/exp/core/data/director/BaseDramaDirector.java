package com.nd.ele.android.exp.core.data.director;

/**
 * Base of the "drama directors": the class a container names in its config to tell the paper
 * player how to load and hand in a session of its kind.
 */
public abstract class BaseDramaDirector {
}
