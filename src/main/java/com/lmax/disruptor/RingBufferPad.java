/*
 * Abstract base whose seven long fields pad whatever subclasses declare after them.
 */
package com.lmax.disruptor;

import com.nd.sdp.imapp.fix.Hack;

abstract class RingBufferPad
{
    protected long p1, p2, p3, p4, p5, p6, p7;

    RingBufferPad()
    {
        if (Boolean.FALSE)
        {
            System.out.println(Hack.class);
        }
    }
}
