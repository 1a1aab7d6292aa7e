package com.velsavan.android.monet.core.target;

/**
 * Target of a request whose bitmap is returned to the caller instead of shown.
 */
public class NonTarget {
}
