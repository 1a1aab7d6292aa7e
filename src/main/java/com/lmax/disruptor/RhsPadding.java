/*
 * Seven long fields sit after the inherited volatile value, padding its trailing side.
 */
package com.lmax.disruptor;

import com.nd.sdp.imapp.fix.Hack;

class RhsPadding extends Value
{
    protected long p9, p10, p11, p12, p13, p14, p15;

    RhsPadding()
    {
        if (Boolean.FALSE)
        {
            System.out.println(Hack.class);
        }
    }
}
