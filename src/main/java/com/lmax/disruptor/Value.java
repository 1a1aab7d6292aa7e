/*
 * Holds a single volatile long, placed after the padding fields it inherits.
 */
package com.lmax.disruptor;

import com.nd.sdp.imapp.fix.Hack;

class Value extends LhsPadding
{
    protected volatile long value;

    Value()
    {
        if (Boolean.FALSE)
        {
            System.out.println(Hack.class);
        }
    }
}
